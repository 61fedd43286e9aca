/*
 * Binds a prescription card in the chat list. After the base binding and the timestamp header,
 * layoutViews casts the message to AskPreBean, fills the patient line, impression text and time
 * from its info data, and rebuilds the medicine rows through createMedicItem. The buy button is
 * always hidden, and taps on the card or on its preview button both report the same AskPre info
 * through IAskItemClickListener.onClickPre.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotix.doctor.utils.DpUtils;
import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskPreBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskMedic;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IAskItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.widget.MedicItemView;

import java.util.Date;
import java.util.List;

public class AskPrescriptionHolder extends MessageBaseHolder {

    public AskPrescriptionHolder(View itemView)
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
        // Positions 0 and 1 always show the time. Later rows compare with the previous message and
        // hide the header when the two are under 300 seconds apart; a null previous item just
        // skips this step and binding continues.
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

        TextView text_name = itemView.findViewById(R.id.text_user_name);
        TextView text_intro = itemView.findViewById(R.id.text_ill_content);
        TextView text_date=itemView.findViewById(R.id.text_suggest);
        LinearLayout linear_pre=itemView.findViewById(R.id.pre_parent);
        TextView btn_buy=itemView.findViewById(R.id.btn_buy);
        TextView btn_preview=itemView.findViewById(R.id.btn_preview);
        ConstraintLayout clickAll=itemView.findViewById(R.id.click_parent);
        // The cast fails with ClassCastException for other message types. The check below stops
        // binding when msg, its info or the info's data is null, leaving the card's views as they
        // were.
        AskPreBean bean= (AskPreBean) msg;
        if (bean==null || bean.getInfo()==null || bean.getInfo().getData()==null){
            return;
        }
        text_intro.setText(bean.getInfo().getData().getImpression());
        StringBuilder s=new StringBuilder();
        // Builds the patient line as name, space, sex, space, age and the suffix: name N, sex S
        // and age 30 give "N S 30岁". StringBuilder writes any null part as the text null.
        s.append(bean.getInfo().getData().getUserName()).append(" ")
                .append(bean.getInfo().getData().getSex()).append(" ")
                .append(bean.getInfo().getData().getAge()).append("岁");
        text_name.setText(s.toString());
        text_date.setText(bean.getInfo().getData().getTime());
        createMedicItem(bean.getInfo().getList(),linear_pre);

        btn_buy.setVisibility(View.GONE);
        // Both listeners capture bean and call getInfo() when tapped, so they report the info
        // object the bean holds at click time. A listener that is null or not an
        // IAskItemClickListener makes the tap do nothing.
        clickAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener instanceof IAskItemClickListener){
                    ((IAskItemClickListener) onItemClickListener).onClickPre(bean.getInfo());
                }
            }
        });
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener instanceof IAskItemClickListener){
                    ((IAskItemClickListener) onItemClickListener).onClickPre(bean.getInfo());
                }
            }
        });
    }

    /**
     * Removes all earlier rows first so a recycled card never stacks old medicines; a null list
     * leaves the container empty. Each AskMedic becomes a full-width MedicItemView showing name,
     * count and consumption, with a 14 dp top margin converted to pixels.
     */
    private void createMedicItem(List<AskMedic> medicList,LinearLayout parent){
        parent.removeAllViews();
        if (medicList == null) {
            return;
        }
        for (AskMedic m : medicList) {
            MedicItemView view = new MedicItemView(itemView.getContext());
            view.setData(m.getMedicineName(),m.getMedicalCount(),m.getMedicalConsum());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            int margin = (int) DpUtils.dp2px(parent.getContext(), 14f);
            layoutParams.setMargins(0, margin, 0, 0);
            view.setLayoutParams(layoutParams);
            parent.addView(view);

        }
    }
}
