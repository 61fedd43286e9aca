/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this app calls. */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A group message as the server stand-in sends it: {msgID, groupID, sender, nickName, faceUrl,
 * timestamp (seconds), elemType, text (text messages), data (custom messages, a string)}.
 */
public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private String msgID;
    private String groupID;
    private String sender;
    private String nickName;
    private String faceUrl;
    private long timestamp;
    private int elemType = V2TIM_ELEM_TYPE_NONE;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;

    static V2TIMMessage fromJson(JSONObject json) {
        V2TIMMessage message = new V2TIMMessage();
        message.msgID = json.getString("msgID");
        message.groupID = json.getString("groupID");
        message.sender = json.getString("sender");
        message.nickName = json.getString("nickName");
        message.faceUrl = json.getString("faceUrl");
        message.timestamp = json.getLongValue("timestamp");
        message.elemType = json.getIntValue("elemType");
        // Only text and custom payloads are read here; any other elemType leaves both elems null,
        // whereas the IM SDK also carries image, sound, file and other elements on a message.
        if (message.elemType == V2TIM_ELEM_TYPE_TEXT) {
            message.textElem = new V2TIMTextElem(json.getString("text"));
        } else if (message.elemType == V2TIM_ELEM_TYPE_CUSTOM) {
            String data = json.getString("data");
            message.customElem = new V2TIMCustomElem(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
        }
        return message;
    }

    static V2TIMMessage text(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
