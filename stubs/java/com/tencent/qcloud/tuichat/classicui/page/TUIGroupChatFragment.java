/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.page;

/** The kit's group chat fragment; the app has its own (ChatFragment) and names this one only. */
public abstract class TUIGroupChatFragment extends TUIBaseChatFragment {
}
