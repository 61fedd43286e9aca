/*
 * Shows the wallet balance and links to the withdrawal and cash-detail screens. WalletViewModel's
 * cash LiveData drives the visible state: status 1 swaps in a failure stub that retries on tap,
 * and status 0 reveals the refreshable content. loadData(true) shows the loading stub and asks the
 * model to fetch, while pull-to-refresh calls the model directly without the stub. The figures
 * shown are read from AppUser's user info, not from the event.
 */
package com.garrotix.doctor.business.my.page;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.my.model.WalletViewModel;
import com.garrotix.doctor.databinding.ActivityWalletBinding;
import com.garrotix.doctor.event.CashLoadEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.StringUtils;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Locale;

public class WalletActivity extends BaseActivity<ActivityWalletBinding> {

    /**
     * A tap on the failure stub reruns loadData(true), which shows the loading stub again before
     * refetching. The two cash-detail buttons share one route and differ only in the "type" extra.
     */
    private final View.OnClickListener mClickListener = view -> {
         int id = view.getId();
         if (id == mBinding.loadingParent.getId()) {
               loadData(true);
         } else if (id == mBinding.btnWithdraw.getId()) {
             ARouter.getInstance()
                     .build("/my/with_draw")
                     .navigation();
         } else if (id == mBinding.btnCash.getId()) {
             ARouter.getInstance()
                     .build("/my/cash_detail")
                     .withInt("type", CashDetailActivity.TYPE_ALL)
                     .navigation();
         } else if (id == mBinding.btnHistory.getId()) {
             ARouter.getInstance()
                     .build("/my/cash_detail")
                     .withInt("type", CashDetailActivity.TYPE_WITHDRAW)
                     .navigation();
         }
    };

    /**
     * Assigned in main from the activity-scoped ViewModelProvider. Both the refresh listener and
     * loadData dereference it.
     */
    private WalletViewModel mModel;

    /**
     * Only statuses 1 and 0 are handled. Any other status value is ignored, so the visible state
     * stays as it was.
     */
    private final Observer<CashLoadEvent> mLoadObserver = new Observer<CashLoadEvent>() {
        @Override
        public void onChanged(CashLoadEvent event) {
            if (event.getStatus() == 1) {
                showFailedStub(event.getMsg());
            } else if (event.getStatus() == 0) {
                showResult(event);
            }
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.my_wallet_title));
        mModel = new ViewModelProvider(this).get(WalletViewModel.class);
        mModel.getCashData().observe(this, mLoadObserver);
        initView();
    }

    private void initView() {
        // Pull-to-refresh calls the model directly and skips showLoading, so the content stays on
        // screen while loading. On success, showResult dismisses the refresh header. On failure,
        // the whole layout is hidden behind the failure stub.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mModel.loadData();
            }
        });
        mBinding.btnCash.setOnClickListener(mClickListener);
        mBinding.btnHistory.setOnClickListener(mClickListener);
        mBinding.btnWithdraw.setOnClickListener(mClickListener);
    }

    private void showResult(CashLoadEvent event) {
        mBinding.loadingParent.setVisibility(View.GONE);
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        // finishRefresh matters only after a pull-to-refresh load. After a loadData(true) load, no
        // refresh is running.
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh();
        }
        // Both the balance and the total show AppUser's balance string unchanged, prefixed by the
        // currency label. Today and yesterday are always formatted from 0 through
        // StringUtils.saveDoublePoint.
        mBinding.textCash.setText(String.format(Locale.getDefault(), "%s%s", WordUtil.getString(R.string.rmb), AppUser.getInstance().getUserInfo().getBalance()));
        mBinding.textToday.setText(String.format(Locale.getDefault(), "%s%s", WordUtil.getString(R.string.rmb), StringUtils.saveDoublePoint(0d)));
        mBinding.textYesterday.setText(String.format(Locale.getDefault(), "%s%s", WordUtil.getString(R.string.rmb), StringUtils.saveDoublePoint(0d)));
        mBinding.textAll.setText(String.format(Locale.getDefault(), "%s%s", WordUtil.getString(R.string.rmb), AppUser.getInstance().getUserInfo().getBalance()));
    }

    /**
     * Hides the spinner and makes the whole stub clickable, so a tap reaches mClickListener's
     * loadingParent branch and retries.
     */
    private void showFailedStub(String msg) {
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.progLoading.setVisibility(View.GONE);
        mBinding.textLoading.setText(msg);
        mBinding.loadingParent.setOnClickListener(mClickListener);
    }

    /**
     * Clears the stub's listener first, so taps during a load cannot start another one.
     */
    private void showLoading(String msg) {
        mBinding.loadingParent.setOnClickListener(null);
        mBinding.textLoading.setText(msg);
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.progLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Only a true flag shows the loading stub and triggers a fetch.
     */
    @Override
    protected void loadData(boolean load) {
        super.loadData(load);
        if (load) {
            showLoading(WordUtil.getString(R.string.loading));
            mModel.loadData();
        }
    }
}
