package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.VerifyCheckBean;

/**
 * The face check data, with the name and ID card number that it was asked for.
 */
public class VerifyLoadEvent extends BaseEvent<VerifyCheckBean> {

    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
