/*
 * Searches consumables by a typed query and hands the tapped item back to the caller as a JSON
 * string. The keyboard's search action stores the query in the view model and starts a pull
 * refresh. The refresh and load-more callbacks ask the view model for pages, and one LiveData
 * observer reads each event's status to replace rows, append rows or show a failure or empty
 * panel. The failure panel and the refresh layout are shown one at a time: showFailedStub hides
 * the list and hideFailedStub brings it back. The screen must be launched with intent extras, or
 * main throws.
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
import com.garrotix.doctor.adapter.ConsumableAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.ConsumablesBean;
import com.garrotix.doctor.business.myservice.model.UseThingSearchViewModel;
import com.garrotix.doctor.databinding.ActivityServiceSearchBinding;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UseThingSearchActivity extends BaseActivity<ActivityServiceSearchBinding> {

    private ConsumableAdapter mAdapter;

    private UseThingSearchViewModel mModel;

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is visible only while the field has text; a null or empty Editable
            // hides it.
            if (TextUtils.isEmpty(s)){
                mBinding.btnClean.setVisibility(View.GONE);
            }else {
                mBinding.btnClean.setVisibility(View.VISIBLE);
            }
        }
    };

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Tapping the failure panel hides it and re-runs the stored query, because autoRefresh
            // fires onRefresh, which calls mModel.refreshData.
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
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId == EditorInfo.IME_ACTION_SEARCH){  //If this is a search operation
                String search;
                // Null or empty text becomes "" so it can be compared with the stored query.
                if (!TextUtils.isEmpty(mBinding.editSearch.getText())){
                    search = mBinding.editSearch.getText().toString();
                }else {
                    search = "";
                }
                // Submitting the stored query again does nothing, so pressing search twice on the
                // same text loads only once. Returning false leaves the editor's default handling
                // of the action in place.
                if (search.equals(mModel.getSearchText())){
                    return false;
                }
                // The new query is stored before autoRefresh, whose onRefresh callback calls
                // mModel.refreshData.
                mModel.setSearchText(search);
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
                KeyboardUtil.closeKeyboard(mBinding.editSearch,UseThingSearchActivity.this); //close keyboard
            }
            return false;
        }
    };

    /**
     * listen consumable search data
     */
    private final Observer<BaseListEvent<ConsumablesBean>> mMedicalObserver = new Observer<BaseListEvent<ConsumablesBean>>() {
        @Override
        public void onChanged(BaseListEvent<ConsumablesBean> event) {
            // Statuses as handled here: 1 is a failure, 2 replaces the list with a first page, 0
            // appends a page, and 3 appends a last page and marks the end of the data.
            int status = event.getStatus();
            if (status == 1){
                ToastUtil.show(event.getMsg());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A failure on page 1 clears the rows and shows the message in the failure panel.
                // On later pages only the toast appears, and the rows already loaded stay.
                if (event.getPage() == 1){
                    mAdapter.clearData();
                    showFailedStub(event.getMsg());
                }
            }else {
                if (status == 2){
                    boolean empty = event.getData().isEmpty();
                    mAdapter.setList(event.getData());
                    // The adapter is attached to the RecyclerView only here, not in initRecycler,
                    // so no rows show until a status-2 result arrives.
                    mBinding.recyclerView.setAdapter(mAdapter);
                    if (empty){
                        showFailedStub(getString(R.string.empty_data));
                    }else {
                        hideFailedStub();
                    }
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                    // After a replace, the list jumps back to the top so the new results start at
                    // their first row.
                    if (mBinding.recyclerView.getLayoutManager() != null){
                        mBinding.recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                } else if (status == 0){
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMore();
                } else if (status == 3){
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Every non-failure status ends here. Load more stays on only when the page held
                // at least MAX_COUNT rows. If MAX_COUNT were 20, a page of 20 rows keeps it on and
                // a page of 7 turns it off. After a status-1 failure the setting is left
                // unchanged.
                enableLoadMore(event.getData().size() >= UseThingSearchViewModel.MAX_COUNT);
            }
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this,mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background,null))
                .setTargetId(R.id.toolbar)
                .create();
        // The view model is scoped to this activity, and the observer is bound to the activity's
        // lifecycle.
        mModel = new ViewModelProvider(this).get(UseThingSearchViewModel.class);
        mModel.getStoreData().observe(this,mMedicalObserver);

        // The extras are only checked for presence here; a launch without any throws
        // RuntimeException.
        if (getIntent() != null && getIntent().getExtras() != null) {
            setTitle(WordUtil.getString(R.string.search_use_thing));
            initRecycler();
            initView();
        }else {
            throw new RuntimeException("no data");
        }
    }

    private void initView() {
        mBinding.failedParent.setOnClickListener(mClickListener);
        mBinding.btnClean.setOnClickListener(mClickListener);
        // Load more starts off; the first result decides through enableLoadMore whether it is
        // turned on.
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

    private void initRecycler() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter is built only once; its item click returns the chosen bean through
        // forwardStoreMedic.
        if (mAdapter == null){
            mAdapter = new ConsumableAdapter(this);
            mAdapter.setSelectInterface(new AdapterClickListener<ConsumablesBean>() {
                @Override
                public void itemClick(ConsumablesBean bean, int pos) {
                    forwardStoreMedic(bean);
                }
            });
        }
        // Each call adds another decoration, which is one reason initRecycler is run only once,
        // from main.
        mBinding.recyclerView.addItemDecoration(new NomListBottomDecoration((int) DpUtils.dp2px(10)));
    }

    /**
     * The tapped bean is serialized to JSON under the key "data" and returned with result code 1,
     * then the screen closes.
     */
    private void forwardStoreMedic(ConsumablesBean bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(bean));
        intent.putExtras(bundle);
        setResult(1,intent);
        finish();
    }

    /**
     * Setting the text to "" also hides the clear button through mWatcher. The query is then reset
     * to "" and the list reloads unfiltered.
     */
    private void cleanSearch() {
        mBinding.editSearch.setText("");
        mAdapter.setList(null);
        hideFailedStub();
        mModel.setSearchText("");
        mBinding.refreshLayout.autoRefresh();
    }

    /**
     * Both automatic and manual load more are switched together so they never disagree.
     */
    private void enableLoadMore(boolean enable){
        mBinding.refreshLayout.setEnableAutoLoadMore(enable);
        mBinding.refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * show failed view
     * @param failed failed message
     */
    private void showFailedStub(String failed){
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(failed);
    }

    /**
     * hide failed view
     */
    private void hideFailedStub(){
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }

    /**
     * A reload hides any failure panel and re-runs the current query through autoRefresh.
     */
    @Override
    protected void loadData(boolean reload) {
        super.loadData(reload);
        if (reload){
            hideFailedStub();
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
