package com.garrotix.doctor;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.adapter.BaseExAdapter;
import com.garrotix.doctor.bean.HomePersonBean;
import com.garrotix.doctor.utils.ImgLoader;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

import java.util.List;

/**
 * Family members of the health file: avatar and name. A tap hands the member to the select
 * listener, which loads that member's file.
 */
public class FamilyPersonAdapter extends BaseExAdapter<HomePersonBean> {

    public FamilyPersonAdapter(Context context) {
        super(context, R.layout.item_family_person);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        RoundCornerImageView imgThumb = holder.findView(R.id.img_thumb);
        TextView textName = holder.findView(R.id.text_name);
        HomePersonBean bean = mList.get(position);
        textName.setText(bean.getName());
        ImgLoader.display(bean.getThumb(), imgThumb);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
