/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this app calls. */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Group messages, kept by the server stand-in under /im/message/*. The chat UI kit's replacement
 * is the caller here; its signatures are narrowed to what it needs.
 */
public class V2TIMMessageManager {

    private final List<V2TIMAdvancedMsgListener> mListeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        V2TIMManager.getInstance().startSync();
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    /** Sends a text message to the group; the callback gets it as the server stored it. */
    public void sendMessage(V2TIMMessage message, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupID", groupID);
        body.put("elemType", message.getElemType());
        body.put("text", message.getTextElem().getText());
        V2TIMManager.getInstance().call("/im/message/send", body, V2TIMManager.value(callback,
                data -> V2TIMMessage.fromJson(data.getJSONObject("message"))));
    }

    /**
     * The count latest messages of the group sent before lastMsg (before none: the latest), oldest
     * first.
     */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupID", groupID);
        body.put("count", count);
        body.put("lastMsgID", lastMsg == null ? null : lastMsg.getMsgID());
        V2TIMManager.getInstance().call("/im/message/history", body, V2TIMManager.value(callback,
                data -> parse(data.getJSONArray("messageList"))));
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupID", groupID);
        V2TIMManager.getInstance().call("/im/message/markGroupRead", body, V2TIMManager.plain(callback));
    }

    boolean hasListeners() {
        return !mListeners.isEmpty();
    }

    void onSync(JSONArray messages) {
        for (V2TIMMessage message : parse(messages)) {
            for (V2TIMAdvancedMsgListener listener : mListeners) {
                listener.onRecvNewMessage(message);
            }
        }
    }

    private static List<V2TIMMessage> parse(JSONArray array) {
        List<V2TIMMessage> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(V2TIMMessage.fromJson(array.getJSONObject(i)));
            }
        }
        return list;
    }
}
