/*
 * Binds a result message. It applies the time-label rule shared by the custom holders, then casts
 * the message to AskResultBean and fills four text fields from its info payload. When the info
 * payload is absent, nothing is written to those fields, so a recycled row keeps the text it last
 * showed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskResultBean;

import java.util.Date;

public class AskResultHolder extends MessageBaseHolder {

    public AskResultHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // Times are in seconds, and multiplying by 1000 gives the Date's milliseconds. Rows past
        // position 1 show the time only when the gap to the previous row is 300 seconds or more.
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
        // These views are looked up on every bind rather than kept in fields.
        TextView userName = itemView.findViewById(R.id.text_user_name);
        TextView userContent = itemView.findViewById(R.id.text_ill_content);
        TextView suggest = itemView.findViewById(R.id.text_suggest);
        TextView time = itemView.findViewById(R.id.text_time);
        // A message of another type throws ClassCastException here; the null check below catches
        // a null message or a missing info payload.
        AskResultBean bean = (AskResultBean) msg;
        if (bean == null || bean.getInfo() == null) {
            return;
        }
        // Joins name, sex and age with single spaces and appends the age unit character, so name
        // A, sex B and age 30 give "A B 30" followed by that character.
        StringBuilder builder = new StringBuilder();
        builder.append(bean.getInfo().getUserName()).append(" ").append(bean.getInfo().getSex()).append(" ")
                .append(bean.getInfo().getAge()).append("岁");
        userName.setText(builder.toString());
        userContent.setText(bean.getInfo().getImpression());
        suggest.setText(bean.getInfo().getDescription());
        time.setText(bean.getInfo().getTime());
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }
}
