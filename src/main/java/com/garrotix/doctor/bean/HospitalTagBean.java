package com.garrotix.doctor.bean;

/**
 * A tag of a hospital or a doctor: a name and a logo.
 */
public class HospitalTagBean {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
