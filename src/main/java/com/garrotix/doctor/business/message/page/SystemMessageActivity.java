/*
 * Shows system messages in a pull-to-refresh list backed by SystemMessageViewModel. It handles
 * events the same way as the inquiry screen but has no click, delete or live-update handling.
 * Refresh and load-more gestures call the model, and mDataObserver maps its status codes to list,
 * footer and error-view changes. A verified doctor always receives an empty status-2 page from the
 * model, so the empty-data view is what appears.
 */
package com.garrotix.doctor.business.message.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MessageAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.message.model.SystemMessageViewModel;
import com.garrotix.doctor.databinding.ActivityMessageSystemBinding;
import com.garrotix.doctor.event.MessageLoadEvent;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SystemMessageActivity extends BaseActivity<ActivityMessageSystemBinding> {
    private SystemMessageViewModel mModel;
    private MessageAdapter mAdapter;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.system_message));
        // getLoadData is called before any load because the model posts to the LiveData it
        // creates.
        mModel = new ViewModelProvider(this).get(SystemMessageViewModel.class);
        mModel.getLoadData().observe(this, mDataObserver);
        initView();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mModel.refreshData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mModel.loadMore();
            }
        });
        mBinding.refreshLayout.setEnableAutoLoadMore(true);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new NomListBottomDecoration((int) DpUtils.dp2px(10)));
        // Created once; no item or delete listeners are attached on this screen.
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(this);
        }
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.failedParent.setOnClickListener(mClickListener);
    }

    /**
     * Status 1 is an error, 2 replaces the list, 0 appends with more expected, and 3 appends and
     * ends the list.
     */
    private final Observer<MessageLoadEvent> mDataObserver = new Observer<MessageLoadEvent>() {
        @Override
        public void onChanged(MessageLoadEvent event) {
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());

                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();

                // Only a failed first page clears the list and swaps in the error view; a failed
                // later page keeps the rows and only shows the toast.
                if (event.getPage() == 1) {
                    mAdapter.clearData();
                    showFailedStub(event.getMsg());
                }
                return;
            }

            int status = event.getStatus();
            if (status == 2) {
                // An empty first page shows the empty-data text in place of the list.
                if (event.getData().isEmpty()) {
                    mAdapter.setList(null);
                    showFailedStub(getString(R.string.empty_data));
                } else {
                    hideFailedStub();
                }
                mAdapter.setList(event.getData());

                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
            } else if (status == 0) {
                hideFailedStub();
                mAdapter.insertList(event.getData());
                mBinding.refreshLayout.finishLoadMore();
            } else if (status == 3) {
                hideFailedStub();
                mAdapter.insertList(event.getData());
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            // Example: 20 items keeps load-more on, while anything fewer, including the empty
            // pages this model posts, turns it off.
            enableLoadMore(event.getData().size() < SystemMessageViewModel.MAX_COUNT ? false : true);
        }
    };

    /**
     * Both flags are set together so neither automatic nor manual load-more fires once disabled.
     */
    private void enableLoadMore(boolean isEnable) {
        mBinding.refreshLayout.setEnableAutoLoadMore(isEnable);
        mBinding.refreshLayout.setEnableLoadMore(isEnable);
    }

    /**
     * The list and the error view are shown one at a time; msg is the text placed in the error
     * view.
     */
    private void showFailedStub(String msg) {
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(msg);
    }

    private void hideFailedStub() {
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }

    /**
     * Tapping the error or empty view restores the list and starts a refresh through the onRefresh
     * listener.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == mBinding.failedParent.getId()) {
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            }
        }
    };

    @Override
    protected void loadData(boolean isInit) {
        // Only the first load triggers an automatic refresh, which reaches mModel.refreshData
        // through the refresh listener.
        if (isInit) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
