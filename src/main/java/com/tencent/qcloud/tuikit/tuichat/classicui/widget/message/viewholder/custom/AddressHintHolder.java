/*
 * Binds a chat message row whose only logic of its own decides whether the timestamp header shows;
 * the rest of the binding comes from MessageBaseHolder.layoutViews, which runs first.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;

import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.Date;

public class AddressHintHolder extends MessageBaseHolder {

    public AddressHintHolder(View itemView)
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
        // Rows at positions 0 and 1 always show the time; later rows compare with the row just
        // above. Message times are treated as seconds, hence 5 * 60 = 300 and the * 1000 for Date:
        // a gap of 299 s hides the header, and 300 s shows it.
        if (position > 1) {
            TUIMessageBean preMsg = mAdapter.getItem(position - 1);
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
