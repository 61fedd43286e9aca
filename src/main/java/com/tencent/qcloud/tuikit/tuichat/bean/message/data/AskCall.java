package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

/**
 * A call card: type is "video" for a video call, anything else for audio.
 */
public class AskCall {

    private String type;

    public String getType() {
        return type;
    }
}
