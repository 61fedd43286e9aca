/*
 * Shows the main follow-up visit list (request type "0") with pull-to-refresh and keyword search.
 * The fragment's own RepeateVisitViewModel fetches records, and the fragment maps the model's
 * events to the list, an empty-state panel or a toast. Submitting a search stores the text in name
 * and starts a refresh, whose listener sends getList with the current type and name. The first
 * load, each refresh and each search therefore share one model call and one observer.
 */
package com.garrotix.doctor.business.repeatedvisit;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.VisitRecordAdapter;
import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.bean.FollowUpVisitBean;
import com.garrotix.doctor.custom.AnimToolBar;
import com.garrotix.doctor.databinding.FragmentRepeatedIndexBinding;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RepeatedVisitIndexFragment extends BaseFragment<FragmentRepeatedIndexBinding> {

    private VisitRecordAdapter mAdapter;

    private RepeateVisitViewModel mModel;

    /**
     * Sent as the visit type of the record request; "0" selects the main list, as the model's
     * parameter docs describe.
     */
    private String type = "0";
    /**
     * Search keyword; empty until the user submits a search, then reused by every later refresh.
     */
    private String name = "";

    @Override
    protected void main(Bundle savedInstanceState) {
        new StatusBarExUtil(getActivity(), mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();

        // The owner is this fragment, so this model instance and its LiveData are separate from
        // the ones in RepeatedVisitMyFragment, even though both use the same class.
        mModel = new ViewModelProvider(this).get(RepeateVisitViewModel.class);
        mBinding.toolbar.setTitle("回访计划");

        // 搜索
        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before autoRefresh so that the refresh listener's
                    // getList sends the new text.
                    name = v.getText().toString();

                    mBinding.refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        mBinding.toolbar.setListener(new AnimToolBar.ToolBarClickListener() {
            @Override
            public void onBackClick() {
                getActivity().finish();
            }

            @Override
            public void onMoreClick() {

            }

            @Override
            public void onSelectAllClick() {

            }

            @Override
            public void onCancelClick() {

            }
        });

        // view init
        initView();
    }

    @Override
    protected void loadData(boolean isInit) {
        // Only the initial call requests data here; later loads come from pull-to-refresh or
        // search.
        if (!isInit) {
            return;
        }

        mModel.getList(type, name);
    }

    /**
     * Hides the whole refresh layout while the panel shows the message.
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

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mModel.getList(type, name);
            }
        });
        mBinding.refreshLayout.setEnableAutoLoadMore(false);

        // init recycler view
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new NomListBottomDecoration((int)DpUtils.dp2px(10)));

        // Created once per fragment instance and attached again to the recycler view each time
        // initView runs.
        if (mAdapter == null) {
            // The second argument, 0, equals this fragment's type value.
            mAdapter = new VisitRecordAdapter(getContext(), 0);
            mAdapter.setOnItemClick(new VisitRecordAdapter.OnItemClick() {
                @Override
                public void onRecord(FollowUpVisitBean bean) {
                    // Opens the add route and passes the record's id as the "id" extra.
                    ARouter.getInstance().build("/repeated/visit/add")
                            .withString("id", bean.getId())
                            .navigation();
                }

                @Override
                public void onLook(FollowUpVisitBean bean) {

                }

                @Override
                public void callPhone(String phone) {
                    new XPopup.Builder(getContext())
                            .asConfirm("提示", "您确定要拨打该用户电话么", () -> {})
                            .show();
                }
            });
        }
        mBinding.recyclerView.setAdapter(mAdapter);

        // 状态：0 成功，1 失败，2 加载中，3 数据为空
        mModel.getDataEvent().observe(getViewLifecycleOwner(), event -> {
            // Loading events (status 2) are ignored; every other status first stops a running
            // refresh animation.
            if (event.getStatus() != 2) {
                if (event.getStatus() == 0) {
                    if (mBinding.refreshLayout.isRefreshing()) {
                        mBinding.refreshLayout.finishRefresh();
                    }

                    mAdapter.setList(event.getData());

                    // The model sends status 0 only with at least one record, so this normally
                    // hides the panel; a null or empty list still shows the empty message.
                    if (event.getData() == null || event.getData().size() == 0) {
                        showFailedStub("暂无数据");
                    } else {
                        hideFailedStub();
                    }
                } else {
                    if (event.getStatus() == 3) {
                        if (mBinding.refreshLayout.isRefreshing()) {
                            mBinding.refreshLayout.finishRefresh();
                        }

                        showFailedStub("暂无数据");
                    } else {
                        if (mBinding.refreshLayout.isRefreshing()) {
                            mBinding.refreshLayout.finishRefresh();
                        }

                        // On failure, the list and panel keep their previous state, and only the
                        // server message is shown.
                        ToastUtil.show(event.getMsg());
                    }
                }
            }
        });
    }
}
