/*
 * Lists medicines for picking. Each row shows the name and specification joined with no separator,
 * and its add button reports the bean and position to the MedicAddListener.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.StoreMedicBean;

import java.util.List;

public class MedicSelectAdapter extends BaseExAdapter<StoreMedicBean> {
    private MedicAddListener mListener;

    public void setListener(MedicAddListener listener) {
        this.mListener = listener;
    }

    /**
     * One listener is shared by every row's add button. It reads the position tag written in
     * convert and does nothing while no listener is set.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            if (mListener != null) {
                mListener.onAdd(mList.get(position), position);
            }
        }
    };

    public MedicSelectAdapter(Context context) {
        super(context, R.layout.item_medic_select_page);
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        StoreMedicBean bean = mList.get(position);

        TextView tvTitle = holder.findView(R.id.text_title);
        ImageView btnAdd = holder.findView(R.id.btn_add);
        btnAdd.setTag(position);
        tvTitle.setText(String.format("%s%s", bean.getMedicineName(), bean.getSpecification()));
        // Attached once per button, since the tag rather than the listener identifies the row.
        if (!btnAdd.hasOnClickListeners()) {
            btnAdd.setOnClickListener(mClickListener);
        }
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    public interface MedicAddListener {
        void onAdd(StoreMedicBean item, int position);
    }
}
