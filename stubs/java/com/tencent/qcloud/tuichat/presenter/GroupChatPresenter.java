/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a group chat through the IM SDK: loads its history a page at a time, sends text, shows the
 * messages that arrive while the chat is open and marks the group read.
 */
public class GroupChatPresenter {

    private static final String TAG = "GroupChatPresenter";
    private static final int PAGE_COUNT = 20;

    private GroupInfo mGroupInfo;
    private MessageRecyclerView mMessageLayout;
    private boolean mLoading;
    private boolean mFinished;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mGroupInfo != null && mMessageLayout != null && mGroupInfo.getId().equals(msg.getGroupID())
                    && mMessageLayout.getMessageAdapter().add(parse(msg))) {
                mMessageLayout.scrollToEnd();
                markRead();
            }
        }
    };

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    public void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    public void setMessageRecyclerView(MessageRecyclerView messageLayout) {
        mMessageLayout = messageLayout;
        messageLayout.setOnTopReached(this::loadMessage);
    }

    /** Loads the page of messages before the first one shown (the latest ones at first). */
    public void loadMessage() {
        if (mLoading || mFinished || mGroupInfo == null || mMessageLayout == null) {
            return;
        }
        mLoading = true;
        TUIMessageBean first = mMessageLayout.getMessageAdapter().getItem(1);
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(mGroupInfo.getId(), PAGE_COUNT,
                first == null ? null : first.getV2TIMMessage(), new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        mLoading = false;
                        mFinished = messages.size() < PAGE_COUNT;
                        List<TUIMessageBean> beans = new ArrayList<>();
                        for (V2TIMMessage message : messages) {
                            beans.add(parse(message));
                        }
                        mMessageLayout.getMessageAdapter().addOlder(beans);
                        if (first == null) {
                            mMessageLayout.scrollToEnd();
                            markRead();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        mLoading = false;
                        TUIChatLog.e(TAG, "load messages failed, code:" + code + ", desc:" + desc);
                        ToastUtil.toastShortMessage(desc);
                    }
                });
    }

    /**
     * In this stub a sent message is added to the list only in onSuccess, so nothing appears while
     * it is on its way, and a failed send leaves only a toast. The kit's chat presenter instead
     * puts the message in the list as soon as it is sent and then updates its status, so failures
     * stay visible in the list.
     */
    public void sendTextMessage(String text) {
        V2TIMMessageManager manager = V2TIMManager.getMessageManager();
        manager.sendMessage(manager.createTextMessage(text), mGroupInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                mMessageLayout.getMessageAdapter().add(parse(message));
                mMessageLayout.scrollToEnd();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "send failed, code:" + code + ", desc:" + desc);
                ToastUtil.toastShortMessage(mMessageLayout.getContext().getString(R.string.tuichat_send_failed));
            }
        });
    }

    private void markRead() {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(mGroupInfo.getId(), null);
    }

    private TUIMessageBean parse(V2TIMMessage message) {
        return ChatMessageParser.parse(message, mMessageLayout.getContext().getString(R.string.tuichat_custom_message));
    }
}
