/*
 * Holds a single qrUrl string, null until setQrUrl runs.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

public class AskQr {

    private String qrUrl;

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

}
