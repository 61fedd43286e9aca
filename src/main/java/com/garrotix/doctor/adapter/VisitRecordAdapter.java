/*
 * Binds follow-up visit entries into list rows of one layout, filling patient name, discharge
 * date, doctor, institution and disease from each bean. The type given at construction decides two
 * things: whether the record button is relabelled, and whether its click reports a look or a
 * record action. Every row click goes to one optional OnItemClick listener.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.FollowUpVisitBean;

import java.util.List;

public class VisitRecordAdapter extends BaseExAdapter<FollowUpVisitBean> {

    /**
     * Values for the type field; only MY changes behaviour, and any other value takes the record
     * branch.
     */
    static final int RECORD = 0;
    static final int MY = 1;

    int type;

    private OnItemClick mListen;

    public void setOnItemClick(OnItemClick listen) {
        mListen = listen;
    }

    public VisitRecordAdapter(Context context, int type) {
        super(context, R.layout.item_visit_record);
        this.type = type;
    }

    @Override
    protected int getViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        FollowUpVisitBean bean = mList.get(position);
        TextView btnRecord = (TextView) holder.findView(R.id.btn_visit_record);
        TextView btnCallPhone = (TextView) holder.findView(R.id.btn_call_phone);
        TextView tvName = (TextView) holder.findView(R.id.tv_name);
        TextView tvDoctor = (TextView) holder.findView(R.id.tv_doctor);
        TextView tvHospital = (TextView) holder.findView(R.id.tv_hospital);
        TextView tvDate = (TextView) holder.findView(R.id.tv_date);
        TextView tvDisease = (TextView) holder.findView(R.id.tv_disease);

        // Only MY changes the label; other types keep the text the layout gives the button.
        if (type == MY) {
            btnRecord.setText("查看记录");
        }
        ///设置值
        tvName.setText(bean.getUserName());
        // The discharge time string is parsed and then reformatted as year, month and day, so only
        // the date part is shown.
        tvDate.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getDischargeTime()), "yyyy年MM月dd日"));
        tvDoctor.setText(bean.getDoctorName());
        tvHospital.setText(bean.getMechanism());
        tvDisease.setText(bean.getDisease());

        //////////设置事件
        btnRecord.setOnClickListener(v -> {
            if (type == MY) {
                if (null != mListen) {
                    mListen.onLook(bean);
                }
            } else {
                if (null != mListen) {
                    mListen.onRecord(bean);
                }
            }
        });
        btnCallPhone.setOnClickListener(v -> {
            if (null != mListen) {
                mListen.callPhone(bean.getUserTel());
            }
        });
    }

    /**
     * Row button callbacks: record or look, chosen by type, and a call request carrying the
     * patient's phone number.
     */
    public interface OnItemClick {
        void onRecord(FollowUpVisitBean bean);

        void onLook(FollowUpVisitBean bean);

        void callPhone(String phone);
    }
}
