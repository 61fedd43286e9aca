package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

/**
 * A tag on a doctor card: its name and the logo shown beside it.
 */
public class HospitalTagBean {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
