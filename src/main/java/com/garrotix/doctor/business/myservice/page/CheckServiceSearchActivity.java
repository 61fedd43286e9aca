/*
 * Searches health packages and returns the one the user taps to the calling screen. The search
 * text lives in the view model: the search key, the retry view and the clear button each set it or
 * keep it and then call autoRefresh, which reaches refreshData through the refresh listener, while
 * load more calls loadMore. The view model answers through getStoreData with list events whose
 * status picks how the adapter, the failure view and the refresh layout change. A tapped item is
 * sent back as JSON with result code 1 and the screen finishes. The first loadData call starts the
 * initial refresh.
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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.CheckServiceAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.HealthPackageBean;
import com.garrotix.doctor.business.myservice.model.CheckServiceSearchViewModel;
import com.garrotix.doctor.databinding.ActivityServiceSearchBinding;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CheckServiceSearchActivity extends BaseActivity<ActivityServiceSearchBinding> {


   /**
    * Holds the search text and produces the paged list events this screen renders.
    */
   private CheckServiceSearchViewModel mModel;

   /**
    * Created once in initRecycler but only set on the RecyclerView when a status 2 event arrives.
    */
   private CheckServiceAdapter mAdapter;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(R.id.toolbar)
                .create();
        mModel = new ViewModelProvider(this).get(CheckServiceSearchViewModel.class);
        mModel.getStoreData().observe(this, mMedicalObserver);
        // The caller must supply extras; without an intent or extras the screen fails with a
        // RuntimeException instead of finishing. No extra value is read afterwards.
        if (getIntent() == null || getIntent().getExtras() == null) {
            throw new RuntimeException("no data");
        }
        setTitle(WordUtil.getString(R.string.search_check));
        initRecycler();
        initView();
    }

    private void initView() {
        mBinding.failedParent.setOnClickListener(mClickListener);
        mBinding.btnClean.setOnClickListener(mClickListener);
        // Load more starts off; enableLoadMore turns it on only after a full-sized batch, so the
        // listener set below has no effect until then.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mModel.refreshData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> mModel.loadMore());
        mBinding.editSearch.setOnEditorActionListener(mEditorActionListener);
        mBinding.editSearch.addTextChangedListener(mWatcher);

    }

    private void initRecycler() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The null check keeps one adapter, and its click listener, across repeated calls.
        if (mAdapter == null) {
            mAdapter = new CheckServiceAdapter(this);
            mAdapter.setSelectInterface(new AdapterClickListener<HealthPackageBean>() {
                @Override
                public void itemClick(HealthPackageBean medicalBean, int position) {
                    forwardStoreMedic(medicalBean);
                }
            });
        }
        // Adds 10 dp of bottom spacing per item, converted to pixels; each call adds another
        // decoration.
        mBinding.recyclerView.addItemDecoration(new NomListBottomDecoration((int) DpUtils.dp2px(10)));
    }

    private void forwardStoreMedic(HealthPackageBean bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The item travels as a JSON string under "data", not as a Parcelable, so the receiver
        // gets text to parse back into a HealthPackageBean.
        String str = JSON.toJSONString(bean);
        bundle.putString("data", str);
        intent.putExtras(bundle);
        // Result code 1 is used rather than RESULT_OK, which is -1, so the caller has to test for
        // 1.
        setResult(1, intent);
        finish();
    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The failure view doubles as a retry button: the list is shown again and autoRefresh
            // runs the refresh listener, which calls refreshData with the current search text.
            if (id == R.id.failed_parent) {
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            } else if (id == mBinding.btnClean.getId()) {
                cleanSearch();
            }
        }
    };

    /**
     * Clears the field, the list and the model's search text, then reloads with an empty search.
     */
    private void cleanSearch() {
        mBinding.editSearch.setText("");
        mAdapter.setList(null);
        hideFailedStub();
        mModel.setSearchText("");
        mBinding.refreshLayout.autoRefresh();
    }

    private final TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

            // Only the search action is handled; every path returns false, so the event is never
            // marked consumed and the editor's default handling still runs.
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                String searchKey = "";
                // An empty or null field becomes "", so comparing with the model's text works for
                // a blank field too.
                if (!TextUtils.isEmpty(mBinding.editSearch.getText())) {
                    searchKey = mBinding.editSearch.getText().toString();
                }
                // Pressing search again with unchanged text neither reloads nor closes the
                // keyboard.
                if (searchKey.equals(mModel.getSearchText())) {
                    return false;
                }
                mModel.setSearchText(searchKey);
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
                KeyboardUtil.closeKeyboard(mBinding.editSearch, CheckServiceSearchActivity.this);
                return false;
            }
            return false;
        }
    };


    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear button shows only while the field has text, including text set by
            // cleanSearch, which hides it again.
            if (TextUtils.isEmpty(editable)) {
                mBinding.btnClean.setVisibility(View.GONE);
            } else {
                mBinding.btnClean.setVisibility(View.VISIBLE);
            }
        }
    };

    private final Observer<BaseListEvent<HealthPackageBean>> mMedicalObserver =
            new Observer<BaseListEvent<HealthPackageBean>>() {
                @Override
                public void onChanged(BaseListEvent<HealthPackageBean> event) {
                    // Status 1 is a failure, 2 replaces the list, 0 appends a page and 3 appends
                    // the last page and marks no more data.
                    switch (event.getStatus()) {
                        case 1:
                            ToastUtil.show(event.getMsg());
                            mBinding.refreshLayout.finishRefresh();
                            mBinding.refreshLayout.finishLoadMore();
                            // A failure on page 1 empties the list and shows the message in the
                            // failure view; on a later page it only toasts, keeping loaded items.
                            // The return skips enableLoadMore, so the load-more setting stays as
                            // it was.
                            if (event.getPage() == 1) {
                                mAdapter.clearData();
                                showFailedStub(event.getMsg());
                            }
                            return;
                        case 2:
                            // getData must be non-null here; an empty list shows the empty-data
                            // text in the failure view instead of the list.
                            boolean isEmpty = event.getData().isEmpty();
                            mAdapter.setList(event.getData());
                            // The adapter is set again on each replacement, and the list scrolls
                            // back to the top so new results start at the first item.
                            mBinding.recyclerView.setAdapter(mAdapter);
                            if (isEmpty) {
                                showFailedStub(getString(R.string.empty_data));
                            } else {
                                hideFailedStub();
                            }
                            mBinding.refreshLayout.finishRefresh();
                            mBinding.refreshLayout.finishLoadMore();
                            if (mBinding.recyclerView.getLayoutManager() != null) {
                                mBinding.recyclerView.getLayoutManager().scrollToPosition(0);
                            }
                            break;
                        case 0:
                            hideFailedStub();
                            mAdapter.insertList(event.getData());
                            mBinding.refreshLayout.finishLoadMore();
                            break;
                        case 3:
                            hideFailedStub();
                            mAdapter.insertList(event.getData());
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            break;
                        default:
                    }
                    //判断是否检索到了20条以上的数据
                    // Load more is enabled only when this batch has at least 20 items. For
                    // example, 20 items turn it on and 19 turn it off.
                    enableLoadMore(event.getData().size() >= CheckServiceSearchViewModel.MAX_COUNT);
                }
            };

    /**
     * 是否开启加载更多功能
     * @param enable        开孔否
     */
    private void enableLoadMore(boolean enable) {
        // Both switches move together: auto load at the list end and manual pull-up are either
        // both on or both off.
        mBinding.refreshLayout.setEnableAutoLoadMore(enable);
        mBinding.refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * The list and the failure view replace each other; only one is visible at a time.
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

    @Override
    protected void loadData(boolean isFirst) {
        super.loadData(isFirst);
        // Only the first load triggers a reload here, after the base class has run.
        if (isFirst) {
            hideFailedStub();
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
