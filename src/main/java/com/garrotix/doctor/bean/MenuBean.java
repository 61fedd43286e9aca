package com.garrotix.doctor.bean;

/**
 * One entry of the toolbar's popup menu.
 */
public class MenuBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
