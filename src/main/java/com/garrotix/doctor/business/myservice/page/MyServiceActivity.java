/*
 * Shows a searchable, tab-filtered, paged list of services backed by MyServiceViewModel. The
 * launch extra "current" picks the starting tab and service type. Tabs, search and retry set
 * filters on the view model and call autoRefresh, whose listener calls onRefresh, while scrolling
 * to the end calls onLoadMore. Two LiveData streams come back. mDataObserver fills the list or
 * shows the failure view, and mVideoAskObserver shows progress and then opens a group chat with
 * the returned room id. Each row can start a free inquiry, open the service's guidance list or
 * open the user's health files.
 */
package com.garrotix.doctor.business.myservice.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MyServiceAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.MyServiceBean;
import com.garrotix.doctor.business.myservice.model.MyServiceViewModel;
import com.garrotix.doctor.databinding.ActivityMyServiceBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

/**
 * 我的服务主页面
 */
public class MyServiceActivity extends BaseActivity<ActivityMyServiceBinding> {

    /**
     * One listener serves both the clear-search button and the failure view, and tells them apart
     * by view id. Retry hides the failure view first so the refresh layout is visible while it
     * reloads.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == mBinding.btnClean.getId()) {
                cleanSearch();
            } else if (v.getId() == mBinding.failedParent.getId()) {
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            }
        }
    };

    private final TextView.OnEditorActionListener mActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is handled. Returning false for other actions leaves them
            // to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.closeKeyboard(mBinding.editSearch, MyServiceActivity.this);
                String text = v.getText().toString();
                // An empty query clears the list and hides both the list and the failure view
                // until the reload answers. A success event then makes the list visible again
                // through hideFailedStub.
                if (TextUtils.isEmpty(text)) {
                    mAdapter.setList(null);
                    mBinding.failedParent.setVisibility(View.GONE);
                    mBinding.refreshLayout.setVisibility(View.GONE);
                    mModel.setSearchText("");
                    mBinding.refreshLayout.autoRefresh();

                    return true;
                }
                // A non-empty query becomes the view model's search text and the list is shown
                // again before the refresh runs.
                mModel.setSearchText(text);
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.failedParent.setVisibility(View.GONE);
                mBinding.refreshLayout.autoRefresh();
                return true;
            }
            return false;
        }
    };

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the clear button only while the search box has text. cleanSearch empties the
            // box, which hides the button again through this watcher.
            if (TextUtils.isEmpty(s)) {
                mBinding.btnClean.setVisibility(View.GONE);
            } else {
                mBinding.btnClean.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Created in main; it holds the service type, search text and pageSize used by the data
     * observer.
     */
    private MyServiceViewModel mModel;

    private MyServiceAdapter mAdapter;

    // 状态: 0 成功, 1 失败, 2 加载中
    private final Observer<BaseEvent<String>> mVideoAskObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> baseEvent) {
            // On failure the message is shown as a toast and the list is left as it is. On success
            // the returned string is used as the chat room id.
            if (baseEvent.getStatus() == 1) {
                hideLoadingProgressNoDelay();
                ToastUtil.show(baseEvent.getMsg());
            } else if (baseEvent.getStatus() == 0) {
                hideLoadingProgressNoDelay();
                forwardVideo(baseEvent.getData());
            } else if (baseEvent.getStatus() == 2) {
                showLoadingProgress(WordUtil.getString(R.string.loading));
            }
        }
    };

    private final Observer<BaseEvent<List<MyServiceBean>>> mDataObserver =

            new Observer<BaseEvent<List<MyServiceBean>>>() {
                @Override
                public void onChanged(BaseEvent<List<MyServiceBean>> listBaseEvent) {

                    if (listBaseEvent.getStatus() == 2) {
                        showLoadingProgress("加载中");
                    } else if (listBaseEvent.getStatus() == 0) {
                        hideLoadingProgress();
                        // A success event always restores the list container, including after an
                        // empty search hid it.
                        hideFailedStub();
                        mAdapter.setList(listBaseEvent.getData());
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        // Same paging rule as the guidance list: load-more stays on only when size
                        // % pageSize is 0. With pageSize 10, 30 items gives 0 and stays enabled;
                        // 23 items gives 3 and disables it.
                        enableLoadMore(!(listBaseEvent.getData().size() % mModel.pageSize != 0));

                    } else if (listBaseEvent.getStatus() == 1) {
                        hideLoadingProgress();
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        // A failure with null data only stops the animations and keeps the current
                        // rows. Only a failure that carries data clears the list and shows the
                        // failure view.
                        if (listBaseEvent.getData() != null) {
                            mAdapter.clearData();
                            showFailedStub(listBaseEvent.getMsg());
                        }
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

        setTitle(WordUtil.getString(R.string.my_service));

        mModel = new ViewModelProvider(this).get(MyServiceViewModel.class);
        mModel.getDataListEvent().observe(this, mDataObserver);
        mModel.getVideoAskData().observe(this, mVideoAskObserver);
        initView();

        // Missing intent, extras or "current" value all fall back to the unfiltered list.
        Intent intent = getIntent();
        if (intent == null) {
            getAllListData();
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            getAllListData();
            return;
        }

        String current = bundle.getString("current");

        if (StringUtils.isEmpty(current)) {
            getAllListData();
            return;
        }

        // selectTab already triggers the tab listener. The type is still set explicitly here, so
        // the filter is right even if the tab text does not match. For tab 0, which may already be
        // selected, onTabReselected does nothing, so getAllListData is what starts the load.
        if ("1".equals(current)) {
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1));
            mModel.setServiceType("3");
            mBinding.refreshLayout.autoRefresh();
        } else if ("2".equals(current)) {
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(2));
            mModel.setServiceType("2");
            mBinding.refreshLayout.autoRefresh();
        } else {
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
            getAllListData();
        }
    }

    /**
     * An empty service type means no filter, the same as the "全部订单" tab.
     */
    private void getAllListData() {
        mModel.setServiceType("");
        mBinding.refreshLayout.autoRefresh();
    }

    private void initView() {

        // Unlike the guidance list, the adapter is not cleared here; the next success event
        // replaces its contents through setList.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mModel.onRefresh();
            }
        });

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab text maps to the service type code; text matching none of these keeps the
                // previous type and still refreshes.
                if ("全部订单".equals(tab.getText().toString())) {
                    mModel.setServiceType("");
                } else if ("慢病管理".equals(tab.getText().toString())) {
                    mModel.setServiceType("3");
                }else if ("家庭医生".equals(tab.getText().toString())) {
                    mModel.setServiceType("2");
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

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mModel.onLoadMore();
            }
        });

        mBinding.refreshLayout.setEnableAutoLoadMore(true);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mAdapter == null) {
            mAdapter = new MyServiceAdapter(this);
            // The adapter is created once. Its row callbacks route to the free-inquiry request,
            // the guidance list or the health files.
            mAdapter.setOnMyServiceItemListener(new MyServiceAdapter.OnMyServiceItemListener() {
                @Override
                public void onSendInquiry(MyServiceBean bean, int index) {
                    createFreeInquiry(bean);
                }

                @Override
                public void onGuidance(MyServiceBean bean, int index) {
                    ARouter.getInstance()
                            .build("/my_service/my_guidance")
                            .withString("id", bean.getId())
                            .withParcelable("data", bean)
                            .navigation();
                }

                @Override
                public void onHealthRecord(MyServiceBean bean, int index) {
                    // relatedId must be a numeric string here, because Long.parseLong throws
                    // NumberFormatException otherwise.
                    ARouter.getInstance()
                            .build("/family/health_files")
                            .withLong("userId", Long.parseLong(bean.getRelatedId()))
                            .navigation();
                }
            });
        }

        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.editSearch.addTextChangedListener(mWatcher);
        mBinding.editSearch.setOnEditorActionListener(mActionListener);

        mBinding.failedParent.setOnClickListener(mClickListener);

        mBinding.btnClean.setOnClickListener(mClickListener);
    }

    /**
     * Resets the search to its empty state and reloads the list with the current tab filter only.
     */
    private void cleanSearch() {
        mBinding.editSearch.setText("");
        mAdapter.setList(null);
        mBinding.failedParent.setVisibility(View.GONE);
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mModel.setSearchText("");
        mBinding.refreshLayout.autoRefresh();
    }

    private void enableLoadMore(boolean isEnable) {
        mBinding.refreshLayout.setEnableAutoLoadMore(isEnable);
        mBinding.refreshLayout.setEnableLoadMore(isEnable);
    }

    /**
     * Hides the whole refresh layout, so the pull gesture is unavailable until a retry or a
     * success event shows it again.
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
    protected void loadData(boolean isFirst) {

    }

    /**
     * Opens the chat page as a group conversation, using the Tencent IM group type constant, with
     * the given room id as chatId.
     */
    private void forwardVideo(String roomId) {
        ARouter.getInstance()
                .build("/chat/chat")
                .withString("chatId", roomId)
                .withString("chatName", "在线问诊")
                .withInt("chatType", V2TIMConversation.V2TIM_GROUP)
                .navigation();
    }

    private void createFreeInquiry(MyServiceBean bean) {
        // A service that already has a group id only shows a toast; the view model request is made
        // only when the group id is empty.
        if (!TextUtils.isEmpty(bean.getGroupId())) {
            ToastUtil.show(WordUtil.getString(R.string.user_has_free_inquiry));
            return;
        }

        mModel.loadServiceData(bean);
    }
}
