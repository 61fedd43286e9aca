/*
 * Binds a doctor-profile card in the chat list. layoutViews runs the base binding, sets the
 * timestamp header from the gap to the previous message, casts the message to AskDocInfoBean, and
 * fills avatar, name, hospital, specialty text and title from its info. The title comes from
 * getDocLeve, and showLabel rebuilds the tag strip, calling createLabel once per tag.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotix.doctor.bean.HospitalTagBean;
import com.garrotix.doctor.custom.FlowLayout;
import com.garrotix.doctor.custom.TagView;
import com.garrotix.doctor.utils.DpUtils;
import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskDocInfoBean;

import java.util.Date;
import java.util.List;

public class AskDocHolder extends MessageBaseHolder {

    public AskDocHolder(View itemView)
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
        // Rows 0 and 1 always show the time; from row 2 on, the header hides when the message is
        // under 300 seconds after the one above. Times are in seconds, so * 1000 converts them to
        // Date milliseconds.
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

        ImageView docImg = itemView.findViewById(R.id.doc_thumb);
        TextView text_name = itemView.findViewById(R.id.text_name);
        TextView text_level = itemView.findViewById(R.id.text_level);
        TextView text_hos=itemView.findViewById(R.id.text_hos);
        TextView text_content=itemView.findViewById(R.id.text_content);
        FlowLayout tag=itemView.findViewById(R.id.flow_tag);
        // The cast throws ClassCastException for any other message type. The null check handles
        // a null msg or a missing info payload before the lines below.
        AskDocInfoBean bean= (AskDocInfoBean) msg;
        if (bean==null || bean.getInfo()==null){
            return;
        }
        // The avatar corner radius is 54 dp, converted to pixels for the current screen density.
        GlideEngine.loadCornerImageWithoutPlaceHolder(docImg, bean.getInfo().getHeadUrl(),null, DpUtils.dp2px(itemView.getContext(),54f));
        text_name.setText(bean.getInfo().getName());
        text_hos.setText(bean.getInfo().getHospitalName());
        // String.format puts getGoodAt() after the prefix; a null value prints as the text null.
        text_content.setText(String.format("擅长: %s",bean.getInfo().getGoodAt()));
        text_level.setText(getDocLeve(bean.getInfo().getLevel()));

        showLabel(bean.getInfo().getDocTag(),tag);
    }

    /**
     * Maps a level code from 0 to 4 to a fixed title string by matching its decimal text, so 3L
     * becomes "3" and hits the fourth case. A null Long turns into "null" through String.valueOf,
     * and that, like any other code, returns an empty string.
     */
    public static String getDocLeve(Long l) {
        switch (String.valueOf(l)) {
            case "0":
                return"医师";
            case "1":
                return "住院医师";
            case "2":
                return "主治医师";
            case "3":
                return "副主任医师";
            case "4":
                return "主任医师";
            default:
                return "";
        }
    }
    /**
     * Clears old tag views first, so a recycled row never keeps the previous doctor's tags, then
     * hides the strip for a null or empty list. Otherwise it adds one TagView per tag, skipping
     * any entry for which createLabel returns null.
     */
    private void showLabel(List<HospitalTagBean> tags,FlowLayout label){
        label.setVisibility(View.VISIBLE);

        label.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            label.setVisibility(View.GONE);
            return;
        }
        label.setVisibility(View.VISIBLE);
        for (HospitalTagBean item : tags) {
            View view;
            view=createLabel(item);
            if (view!=null){
                label.addView(view);
            }

        }
    }
    /**
     * Returns null for a null item so that showLabel can skip it. Each tag gets its own TagView
     * holding the name text and logo image, sized to wrap its content.
     */
    private View createLabel(HospitalTagBean item){
        if (item == null) {
            return null;
        }
        TagView tag = new TagView(itemView.getContext());
        TextView titleTextView = tag.findViewById(R.id.text);
        titleTextView.setText(item.getName());


        ImageView imageView = tag.findViewById(R.id.img);
        GlideEngine.loadCornerImageWithoutPlaceHolder(imageView,item.getLogo(),null,54f);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tag.setLayoutParams(layoutParams);
        return tag;
    }
}
