package com.garrotix.doctor.db.bean;

/**
 * The local record of one card sent to a chat group: whether it went out (send status 1) or not
 * (0), and the message that a resend sends again.
 */
public class ChatSendInfo {

    private final int sendStatus;
    private final String data;

    public ChatSendInfo(int sendStatus, String data) {
        this.sendStatus = sendStatus;
        this.data = data;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getData() {
        return data;
    }
}
