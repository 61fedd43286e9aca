/*
 * Shows a paged list of orders with pull-to-refresh and load more, and lets the user start a new
 * order. The refresh and load-more callbacks call the view model, and one observer applies each
 * list event: it replaces rows, appends rows, or swaps the list for a failure or empty panel
 * according to the status. The add button opens a two-option picker, and the chosen value is
 * passed as "itemType" to the "/place/create" route. The toolbar back button delegates to the host
 * activity, which must be a PlaceOrderActivity.
 */
package com.garrotix.doctor.business.myservice.page.placeorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.PlaceOrderListAdapter;
import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.bean.OrderBean;
import com.garrotix.doctor.bean.field.FieldItemBean;
import com.garrotix.doctor.business.myservice.model.PlaceOrderListViewModel;
import com.garrotix.doctor.business.myservice.page.PlaceOrderActivity;
import com.garrotix.doctor.databinding.FragmentPlaceOrderListBinding;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentPlaceOrderList extends BaseFragment<FragmentPlaceOrderListBinding> {

    private PlaceOrderListAdapter mAdapter;

    private PlaceOrderListViewModel mModel;

    /**
     * listen order list data
     */
    private final Observer<BaseListEvent<OrderBean>> mListObserver = new Observer<BaseListEvent<OrderBean>>() {
        @Override
        public void onChanged(BaseListEvent<OrderBean> event) {
            int status = event.getStatus();
            // Status 1 is a failure, 2 a first page that replaces the list, 0 an appended page,
            // and 3 an appended last page with no more data after it.
            if (status == 1){
                ToastUtil.show(event.getMsg());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Only a first-page failure empties the list and shows the failure panel; a failed
                // later page keeps its rows and shows only the toast.
                if (event.getPage() == 1){
                    mAdapter.clearData();
                    showFailed(event.getMsg());
                }
            }else {
                if (status == 2){
                    // The adapter is already attached in initView, so setList alone refreshes the
                    // rows. The empty panel covers the list when the first page has no data.
                    if (event.getData().isEmpty()){
                        showFailed(getString(R.string.empty_data));
                    }else {
                        hideFailedStub();
                    }
                    mAdapter.setList(event.getData());
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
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
                // Load more stays enabled only when the page reached MAX_COUNT rows; a shorter
                // page means the end was reached. A failure leaves the setting as it was.
                enableLoadMore(event.getData().size() >= PlaceOrderListViewModel.MAX_COUNT);
            }
        }
    };

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back){
                // The cast assumes the fragment is hosted by PlaceOrderActivity; any other host
                // would throw ClassCastException.
                if (getContext() != null){
                    ((PlaceOrderActivity) getContext()).onBackPressed();
                }
            }else if (id == mBinding.failedParent.getId()){
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            }else if (id == mBinding.btnAdd.getId()){
                showCreateDialog();
            }
        }
    };

    @Override
    protected void main(Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it is separate from any view model the
        // host activity holds.
        mModel = new ViewModelProvider(this).get(PlaceOrderListViewModel.class);
        mModel.getListData().observe(this,mListObserver);
        TextView title = mBinding.toolbar.findViewById(R.id.text_title);
        title.setText(WordUtil.getString(R.string.place_order));
        initView();
    }

    private void initView() {
        mBinding.toolbar.findViewById(R.id.btn_back).setOnClickListener(mClickListener);
        mBinding.btnAdd.setOnClickListener(mClickListener);

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mModel.loadMore();
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mModel.refreshData();
            }
        });
        // Automatic load more is on from the start, and each non-failure result then resets it
        // through enableLoadMore.
        mBinding.refreshLayout.setEnableAutoLoadMore(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        if (mAdapter == null){
            mAdapter = new PlaceOrderListAdapter(mContext);
        }
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.failedParent.setOnClickListener(mClickListener);
    }

    private void enableLoadMore(boolean enable){
        mBinding.refreshLayout.setEnableAutoLoadMore(enable);
        mBinding.refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * show failed view
     * @param failed failed message
     */
    private void showFailed(String failed){
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(failed);
        mBinding.refreshLayout.setVisibility(View.GONE);
    }

    /**
     * hide failed view
     */
    private void hideFailedStub(){
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }

    /**
     * main never asks for data itself, so the first page is fetched only when this is called with
     * reload true. autoRefresh then fires onRefresh, which calls mModel.refreshData.
     */
    @Override
    protected void loadData(boolean reload) {
        if (reload){
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * show select dialog for select the create item type
     */
    private void showCreateDialog(){
        // Each option's key is its display label and its value is the itemType string sent on: "1"
        // for the check package and "2" for the use thing.
        List<FieldItemBean> list = new ArrayList<>();
        FieldItemBean bean = new FieldItemBean();
        bean.setFieldKey(WordUtil.getString(R.string.check_package));
        bean.setFieldValue("1");
        list.add(bean);
        bean = new FieldItemBean();
        bean.setFieldKey(WordUtil.getString(R.string.use_thing));
        bean.setFieldValue("2");
        list.add(bean);

        DialogUtils.showSelectDialog(mContext, list, new DialogUtils.SelectSingleDialogInterface<FieldItemBean>() {
            @Override
            public void onSelect(FieldItemBean data) {
                // Only the picked value is forwarded; the cancel and confirm callbacks do nothing.
                ARouter.getInstance().build("/place/create").withString("itemType",data.getFieldValue()).navigation();
            }

            @Override
            public void cancelClick() {

            }

            @Override
            public void confirmClick() {

            }
        });
    }
}
