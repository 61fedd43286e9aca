/*
 * Binds each signed service record to a card with the patient's photo, name, phone, address,
 * service name, signing period and a status badge. Three button clicks go to an optional listener.
 * The badge and the inquiry button depend on the expiration time. If it is missing or can't be
 * parsed, both are hidden. If it is past, the card shows an expired badge and hides the button. If
 * it is still ahead, the card shows a signed badge, and the button appears only when the package
 * holds a detail item with id 1.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.HealthPackageDetailBean;
import com.garrotix.doctor.bean.MyServiceBean;
import com.garrotix.doctor.utils.ImgLoader;

import java.util.List;

public class MyServiceAdapter extends BaseExAdapter<MyServiceBean> {

    /**
     * Optional, and each click handler checks it for null when the click happens.
     */
    private OnMyServiceItemListener mListener;

    public MyServiceAdapter(Context context) {
        super(context, R.layout.item_my_service);
    }

    public void setOnMyServiceItemListener(OnMyServiceItemListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        MyServiceBean bean = mList.get(position);
        ImageView imgIcon = (ImageView) holder.findView(R.id.img_icon);
        TextView tvTypeName = (TextView) holder.findView(R.id.tv_type_name);
        TextView tvType = (TextView) holder.findView(R.id.tv_type);
        TextView tvPatientName = (TextView) holder.findView(R.id.tv_patient_name);
        TextView tvPatientPhone = (TextView) holder.findView(R.id.tv_patient_phone);
        TextView tvAddress = (TextView) holder.findView(R.id.tv_address);
        TextView tvServiceName = (TextView) holder.findView(R.id.tv_service_name);
        TextView tvSignTime = (TextView) holder.findView(R.id.tv_sign_time);
        TextView tvMyGuidance = (TextView) holder.findView(R.id.tv_my_guidance);
        TextView tvHealthRecord = (TextView) holder.findView(R.id.tv_health_record);
        TextView tvLaunchInquiry = (TextView) holder.findView(R.id.tv_launch_inquiry);

        // Each handler captures the bean and position from this bind and passes them to the
        // matching listener method.
        tvMyGuidance.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onGuidance(bean, position);
            }
        });

        tvHealthRecord.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onHealthRecord(bean, position);
            }
        });

        tvLaunchInquiry.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSendInquiry(bean, position);
            }
        });

        /**
         *  头像
         */

        ImgLoader.display(bean.getPic(), imgIcon);
        tvPatientPhone.setText(bean.getPhone());
        tvAddress.setText(bean.getAddress());
        tvPatientName.setText(bean.getRealName());
        tvServiceName.setText(bean.getServiceName());
        try {
            // The period is the start date, a dash, then the end date. The start is formatted as
            // yyyy-MM-dd, while the end uses TimeUtils' default pattern and so keeps the time of
            // day. If any exception is thrown while building the text, a fixed fallback label is
            // shown instead.
            tvSignTime.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getSigningTime()), "yyyy-MM-dd")
                    + "-" + TimeUtils.date2String(TimeUtils.string2Date(bean.getExpirationTime())));
        } catch (Exception e) {
            e.printStackTrace();
            tvSignTime.setText("未知");
        }
        // Types other than "2" and "3" leave the type name that a recycled row showed before.
        if ("2".equals(bean.getServiceType())) {
            tvTypeName.setText("家庭医生");
        } else if ("3".equals(bean.getServiceType())) {
            tvTypeName.setText("慢病管理");
        }

        // Without a parseable expiration time, both the status badge and the inquiry button are hidden.
        if (bean.getExpirationTime() != null && TimeUtils.string2Date(bean.getExpirationTime()) != null) {
            tvType.setVisibility(View.VISIBLE);
            // This is the span from now until expiration, in seconds, so a negative value means
            // expiration has passed. For example, an expiration one hour ago gives about -3600.
            long timeSpanByNow = TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(bean.getExpirationTime()), TimeConstants.SEC);
            if (timeSpanByNow < 0) {
                // 过期了
                tvType.setText("已过期");
                tvType.setTextColor(Color.parseColor("#5DBE88"));
                tvType.setBackgroundResource(R.drawable.bg_service_top_type_normal);
                tvLaunchInquiry.setVisibility(View.GONE);
            } else {
                tvType.setText("已签约");
                tvType.setBackgroundResource(R.drawable.bg_service_top_type_select);
                tvType.setTextColor(Color.parseColor("#FFFFFF"));

                // A missing package, a missing detail list or an empty detail list hides the
                // inquiry button, even for a signing that is still active.
                if (bean.getPackageBean() == null || bean.getPackageBean().getDetailVos() == null || bean.getPackageBean().getDetailVos().isEmpty()) {
                    tvLaunchInquiry.setVisibility(View.GONE);
                } else {
                    boolean isHaveTypeServiceBean = false;
                    // The loop stops at the first detail whose item id is 1. A null item id is
                    // checked first, so it is skipped rather than unboxed.
                    for (HealthPackageDetailBean detailBean : bean.getPackageBean().getDetailVos()) {
                        if (detailBean.getItemId() != null && detailBean.getItemId() == 1) {
                            isHaveTypeServiceBean = true;
                            break;
                        }
                    }
                    if (isHaveTypeServiceBean) {
                        tvLaunchInquiry.setVisibility(View.VISIBLE);
                    } else {
                        tvLaunchInquiry.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            tvType.setVisibility(View.GONE);
            tvLaunchInquiry.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getViewType(int position) {
        // One view type for all rows.
        return 0;
    }

    public interface OnMyServiceItemListener {
        void onGuidance(MyServiceBean bean, int position);

        void onHealthRecord(MyServiceBean bean, int position);

        void onSendInquiry(MyServiceBean bean, int position);
    }
}
