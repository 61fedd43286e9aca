package com.garrotix.doctor.bean;

/**
 * One tile of the health files: icon, name, latest value and unit of a kind of data.
 */
public class HealthDataBean {

    private int icon;
    private String name;
    private String data;
    private String unit;
    private int dataType; // the kind of chart the tile opens

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
