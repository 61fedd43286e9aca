package com.garrotix.doctor.bean;

/**
 * A captcha: its uuid, sent back with the answer, and the image as Base64.
 */
public class CaptchaBean {

    private String uuid;
    private String img;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
