/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuichat.classicui.widget.message.MessageAdapter;

/**
 * A row of the message list: the time line (chatTimeText) above the message's own views, which
 * the subclass binds in layoutViews.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    protected MessageAdapter mAdapter;
    protected OnItemClickListener onItemClickListener;
    protected TextView chatTimeText;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.message_top_time_tv);
    }

    public void setAdapter(MessageAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Binds msg; position is the adapter position, where 1 is the first message. */
    public void layoutViews(TUIMessageBean msg, int position) {
    }

    /** The layout of the message's views inside the row, 0 when the row's layout holds them. */
    public abstract int getVariableLayout();
}
