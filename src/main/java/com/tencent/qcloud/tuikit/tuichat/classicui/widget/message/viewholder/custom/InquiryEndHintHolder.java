/*
 * A message row holder whose only work beyond the base holder's binding is deciding whether the
 * time label above the message appears.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;

import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.Date;

public class InquiryEndHintHolder extends MessageBaseHolder {

    public InquiryEndHintHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // Positions 0 and 1 always show the time. From position 2 on, the label shows only when
        // this message is at least 300 seconds after the previous one: times 1000 then 1300 show
        // it, and 1000 then 1299 hide it. Seconds are multiplied by 1000 for the Date.
        if (position > 1) {
            TUIMessageBean pre = mAdapter.getItem(position - 1);
            if (pre != null) {
                if ((msg.getMessageTime() - pre.getMessageTime()) >= 300) {
                    chatTimeText.setVisibility(View.VISIBLE);
                    chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMessageTime() * 1000)));
                } else {
                    chatTimeText.setVisibility(View.GONE);
                }
            }
        } else {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMessageTime() * 1000)));
        }
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }
}
