package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

/**
 * A diagnosis card: the patient, the impression, the description and when it was made.
 */
public class AskResult {

    private String userName;
    private String sex;
    private String age;
    private String impression;
    private String description;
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

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }
}
