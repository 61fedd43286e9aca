/*
 * Binds invitable users as rows of nickname and phone number, with the number passed through
 * WordUtil.hidePhoneNumberCenter first.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

public class InvitePersonAdapter extends BaseExAdapter<UserInfo> {
    public InvitePersonAdapter(Context context) {
        super(context, R.layout.item_invite_person);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        TextView textName = holder.findView(R.id.text_name);
        TextView textIdCard = holder.findView(R.id.text_id_card);
        UserInfo info = mList.get(position);
        textName.setText(info.getNickName());
        // The phone number, not an id card value, is what fills the text_id_card view.
        textIdCard.setText(WordUtil.hidePhoneNumberCenter(info.getPhonenumber()));
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
