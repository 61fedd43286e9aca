/*
 * Binds HealthPackageBean rows on the item_check_service layout, showing the service name and the
 * price formatted by StringUtils.saveDoublePoint. There is only one view type, and clicks go to
 * the base adapter's listener.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.HealthPackageBean;
import com.garrotix.doctor.utils.StringUtils;

import java.util.List;

public class CheckServiceAdapter extends BaseExAdapter<HealthPackageBean> {

    public CheckServiceAdapter(Context context) {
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
        HealthPackageBean bean = mList.get(position);
        nameView.setText(bean.getServiceName());
        priceView.setText(StringUtils.saveDoublePoint(bean.getPrice()));
    }
}
