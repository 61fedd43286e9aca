/*
 * Binds health metric rows that show the bean's icon and name, then either the value with its unit
 * or a no-data label.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.HealthDataBean;

import java.util.List;

public class HealthDataAdapter extends BaseExAdapter<HealthDataBean> {
    public HealthDataAdapter(Context context) {
        super(context, R.layout.item_health_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        ImageView img = holder.findView(R.id.img);
        TextView textName = holder.findView(R.id.text_name);
        TextView text = holder.findView(R.id.text);
        TextView textUnit = holder.findView(R.id.text_unit);
        TextView textNoData = holder.findView(R.id.text_no_data);
        HealthDataBean bean = mList.get(position);
        img.setImageResource(bean.getIcon());
        textName.setText(bean.getName());
        // Empty data and the exact string "0" both count as no data, while a value such as "0.0"
        // is not equal to "0" and is shown with its unit. Both branches set all three
        // visibilities, because recycled rows keep whatever the previous bind left.
        if (TextUtils.isEmpty(bean.getData()) || "0".equals(bean.getData())) {
            text.setVisibility(View.GONE);
            textUnit.setVisibility(View.GONE);
            textNoData.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.VISIBLE);
            textUnit.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.GONE);
            text.setText(bean.getData());
            textUnit.setText(bean.getUnit());
        }
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
