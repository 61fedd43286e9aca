/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.page;

/** The kit's group chat page; the app has its own (ChatActivity) and names this one only. */
public abstract class TUIGroupChatActivity extends TUIBaseChatActivity {
}
