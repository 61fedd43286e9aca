/*
 * Shows a health record screen for one family member: a profile header, a two-column grid of
 * health data items and a horizontal strip of family members, all filled from
 * HealthFilesViewModel's health data LiveData. main sets up the status bar and title, observes
 * that LiveData, then builds the lists. loadData starts the first request, and pull-to-refresh, a
 * member tap or a return with request code 1 start later ones. The observer switches between the
 * loading or failure stub and the refresh layout by event status, and calls updateView on success.
 * mSelectUserId is the member being requested, while mLoadedUserId and mDeviceDn describe what is
 * on screen; data item taps read these fields.
 */
package com.garrotix.doctor.business.health.page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.FamilyPersonAdapter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.HealthDataAdapter;
import com.garrotix.doctor.adapter.WorkItemAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.HealthDataBean;
import com.garrotix.doctor.bean.HomePersonBean;
import com.garrotix.doctor.bean.WorkBean;
import com.garrotix.doctor.business.health.model.HealthFilesViewModel;
import com.garrotix.doctor.databinding.ActivityHealthFilesBinding;
import com.garrotix.doctor.event.HealthDataEvent;
import com.garrotix.doctor.itemDecoration.NomHorDecoration;
import com.garrotix.doctor.itemDecoration.NomItemDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.ImgLoader;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.StringUtils;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.garrotix.doctor.utils.builder.ItemBuildUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 健康档案
 */
public class HealthFilesActivity extends BaseActivity<ActivityHealthFilesBinding> {

    private HealthFilesViewModel mModel;
    private WorkItemAdapter mFunAdapter;
    private HealthDataAdapter mDataAdapter;
    private FamilyPersonAdapter mFamilyPersonAdapter;

    /**
     * ARouter fills this from the route's userId extra when the activity is injected, and it stays
     * 0 otherwise. It names the member to request. A family tap changes it, and a failed refresh
     * rolls it back to mLoadedUserId.
     */
    @Autowired(name = "userId")
    Long mSelectUserId = 0L;
    /**
     * Set back to true on each family member tap, and cleared by updateView when a successful load
     * reports the member as not bound.
     */
    private boolean mShowBind = true;

    /**
     * Device id of the member last loaded. When it is empty, a data tap shows the not-bound toast
     * instead of opening the /family/device/data route.
     */
    private String mDeviceDn = "";

    /**
     * Member id of the last successful load, matching the content on screen.
     */
    private Long mLoadedUserId = null;

    @Override
    protected void main() {
        new StatusBarExUtil(this,mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.green_main,null)).setTargetId(R.id.toolbar).create();

        setTitle(WordUtil.getString(R.string.health_file));
        mModel = new ViewModelProvider(this).get(HealthFilesViewModel.class);
        // Registered with this activity as the lifecycle owner, so events are delivered only while
        // the activity is started.
        mModel.getHealthData().observe(this, mHealthEventObserver);

        initView();
    }



    private void initView() {

        mBinding.recyclerFun.setVisibility(View.GONE);

        mBinding.recyclerFun.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        // Adapters are created only when null, so running initView again keeps the existing
        // adapters and their lists.
        if (mFunAdapter == null) {
            mFunAdapter = new WorkItemAdapter(this);
            mFunAdapter.setList(ItemBuildUtil.getFilesFunList());
            mFunAdapter.setSelectInterface(mFunClickListener);
        }
        mBinding.recyclerFun.setAdapter(mFunAdapter);


        mBinding.recyclerData.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        if (mDataAdapter == null) {
            mDataAdapter = new HealthDataAdapter(this);
            mDataAdapter.setSelectInterface(new AdapterClickListener<HealthDataBean>() {
                @Override
                public void itemClick(HealthDataBean bean, int position) {
                    //绑定了设备则跳转至数据曲线界面,未绑定则提示未绑定。
                    if (TextUtils.isEmpty(mDeviceDn)) {
                        showBindDialog();
                    } else {
                        // Route extras are the tapped item's dataType, the member id as a string
                        // and the current device id. After a failed member switch, both ids still
                        // match the content on screen, because the failure handler restores
                        // mSelectUserId.
                        ARouter.getInstance()
                                .build("/family/device/data")
                                .withInt("dataType", bean.getDataType())
                                .withString("userId", String.valueOf(mSelectUserId))
                                .withString("deviceDn", mDeviceDn)
                                .navigation();
                    }
                }
            });
        }
        mBinding.recyclerData.setAdapter(mDataAdapter);
        mBinding.recyclerData.addItemDecoration(new NomItemDecoration(2, 14, 20));

        mBinding.recyclerFamily.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (mFamilyPersonAdapter == null) {
            mFamilyPersonAdapter = new FamilyPersonAdapter(this);
            mFamilyPersonAdapter.setSelectInterface(new AdapterClickListener<HomePersonBean>() {
                @Override
                public void itemClick(HomePersonBean bean, int position) {
                    mShowBind = true;
                    // A tap only records the new member and starts the refresh animation. The
                    // request itself comes from onRefresh below, and mLoadedUserId keeps the old
                    // member until that request succeeds.
                    mSelectUserId = bean.getRelatedId();
                    mBinding.refreshLayout.autoRefresh();
                }
            });
        }
        mBinding.recyclerFamily.setAdapter(mFamilyPersonAdapter);
        mBinding.recyclerFamily.addItemDecoration(new NomHorDecoration((int) DpUtils.dp2px(14)));

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh passes false as the second argument, while the first load and the
                // failure retry pass true.
                mModel.loadUserData(mSelectUserId, false);
            }
        });
    }


    private void showBindDialog() {
        ToastUtil.show(WordUtil.getString(R.string.user_not_bind));
    }


    private void updateView(HealthDataEvent data) {

        // Records the shown state before filling the views. For example, after member 9 is tapped
        // and loads, mDeviceDn and mLoadedUserId change from member 5's values to member 9's.
        mDeviceDn = data.getData().getEquipmentXicoo();
        mLoadedUserId = mSelectUserId;
        ImgLoader.display(data.getData().getHeadUrl(), mBinding.imgThumb);
        // String.format turns a null name into the text "null" instead of leaving the field empty.
        mBinding.textName.setText(String.format("%s", data.getData().getRealName()));
        // A judgeGender result of 1 shows 男, and any other value shows 女.
        mBinding.textSex.setText(WordUtil.judgeGender(data.getData().getIdCard()) == 1 ? "男" : "女");
        mBinding.textAbo.setText(StringUtils.getAbo(data.getData().getAbo()));
        mBinding.textBirthday.setText(WordUtil.getIdBirthDay(data.getData().getIdCard()));
        mBinding.textIdCard.setText(WordUtil.hideIdCardCenter(data.getData().getIdCard()));

        mBinding.textPhone.setText(data.getData().getPhone());
        // Empty or null contact fields fall back to the unknown string, while the phone above is
        // set as it is.
        mBinding.textContact.setText(TextUtils.isEmpty(data.getData().getContactName()) ? WordUtil.getString(R.string.unknow) : data.getData().getContactName());
        mBinding.textContactPhone.setText(TextUtils.isEmpty(data.getData().getContactPhone()) ? WordUtil.getString(R.string.unknow) : data.getData().getContactPhone());

        // Both lists are replaced from the event on each success.
        mDataAdapter.setList(data.getHealthDataBeanList());
        mFamilyPersonAdapter.setList(data.getPersonList());

        //未绑定设备时清除绑定标记
        if (mShowBind) {
            if (!data.isBind()) {
                mShowBind = false;
            }
        }

    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The stub is clickable only while it shows a failure, because showFailedStub sets
            // this listener and hideFailedStub and showLoading clear it. A tap retries the same
            // member with the true flag.
            if (v.getId() == mBinding.loadingParent.getId()) {
                mModel.loadUserData(mSelectUserId, true);
            }
        }
    };
    //加载事件监听
    private final Observer<HealthDataEvent> mHealthEventObserver = new Observer<HealthDataEvent>() {
        @Override
        public void onChanged(HealthDataEvent baseEvent) {
            // 2: 开始加载, 0: 成功, 1: 失败
            if (baseEvent.getStatus() == 2) {
                showLoading();
            } else if (baseEvent.getStatus() == 0) {
                // On success the stub is hidden and any refresh animation is stopped before
                // updateView fills the now visible layout.
                hideFailedStub();
                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.finishRefresh();
                }
                updateView(baseEvent);
            } else if (baseEvent.getStatus() == 1) {

                // A failed pull-to-refresh keeps the old content: the refresh stops, mSelectUserId
                // goes back to the member on screen, and the error is only toasted. Example:
                // member 5 is loaded, member 9 is tapped and its load fails, so mSelectUserId is 5
                // again for the next refresh and for data taps. A failure outside a refresh
                // replaces the content with the retry stub instead.
                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.finishRefresh();
                    // mLoadedUserId is null until the first success, so a failure before then
                    // keeps the requested id.
                    if (mLoadedUserId != null) {
                        mSelectUserId = mLoadedUserId;
                    }
                    ToastUtil.show(baseEvent.getMsg());
                } else {
                    showFailedStub(baseEvent.getMsg());
                }
            }
        }
    };

    private void showFailedStub(String message) {
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.textLoading.setText(message);
        mBinding.progLoading.setVisibility(View.GONE);
        mBinding.loadingParent.setOnClickListener(mClickListener);
    }

    private void hideFailedStub() {
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.loadingParent.setVisibility(View.GONE);
        mBinding.loadingParent.setOnClickListener(null);
    }
    private void showLoading() {
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.textLoading.setText(WordUtil.getString(R.string.loading));
        mBinding.progLoading.setVisibility(View.VISIBLE);
        mBinding.loadingParent.setOnClickListener(null);
    }

    private final AdapterClickListener<WorkBean> mFunClickListener = new AdapterClickListener<WorkBean>() {
        @Override
        public void itemClick(WorkBean workBean, int position) {
        }
    };

    @Override
    protected void loadData(boolean isFirst) {
        super.loadData(isFirst);
        // Only the first load starts a request here.
        if (isFirst) {
            mModel.loadUserData(mSelectUserId, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A return with request code 1 starts a refresh after 100 ms, which reloads
            // mSelectUserId through onRefresh.
            mBinding.refreshLayout.autoRefresh(100);
        }
    }

    @Override
    protected void onToolBarCancelClick() {
        super.onToolBarCancelClick();
        // The toolbar cancel button acts like the back button.
        onBackPressed();
    }
}
