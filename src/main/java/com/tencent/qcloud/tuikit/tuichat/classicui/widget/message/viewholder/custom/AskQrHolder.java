/*
 * A message row holder that adds nothing to the base holder's binding except deciding when the
 * time label above the message appears.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;

import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.Date;

public class AskQrHolder extends MessageBaseHolder {

    public AskQrHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // Message times are in seconds, since they are multiplied by 1000 to build a Date.
        // Positions 0 and 1 always show the time. Later rows show it only when at least 300
        // seconds have passed since the row above: times 1000 then 1290 hide it, and 1000 then
        // 1300 show it. A null previous item leaves the label as it was.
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
