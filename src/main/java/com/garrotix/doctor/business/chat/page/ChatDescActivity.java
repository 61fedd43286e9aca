/*
 * Shows a read-only summary of the patient who asked: name, age, sex, service type, illness
 * description and a grid of attached pictures. All data comes from the launch extras. "desc" holds
 * an AskUser as JSON, and "type" is shown exactly as given.
 */
package com.garrotix.doctor.business.chat.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.databinding.ActivityChatDescBinding;
import com.garrotix.doctor.itemDecoration.NomItemDecoration;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskUser;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.ImageFileAdapter;

import java.util.Arrays;
import java.util.List;

public class ChatDescActivity extends BaseActivity<ActivityChatDescBinding> {


    private ImageFileAdapter mAdapter;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.ill_user_info));

        Intent intent = getIntent();
        if (intent == null) {
            // A missing intent stops the screen with an exception instead of showing empty fields.
            throw new RuntimeException("no data");
        }
        Bundle bundle = intent.getExtras();
        // fastjson maps the JSON fields onto AskUser; age is then shown through String.valueOf as
        // its decimal text.
        AskUser desc = JSONObject.parseObject(bundle.getString("desc"), AskUser.class);
        String type = bundle.getString("type");

        mBinding.tvName.setText(desc.getName());
        mBinding.tvAge.setText(String.valueOf(desc.getAge()));
        mBinding.tvSex.setText(desc.getSex());
        mBinding.tvServiceType.setText(type);
        mBinding.tvSickDescription.setText(desc.getDesc());

        // The adapter is built once per instance; tapping a picture opens that picture's URL in a
        // centered dialog.
        if (mAdapter == null) {
            mAdapter = new ImageFileAdapter(this);
            mAdapter.setSelectInterface(new AdapterClickListener<String>() {
                @Override
                public void itemClick(String vo, int position) {
                    DialogUtils.showPictureCenter(ChatDescActivity.this,vo);
                }
            });
        }

        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // Adds the 3-column spacing only when none is present, so repeated calls do not stack it.
        if (mBinding.recyclerview.getItemDecorationCount() == 0) {
            mBinding.recyclerview.addItemDecoration(new NomItemDecoration(3, 6, 6));
        }
        mBinding.recyclerview.setAdapter(mAdapter);

        // urls is a comma-separated string, e.g. "a.jpg,b.jpg" gives two grid cells; an empty or
        // null value leaves the adapter's list unset.
        if (!TextUtils.isEmpty(desc.getUrls())) {
            List<String> urls = Arrays.asList(desc.getUrls().split(","));
            mAdapter.setList(urls);
        }

    }

}
