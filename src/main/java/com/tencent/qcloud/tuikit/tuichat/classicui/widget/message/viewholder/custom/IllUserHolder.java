/*
 * Binds a message showing a user's name, sex and age, a description, and a vertical list of
 * medicine names taken from the info payload's drug list. A TextAdapter and LinearLayoutManager
 * are created on the first bind and kept for later binds of the same holder. Each bind replaces
 * the adapter's list with names from the current message.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.itemDecoration.NomListDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.IllUserBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.StoreMedicBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IllUserHolder extends MessageBaseHolder {
    private TextAdapter mTextAdapter;
    private LinearLayoutManager mLayoutManager;

    public IllUserHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // Positions 0 and 1 always show the time. Later rows show it only when this message is at
        // least 300 seconds after the previous one; times are in seconds and become milliseconds
        // for the Date.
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
        if (mTextAdapter == null) {
            mTextAdapter = new TextAdapter(itemView.getContext());
        }
        if (mLayoutManager == null) {
            mLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
        }
        RecyclerView recyclerView = itemView.findViewById(R.id.file_recycler);
        TextView userDesc = itemView.findViewById(R.id.text_ill_content);
        TextView userName = itemView.findViewById(R.id.text_user_name);
        Group group = itemView.findViewById(R.id.group_file);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mTextAdapter);
        // Added only when none exists, since each rebind would otherwise stack another 4 dp of
        // spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NomListDecoration((int)DpUtils.dp2px(itemView.getContext(), 4)));
        }
        IllUserBean bean = (IllUserBean) msg;
        if (bean == null || bean.getInfo() == null) {
            return;
        }
        // Maps each drug entry to its medicine name in order, so two entries give two text rows.
        // setList then replaces whatever the previous bind showed.
        List<String> list = new ArrayList<>();
        for (StoreMedicBean item : bean.getInfo().getDrugLists()) {
            list.add(item.getMedicineName());
        }
        mTextAdapter.setList(list);
        userDesc.setText(bean.getInfo().getDesc());
        // Name, sex and age are joined with single spaces and followed by the age unit character,
        // as in the other user holders.
        StringBuilder builder = new StringBuilder();
        builder.append(bean.getInfo().getName()).append(" ").append(bean.getInfo().getSex()).append(" ")
                .append(bean.getInfo().getAge()).append("岁");
        userName.setText(builder.toString());
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }
}
