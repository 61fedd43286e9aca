/*
 * Binds prescription medicine rows where the usage typed into each EditText is written straight
 * back into that row's StoreMedicBean as the text changes. The remove icon uses one shared
 * listener that reports the tapped bean and its position to the MedicItemListener. The adapter
 * itself removes nothing.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.StoreMedicBean;

import java.util.List;
import java.util.Locale;

public class MedicAddAdapter extends BaseExAdapter<StoreMedicBean> {

    private MedicItemListener mListener;
    /**
     * The position comes from the tag reset on every bind, so one listener instance serves all
     * rows. Taps are ignored while no MedicItemListener is set.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (mListener != null) {
                mListener.onDel(mList.get(position), position);
            }
        }
    };

    public MedicAddAdapter(Context context) {
        super(context, R.layout.item_add_medicine);
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        TextView tvName = holder.findView(R.id.tv_medicine_name);
        TextView tvCount = holder.findView(R.id.tv_count);
        EditText etCount = holder.findView(R.id.et_use);
        ImageView imgSub = holder.findView(R.id.iv_medicine_sub);
        // Attached only once per view, since the same listener works for whatever row the view
        // shows next.
        if (!imgSub.hasOnClickListeners()) {
            imgSub.setOnClickListener(mClickListener);
        }
        imgSub.setTag(position);

        // 复用的输入框先移除旧位置的监听，避免写入别的条目
        Object oldWatcher = etCount.getTag(R.id.et_use);
        if (oldWatcher instanceof TextWatcher) {
            etCount.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The watcher captures this bind's position. It is kept under the view tag key R.id.et_use
        // so the next bind of this view can remove it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mList.get(position).setMedicalConsum("");
                } else {
                    mList.get(position).setMedicalConsum(s.toString());
                }
            }
        };
        // Added before the setText below, so setting the bean's own value fires afterTextChanged
        // and writes it back. A null usage therefore ends up stored as "".
        etCount.addTextChangedListener(watcher);
        etCount.setTag(R.id.et_use, watcher);
        StoreMedicBean bean = mList.get(position);
        tvName.setText(bean.getMedicineName());
        // A count of 3 is shown as "X3".
        tvCount.setText(String.format(Locale.getDefault(), "X%s", bean.getMedicalCount()));
        etCount.setText(bean.getMedicalConsum());
    }

    public MedicItemListener getListener() {
        return mListener;
    }

    public void setListener(MedicItemListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    public interface MedicItemListener {
        void onDel(StoreMedicBean item, int position);
    }
}
