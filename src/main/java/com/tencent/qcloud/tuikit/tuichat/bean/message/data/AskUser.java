/*
 * Holds the patient fields of an inquiry card as plain strings, set and read through bean
 * accessors.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

/**
 * The patient of an inquiry card. urls holds the attached pictures as one comma-separated string.
 */
public class AskUser {

    private String name;
    private String sex;
    private String age;
    private String desc;
    /**
     * A single string for all pictures; a reader splits it on commas to get each picture's
     * address.
     */
    private String urls;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
