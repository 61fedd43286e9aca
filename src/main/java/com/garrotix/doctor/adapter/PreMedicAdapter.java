/*
 * Lists the medicines of a prescription, one row each with name, count and usage text.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.RecipelInfoBean;

import java.util.List;
import java.util.Locale;

public class PreMedicAdapter extends BaseExAdapter<RecipelInfoBean> {
    public PreMedicAdapter(Context context) {
        super(context, R.layout.item_pre_medic);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        TextView textName = (TextView) holder.findView(R.id.text_name);
        TextView textCount = (TextView) holder.findView(R.id.text_count);
        TextView textUse = (TextView) holder.findView(R.id.text_use);
        RecipelInfoBean item = mList.get(position);

        textName.setText(item.getMedicalName());
        // The count gets an X prefix through %s, so any count type is shown in its string form.
        // For example, a count of 2 shows as X2.
        textCount.setText(String.format(Locale.getDefault(), "X%s", item.getMedicalCount()));
        textUse.setText(item.getMedicalConsum());
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
