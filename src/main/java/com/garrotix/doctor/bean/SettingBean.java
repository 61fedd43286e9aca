package com.garrotix.doctor.bean;

/**
 * One row of a settings list: a name, its value and whether it opens something.
 */
public class SettingBean {

    private int type; // the row kind: 106 the avatar, 100 the phone number, 99 a plain value
    private String name;
    private String data;
    private boolean showArrow = true; // rows show the arrow unless told otherwise

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
