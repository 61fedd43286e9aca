/*
 * Binds a chat message row and sets only its timestamp header on top of
 * MessageBaseHolder.layoutViews, using the same rule as AddressHintHolder.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;

import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.Date;

public class AddressSelectedHolder extends MessageBaseHolder {

    public AddressSelectedHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position)
    {
        super.layoutViews(msg, position);
        // Positions 0 and 1 always get a visible time. From position 2 on, the header hides when
        // this message is under 300 seconds after the previous one: times 1000 and 1200 differ by
        // 200, so it is hidden.
        if (position > 1) {
            TUIMessageBean preMsg = mAdapter.getItem(position - 1);
            // With no previous item the method returns early, and chatTimeText keeps whatever
            // visibility it already had.
            if (preMsg == null) {
                return;
            }
            long curTime = msg.getMessageTime();
            long preTime = preMsg.getMessageTime();
            if ((curTime - preTime) < 5 * 60) {
                //不显示时间间隔，两条消息太近了
                chatTimeText.setVisibility(View.GONE);
            } else {
                chatTimeText.setVisibility(View.VISIBLE);
                Date date = new Date(msg.getMessageTime() * 1000);
                chatTimeText.setText(DateTimeUtil.getTimeFormatText(date));
            }
        } else {
            chatTimeText.setVisibility(View.VISIBLE);
            Date date = new Date(msg.getMessageTime() * 1000);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(date));
        }
    }
}
