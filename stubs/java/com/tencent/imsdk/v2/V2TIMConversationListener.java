/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this app calls. */
package com.tencent.imsdk.v2;

import java.util.List;

/** Told of conversations that appear or change, and of the unread total, while it is added to the conversation manager. */
public abstract class V2TIMConversationListener {

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    /** The unread messages of all conversations together, told when that number changes. */
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
