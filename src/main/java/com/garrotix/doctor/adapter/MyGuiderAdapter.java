/*
 * Binds each guidance record to a row showing the user name, service time and service person, plus
 * an icon chosen from the record's service type.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.MyGuidanceBean;

import java.util.List;

public class MyGuiderAdapter extends BaseExAdapter<MyGuidanceBean> {
    public MyGuiderAdapter(Context context) {
        super(context, R.layout.item_guidance);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        MyGuidanceBean bean = mList.get(position);
        ImageView imgType = (ImageView) holder.findView(R.id.img_service_type);
        TextView tvName = (TextView) holder.findView(R.id.tv_name);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView tvPerson = (TextView) holder.findView(R.id.tv_guidance_person);

        tvName.setText(bean.getUserName());
        tvTime.setText(bean.getServiceTime());
        tvPerson.setText(bean.getServicePersonnel());

        // Type "2" shows the family-doctor icon and type "3" shows the chronic-disease icon. Any
        // other type sets no image, so a recycled row keeps the icon it showed before.
        if ("2".equals(bean.getServiceType())) {
            imgType.setImageResource(R.mipmap.ic_service_type_family_doctor);
        } else if ("3".equals(bean.getServiceType())) {
            imgType.setImageResource(R.mipmap.ic_service_type_chronic_disease_manage);
        }
    }

    @Override
    protected int getViewType(int position) {
        // One view type for all rows.
        return 0;
    }


}
