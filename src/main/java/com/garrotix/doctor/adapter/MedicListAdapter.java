/*
 * Shows read-only rows for chosen medicines: the name, the count written as "X" plus the number,
 * and the usage text, with no listeners attached.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.StoreMedicBean;

import java.util.List;
import java.util.Locale;

public class MedicListAdapter extends BaseExAdapter<StoreMedicBean> {

    public MedicListAdapter(Context context) {
        super(context, R.layout.item_medic_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        TextView tvName = holder.findView(R.id.tv_medicine_name);
        TextView tvCount = holder.findView(R.id.tv_count);
        // The et_use view is only read as a TextView here to display the stored usage; nothing is
        // written back to the bean.
        TextView tvUse = holder.findView(R.id.et_use);

        StoreMedicBean bean = mList.get(position);

        tvName.setText(bean.getMedicineName());
        tvCount.setText(String.format(Locale.getDefault(), "X%s", bean.getMedicalCount()));
        tvUse.setText(bean.getMedicalConsum());
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

}
