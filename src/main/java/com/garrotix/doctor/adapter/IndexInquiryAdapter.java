/*
 * Binds a doctor's inquiry records. Each row shows patient name, department, phone, illness
 * description, service name, start time, status text and four action buttons. convert stores the
 * row position on each button and attaches one shared click listener. That listener reads the
 * button id and the tag to pass the matching record to the InquiryListener set by the owner. Until
 * setInquiryListener is called, clicks do nothing.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

public class IndexInquiryAdapter extends BaseExAdapter<InquiryRecordBean> {
    private InquiryListener mInquiryListener;

    public void setInquiryListener(InquiryListener inquiryListener) {
        this.mInquiryListener = inquiryListener;
    }

    /**
     * Shared by all four buttons of every row: the view id picks the callback and the Integer tag
     * set in convert picks the record from mList. Clicks from other ids are ignored.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mInquiryListener == null) {
                return;
            }
            int id = view.getId();
            int position = (int) view.getTag();
            if (id == R.id.btn_files) {
                mInquiryListener.onClickFiles(mList.get(position));
            } else if (id == R.id.btn_result) {
                mInquiryListener.onClickResult(mList.get(position));
            } else if (id == R.id.btn_pre) {
                mInquiryListener.onClickPre(mList.get(position));
            } else if (id == R.id.btn_room) {
                mInquiryListener.onClickRoom(mList.get(position));
            }
        }
    };

    public IndexInquiryAdapter(Context context) {
        super(context, R.layout.item_inquiry_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payload) {
        TextView textName = holder.findView(R.id.text_name);
        TextView textDep = holder.findView(R.id.text_dep);
        TextView textPhone = holder.findView(R.id.text_phone);
        TextView textill = holder.findView(R.id.text_ill);
        TextView service = holder.findView(R.id.text_service);
        TextView date = holder.findView(R.id.text_date);
        TextView btnFiles = holder.findView(R.id.btn_files);
        TextView btnResult = holder.findView(R.id.btn_result);
        TextView btnPre = holder.findView(R.id.btn_pre);
        TextView btnRoom = holder.findView(R.id.btn_room);
        TextView imgStatus = holder.findView(R.id.img_status);
        // Tags are rewritten on every bind because recycled buttons would otherwise carry the
        // position of the row they showed before.
        btnFiles.setTag(position);
        btnResult.setTag(position);
        btnPre.setTag(position);
        btnRoom.setTag(position);
        btnFiles.setOnClickListener(mListener);
        btnResult.setOnClickListener(mListener);
        btnPre.setOnClickListener(mListener);
        btnRoom.setOnClickListener(mListener);
        InquiryRecordBean bean = mList.get(position);
        textName.setText(bean.getAppDiseaseDescriptionVo().getUserName());
        // The department comes from AppUser's doctor info rather than from the record, so every
        // row shows the same department.
        textDep.setText(AppUser.getInstance().getDocInfoBean().getDeptName());
        textPhone.setText(bean.getUserPhone());
        textill.setText(bean.getAppDiseaseDescriptionVo().getDescription());
        service.setText(WordUtil.getServiceName(bean.getInquiryType()));
        date.setText(bean.getInquiryStartTime());
        // Status 1 shows the ended text and hides the room button; any other status shows the
        // in-inquiry text and the room button.
        if (bean.getInquiryStatus() == 1) {
            imgStatus.setText(WordUtil.getString(R.string.inquiry_ended));
            btnRoom.setVisibility(View.GONE);
        } else {
            imgStatus.setText(WordUtil.getString(R.string.text_in_inquiry));
            btnRoom.setVisibility(View.VISIBLE);
        }
        // An isRecipel of "1" gets an outlined green button labelled look_pre. Any other value,
        // null included, gets a filled green button with white text labelled write_prescription.
        if ("1".equals(bean.getIsRecipel())) {
            btnPre.setBackgroundResource(R.drawable.ripple_btn_green_line_round);
            btnPre.setTextColor(ResourcesCompat.getColor(btnPre.getContext().getResources(), R.color.green_main, null));
            btnPre.setText(WordUtil.getString(R.string.look_pre));
        } else {
            btnPre.setBackgroundResource(R.drawable.ripple_green_round_23);
            btnPre.setTextColor(ResourcesCompat.getColor(btnPre.getContext().getResources(), R.color.white, null));
            btnPre.setText(WordUtil.getString(R.string.write_prescription));
        }
        // The result button is shown only while the description's impression is empty or null, and
        // is hidden once one is set.
        btnResult.setVisibility(TextUtils.isEmpty(bean.getAppDiseaseDescriptionVo().getImpression()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }


    public interface InquiryListener {
        void onClickFiles(InquiryRecordBean inquiryRecordBean);

        void onClickResult(InquiryRecordBean inquiryRecordBean);

        void onClickPre(InquiryRecordBean inquiryRecordBean);

        void onClickRoom(InquiryRecordBean inquiryRecordBean);
    }
}
