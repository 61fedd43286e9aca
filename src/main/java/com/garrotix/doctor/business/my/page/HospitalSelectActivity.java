/*
 * A searchable, paged hospital list that hands the picked hospital back to the calling screen.
 * Search text, pull-to-refresh and load-more gestures are passed to HospitalSelectViewModel, which
 * publishes HospitalLoadEvent values. mDataObserver turns each event into adapter updates and
 * refresh-layout finish calls. It also switches between the list and a failure/empty panel. The
 * first fetch starts in loadData through the layout's auto refresh, which calls refreshData on the
 * model.
 */
package com.garrotix.doctor.business.my.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.HospitalSelectAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.HospitalInfoBean;
import com.garrotix.doctor.business.my.model.HospitalSelectViewModel;
import com.garrotix.doctor.databinding.ActivityHospitalSelectBinding;
import com.garrotix.doctor.event.HospitalLoadEvent;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HospitalSelectActivity extends BaseActivity<ActivityHospitalSelectBinding> {

    private HospitalSelectViewModel mModel;
    private HospitalSelectAdapter mAdapter;

    /**
     * Only the keyboard's search action is handled. Returning true consumes it, while any other
     * action returns false so the default handling still runs.
     */
    private final TextView.OnEditorActionListener mActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.closeKeyboard(mBinding.editSearch, HospitalSelectActivity.this);
                String text = v.getText().toString();
                // An empty query clears the rows, hides both the list and the panel, and resets
                // the model's search text before refreshing. The list comes back when the next
                // event calls showFailedStub or hideFailedStub.
                if (TextUtils.isEmpty(text)) {
                    mAdapter.setList(null);
                    mBinding.failedParent.setVisibility(View.GONE);
                    mBinding.refreshLayout.setVisibility(View.GONE);
                    mModel.setSearchText("");
                    mBinding.refreshLayout.autoRefresh();
                } else {
                    mModel.setSearchText(text);
                    mBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mBinding.failedParent.setVisibility(View.GONE);
                    mBinding.refreshLayout.autoRefresh();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Shows the clear button only while the search box holds text.
     */
    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable)) {
                mBinding.btnClean.setVisibility(View.GONE);
            } else {
                mBinding.btnClean.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * One listener serves both the clear button and the failure panel, and it tells them apart by
     * view id.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == mBinding.btnClean.getId()) {
                cleanSearch();
            } else if (id == mBinding.failedParent.getId()) {
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            }
        }
    };

    // status 1: failed, 2: first page, 0: more data, 3: last page
    private final Observer<HospitalLoadEvent> mDataObserver = new Observer<HospitalLoadEvent>() {
        @Override
        public void onChanged(HospitalLoadEvent event) {
            // Both finish calls run so that whichever spinner is active stops. Only a first-page
            // failure empties the list and shows the panel with the message. A later page failure
            // keeps the loaded rows and only shows a toast.
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (event.getPage() == 1) {
                    mAdapter.clearData();
                    showFailedStub(event.getMsg());
                }
            } else {
                if (event.getStatus() == 2) {
                    // An empty first page shows the empty-data panel. The setList call below still
                    // runs with the empty list.
                    if (event.getData().isEmpty()) {
                        mAdapter.setList(null);
                        showFailedStub(getString(R.string.empty_data));
                    } else {
                        hideFailedStub();
                    }
                    mAdapter.setList(event.getData());
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                } else if (event.getStatus() == 0) {
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMore();
                } else if (event.getStatus() == 3) {
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

                // A batch of fewer items than MAX_COUNT, such as 13 or an empty
                // first page, turns load-more off. A full batch of 20 turns it back on.
                enableLoadMore(event.getData().size() < HospitalSelectViewModel.MAX_COUNT ? false : true);
            }
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView).setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.select_hospital));
        mModel = new ViewModelProvider(this).get(HospitalSelectViewModel.class);
        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // the screen is started.
        mModel.getHospitalData().observe(this, mDataObserver);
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
        // Auto load-more starts on. enableLoadMore then turns it off or on again after each loaded
        // batch.
        mBinding.refreshLayout.setEnableAutoLoadMore(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The null guard keeps a single adapter and its click handler if initView runs again.
        if (mAdapter == null) {
            mAdapter = new HospitalSelectAdapter(this);
            mAdapter.setSelectInterface(new AdapterClickListener<HospitalInfoBean>() {
                @Override
                public void itemClick(HospitalInfoBean data, int position) {
                    selectHospital(data);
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
     * Unlike an empty search from the keyboard, clearing keeps the list visible while the refresh
     * runs.
     */
    private void cleanSearch() {
        mBinding.editSearch.setText("");
        mAdapter.setList(null);
        mBinding.failedParent.setVisibility(View.GONE);
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mModel.setSearchText("");
        mBinding.refreshLayout.autoRefresh();
    }

    /**
     * Both flags change together, so when disabled, neither reaching the list end nor pulling up
     * starts a fetch.
     */
    private void enableLoadMore(boolean enable) {
        mBinding.refreshLayout.setEnableAutoLoadMore(enable);
        mBinding.refreshLayout.setEnableLoadMore(enable);
    }

    private void showFailedStub(String msg) {
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(msg);
    }

    private void hideFailedStub() {
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }

    @Override
    protected void loadData(boolean firstLoad) {
        // Only the first load refreshes. autoRefresh fires onRefresh, which calls
        // mModel.refreshData.
        if (firstLoad) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * The caller receives the hospital under the keys "name" (String) and "id" (long). The result
     * code is 1, which equals Activity.RESULT_FIRST_USER, not RESULT_OK. onBackPressed then closes
     * the screen.
     */
    private void selectHospital(HospitalInfoBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("name", data.getName());
        bundle.putLong("id", data.getId());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(1, intent);
        onBackPressed();
    }
}
