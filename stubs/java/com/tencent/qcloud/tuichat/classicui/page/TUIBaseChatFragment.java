/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.page;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuichat.presenter.GroupChatPresenter;

/** A chat fragment: the subclass inflates baseView, which holds the ChatView (R.id.chat_layout). */
public abstract class TUIBaseChatFragment extends Fragment {

    protected View baseView;
    protected ChatView chatView;

    protected void initView() {
        chatView = baseView.findViewById(R.id.chat_layout);
    }

    public abstract GroupChatPresenter getPresenter();

    public abstract ChatInfo getChatInfo();
}
