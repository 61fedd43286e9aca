/*
 * Binds workbench entry tiles. Each tile gets a coloured background chosen by the bean's item
 * class, its icon and title, and a count badge that hides on zero and caps its text at 99+.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.WorkBean;

import java.util.List;

public class WorkItemAdapter extends BaseExAdapter<WorkBean> {

    public WorkItemAdapter(Context context) {
        super(context, R.layout.item_work);
    }

    /**
     * Passes an initial list straight to the base adapter.
     */
    public WorkItemAdapter(Context context, List<WorkBean> list) {
        super(context, R.layout.item_work, list);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        WorkBean item = mList.get(position);
        ImageView imageThumb = (ImageView) holder.findView(R.id.img_thumb);
        TextView textTitle = (TextView) holder.findView(R.id.text_title);
        TextView textCount = (TextView) holder.findView(R.id.text_count);

        // Only the three listed classes set a background; any other value leaves whatever
        // background the recycled view already had.
        switch (item.getItemClass()) {
            case WorkBean.ITEM_CLASS_BLUE:
                //blue
                imageThumb.setBackgroundResource(R.drawable.bg_index_work_item_blue);
                break;
            case WorkBean.ITEM_CLASS_GREEN:
                //Green
                imageThumb.setBackgroundResource(R.drawable.bg_index_work_item_green);
                break;
            case WorkBean.ITEM_CLASS_YELLOW:
                //Yellow
                imageThumb.setBackgroundResource(R.drawable.bg_index_work_item_yellow);
                break;
        }

        imageThumb.setImageResource(item.getImageThumb());
        textTitle.setText(item.getTitle());

        // Worked values: a count of 0 hides the badge, 5 shows "5", and 120 shows "99+".
        if (item.getCount() == 0) {
            textCount.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may have been hidden by an
            // earlier zero count.
            textCount.setVisibility(View.VISIBLE);
            if (item.getCount() > 99) {
                textCount.setText("99+");
            } else {
                textCount.setText(String.valueOf(item.getCount()));
            }
        }
    }
}
