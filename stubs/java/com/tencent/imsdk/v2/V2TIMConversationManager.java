/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this app calls. */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The logged-in user's conversations, kept by the server stand-in under /im/conversation/*. */
public class V2TIMConversationManager {

    private final List<V2TIMConversationListener> mListeners = new CopyOnWriteArrayList<>();
    /** Ids already handed out, so a synced conversation is told as changed rather than new. Main thread only. */
    private final Set<String> mKnown = new HashSet<>();
    /** The unread total last told, -1 before the first sync. Main thread only. */
    private long mTotalUnread = -1;

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        V2TIMManager.getInstance().startSync();
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        mListeners.remove(listener);
    }

    /** nextSeq is where the page starts (0 for the first), count its size at most. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("nextSeq", nextSeq);
        body.put("count", count);
        V2TIMManager.getInstance().call("/im/conversation/list", body, V2TIMManager.value(callback,
                data -> new V2TIMConversationResult(parse(data.getJSONArray("conversationList")),
                        data.getLongValue("nextSeq"), data.getBooleanValue("isFinished"))));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("conversationID", conversationID);
        V2TIMManager.getInstance().call("/im/conversation/delete", body, new V2TIMManager.Result() {
            @Override
            void onSuccess(JSONObject data) {
                mKnown.remove(conversationID);
                V2TIMManager.plain(callback).onSuccess(data);
            }

            @Override
            void onError(int code, String desc) {
                V2TIMManager.plain(callback).onError(code, desc);
            }
        });
    }

    boolean hasListeners() {
        return !mListeners.isEmpty();
    }

    /** Forgets what the last session was told. */
    void reset() {
        mKnown.clear();
        mTotalUnread = -1;
    }

    /** Tells the listeners of the conversations that a sync found changed, and of a changed unread total. */
    void onSync(JSONArray changed, long totalUnread) {
        List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversation> updated = new ArrayList<>();
        for (V2TIMConversation conversation : parseAll(changed)) {
            (mKnown.add(conversation.getConversationID()) ? added : updated).add(conversation);
        }
        for (V2TIMConversationListener listener : mListeners) {
            if (!added.isEmpty()) {
                listener.onNewConversation(added);
            }
            if (!updated.isEmpty()) {
                listener.onConversationChanged(updated);
            }
            if (totalUnread != mTotalUnread) {
                listener.onTotalUnreadMessageCountChanged(totalUnread);
            }
        }
        mTotalUnread = totalUnread;
    }

    private List<V2TIMConversation> parse(JSONArray array) {
        List<V2TIMConversation> list = parseAll(array);
        for (V2TIMConversation conversation : list) {
            mKnown.add(conversation.getConversationID());
        }
        return list;
    }

    private static List<V2TIMConversation> parseAll(JSONArray array) {
        List<V2TIMConversation> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(V2TIMConversation.fromJson(array.getJSONObject(i)));
            }
        }
        return list;
    }
}
