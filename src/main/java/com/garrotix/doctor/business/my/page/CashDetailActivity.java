/*
 * Shows a month-filtered, paged list of fund records in a pull-to-refresh list, for either all
 * records or only withdrawals depending on the "type" intent extra. main wires the
 * CashDetailViewModel's fund LiveData to mDataObserver, passes the type on, and seeds the query
 * range with the current month; the month picker later replaces that range and triggers a refresh.
 * Pull gestures go to the view model. Its FundLoadEvent results come back through the observer,
 * which fills or appends to the adapter, toggles load-more, and swaps the list for a failure or
 * empty panel.
 */
package com.garrotix.doctor.business.my.page;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.FoundAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.my.model.CashDetailViewModel;
import com.garrotix.doctor.custom.picker.timePicker.TimePickUtil;
import com.garrotix.doctor.custom.picker.timePicker.TimePicker;
import com.garrotix.doctor.databinding.ActivityCashDetailBinding;
import com.garrotix.doctor.event.FundLoadEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CashDetailActivity extends BaseActivity<ActivityCashDetailBinding> {
    /**
     * Values of the "type" intent extra; main gives the all-records title only to TYPE_ALL, so any
     * other value, not just TYPE_WITHDRAW, gets the withdrawal title.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_WITHDRAW = 1;

    private FoundAdapter mAdapter;
    private CashDetailViewModel mModel;

    private final Observer<FundLoadEvent> mDataObserver = new Observer<FundLoadEvent>() {
        @Override
        public void onChanged(FundLoadEvent event) {

            // Status 1 is a failed load. Both the refresh and load-more animations are ended
            // because either gesture may have started the request. Only a failed first page clears
            // the list and shows the failure panel, so a failed later page keeps the rows already
            // shown.
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (event.getPage() == 1) {
                    //首页加载失败
                    mAdapter.clearData();
                    showFailedStub(event.getMsg());
                }
            } else {
                // Status 2 is a fresh first page that replaces the list. An empty result shows the
                // empty-data text in the failure panel instead of the list. Afterwards the list is
                // scrolled back to the top.
                if (event.getStatus() == 2) {
                    if (event.getData().isEmpty()) {
                        mAdapter.setList(null);
                        showFailedStub(getString(R.string.empty_data));
                    } else {
                        hideFailedStub();
                    }
                    mAdapter.setList(event.getData());
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                    if (mBinding.recyclerview.getLayoutManager() != null)
                        mBinding.recyclerview.getLayoutManager().scrollToPosition(0);
                } else if (event.getStatus() == 0) {
                    // Status 0 appends a further page and leaves load-more available; status 3
                    // below appends the last page and marks that no more data follows.
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMore();
                } else if (event.getStatus() == 3) {
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

                // Load-more stays on only when the page held at least MAX_COUNT rows. A shorter
                // page is taken as the end and turns load-more off, while a page of exactly
                // MAX_COUNT rows keeps it on. Unrecognised status values also reach this line.
                enableLoadMore(event.getData().size() < CashDetailViewModel.MAX_COUNT ? false : true);
            }

        }
    };

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // btnTime opens the month picker; tapping the failure panel retries the first page.
            if (id == mBinding.btnTime.getId()) {
                showTimeSelectDialog();
            } else if (id == mBinding.failedParent.getId()) {
                reloadData();
            }
        }
    };

    @Override
    protected void main() {
        // Dark status bar style over a transparent fake bar, with a margin applied to the toolbar
        // view.
        new StatusBarExUtil(this, mRootView).setDark(true).setNavigationTrans(true).addMargin(true).
                setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null)).setTargetId(R.id.toolbar).create();

        // A missing intent fails fast; the "type" extra picks the title and is handed to the view
        // model.
        if (getIntent() == null)
            throw new RuntimeException("empty data");
        int type = getIntent().getExtras().getInt("type");
        if (type == TYPE_ALL)
            setTitle(WordUtil.getString(R.string.cash_detail));
        else
            setTitle(WordUtil.getString(R.string.withdraw_detail));


        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // it is started and stop once it is destroyed.
        mModel = new ViewModelProvider(this).get(CashDetailViewModel.class);
        mModel.getFundData().observe(this, mDataObserver);

        mModel.setType(type);

        initView();
        initDefault();

    }

    /**
     * Seeds the filter with the month containing now. Both labels show it as yyyy-MM, and the view
     * model range runs from the first to the last day of that month as computed by TimeUtil.
     */
    private void initDefault() {
        long current = System.currentTimeMillis();
        String time = TimeUtil.dateToString(current, "yyyy-MM");
        mBinding.textTime.setText(time);
        mBinding.textResultTime.setText(time);

        mModel.setStartTime(TimeUtil.getFirstDayOfMonth(current));
        mModel.setEndTime(TimeUtil.getLastDayOfMonth(current));
    }

    /**
     * 初始化界面元素
     */
    private void initView() {
        //滚动控件
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-up asks the view model for the next page and pull-down for the first page
            // again; results arrive through mDataObserver, which ends the matching animation.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mModel.refreshData();
            }
        });

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created once and reused if initView runs again.
        if (mAdapter == null)
            mAdapter = new FoundAdapter(this);
        mBinding.recyclerview.setAdapter(mAdapter);

        mBinding.btnTime.setOnClickListener(mClickListener);
        mBinding.failedParent.setOnClickListener(mClickListener);
    }

    /**
     * 弹出时间选择框
     */
    private void showTimeSelectDialog() {
        // The picker opens on the current start time. A chosen month replaces the whole range with
        // its first and last day and updates both labels. autoRefresh then plays the refresh
        // animation and fires onRefresh, so the new range is loaded through refreshData.
        TimePickUtil.showTimeMonthPicker(this, WordUtil.getString(R.string.choose_month), mModel.getStartTime(), new TimePicker.TimeSelectListener() {
            @Override
            public void onSelect(String time, long timeMillis) {
                mBinding.textTime.setText(time);
                mBinding.textResultTime.setText(time);

                mModel.setStartTime(TimeUtil.getFirstDayOfMonth(timeMillis));
                mModel.setEndTime(TimeUtil.getLastDayOfMonth(timeMillis));
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Retry from the failure panel: the list is made visible again before the first page is
     * re-requested, so the result has somewhere to appear.
     */
    private void reloadData() {
        hideFailedStub();
        mModel.refreshData();
    }

    /**
     * Sets automatic load-more at the end of the scroll and the manual pull-up gesture together,
     * so neither can ask for a page past the end.
     */
    private void enableLoadMore(boolean enable) {
        mBinding.refreshLayout.setEnableAutoLoadMore(enable);
        mBinding.refreshLayout.setEnableLoadMore(enable);
    }


    /**
     * The panel replaces the whole refresh layout, so pull-to-refresh is unavailable until
     * hideFailedStub runs; retrying is done by tapping the panel.
     */
    private void showFailedStub(String text) {
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(text);
    }

    private void hideFailedStub() {
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }

    /**
     * Only a forced load starts a refresh, through autoRefresh and so onRefresh and refreshData; a
     * non-forced call does only what the base class does.
     */
    @Override
    protected void loadData(boolean force) {
        super.loadData(force);
        if (force) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

}
