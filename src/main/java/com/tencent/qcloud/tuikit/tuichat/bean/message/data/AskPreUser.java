package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

/**
 * The patient part of a prescription card: who it is for, the impression and when it was made.
 */
public class AskPreUser {

    private String userName;
    private String sex;
    private String age;
    private String impression;
    private String time;

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getImpression() {
        return impression;
    }

    public String getTime() {
        return time;
    }
}
