/*
 * Holds a flat set of 31 values on consultation charges, profits, time switches and busy or online
 * state, with getter and setter pairs that only store and return them. 24 of its fields share name
 * and type with fields of DocInfoBean, and it adds the three Once charges, the three Time values
 * and isFreeClinic. Nothing here refers to DocInfoBean or copies values between the two classes.
 * Every field is an object type, so a new instance reads null everywhere until its setters are
 * called.
 */
package com.garrotix.doctor.bean;

/**
 * Only the implicit no-argument constructor exists. equals and hashCode are not overridden, so
 * instances compare and hash by identity.
 */
public class DocStatusBean {

    private Double audioCharge;
    /**
     * The per-time charges (audioChargeOnce, graphicChargeOnce, videoChargeOnce) are independent
     * of the plain charge fields. Setting audioCharge does not update audioChargeOnce, and the
     * reverse holds too.
     */
    private Double audioChargeOnce;
    private Long audioChargeSeconds;
    private String audioConsultation;
    private Long audioProfit;
    /**
     * The Time values for audio, graphic and video are Long and are not derived from the
     * charge-seconds or free-seconds fields. Each must be set on its own.
     */
    private Long audioTime;
    private String audioTimeSwitch;
    private Long complaintNum;
    private Long freeAudioChargeSeconds;
    private String freeAudioTimeSwitch;
    private Long freeVideoChargeSeconds;
    private String freeVideoTimeSwitch;
    private Double graphicCharge;
    private Double graphicChargeOnce;
    private String graphicConsultation;
    private Long graphicProfit;
    private Long graphicTime;
    private Long id;
    /**
     * Status flags here are Strings, not booleans, so any text or null is accepted. Interpreting
     * values is left entirely to the caller.
     */
    private String isBusy;
    private String isOnline;
    /**
     * This value exists only in this class, not in DocInfoBean. Its accessors sit after the
     * others, but that position affects nothing.
     */
    private String isFreeClinic;
    private Long responseSecond;
    private Long userId;
    private Double videoCharge;
    private Double videoChargeOnce;
    private Long videoChargeSeconds;
    private String videoConsultation;
    private Long videoFrequency;
    private Long videoProfit;
    private Long videoTime;
    private String videoTimeSwitch;

    /**
     * Returns the boxed Double, which is null until set. Unboxing it into a primitive then throws
     * NullPointerException, as with every Double and Long getter in this class.
     */
    public Double getAudioCharge() {
        return audioCharge;
    }

    public void setAudioCharge(Double audioCharge) {
        this.audioCharge = audioCharge;
    }

    public Double getAudioChargeOnce() {
        return audioChargeOnce;
    }

    public void setAudioChargeOnce(Double audioChargeOnce) {
        this.audioChargeOnce = audioChargeOnce;
    }

    public Long getAudioChargeSeconds() {
        return audioChargeSeconds;
    }

    public void setAudioChargeSeconds(Long audioChargeSeconds) {
        this.audioChargeSeconds = audioChargeSeconds;
    }

    public String getAudioConsultation() {
        return audioConsultation;
    }

    public void setAudioConsultation(String audioConsultation) {
        this.audioConsultation = audioConsultation;
    }

    public Long getAudioProfit() {
        return audioProfit;
    }

    public void setAudioProfit(Long audioProfit) {
        this.audioProfit = audioProfit;
    }

    public Long getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(Long audioTime) {
        this.audioTime = audioTime;
    }

    public String getAudioTimeSwitch() {
        return audioTimeSwitch;
    }

    public void setAudioTimeSwitch(String audioTimeSwitch) {
        this.audioTimeSwitch = audioTimeSwitch;
    }

    public Long getComplaintNum() {
        return complaintNum;
    }

    public void setComplaintNum(Long complaintNum) {
        this.complaintNum = complaintNum;
    }

    public Long getFreeAudioChargeSeconds() {
        return freeAudioChargeSeconds;
    }

    public void setFreeAudioChargeSeconds(Long freeAudioChargeSeconds) {
        this.freeAudioChargeSeconds = freeAudioChargeSeconds;
    }

    public String getFreeAudioTimeSwitch() {
        return freeAudioTimeSwitch;
    }

    public void setFreeAudioTimeSwitch(String freeAudioTimeSwitch) {
        this.freeAudioTimeSwitch = freeAudioTimeSwitch;
    }

    public Long getFreeVideoChargeSeconds() {
        return freeVideoChargeSeconds;
    }

    public void setFreeVideoChargeSeconds(Long freeVideoChargeSeconds) {
        this.freeVideoChargeSeconds = freeVideoChargeSeconds;
    }

    public String getFreeVideoTimeSwitch() {
        return freeVideoTimeSwitch;
    }

    public void setFreeVideoTimeSwitch(String freeVideoTimeSwitch) {
        this.freeVideoTimeSwitch = freeVideoTimeSwitch;
    }

    public Double getGraphicCharge() {
        return graphicCharge;
    }

    public void setGraphicCharge(Double graphicCharge) {
        this.graphicCharge = graphicCharge;
    }

    public Double getGraphicChargeOnce() {
        return graphicChargeOnce;
    }

    public void setGraphicChargeOnce(Double graphicChargeOnce) {
        this.graphicChargeOnce = graphicChargeOnce;
    }

    public String getGraphicConsultation() {
        return graphicConsultation;
    }

    public void setGraphicConsultation(String graphicConsultation) {
        this.graphicConsultation = graphicConsultation;
    }

    public Long getGraphicProfit() {
        return graphicProfit;
    }

    public void setGraphicProfit(Long graphicProfit) {
        this.graphicProfit = graphicProfit;
    }

    public Long getGraphicTime() {
        return graphicTime;
    }

    public void setGraphicTime(Long graphicTime) {
        this.graphicTime = graphicTime;
    }

    /**
     * id and userId are separate Long values with no link between them. Either can be null while
     * the other is set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsBusy() {
        return isBusy;
    }

    public void setIsBusy(String isBusy) {
        this.isBusy = isBusy;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public Long getResponseSecond() {
        return responseSecond;
    }

    public void setResponseSecond(Long responseSecond) {
        this.responseSecond = responseSecond;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Double getVideoCharge() {
        return videoCharge;
    }

    public void setVideoCharge(Double videoCharge) {
        this.videoCharge = videoCharge;
    }

    public Double getVideoChargeOnce() {
        return videoChargeOnce;
    }

    public void setVideoChargeOnce(Double videoChargeOnce) {
        this.videoChargeOnce = videoChargeOnce;
    }

    public Long getVideoChargeSeconds() {
        return videoChargeSeconds;
    }

    public void setVideoChargeSeconds(Long videoChargeSeconds) {
        this.videoChargeSeconds = videoChargeSeconds;
    }

    public String getVideoConsultation() {
        return videoConsultation;
    }

    public void setVideoConsultation(String videoConsultation) {
        this.videoConsultation = videoConsultation;
    }

    public Long getVideoFrequency() {
        return videoFrequency;
    }

    public void setVideoFrequency(Long videoFrequency) {
        this.videoFrequency = videoFrequency;
    }

    public Long getVideoProfit() {
        return videoProfit;
    }

    public void setVideoProfit(Long videoProfit) {
        this.videoProfit = videoProfit;
    }

    public Long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(Long videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoTimeSwitch() {
        return videoTimeSwitch;
    }

    public void setVideoTimeSwitch(String videoTimeSwitch) {
        this.videoTimeSwitch = videoTimeSwitch;
    }

    public String getIsFreeClinic() {
        return isFreeClinic;
    }

    /**
     * Stores the argument unchanged, null included. No other field is touched.
     */
    public void setIsFreeClinic(String isFreeClinic) {
        this.isFreeClinic = isFreeClinic;
    }
}
