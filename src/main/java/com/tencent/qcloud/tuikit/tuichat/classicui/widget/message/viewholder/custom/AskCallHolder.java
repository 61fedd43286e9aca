/*
 * Binds a call-consultation card in the chat list. After the shared base binding and the timestamp
 * header, it casts the message to AskCallInfoBean, picks the label text and icon from the info's
 * type, and routes taps on the call button to IAskItemClickListener.onClickCall. Views are looked
 * up by id on every bind rather than cached in fields.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskCallInfoBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IAskItemClickListener;

import java.util.Date;

public class AskCallHolder extends MessageBaseHolder {

    public AskCallHolder(View itemView)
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
        // Positions 0 and 1 always show the time; later rows hide it when the gap from the
        // previous message is under 300 seconds. A null previous item skips only the header logic,
        // and the card binding below still runs.
        if (position > 1) {
            TUIMessageBean preMsg = mAdapter.getItem(position - 1);
            if (preMsg != null) {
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
            }
        } else {
            chatTimeText.setVisibility(View.VISIBLE);
            Date date = new Date(msg.getMessageTime() * 1000);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(date));
        }

        ImageView iconType = itemView.findViewById(R.id.ic_call_type);
        TextView text_type = itemView.findViewById(R.id.text_type);
        TextView btn_call=itemView.findViewById(R.id.btn_call);
        // The cast throws ClassCastException for any message that is not an AskCallInfoBean. The
        // null check covers a null msg or a missing info payload.
        AskCallInfoBean bean= (AskCallInfoBean) msg;
        if (bean==null || bean.getInfo()==null){
            return;
        }
        // Only the exact string "video" picks the video label and icon; any other type, null
        // included, falls to the audio branch.
        if ("video".equals(bean.getInfo().getType())){
            text_type.setText("视频问诊");
            iconType.setImageResource(R.drawable.ic_ill_video);
        }else {
            text_type.setText("语音问诊");
            iconType.setImageResource(R.drawable.ic_ill_audio);
        }
        // Each bind replaces the old listener with a new one. The instanceof test is false for a
        // null listener or any other type, so the tap then does nothing.
        btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener instanceof IAskItemClickListener){
                    ((IAskItemClickListener) onItemClickListener).onClickCall();
                }
            }
        });

    }
}
