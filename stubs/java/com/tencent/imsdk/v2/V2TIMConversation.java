/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this app calls. */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

/**
 * A group conversation of the logged-in user as the server stand-in sends it:
 * {conversationID, type, groupID, showName, faceUrl, unreadCount, orderKey, lastMessage}.
 */
public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private String conversationID;
    private int type;
    private String groupID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private long orderKey;
    private V2TIMMessage lastMessage;

    static V2TIMConversation fromJson(JSONObject json) {
        V2TIMConversation conversation = new V2TIMConversation();
        conversation.conversationID = json.getString("conversationID");
        conversation.type = json.getIntValue("type");
        conversation.groupID = json.getString("groupID");
        conversation.showName = json.getString("showName");
        conversation.faceUrl = json.getString("faceUrl");
        conversation.unreadCount = json.getIntValue("unreadCount");
        conversation.orderKey = json.getLongValue("orderKey");
        JSONObject last = json.getJSONObject("lastMessage");
        conversation.lastMessage = last == null ? null : V2TIMMessage.fromJson(last);
        return conversation;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
