/*
 * Holds one prescription as a plain bean: the doctor's id, name and signature image address, the
 * hospital, the account and the person it is written for, the disease and diagnosis, and its
 * medicines as RecipelInfoBean entries. No method checks or derives anything; each getter returns
 * exactly what its setter stored, and every field starts null.
 */
package com.garrotix.doctor.bean;

import java.util.List;

/**
 * A prescription.
 */
public class RecipelBean {

    private Long id;
    private String type;
    /**
     * pharmacyId is a String while the other ids here are Long, so it cannot be compared with them
     * without conversion.
     */
    private String pharmacyId;
    private Long doctorId;
    private String doctorName;
    private String doctorSignUrl;
    private Long hosId;
    private String hosName;
    private Long userId;
    /**
     * groupId is also a String key; nothing here checks its format.
     */
    private String groupId;
    private Long diseaseId;
    /**
     * realUserId, realUserName and realUserIdCard are kept apart from userId, so the account and
     * the person named on the prescription can hold different values.
     */
    private Long realUserId;
    private String realUserName;
    private String realUserIdCard;
    /**
     * age is text, not a number, so no arithmetic or range check applies to it.
     */
    private String age;
    private String diagnoseResult;
    /**
     * The setter keeps the list reference it is handed, so changing that list afterwards changes
     * this prescription's medicines.
     */
    private List<RecipelInfoBean> detailList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorSignUrl() {
        return doctorSignUrl;
    }

    public void setDoctorSignUrl(String doctorSignUrl) {
        this.doctorSignUrl = doctorSignUrl;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Long getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(Long diseaseId) {
        this.diseaseId = diseaseId;
    }

    public Long getRealUserId() {
        return realUserId;
    }

    public void setRealUserId(Long realUserId) {
        this.realUserId = realUserId;
    }

    public String getRealUserName() {
        return realUserName;
    }

    public void setRealUserName(String realUserName) {
        this.realUserName = realUserName;
    }

    public String getRealUserIdCard() {
        return realUserIdCard;
    }

    public void setRealUserIdCard(String realUserIdCard) {
        this.realUserIdCard = realUserIdCard;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDiagnoseResult() {
        return diagnoseResult;
    }

    public void setDiagnoseResult(String diagnoseResult) {
        this.diagnoseResult = diagnoseResult;
    }

    public List<RecipelInfoBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<RecipelInfoBean> detailList) {
        this.detailList = detailList;
    }
}
