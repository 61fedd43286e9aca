/*
 * Carries the values a face verification session is started with, taken from one server response:
 * the face and order ids, app id, version, nonce, user id, signature and licence. Every field is a
 * String, stored and returned unchanged with no checks.
 */
package com.garrotix.doctor.bean;

/**
 * What the face verification SDK needs to start, from the server.
 */
public class VerifyCheckBean {

    private String faceId;
    private String orderNo;
    private String appid;
    private String version;
    private String nonce;
    /**
     * userId here is a String, unlike the Long user ids of the other beans.
     */
    private String userId;
    /**
     * sign is stored as given; this class neither computes it nor verifies it against the nonce or
     * the other fields.
     */
    private String sign;
    private String license;

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
