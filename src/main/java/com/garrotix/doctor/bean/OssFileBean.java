/*
 * Wraps the address of one uploaded file; url stays null until set.
 */
package com.garrotix.doctor.bean;

/**
 * An uploaded file.
 */
public class OssFileBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
