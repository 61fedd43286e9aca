/*
 * Shows a paged, pull-to-refresh list of guidance records for the service passed in the launch
 * intent, filtered by a type chosen from tabs. Pulling, changing tab, tapping the failure view and
 * resuming the screen all call autoRefresh on the refresh layout. Its listener clears the adapter
 * and asks MyGuidanceViewModel to reload, while scrolling to the end asks it for the next page.
 * The view model answers with BaseEvent updates that mDataObserver turns into a progress dialog,
 * list content, or a failure view with a message. The service stored on the view model is read
 * back when opening the add page.
 */
package com.garrotix.doctor.business.myservice.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MyGuiderAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.MyGuidanceBean;
import com.garrotix.doctor.bean.MyServiceBean;
import com.garrotix.doctor.business.myservice.model.MyGuidanceViewModel;
import com.garrotix.doctor.databinding.ActivityMyGuidanceBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的指导
 */
public class MyGuidanceActivity extends BaseActivity<ActivityMyGuidanceBinding> {

    /**
     * Retry from the failure view only starts a refresh. The failure view stays on screen until a
     * success event calls hideFailedStub.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mBinding.refreshLayout.autoRefresh();
        }
    };

    /**
     * Created in main; it holds the current service, the type filter and the pageSize that the
     * data observer reads.
     */
    private MyGuidanceViewModel mModel;

    private MyGuiderAdapter mAdapter;

    // 状态: 0 成功, 1 失败, 2 加载中, 3 无数据
    private final Observer<BaseEvent<List<MyGuidanceBean>>> mDataObserver =

            new Observer<BaseEvent<List<MyGuidanceBean>>>() {
                @Override
                public void onChanged(BaseEvent<List<MyGuidanceBean>> listBaseEvent) {

                    if (listBaseEvent.getStatus() == 2) {
                        showLoadingProgress("加载中");
                    } else if (listBaseEvent.getStatus() == 0) {
                        hideLoadingProgress();
                        hideFailedStub();
                        // setList takes the event's list as a whole, so the adapter shows exactly
                        // what the view model delivered.
                        mAdapter.setList(listBaseEvent.getData());
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        // Load-more stays on only when the list size is a whole multiple of
                        // pageSize. With pageSize 10, 20 items gives 20 % 10 = 0, so it is
                        // enabled; 15 items gives 5, so it is disabled. An empty list also gives 0
                        // and leaves it enabled.
                        enableLoadMore(!(listBaseEvent.getData().size() % mModel.pageSize != 0));

                    } else if (listBaseEvent.getStatus() == 1) {
                        // Failure and no-data both swap the list for the failure view and stop
                        // both refresh and load-more animations, so the layout can take the next
                        // pull.
                        hideLoadingProgress();
                        showFailedStub(listBaseEvent.getMsg());
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                    } else if (listBaseEvent.getStatus() == 3) {
                        hideLoadingProgress();
                        showFailedStub("暂无数据");
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                    }
                }
            };

    @Override
    protected void main() {

        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(R.id.toolbar)
                .create();


        setToolbarStyle(1);
        setTitle(WordUtil.getString(R.string.my_guidance));
        setRightTitle("添加");
        mModel = new ViewModelProvider(this).get(MyGuidanceViewModel.class);
        mModel.getDataListEvent().observe(this, mDataObserver);

        initView();

        // A missing intent or extras closes the screen, since the service in the "data" extra is
        // what the view model is given below.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        MyServiceBean bean = bundle.getParcelable("data");
        // main starts no load itself. The list is fetched by the onResume refresh and by later
        // tab, pull and retry actions.
        mModel.setCurrentService(bean);
    }

    @Override
    protected void onToolBarSelectAllClick() {
        super.onToolBarSelectAllClick();
        // Opens the add-guidance page, passing the service this list was opened for.
        ARouter.getInstance()
                .build("/my_service/add_guidance")
                .withParcelable("data", mModel.getCurrentService())
                .navigation();
    }

    @Override
    protected void onToolBarCancelClick() {
        super.onToolBarCancelClick();
        // Cancel on the toolbar behaves like the back button.
        onBackPressed();
    }

    private void initView() {

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the reload keeps rows from the previous type filter off screen
                // while the new request runs.
                mAdapter.clearData();
                mModel.onRefresh();
            }
        });

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text picks the type code sent to the view model, and "全部" clears the
                // filter. Text that matches none of these keeps the previous type but still
                // refreshes.
                if ("全部".equals(tab.getText().toString())) {
                    mModel.setType("");
                } else if ("随访记录".equals(tab.getText().toString())) {
                    mModel.setType("11");
                } else if ("康复指导".equals(tab.getText().toString())) {
                    mModel.setType("12");
                } else if ("饮食指导".equals(tab.getText().toString())) {
                    mModel.setType("13");
                } else if ("用药指导".equals(tab.getText().toString())) {
                    mModel.setType("14");
                } else if ("预防指导".equals(tab.getText().toString())) {
                    mModel.setType("15");
                } else if ("运动指导".equals(tab.getText().toString())) {
                    mModel.setType("16");
                }
                mBinding.refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Asks the view model for the next page; whether load-more stays enabled is decided in the
        // data observer.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> mModel.onLoadMore());

        mBinding.refreshLayout.setEnableAutoLoadMore(true);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built only once. Tapping an item opens the detail page with the item's id
        // and the whole bean.
        if (mAdapter == null) {
            mAdapter = new MyGuiderAdapter(this);
            mAdapter.setSelectInterface((guidanceBean, position) -> {
                ARouter.getInstance()
                        .build("/my_service/guidance_detail")
                        .withString("id",guidanceBean.getId())
                        .withParcelable("data",guidanceBean)
                        .navigation();
            });
        }

        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.failedParent.setOnClickListener(mClickListener);

    }

    private void enableLoadMore(boolean isEnable) {
        mBinding.refreshLayout.setEnableAutoLoadMore(isEnable);
        mBinding.refreshLayout.setEnableLoadMore(isEnable);
    }

    /**
     * Hides the whole refresh layout, so the list and the pull gesture are unavailable until
     * hideFailedStub runs.
     */
    private void showFailedStub(String info) {
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(info);
    }

    private void hideFailedStub() {
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the add or detail page shows fresh data.
        // This refresh also performs the first load.
        mBinding.refreshLayout.autoRefresh();
    }
}
