/*
 * Binds a medicine picker whose add and remove buttons change each bean's medicalCount in place. A
 * click updates the bean, requests a partial rebind with payload "1" and reports the bean to the
 * StoreItemSelectListener. convert answers any non-empty payload by refreshing only the count
 * views. updateSelectCount syncs counts changed elsewhere, and getSelectList collects rows with a
 * positive count.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.StoreMedicBean;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class MedicCartAdapter extends BaseExAdapter<StoreMedicBean> {
    private StoreItemSelectListener mListener;

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            int position = (int) v.getTag();
            StoreMedicBean bean = mList.get(position);
            if (id == R.id.btn_add) {
                // Adding stops at the stock level: with count 5 and inventory 5, 6 > 5 shows the
                // medic_not_enough toast and leaves the bean, row and listener untouched.
                if (bean.getMedicalCount() + 1 > bean.getInventory()) {
                    ToastUtil.show(WordUtil.getString(R.string.medic_not_enough));
                    return;
                }
                bean.setMedicalCount(bean.getMedicalCount() + 1);
                notifyItemChanged(position, "1");
                if (mListener != null) {
                    mListener.onSelectItemChange(bean, position);
                }
            } else if (id == R.id.btn_del) {
                bean.setMedicalCount(bean.getMedicalCount() - 1);
                notifyItemChanged(position, "1");
                if (mListener != null) {
                    mListener.onSelectItemChange(bean, position);
                }
            }
        }
    };

    public void setListener(StoreItemSelectListener listener) {
        this.mListener = listener;
    }

    public MedicCartAdapter(Context context) {
        super(context, R.layout.item_medic_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        Group groupCount = holder.findView(R.id.group_count);
        TextView textCount = holder.findView(R.id.text_count);
        // On the partial path only the count group's visibility and the number change. The title,
        // tags and listeners from the last full bind stay in place.
        if (payload != null && payload.size() > 0) {
            StoreMedicBean bean = mList.get(position);
            groupCount.setVisibility(bean.getMedicalCount() == 0 ? View.GONE : View.VISIBLE);
            textCount.setText(String.valueOf(bean.getMedicalCount()));
            return;
        }
        TextView textTitle = holder.findView(R.id.text_title);
        ImageView btnAdd = holder.findView(R.id.btn_add);
        ImageView btnDel = holder.findView(R.id.btn_del);

        btnAdd.setTag(position);
        btnDel.setTag(position);

        StoreMedicBean bean = mList.get(position);
        textTitle.setText(String.format("%s%s", bean.getMedicineName(), bean.getSpecification()));
        // The count group is hidden while the count is 0 and shown for any other value.
        groupCount.setVisibility(bean.getMedicalCount() == 0 ? View.GONE : View.VISIBLE);
        textCount.setText(String.valueOf(bean.getMedicalCount()));

        // Listeners are set once per view; the position tags above are what tie them to the
        // current row.
        if (!btnAdd.hasOnClickListeners()) {
            btnAdd.setOnClickListener(mClickListener);
        }
        if (!btnDel.hasOnClickListeners()) {
            btnDel.setOnClickListener(mClickListener);
        }
    }

    public void updateSelectCount(StoreMedicBean bean) {
        if (bean != null) {
            // Matches by id, copies the count onto the first matching item and rebinds that row
            // with the partial payload. An unmatched bean changes nothing.
            for (StoreMedicBean item : mList) {
                if (item.getId().equals(bean.getId())) {
                    item.setMedicalCount(bean.getMedicalCount());
                    notifyItemChanged(mList.indexOf(item), "1");
                    break;
                }
            }
        } else {
            //清除选中的
            for (StoreMedicBean item : mList) {
                // A null bean resets every count to 0 and triggers a full rebind instead of
                // per-row payloads.
                item.setMedicalCount(0);
            }
            notifyDataSetChanged();
        }
    }


    public List<StoreMedicBean> getSelectList() {
        // Returns a new list holding the same bean objects whose count is above 0, in adapter
        // order. The list is empty when none are picked.
        List<StoreMedicBean> list = new ArrayList<>();
        for (StoreMedicBean data : mList) {
            if (data.getMedicalCount() > 0) {
                list.add(data);
            }
        }
        return list;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    public interface StoreItemSelectListener {
        void onSelectItemChange(StoreMedicBean bean, int position);
    }
}
