/*
 * Binds scheduled work shifts into swipeable rows that show start and end clock times, the remark
 * and a status badge. The badge compares the shift's start and end with the current time only when
 * the row is bound, so it does not change until the row is bound again. The update and delete
 * buttons first close the swipe menu, then pass the bean and the position captured at bind time to
 * an optional listener.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.WorkForceBean;
import com.garrotix.doctor.custom.SwipeMenuExLayout;

import java.util.Date;
import java.util.List;

public class WorkForceAdapter extends BaseExAdapter<WorkForceBean> {

    private OnItemChildClickListener mListener;

    public void setListener(OnItemChildClickListener listener) {
        mListener = listener;
    }

    public WorkForceAdapter(Context context) {
        super(context, R.layout.item_work_force);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        WorkForceBean bean = mList.get(position);

        SwipeMenuExLayout smel = (SwipeMenuExLayout) holder.findView(R.id.swipe_menu);
        TextView textStartTime = (TextView) holder.findView(R.id.tv_start_time);
        TextView textEndTime = (TextView) holder.findView(R.id.tv_end_time);
        TextView textContent = (TextView) holder.findView(R.id.tv_content);
        TextView textStatus = (TextView) holder.findView(R.id.tv_status);
        TextView btnDelete = (TextView) holder.findView(R.id.btn_delete);
        TextView btnUpdate = (TextView) holder.findView(R.id.btn_update);

        textContent.setText(bean.getRemark());
        // Both times are parsed once and reused for the labels and the status check. Only the time
        // of day is displayed, so the date part never shows.
        Date start = TimeUtils.string2Date(bean.getStartTime());
        Date end = TimeUtils.string2Date(bean.getEndTime());
        textStartTime.setText(TimeUtils.date2String(start, "HH:mm:ss"));
        textEndTime.setText(TimeUtils.date2String(end, "HH:mm:ss"));
        // The span runs from now to the start, in minutes, and a positive value puts the start in
        // the future. Example: start 10:00 and now 09:30 give 30, so the badge reads not yet
        // started. Otherwise the end is checked the same way: if it is still ahead the shift is
        // running, and if both are behind it is over.
        if (TimeUtils.getTimeSpanByNow(start, TimeConstants.MIN) > 0) {
            //未到时间
            textStatus.setText("未到时间");
            textStatus.setTextColor(Color.parseColor("#FF5DBE88"));
            textStatus.setBackgroundResource(R.drawable.bg_work_force_not_time);
        } else if (TimeUtils.getTimeSpanByNow(end, TimeConstants.MIN) > 0) {
            //正在执行
            textStatus.setText("正在执行");
            textStatus.setTextColor(Color.parseColor("#FFFA9410"));
            textStatus.setBackgroundResource(R.drawable.bg_work_force_being);
        } else {
            //已过时间
            textStatus.setText("已过时间");
            textStatus.setTextColor(Color.parseColor("#FF666666"));
            textStatus.setBackgroundResource(R.drawable.bg_work_force_past_due);
        }
        // The swipe menu closes before the callback, so the row does not stay open whatever the
        // listener then does to the list.
        btnUpdate.setOnClickListener(v -> {
            smel.smoothClose();
            if (null != mListener) {
                mListener.onUpdate(bean, position);
            }
        });
        btnDelete.setOnClickListener(v -> {
            smel.smoothClose();
            if (null != mListener) {
                mListener.onDelete(bean, position);
            }
        });
    }

    /**
     * Callbacks for the two swipe-menu buttons. Each receives the bound bean and the position
     * captured when the row was bound.
     */
    public interface OnItemChildClickListener {
        void onDelete(WorkForceBean item, int position);

        void onUpdate(WorkForceBean item, int position);
    }
}
