/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat, oldest first, below an empty header row: the message at index i of the
 * list is at adapter position i + 1, and getItem takes adapter positions.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -2;
    private static final int TYPE_TEXT = -1;

    private final List<TUIMessageBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mAvatar;
    private Drawable mLeftBubble;
    private Drawable mRightBubble;

    /** The message at an adapter position, null for the header or past the end. */
    public TUIMessageBean getItem(int position) {
        return position < 1 || position > mData.size() ? null : mData.get(position - 1);
    }

    /** Puts older messages before the ones shown; ones already shown are left out. */
    public void addOlder(List<TUIMessageBean> older) {
        List<TUIMessageBean> add = new ArrayList<>();
        for (TUIMessageBean bean : older) {
            if (indexOf(bean.getId()) < 0) {
                add.add(bean);
            }
        }
        if (add.isEmpty()) {
            return;
        }
        mData.addAll(0, add);
        notifyItemRangeInserted(1, add.size());
        if (mData.size() > add.size()) {
            // The former first message now has one before it, which may hide its time.
            notifyItemChanged(add.size() + 1);
        }
    }

    /** Appends a message unless it is shown already; tells whether it was added. */
    public boolean add(TUIMessageBean bean) {
        if (indexOf(bean.getId()) >= 0) {
            return false;
        }
        mData.add(bean);
        notifyItemInserted(mData.size());
        return true;
    }

    private int indexOf(String msgID) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId().equals(msgID)) {
                return i;
            }
        }
        return -1;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        notifyDataSetChanged();
    }

    void setAvatar(int avatar) {
        mAvatar = avatar;
        notifyDataSetChanged();
    }

    public int getAvatar() {
        return mAvatar;
    }

    void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
        notifyDataSetChanged();
    }

    void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
        notifyDataSetChanged();
    }

    /** A copy of the bubble for one's own (right) or the others' (left) messages, or null. */
    public Drawable newBubble(boolean self) {
        Drawable bubble = self ? mRightBubble : mLeftBubble;
        return bubble == null || bubble.getConstantState() == null ? null : bubble.getConstantState().newDrawable().mutate();
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        int custom = ChatMessageParser.customTypeOf(getItem(position));
        return custom < 0 ? TYPE_TEXT : custom;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.tuichat_message_item, parent, false);
        MessageBaseHolder holder;
        if (viewType == TYPE_TEXT) {
            inflater.inflate(R.layout.tuichat_message_text, row, true);
            holder = new TextMessageHolder(row);
        } else {
            ChatMessageParser.CustomType type = ChatMessageParser.CUSTOM_TYPES.get(viewType);
            inflater.inflate(type.layout, row, true);
            holder = type.holder.apply(row);
        }
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageBaseHolder) {
            MessageBaseHolder messageHolder = (MessageBaseHolder) holder;
            messageHolder.setOnItemClickListener(mOnItemClickListener);
            messageHolder.layoutViews(getItem(position), position);
        }
    }
}
