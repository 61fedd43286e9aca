/*
 * Binds one page of WorkBean tiles (thumbnail, title and count badge) and gives the selected state
 * to at most one position, mPos. A value of -1 means nothing is selected. The one-argument
 * constructor starts with an empty list and the item_work layout; the other takes a list and uses
 * item_work_ex.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.WorkBean;

import java.util.List;

public class ChartItemAdapter extends BaseExAdapter<WorkBean> {
    private int mPos = -1;

    public ChartItemAdapter(Context context) {
        super(context, R.layout.item_work);
    }

    public ChartItemAdapter(Context context, List<WorkBean> list) {
        super(context, R.layout.item_work_ex, list);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        WorkBean bean = mList.get(position);
        View view = holder.findView(R.id.img_thumb);
        TextView titleView = holder.findView(R.id.text_title);
        TextView countView = holder.findView(R.id.text_count);
        switch (bean.getItemClass()) {
            case WorkBean.ITEM_CLASS_BLUE:
                view.setBackgroundResource(R.drawable.bg_index_work_item_blue);
                break;
            case WorkBean.ITEM_CLASS_GREEN:
                view.setBackgroundResource(R.drawable.bg_index_work_item_green);
                break;
            case WorkBean.ITEM_CLASS_YELLOW:
                view.setBackgroundResource(R.drawable.bg_index_work_item_yellow);
                break;
        }
        view.setBackgroundResource(bean.getImageThumb());
        titleView.setText(bean.getTitle());
        // A count of 0 hides the badge, and counts above 99 are capped. For example, 150 shows
        // "99+" and 42 shows "42".
        int count = bean.getCount();
        if (count == 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
            if (count > 99) {
                countView.setText("99+");
            } else {
                countView.setText(String.valueOf(count));
            }
        }
        // The thumbnail and the title both take the selected state, so selector drawables and
        // colours can react.
        view.setSelected(position == mPos);
        titleView.setSelected(position == mPos);
    }

    /**
     * Rebinds both the previous and the new positions so exactly one tile shows as selected.
     */
    public void setPos(int pos) {
        int oldPos = mPos;
        mPos = pos;
        notifyItemChanged(oldPos);
        notifyItemChanged(mPos);
    }
}
