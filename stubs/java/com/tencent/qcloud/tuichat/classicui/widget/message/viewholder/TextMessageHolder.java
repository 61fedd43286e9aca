/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.widget.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.Date;

/**
 * A message shown as plain text in a bubble beside the avatar: on the right for one's own, on the
 * left for the others'. The time shows above the first message and after a gap of five minutes.
 */
public class TextMessageHolder extends MessageBaseHolder {

    public TextMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        TUIMessageBean pre = mAdapter.getItem(position - 1);
        if (pre == null || msg.getMessageTime() - pre.getMessageTime() >= 300) {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMessageTime() * 1000)));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
        boolean self = msg.isSelf();
        LinearLayout row = itemView.findViewById(R.id.msg_row);
        ImageView left = itemView.findViewById(R.id.left_user_icon_view);
        ImageView right = itemView.findViewById(R.id.right_user_icon_view);
        TextView body = itemView.findViewById(R.id.msg_body_tv);
        row.setGravity(self ? Gravity.END : Gravity.START);
        left.setVisibility(self ? View.GONE : View.VISIBLE);
        right.setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView avatar = self ? right : left;
        if (mAdapter.getAvatar() != 0) {
            avatar.setImageResource(mAdapter.getAvatar());
        }
        body.setBackground(mAdapter.newBubble(self));
        body.setText(msg.onGetDisplayString());
        body.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onTextSelected(v, getAdapterPosition(), msg);
            }
            return true;
        });
        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, getAdapterPosition(), msg);
            }
        });
        avatar.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconLongClick(v, getAdapterPosition(), msg);
            }
            return true;
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tuichat_message_text;
    }
}
