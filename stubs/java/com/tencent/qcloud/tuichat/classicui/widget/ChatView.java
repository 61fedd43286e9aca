/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

/**
 * A chat page's view: title bar, countdown bar, message list, the doctor's action bar and the
 * input. The presenter fills the list and sends what is typed.
 */
public class ChatView extends LinearLayout {

    private final TitleBarLayout mTitleBar;
    private final ConstraintLayout mCountDownBar;
    private final MessageRecyclerView mMessageLayout;
    private final ConstraintLayout mBottomBar;
    private final InputView mInputLayout;
    private GroupChatPresenter mPresenter;

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tuichat_chat_view, this);
        mTitleBar = findViewById(R.id.chat_title_bar);
        mCountDownBar = findViewById(R.id.chat_countdown_bar);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mBottomBar = findViewById(R.id.chat_bottom_bar);
        mInputLayout = findViewById(R.id.chat_input_layout);
        mInputLayout.setMessageHandler(text -> {
            if (mPresenter != null) {
                mPresenter.sendTextMessage(text);
            }
        });
    }

    public void setPresenter(GroupChatPresenter presenter) {
        mPresenter = presenter;
        presenter.setMessageRecyclerView(mMessageLayout);
    }

    /** Titles the page with the chat and loads its latest messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        if (mPresenter != null) {
            mPresenter.loadMessage();
        }
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public ConstraintLayout getCountDownBar() {
        return mCountDownBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return mMessageLayout;
    }

    public ConstraintLayout getBottomBar() {
        return mBottomBar;
    }

    public InputView getInputLayout() {
        return mInputLayout;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.removeListener();
        }
    }
}
