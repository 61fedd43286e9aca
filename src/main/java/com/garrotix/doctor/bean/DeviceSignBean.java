/*
 * Carries one set of readings from a monitoring device, such as blood pressure, heart rate, blood
 * sugar, oxygen, temperature and weight, together with device and user identifiers. Almost every
 * reading is held as a String, so the class stores whatever text a setter receives and leaves
 * parsing, units and range checks to its callers. Only userId and time are numeric, and no logic
 * links any two fields.
 */
package com.garrotix.doctor.bean;

/**
 * Mutable holder with one getter and setter per field; every field starts as null except time,
 * which starts at 0.
 */
public class DeviceSignBean  {
    private String abnormalInfo;
    private String bioR;
    private String bloodKetoneBody;
    private String bloodOxygen;
    private String bloodSugar;
    private String conduct;
    private String createTime;
    private String deviceDn;
    private String deviceTag;
    /**
     * Kept as text next to highPressure and lowPressure; nothing here derives it from them or
     * checks that they agree.
     */
    private String dynamicMeanPressure;
    /**
     * Text paired with bloodSugar; no check of allowed values is done here.
     */
    private String glucosePeriod;
    private String heartRate;
    private String highPressure;
    private String lowPressure;
    /**
     * Held as text rather than a boolean, so any value, including null, is accepted.
     */
    private String normal;
    private String oximetryPi;
    private String remark;
    private String serumUricAcid;
    private String signType;
    private String sourceDn;
    private String temperature;
    /**
     * Boxed Long, so it stays null when no user is set; unboxing a null into a primitive long
     * would throw NullPointerException.
     */
    private Long userId;
    private String weight;
    /**
     * Primitive long, so it reads 0 when never set and cannot express absence. It is independent
     * of createTime, which is held separately as text.
     */
    private long time;

    public String getAbnormalInfo() {
        return abnormalInfo;
    }

    public void setAbnormalInfo(String abnormalInfo) {
        this.abnormalInfo = abnormalInfo;
    }

    public String getBioR() {
        return bioR;
    }

    public void setBioR(String bioR) {
        this.bioR = bioR;
    }

    public String getBloodKetoneBody() {
        return bloodKetoneBody;
    }

    public void setBloodKetoneBody(String bloodKetoneBody) {
        this.bloodKetoneBody = bloodKetoneBody;
    }

    public String getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(String bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getConduct() {
        return conduct;
    }

    public void setConduct(String conduct) {
        this.conduct = conduct;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceDn() {
        return deviceDn;
    }

    public void setDeviceDn(String deviceDn) {
        this.deviceDn = deviceDn;
    }

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public String getDynamicMeanPressure() {
        return dynamicMeanPressure;
    }

    public void setDynamicMeanPressure(String dynamicMeanPressure) {
        this.dynamicMeanPressure = dynamicMeanPressure;
    }

    public String getGlucosePeriod() {
        return glucosePeriod;
    }

    public void setGlucosePeriod(String glucosePeriod) {
        this.glucosePeriod = glucosePeriod;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(String highPressure) {
        this.highPressure = highPressure;
    }

    public String getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(String lowPressure) {
        this.lowPressure = lowPressure;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getOximetryPi() {
        return oximetryPi;
    }

    public void setOximetryPi(String oximetryPi) {
        this.oximetryPi = oximetryPi;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSerumUricAcid() {
        return serumUricAcid;
    }

    public void setSerumUricAcid(String serumUricAcid) {
        this.serumUricAcid = serumUricAcid;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSourceDn() {
        return sourceDn;
    }

    public void setSourceDn(String sourceDn) {
        this.sourceDn = sourceDn;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * May return null; callers assigning the result to a primitive long must check first.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public long getTime() {
        return time;
    }

    /**
     * Accepts any long, including negatives, and does no conversion to or from createTime.
     */
    public void setTime(long time) {
        this.time = time;
    }
}
