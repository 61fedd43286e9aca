/*
 * Binds ConsumablesBean rows on the same item_check_service layout used for health packages,
 * showing each item's name and its price formatted by StringUtils.saveDoublePoint. There is only
 * one view type.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.ConsumablesBean;
import com.garrotix.doctor.utils.StringUtils;

import java.util.List;

public class ConsumableAdapter extends BaseExAdapter<ConsumablesBean> {

    public ConsumableAdapter(Context context) {
        super(context, R.layout.item_check_service);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        TextView nameView = holder.findView(R.id.text_name);
        TextView priceView = holder.findView(R.id.text_price);
        ConsumablesBean bean = mList.get(position);
        nameView.setText(bean.getName());
        priceView.setText(StringUtils.saveDoublePoint(bean.getPrice()));
    }
}
