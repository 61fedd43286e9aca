/*
 * Binds a message that shows a user's name, sex and age, plus an optional two-column grid of
 * images. The grid's adapter and layout manager are created on the first bind and kept in fields,
 * so later binds of the same holder reuse them and only swap in the current message's data.
 * Tapping an image forwards its string to onClickFile. Tapping the whole row forwards the info
 * payload to onClickDesc. Both happen only when the holder's onItemClickListener is an
 * IAskItemClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.utils.DpUtils;
import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskUserInfoBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IAskItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.widget.ImgListDecoration;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AskUserHolder extends MessageBaseHolder {
    /**
     * Created once per holder. Its list is replaced on each bind whose message carries image
     * strings.
     */
    private ImageFileAdapter mImageFileAdapter;
    private GridLayoutManager mLayoutManager;

    public AskUserHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // Same time-label rule as the other holders: positions 0 and 1 always show the time, and
        // later rows show it only after a gap of 300 seconds or more.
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
        if (mImageFileAdapter == null) {
            mImageFileAdapter = new ImageFileAdapter(itemView.getContext());
            mImageFileAdapter.setSelectInterface(new AdapterClickListener<String>() {
                @Override
                public void itemClick(String item, int position) {
                    // onItemClickListener is read when the tap happens, not when the adapter is
                    // built, so a listener set after the first bind is still used.
                    if (onItemClickListener instanceof IAskItemClickListener) {
                        ((IAskItemClickListener) onItemClickListener).onClickFile(item);
                    }
                }
            });
        }
        if (mLayoutManager == null) {
            mLayoutManager = new GridLayoutManager(itemView.getContext(), 2, RecyclerView.VERTICAL, false);
        }
        RecyclerView recyclerView = itemView.findViewById(R.id.file_recycler);
        TextView textView = itemView.findViewById(R.id.text_user_name);
        Group group = itemView.findViewById(R.id.group_file);
        // The same manager can be set again because the holder always finds the same RecyclerView
        // in its own itemView.
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mImageFileAdapter);
        // The holder is rebound many times, and each added decoration applies its 5 dp spacing
        // again. It is therefore added only while none exists.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ImgListDecoration((int) DpUtils.dp2px(itemView.getContext(), 5)));
        }

        AskUserInfoBean bean = (AskUserInfoBean) msg;
        if (bean == null || bean.getInfo() == null) {
            return;
        }

        // The listener is replaced on every bind, so it captures this message's bean rather than
        // one from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener instanceof IAskItemClickListener) {
                    ((IAskItemClickListener) onItemClickListener).onClickDesc(bean.getInfo());
                }
            }
        });
        // With no URLs, the group is hidden and the adapter keeps its old list. Otherwise the
        // comma-separated string becomes the list, so "a,b" gives two grid cells in one row.
        if (TextUtils.isEmpty(bean.getInfo().getUrls())) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
            List<String> photos = Arrays.asList(bean.getInfo().getUrls().split(","));
            mImageFileAdapter.setList(photos);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(bean.getInfo().getName()).append(" ").append(bean.getInfo().getSex()).append(" ")
                .append(bean.getInfo().getAge()).append("岁");
        textView.setText(builder.toString());
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }
}
