/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;

/** Told of taps on the rows of the message list; position is the row's adapter position. */
public abstract class OnItemClickListener {

    public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
    }

    public void onUserIconClick(View view, int position, TUIMessageBean messageBean) {
    }

    public void onUserIconLongClick(View view, int position, TUIMessageBean messageBean) {
    }

    /** A long press on a text bubble. */
    public void onTextSelected(View view, int position, TUIMessageBean messageBean) {
    }

    public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {
    }

    public void onTranslationLongClick(View view, int position, TUIMessageBean messageBean) {
    }
}
