/*
 * Lets the user search for a service person by keyword and hands the chosen one back to the
 * calling screen. The current keyword is held by PersonSearchViewModel. Pressing the keyboard's
 * search action, or clearing the field, stores the new keyword and starts an automatic refresh,
 * whose listener asks the view model to reload; scrolling to the bottom asks it for the next page
 * instead. Results arrive through the observed list event, and its status decides whether the
 * adapter's rows are replaced, appended to, or cleared behind an error or empty view. Tapping a
 * row returns that UserInfo as JSON with result code 1 and closes the screen.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.PersonSearchAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.myservice.model.PersonSearchViewModel;
import com.garrotix.doctor.databinding.ActivityServiceSearchBinding;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 搜索服务人员
 */
public class PersonSearchActivity extends BaseActivity<ActivityServiceSearchBinding> {
    private PersonSearchAdapter mAdapter;
    private PersonSearchViewModel mModel;

    /**
     * Shows the clean button only while the search field holds text; the other two callbacks do
     * nothing.
     */
    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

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

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Retry from the error or empty view: the view is hidden first so the refresh layout
            // is visible again before autoRefresh starts a reload.
            if (id == R.id.failed_parent) {
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            } else if (id == mBinding.btnClean.getId()) {
                cleanSearch();
            }
        }
    };

    private final TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only the search action is handled, and false is returned in every branch, so the
            // editor still applies its default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String search = "";
                if (!TextUtils.isEmpty(mBinding.editSearch.getText())) {
                    search = mBinding.editSearch.getText().toString();
                }
                // An empty field becomes "" rather than null, so this comparison is always made on
                // a string; e.g. pressing search twice on "abc" runs the query only once.
                if (search.equals(mModel.getSearchText())) {
                    // 输入的关键字与上次相同，不重复查询
                    return false;
                }
                // The keyword is stored on the view model before autoRefresh, whose onRefresh
                // listener then calls refreshData.
                mModel.setSearchText(search);
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
                KeyboardUtil.closeKeyboard(mBinding.editSearch, PersonSearchActivity.this);
            }
            return false;
        }
    };

    /**
     * Status 1 is a failure, 2 replaces the list after a refresh, 0 appends a loaded page and 3
     * appends the final page. On failure both finish calls are made because the event does not say
     * which spinner is running. Only a failure on page 1 clears the list; a failed load-more keeps
     * the rows already shown.
     */
    private final Observer<BaseListEvent<UserInfo>> mMedicalObserver = new Observer<BaseListEvent<UserInfo>>() {
        @Override
        public void onChanged(BaseListEvent<UserInfo> event) {
            int status = event.getStatus();
            if (status == 1) {
                ToastUtil.show(event.getMsg());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // 刷新出现错误
                if (event.getPage() == 1) {
                    // 刷新的时候出现错误，清空UI数据，显示错误信息
                    mAdapter.clearData();
                    showFailedStub(event.getMsg());
                }
            } else {
                // For every status other than 1, load more is re-enabled afterwards only when the
                // returned page holds at least MAX_COUNT rows, so a short page turns it off.
                if (status == 2) {
                    // 刷新操作，替换现有数据
                    // 判断是否有数据，如果没有数据，显示空数据视图
                    boolean isEmpty = event.getData().isEmpty();
                    mAdapter.setList(event.getData());
                    // initRecycler never attaches the adapter, so the list first receives it here,
                    // and it is set again on every refresh result.
                    mBinding.recyclerView.setAdapter(mAdapter);
                    if (isEmpty) {
                        // 无数据，显示空视图
                        showFailedStub(getString(R.string.empty_data));
                    } else {
                        hideFailedStub();
                    }
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                    // 滚动到顶部
                    if (mBinding.recyclerView.getLayoutManager() != null) {
                        mBinding.recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                } else if (status == 0) {
                    // 加载更多，合并现有数据
                    hideFailedStub();
                    // A loaded page is appended after the rows already shown.
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMore();
                } else if (status == 3) {
                    // 无更多数据
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    // Marks the footer as having no more data, so further loads stop until the
                    // next refresh.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // 设置是否允许加载更多，当数据小于20条，则不允许
                enableLoadMore(event.getData().size() >= PersonSearchViewModel.MAX_COUNT);
            }
        }
    };

    /**
     * The view model is obtained and observed before anything else, and the screen throws if it
     * was started without intent extras.
     */
    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(R.id.toolbar)
                .create();

        mModel = new ViewModelProvider(this).get(PersonSearchViewModel.class);
        mModel.getStoreData().observe(this, mMedicalObserver);
        if (getIntent() == null || getIntent().getExtras() == null) {
            throw new RuntimeException("no data");
        }

        setTitle(WordUtil.getString(R.string.search_service_person));

        initRecycler();

        initView();
    }

    private void initView() {
        mBinding.failedParent.setOnClickListener(mClickListener);
        mBinding.btnClean.setOnClickListener(mClickListener);
        // Load more stays off until a result with a full page enables it through enableLoadMore.
        mBinding.refreshLayout.setEnableLoadMore(false);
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
        mBinding.editSearch.setOnEditorActionListener(mEditorActionListener);
        mBinding.editSearch.addTextChangedListener(mWatcher);
    }


    // 初始化RecyclerView
    private void initRecycler() {
        RecyclerView rv = mBinding.recyclerView;
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is created only once; a row click passes its UserInfo to forwardStoreMedic.
        if (mAdapter == null) {
            mAdapter = new PersonSearchAdapter(this);
            mAdapter.setSelectInterface(new AdapterClickListener<UserInfo>() {
                @Override
                public void itemClick(UserInfo data, int pos) {
                    // 选中服务人员
                    forwardStoreMedic(data);
                }
            });
        }

        // Adds 10 dp of bottom spacing to each item.
        rv.addItemDecoration(new NomListBottomDecoration((int) DpUtils.dp2px(10)));
    }

    /**
     * The caller receives the person as a JSON string under the key "data", with result code 1.
     */
    private void forwardStoreMedic(UserInfo docInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(docInfo));
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    /**
     * 清除搜索关键字
     */
    private void cleanSearch() {
        // Setting "" also fires mWatcher, which hides the clean button. Storing "" on the model
        // means a later search action on an empty field is skipped as a duplicate.
        mBinding.editSearch.setText("");
        mAdapter.setList(null);
        hideFailedStub();
        mModel.setSearchText("");
        mBinding.refreshLayout.autoRefresh();
    }

    /**
     * Automatic and manual load more are always switched together.
     */
    private void enableLoadMore(boolean isEnable) {
        mBinding.refreshLayout.setEnableAutoLoadMore(isEnable);
        mBinding.refreshLayout.setEnableLoadMore(isEnable);
    }

    // 显示错误或者空数据视图
    private void showFailedStub(String msg) {
        // The list is hidden rather than overlaid, so the message view takes its place;
        // hideFailedStub reverses both visibilities.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
