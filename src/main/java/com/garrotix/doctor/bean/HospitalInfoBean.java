/*
 * Holds one hospital record as independent properties, each with a getter that returns the field
 * and a setter that overwrites it, with no validation, defaults or derived values. Identifiers,
 * ratings and numeric codes are boxed Long, so each starts as null and stays null until its setter
 * is called. Coordinates, score and trade time are kept as text, so any parsing is left to the
 * caller. The tag list is held by reference, and the object is mutable with no synchronization of
 * its own.
 */
package com.garrotix.doctor.bean;

import java.util.List;

public class HospitalInfoBean {

    private String appSecret;
    private String background;
    /**
     * The three agreement image fields are separate strings; none is required, and any of them may
     * be null while the others are set.
     */
    private String chronicAgreeImg;
    private String cityCode;
    /**
     * clinicHospitalId, generalHospitalId, subHospitalId and id are separate Long values with no
     * link enforced between them; any one may be null while the others are set.
     */
    private Long clinicHospitalId;
    private String distinctCode;
    private String email;
    private String familyBedAgreeImg;
    private String familyDoctorAgreeImg;
    private Long generalHospitalId;
    /**
     * hospitalProperties, hospitalRank and hospitalType are stored exactly as given, with no range
     * check; assigning an unset one to a primitive long throws NullPointerException during
     * unboxing.
     */
    private Long hospitalProperties;
    private Long hospitalRank;
    private Long hospitalType;
    private Long id;
    private String institutionAddress;
    private String introduction;
    /**
     * Latitude and longitude are strings, so a reader must parse them; for example
     * Double.parseDouble("30.5") gives 30.5, while empty or non-numeric text throws
     * NumberFormatException.
     */
    private String latitude;
    private String logo;
    private String longitude;
    private String name;
    private Long nurseRating;
    private String openAccountName;
    private Long permissionLevel;
    private String phoneNumber;
    private String platformId;
    private String postcode;
    private String proCode;
    /**
     * score is text rather than a number, so comparing two scores as strings orders them by
     * character: "9".compareTo("10") is positive.
     */
    private String score;
    private Long subHospitalId;
    private String townStreetCode;
    private String tradeTime;
    /**
     * hosTag has no empty-list default and is null until setHosTag is called, so callers must
     * check it before iterating.
     */
    private List<HospitalTagBean> hosTag;

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getChronicAgreeImg() {
        return chronicAgreeImg;
    }

    public void setChronicAgreeImg(String chronicAgreeImg) {
        this.chronicAgreeImg = chronicAgreeImg;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Long getClinicHospitalId() {
        return clinicHospitalId;
    }

    public void setClinicHospitalId(Long clinicHospitalId) {
        this.clinicHospitalId = clinicHospitalId;
    }

    public String getDistinctCode() {
        return distinctCode;
    }

    public void setDistinctCode(String distinctCode) {
        this.distinctCode = distinctCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFamilyBedAgreeImg() {
        return familyBedAgreeImg;
    }

    public void setFamilyBedAgreeImg(String familyBedAgreeImg) {
        this.familyBedAgreeImg = familyBedAgreeImg;
    }

    public String getFamilyDoctorAgreeImg() {
        return familyDoctorAgreeImg;
    }

    public void setFamilyDoctorAgreeImg(String familyDoctorAgreeImg) {
        this.familyDoctorAgreeImg = familyDoctorAgreeImg;
    }

    public Long getGeneralHospitalId() {
        return generalHospitalId;
    }

    public void setGeneralHospitalId(Long generalHospitalId) {
        this.generalHospitalId = generalHospitalId;
    }

    public Long getHospitalProperties() {
        return hospitalProperties;
    }

    public void setHospitalProperties(Long hospitalProperties) {
        this.hospitalProperties = hospitalProperties;
    }

    public Long getHospitalRank() {
        return hospitalRank;
    }

    public void setHospitalRank(Long hospitalRank) {
        this.hospitalRank = hospitalRank;
    }

    public Long getHospitalType() {
        return hospitalType;
    }

    public void setHospitalType(Long hospitalType) {
        this.hospitalType = hospitalType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's tags.
     */
    public List<HospitalTagBean> getHosTag() {
        return hosTag;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getHosTag.
     */
    public void setHosTag(List<HospitalTagBean> hosTag) {
        this.hosTag = hosTag;
    }

    public String getInstitutionAddress() {
        return institutionAddress;
    }

    public void setInstitutionAddress(String institutionAddress) {
        this.institutionAddress = institutionAddress;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getNurseRating() {
        return nurseRating;
    }

    public void setNurseRating(Long nurseRating) {
        this.nurseRating = nurseRating;
    }

    public String getOpenAccountName() {
        return openAccountName;
    }

    public void setOpenAccountName(String openAccountName) {
        this.openAccountName = openAccountName;
    }

    public Long getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(Long permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Long getSubHospitalId() {
        return subHospitalId;
    }

    public void setSubHospitalId(Long subHospitalId) {
        this.subHospitalId = subHospitalId;
    }

    public String getTownStreetCode() {
        return townStreetCode;
    }

    public void setTownStreetCode(String townStreetCode) {
        this.townStreetCode = townStreetCode;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * Returns null for a bean whose id was never set, for example one just made by the implicit
     * no-argument constructor.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
