/*
 * Lists user search results, showing each user's nickname and a masked form of their user name.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

public class PersonSearchAdapter extends BaseExAdapter<UserInfo> {

    public PersonSearchAdapter(Context context) {
        super(context, R.layout.item_person_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        TextView txtName = (TextView) holder.findView(R.id.text_name);
        TextView txtDesc = (TextView) holder.findView(R.id.text_price);
        UserInfo userInfo = mList.get(position);
        txtName.setText(userInfo.getNickName());
        // The user name goes through the phone-number masking helper before it is shown in the
        // second text view.
        txtDesc.setText(WordUtil.hidePhoneNumberCenter(userInfo.getUserName()));
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
