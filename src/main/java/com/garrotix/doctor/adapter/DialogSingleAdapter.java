/*
 * Lists FieldItemBean rows showing getFieldKey on the item_dialog_select_single layout. Taps go
 * through the base click listener to whatever was set with setSelectInterface.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.field.FieldItemBean;

import java.util.List;

public class DialogSingleAdapter extends BaseExAdapter<FieldItemBean> {

    public DialogSingleAdapter(Context context) {
        super(context, R.layout.item_dialog_select_single);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        TextView nameView = holder.findView(R.id.text_name);
        FieldItemBean bean = mList.get(position);
        nameView.setText(bean.getFieldKey());
    }
}
