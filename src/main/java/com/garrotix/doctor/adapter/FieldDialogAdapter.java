/*
 * Shows FieldItemBean rows with a select indicator, in single or multiple mode, chosen once in the
 * constructor. In multiple mode a tap flips the bean's select flag. When maxCount is set and the
 * number selected reaches it, the unselected rows are disabled. In single mode a tap is sent to
 * mAdapterClickListener instead of the base mSelectInterface. getSelectList rebuilds the selection
 * by scanning the whole list.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.bean.field.FieldItemBean;
import com.garrotix.doctor.custom.SelectImageButton;
import com.garrotix.doctor.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class FieldDialogAdapter extends BaseExAdapter<FieldItemBean> {
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_MORE = 1;
    /**
     * Used only by the single-mode click listener.
     */
    private AdapterClickListener<FieldItemBean> mAdapterClickListener;
    /**
     * Read only in the constructor, so setType later changes this field but not the click listener
     * already installed.
     */
    private int mType;
    /**
     * -1 means no limit. selectCount is recounted from the list, so it includes items that arrive
     * already selected.
     */
    private int maxCount = -1;
    private int selectCount = 0;

    public FieldDialogAdapter(Context context, int type) {
        super(context, R.layout.item_dialog_select);
        mType = type;
        if (mType == TYPE_MORE) {
            mClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.canClick()) {
                        return;
                    }
                    Object tag = v.getTag();
                    // An untagged view has not been bound yet, so the tap is ignored.
                    if (null == tag) {
                        return;
                    }
                    int pos = (int) tag;
                    FieldItemBean bean = mList.get(pos);
                    boolean isSelect = bean.isSelect();
                    // Counts the selection before the flip and redraws every row when the count
                    // reaches the limit or leaves it. For example, with max 3 and 2 selected, a
                    // third selection triggers a full rebind. Deselecting while at 3 does the
                    // same. Rebinding waits for a later layout pass, so it sees the flipped flag.
                    if (maxCount != -1) {
                        selectCount = getSelectList().size();
                        if (isSelect) {
                            if (selectCount == maxCount) {
                                notifyDataSetChanged();
                            }
                            selectCount--;
                        } else {
                            selectCount++;
                            if (selectCount == maxCount) {
                                notifyDataSetChanged();
                            }
                        }
                    }
                    bean.setSelect(!isSelect);
                    // Any other toggle rebinds only this row, with TYPE_MORE as the payload.
                    notifyItemChanged(pos, TYPE_MORE);
                }
            };
        } else {
            mClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.canClick()) {
                        return;
                    }
                    // Single mode casts the tag with no null check.
                    int pos = (int) v.getTag();
                    if (mAdapterClickListener != null) {
                        mAdapterClickListener.itemClick(mList.get(pos), pos);
                    }
                }
            };
        }
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        TextView nameView = holder.findView(R.id.text_name);
        SelectImageButton selectImageButton = holder.findView(R.id.img_select);
        FieldItemBean bean = mList.get(position);
        nameView.setText(bean.getFieldValue());
        selectImageButton.setSelect(bean.isSelect());
        // At the limit, only the selected rows stay enabled so they can still be deselected; below
        // the limit every row is enabled. For example, with max 2 and 2 selected, the unselected
        // rows are greyed out and do not respond to taps.
        if (maxCount != -1) {
            selectCount = getSelectList().size();
            if (selectCount == maxCount) {
                holder.itemView.setEnabled(bean.isSelect());
                nameView.setEnabled(bean.isSelect());
                selectImageButton.setEnabled(bean.isSelect());
            } else {
                holder.itemView.setEnabled(true);
                nameView.setEnabled(true);
                selectImageButton.setEnabled(true);
            }
        } else {
            holder.itemView.setEnabled(true);
            nameView.setEnabled(true);
            selectImageButton.setEnabled(true);
        }
    }

    public List<FieldItemBean> getSelectList() {
        List<FieldItemBean> dataList = new ArrayList<>();
        for (FieldItemBean bean : mList) {
            if (bean.isSelect()) {
                dataList.add(bean);
            }
        }
        return dataList;
    }

    public void setAdapterClickListener(AdapterClickListener<FieldItemBean> adapterClickListener) {
        mAdapterClickListener = adapterClickListener;
    }

    /**
     * -1 means no limit. This does not rebind, so set it before the list is shown.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setType(int type) {
        mType = type;
    }
}
