/*
 * Carries one inquiry view row as two groups of fields, one prefixed des and one prefixed rec,
 * with a plain getter and setter for each field and no logic between them. Nothing ties the two
 * groups together. For example, desDoctorId and recDoctorId, or desUserId and recUserId, are
 * stored separately and may differ, or either may be null on its own. Identifiers, statuses and
 * types are boxed Long and are null when unset, while times, room and isRecipel are kept as text.
 */
package com.garrotix.doctor.bean;

public class InquiryRecordViewBean {
    private String desAddress;
    private String desDescription;

    private String desDiagnoseInfo;
    /**
     * desDiagnoseStatus is a boxed Long, so testing it with == against another Long compares
     * references; use equals, or check for null before unboxing to avoid a NullPointerException.
     */
    private Long desDiagnoseStatus;
    private Long desDoctorId;
    private String desGroupId;
    private Long desId;
    private String desIdCard;
    private String desImpression;
    private String desOrderNo;
    private String desPicUrl;
    private Long desUserId;
    private String desUserImId;
    private String desUserName;
    /**
     * isRecipel is a String, not a boolean, so any check on it compares text; the getter returns
     * it unchanged, and null when it was never set.
     */
    private String isRecipel;
    private Long recDoctorId;
    private Long recHospitalId;
    private Long recId;
    /**
     * Start and end times are strings in whatever form the setter received, so ordering them needs
     * parsing: as text, "9:00".compareTo("10:00") is positive because '9' sorts after '1'.
     */
    private String recInquiryEndTime;
    private String recInquiryRoom;
    private String recInquiryStartTime;
    /**
     * recInquiryStatus and recInquiryType are stored as given with no range check, and unboxing
     * either one while unset throws NullPointerException.
     */
    private Long recInquiryStatus;
    private Long recInquiryType;
    private Long recUserId;

    public String getDesAddress() {
        return desAddress;
    }

    public void setDesAddress(String desAddress) {
        this.desAddress = desAddress;
    }

    public String getDesDescription() {
        return desDescription;
    }

    public void setDesDescription(String desDescription) {
        this.desDescription = desDescription;
    }

    public String getDesDiagnoseInfo() {
        return desDiagnoseInfo;
    }

    public void setDesDiagnoseInfo(String desDiagnoseInfo) {
        this.desDiagnoseInfo = desDiagnoseInfo;
    }

    public Long getDesDiagnoseStatus() {
        return desDiagnoseStatus;
    }

    public void setDesDiagnoseStatus(Long desDiagnoseStatus) {
        this.desDiagnoseStatus = desDiagnoseStatus;
    }

    public Long getDesDoctorId() {
        return desDoctorId;
    }

    public void setDesDoctorId(Long desDoctorId) {
        this.desDoctorId = desDoctorId;
    }

    public String getDesGroupId() {
        return desGroupId;
    }

    public void setDesGroupId(String desGroupId) {
        this.desGroupId = desGroupId;
    }

    public Long getDesId() {
        return desId;
    }

    public void setDesId(Long desId) {
        this.desId = desId;
    }

    public String getDesIdCard() {
        return desIdCard;
    }

    public void setDesIdCard(String desIdCard) {
        this.desIdCard = desIdCard;
    }

    public String getDesImpression() {
        return desImpression;
    }

    public void setDesImpression(String desImpression) {
        this.desImpression = desImpression;
    }

    public String getDesOrderNo() {
        return desOrderNo;
    }

    public void setDesOrderNo(String desOrderNo) {
        this.desOrderNo = desOrderNo;
    }

    public String getDesPicUrl() {
        return desPicUrl;
    }

    public void setDesPicUrl(String desPicUrl) {
        this.desPicUrl = desPicUrl;
    }

    public Long getDesUserId() {
        return desUserId;
    }

    public void setDesUserId(Long desUserId) {
        this.desUserId = desUserId;
    }

    public String getDesUserImId() {
        return desUserImId;
    }

    public void setDesUserImId(String desUserImId) {
        this.desUserImId = desUserImId;
    }

    public String getDesUserName() {
        return desUserName;
    }

    public void setDesUserName(String desUserName) {
        this.desUserName = desUserName;
    }

    public String getIsRecipel() {
        return isRecipel;
    }

    public void setIsRecipel(String isRecipel) {
        this.isRecipel = isRecipel;
    }

    public Long getRecDoctorId() {
        return recDoctorId;
    }

    public void setRecDoctorId(Long recDoctorId) {
        this.recDoctorId = recDoctorId;
    }

    public Long getRecHospitalId() {
        return recHospitalId;
    }

    public void setRecHospitalId(Long recHospitalId) {
        this.recHospitalId = recHospitalId;
    }

    /**
     * Returns null until setRecId is called, so a freshly built row has no record id.
     */
    public Long getRecId() {
        return recId;
    }

    public void setRecId(Long recId) {
        this.recId = recId;
    }

    public String getRecInquiryEndTime() {
        return recInquiryEndTime;
    }

    public void setRecInquiryEndTime(String recInquiryEndTime) {
        this.recInquiryEndTime = recInquiryEndTime;
    }

    public String getRecInquiryRoom() {
        return recInquiryRoom;
    }

    public void setRecInquiryRoom(String recInquiryRoom) {
        this.recInquiryRoom = recInquiryRoom;
    }

    public String getRecInquiryStartTime() {
        return recInquiryStartTime;
    }

    public void setRecInquiryStartTime(String recInquiryStartTime) {
        this.recInquiryStartTime = recInquiryStartTime;
    }

    public Long getRecInquiryStatus() {
        return recInquiryStatus;
    }

    public void setRecInquiryStatus(Long recInquiryStatus) {
        this.recInquiryStatus = recInquiryStatus;
    }

    public Long getRecInquiryType() {
        return recInquiryType;
    }

    public void setRecInquiryType(Long recInquiryType) {
        this.recInquiryType = recInquiryType;
    }

    public Long getRecUserId() {
        return recUserId;
    }

    public void setRecUserId(Long recUserId) {
        this.recUserId = recUserId;
    }
}
