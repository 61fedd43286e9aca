package com.garrotix.doctor.bean;

/**
 * A device bound to a user.
 */
public class DevicesPersonBean {

    private String deviceDn;
    private String tag;

    public String getDeviceDn() {
        return deviceDn;
    }

    public void setDeviceDn(String deviceDn) {
        this.deviceDn = deviceDn;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
