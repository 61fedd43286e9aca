/*
 * Shows one DeviceSignBean reading per row: its creation time, the unit returned by
 * WordUtil.getChartUnit(mType), and the one value that mType selects.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.DeviceSignBean;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;
import java.util.Locale;

public class DeviceDailyAdapter extends BaseExAdapter<DeviceSignBean> {
    /**
     * Defaults to 0. setType does not notify, so the type must be set before binding, or the list
     * refreshed afterwards.
     */
    private int mType;

    public DeviceDailyAdapter(Context context) {
        super(context, R.layout.item_device_daily);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        TextView dateView = holder.findView(R.id.text_date);
        TextView dataView = holder.findView(R.id.text_data);
        TextView unitView = holder.findView(R.id.text_unit);
        DeviceSignBean deviceSignBean = mList.get(position);
        dateView.setText(deviceSignBean.getCreateTime());
        unitView.setText(WordUtil.getChartUnit(mType));
        // Type 0 joins low and high pressure as "low-high", and types 1 to 7 each show a single
        // field. Any other type leaves text_data as the recycled view last showed it.
        if (mType == 0) {
            dataView.setText(String.format(Locale.getDefault(), "%s-%s",
                    deviceSignBean.getLowPressure(), deviceSignBean.getHighPressure()));
        } else if (mType == 1) {
            dataView.setText(deviceSignBean.getHeartRate());
        } else if (mType == 2) {
            dataView.setText(deviceSignBean.getBloodOxygen());
        } else if (mType == 3) {
            dataView.setText(deviceSignBean.getTemperature());
        } else if (mType == 4) {
            dataView.setText(deviceSignBean.getBloodSugar());
        } else if (mType == 5) {
            dataView.setText(deviceSignBean.getBloodKetoneBody());
        } else if (mType == 6) {
            dataView.setText(deviceSignBean.getSerumUricAcid());
        } else if (mType == 7) {
            dataView.setText(deviceSignBean.getOximetryPi());
        }
    }

    public void setType(int type) {
        mType = type;
    }
}
