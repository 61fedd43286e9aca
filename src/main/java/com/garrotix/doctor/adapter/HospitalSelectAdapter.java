/*
 * Binds hospital rows that show only each HospitalInfoBean's name, in the text_name view of
 * item_hospital.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.HospitalInfoBean;

import java.util.List;

public class HospitalSelectAdapter extends BaseExAdapter<HospitalInfoBean> {
    public HospitalSelectAdapter(Context context) {
        super(context, R.layout.item_hospital);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        HospitalInfoBean bean = mList.get(position);
        TextView textName = holder.findView(R.id.text_name);
        textName.setText(bean.getName());
    }

    @Override
    protected int getViewType(int position) {
        // Every position returns 0, so there is a single view type.
        return 0;
    }
}
