package com.garrotix.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.MesssageDiffCallback;
import com.garrotix.doctor.custom.SwipeMenuExLayout;
import com.garrotix.doctor.utils.ImgLoader;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation list. Each row's root is a swipe layout with a delete button, and the last message
 * is shown as a preview.
 */
public class MessageAdapter extends BaseExAdapter<V2TIMConversation> {

    private MessageClickListener mMessageClickListener;

    public MessageAdapter(Context context) {
        super(context, R.layout.item_message);
        // refreshData moves rows, so their positions can't be their ids.
        setHasStableIds(false);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {

        ImageView imgThumb = (ImageView) holder.findView(R.id.img_thumb);
        TextView textName = (TextView) holder.findView(R.id.text_name);
        TextView textTime = (TextView) holder.findView(R.id.text_time);
        TextView textInfo = (TextView) holder.findView(R.id.text_info);
        TextView textCount = (TextView) holder.findView(R.id.text_count);

        // The item layout's root view must be a SwipeMenuExLayout, or this cast throws
        // ClassCastException.
        SwipeMenuExLayout swipeMenuExLayout = (SwipeMenuExLayout) holder.itemView;
        swipeMenuExLayout.setLeftSwipe(true)
                .setIos(false);
        holder.findView(R.id.item_parent).setOnClickListener(mClickListener);
        // Both buttons carry the bind-time position as their tag, so the shared click handlers can
        // find the item in mList.
        holder.findView(R.id.item_parent).setTag(position);
        holder.findView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                swipeMenuExLayout.smoothClose();
                // The swipe menu is closed first, then the click goes to mDelListener, which reads
                // the tag set below.
                mDelListener.onClick(v);
            }
        });
        holder.findView(R.id.btn_delete).setTag(position);

        V2TIMConversation conversation = mList.get(position);
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            // The face URL is read as a comma-separated list and only the second entry is shown.
            // For example, "a,b" loads "b". With fewer than two entries no image is loaded.
            String[] split = conversation.getFaceUrl().split(",");
            if (split.length >= 2) {
                ImgLoader.display(split[1], imgThumb);
            }
        }
        // Only the part after the first "/" is shown. For example, "x/Name" shows "Name". Names of
        // two characters or fewer, or names without a slash, leave the text as bound before.
        if (!TextUtils.isEmpty(conversation.getShowName()) && conversation.getShowName().length() > 2) {
            String[] split = conversation.getShowName().split("/");
            if (split.length >= 2) {
                textName.setText(split[1]);
            }
        }
        if (conversation.getUnreadCount() == 0) {
            textCount.setVisibility(View.GONE);
        } else {
            // The badge is capped: 100 unread shows "99+", and zero hides the badge.
            if (conversation.getUnreadCount() > 99) {
                textCount.setText("99+");
            } else {
                textCount.setText(String.valueOf(conversation.getUnreadCount()));
            }
            textCount.setVisibility(View.VISIBLE);
        }

        // Without a last message, the time and preview keep whatever they showed before.
        if(conversation.getLastMessage() == null) return;
        // The timestamp is in seconds and is scaled to milliseconds. For example, 1700000000
        // becomes 1700000000000.
        textTime.setText(TimeUtil.getContactTime(conversation.getLastMessage().getTimestamp() * 1000));
        // Only text messages show their content. Every other element type shows the generic
        // other_message string.
        if (conversation.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            textInfo.setText(conversation.getLastMessage().getTextElem().getText());
        } else {
            textInfo.setText(WordUtil.getString(R.string.other_message));
        }
    }

    public void setMessageClickListener(MessageClickListener messageClickListener) {
        mMessageClickListener = messageClickListener;
    }

    /**
     * Shared delete handler. The position comes from the view tag, and clicks are dropped while no
     * listener is set.
     */
    private View.OnClickListener mDelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            if (mMessageClickListener != null) {
                mMessageClickListener.onDeleteMsg(mList.get(pos), pos);
            }
        }
    };

    public interface MessageClickListener {
        // 删除消息
        void onDeleteMsg(V2TIMConversation conversation, int pos);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    /**
     * Does nothing until the adapter is attached to a RecyclerView. The diff is calculated against
     * the current mList, so it must run before mList is cleared and refilled.
     */
    @Override
    public void refreshData(List<V2TIMConversation> list) {
        if(getRecyclerView() == null) return;
        if(mList == null) mList = new ArrayList<>();
        MesssageDiffCallback diffCallback = new MesssageDiffCallback(mList, list);
        // true makes DiffUtil also detect moved items.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, true);
        diffResult.dispatchUpdatesTo(this);
        mList.clear();
        mList.addAll(list);
    }
}
