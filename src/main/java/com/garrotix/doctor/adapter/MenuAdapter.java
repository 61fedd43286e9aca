/*
 * Binds menu rows that show only each MenuBean's name in text_name, with one view type for every
 * position.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.MenuBean;

import java.util.List;

public class MenuAdapter extends BaseExAdapter<MenuBean> {
    public MenuAdapter(Context context) {
        super(context, R.layout.item_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        TextView textName = holder.findView(R.id.text_name);
        textName.setText(mList.get(position).getName());
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

}
