package com.garrotix.doctor.bean;

/**
 * An inquiry: its room (IM group), type, times, status and the patient's disease description.
 */
public class InquiryRecordBean {

    private Long id;
    private Long doctorId;
    private Long hospitalId;
    private String hospitalName;
    private Long userId;
    private String userPhone;
    private String inquiryRoom; // the IM group id
    private Long inquiryType; // 0 图文, 1 语音, 2 视频
    private Long inquiryStatus; // 0 in progress, 1 ended
    private String inquiryStartTime;
    private String inquiryEndTime;
    private Long serviceTime; // allowed length in seconds
    private String isRecipel; // "1" a prescription was written
    private UserDescriptionBean appDiseaseDescriptionVo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getInquiryRoom() {
        return inquiryRoom;
    }

    public void setInquiryRoom(String inquiryRoom) {
        this.inquiryRoom = inquiryRoom;
    }

    public Long getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(Long inquiryType) {
        this.inquiryType = inquiryType;
    }

    public Long getInquiryStatus() {
        return inquiryStatus;
    }

    public void setInquiryStatus(Long inquiryStatus) {
        this.inquiryStatus = inquiryStatus;
    }

    public String getInquiryStartTime() {
        return inquiryStartTime;
    }

    public void setInquiryStartTime(String inquiryStartTime) {
        this.inquiryStartTime = inquiryStartTime;
    }

    public String getInquiryEndTime() {
        return inquiryEndTime;
    }

    public void setInquiryEndTime(String inquiryEndTime) {
        this.inquiryEndTime = inquiryEndTime;
    }

    public Long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(Long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getIsRecipel() {
        return isRecipel;
    }

    public void setIsRecipel(String isRecipel) {
        this.isRecipel = isRecipel;
    }

    public UserDescriptionBean getAppDiseaseDescriptionVo() {
        return appDiseaseDescriptionVo;
    }

    public void setAppDiseaseDescriptionVo(UserDescriptionBean appDiseaseDescriptionVo) {
        this.appDiseaseDescriptionVo = appDiseaseDescriptionVo;
    }
}
