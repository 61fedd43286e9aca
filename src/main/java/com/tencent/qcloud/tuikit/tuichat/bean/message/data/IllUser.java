package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

import java.util.List;

/**
 * A patient card with the description and the medicines the patient asks for.
 */
public class IllUser {

    private String name;
    private String sex;
    private String age;
    private String desc;
    private List<StoreMedicBean> drugLists;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDesc() {
        return desc;
    }

    public List<StoreMedicBean> getDrugLists() {
        return drugLists;
    }
}
