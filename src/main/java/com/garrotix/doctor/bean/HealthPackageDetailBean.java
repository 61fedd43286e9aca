package com.garrotix.doctor.bean;

/**
 * One item of a health package.
 */
public class HealthPackageDetailBean {

    private Long itemId;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }
}
