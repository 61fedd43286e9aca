/*
 * Holds one inquiry's record: the asking account and its IM id, the patient it is for, the doctor,
 * the chat group and order number, the patient's name, identity card and address, the written
 * description with a picture address, and the doctor's diagnosis status, impression and advice. It
 * is a plain bean: no field is checked or derived, each getter returns what its setter stored, and
 * every field starts null.
 */
package com.garrotix.doctor.bean;

/**
 * A patient's disease description of an inquiry, with the doctor's diagnosis.
 */
public class UserDescriptionBean {

    private Long id;
    /**
     * userId and desUser are stored independently, so the asking account and the patient can be
     * different ids.
     */
    private Long userId;
    /**
     * userImId is a String id, unlike the Long account ids, and is kept apart from userId.
     */
    private String userImId;
    private Long desUser; // the patient the inquiry is for
    private Long doctorId;
    /**
     * groupId and orderNo are String keys; nothing here checks their format.
     */
    private String groupId;
    private String orderNo;
    private String userName;
    /**
     * idCard and address are free text with no validation in this class.
     */
    private String idCard;
    private String address;
    private String description;
    /**
     * picUrl is a single string; no splitting or checking is done here.
     */
    private String picUrl;
    /**
     * diagnoseStatus is a boxed Long whose values are not interpreted in this class, and it reads
     * null until set.
     */
    private Long diagnoseStatus;
    private String impression; // 初步诊断
    private String diagnoseInfo; // 诊断建议

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserImId() {
        return userImId;
    }

    public void setUserImId(String userImId) {
        this.userImId = userImId;
    }

    public Long getDesUser() {
        return desUser;
    }

    public void setDesUser(Long desUser) {
        this.desUser = desUser;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Long getDiagnoseStatus() {
        return diagnoseStatus;
    }

    public void setDiagnoseStatus(Long diagnoseStatus) {
        this.diagnoseStatus = diagnoseStatus;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public String getDiagnoseInfo() {
        return diagnoseInfo;
    }

    public void setDiagnoseInfo(String diagnoseInfo) {
        this.diagnoseInfo = diagnoseInfo;
    }
}
