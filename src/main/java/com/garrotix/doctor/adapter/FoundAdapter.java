/*
 * Shows FoundDetailBean ledger rows with the user name, the creation time, and a signed amount.
 * The amount starts with the R.string.rmb text and is formatted by StringUtils.saveDoublePoint.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.FoundDetailBean;
import com.garrotix.doctor.utils.StringUtils;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;
import java.util.Locale;

public class FoundAdapter extends BaseExAdapter<FoundDetailBean> {
    public FoundAdapter(Context context) {
        super(context, R.layout.item_found);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        TextView nameView = holder.findView(R.id.text_name);
        TextView timeView = holder.findView(R.id.text_time);
        TextView priceView = holder.findView(R.id.text_price);
        FoundDetailBean bean = mList.get(position);
        nameView.setText(bean.getUserName());
        timeView.setText(bean.getCreateTime());
        // Type "0" is shown in green with a "+" sign. Any other type, including null, is shown in
        // grey with a "-" sign. For example, type "0" renders as "+", then the rmb string, then
        // the formatted amount.
        if ("0".equals(bean.getType())) {
            priceView.setTextColor(ResourcesCompat.getColor(
                    priceView.getResources(), R.color.green_main, null));
            priceView.setText(String.format(Locale.getDefault(), "+%s%s",
                    WordUtil.getString(R.string.rmb), StringUtils.saveDoublePoint(bean.getAmount())));
        } else {
            priceView.setTextColor(ResourcesCompat.getColor(
                    priceView.getResources(), R.color.text_gray, null));
            priceView.setText(String.format(Locale.getDefault(), "-%s%s",
                    WordUtil.getString(R.string.rmb), StringUtils.saveDoublePoint(bean.getAmount())));
        }
    }
}
