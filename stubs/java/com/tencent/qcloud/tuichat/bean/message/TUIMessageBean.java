/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One message of the chat list. The kit makes it from the IM message and lets the subclass read
 * its payload through onProcessMessage.
 */
public abstract class TUIMessageBean {

    private V2TIMMessage v2TIMMessage;

    /** Keeps the IM message and hands it to onProcessMessage. */
    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        onProcessMessage(message);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }

    /** Seconds since the epoch. */
    public long getMessageTime() {
        return v2TIMMessage.getTimestamp();
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    /** What the message reads as in plain text. */
    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);
}
