/*
 * Shows the current user's follow-up visit list (request type "1"). Refresh, search and event
 * handling match the main list fragment. A list item can also start a phone call to the patient,
 * which first asks for confirmation in a dialog. If the call permission is already granted, the
 * flow goes straight to the permission request; otherwise an explanation dialog comes first. The
 * request result either places the call or shows a toast, and a permanent denial also opens the
 * permission settings.
 */
package com.garrotix.doctor.business.repeatedvisit;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.VisitRecordAdapter;
import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.bean.FollowUpVisitBean;
import com.garrotix.doctor.custom.AnimToolBar;
import com.garrotix.doctor.databinding.FragmentRepeatedMyBinding;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RepeatedVisitMyFragment extends BaseFragment<FragmentRepeatedMyBinding> {

    private VisitRecordAdapter mAdapter;

    private RepeateVisitViewModel mModel;

    /**
     * "1" asks the model for the user's own visit list, as the model's parameter docs describe.
     */
    private String type = "1";
    /**
     * Search keyword, reused by every refresh after a search is submitted.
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

        // Uses the fragment as owner, so the model instance and LiveData are separate from those
        // of the main list page.
        mModel = new ViewModelProvider(this).get(RepeateVisitViewModel.class);
        mBinding.toolbar.setTitle("回访计划");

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

        // 搜索
        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored before autoRefresh so the refresh listener sends the new keyword.
                    name = v.getText().toString();

                    mBinding.refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        // view init
        initView();
    }

    /**
     * Hides the refresh layout completely while the empty or failure message is shown.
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
    protected void loadData(boolean isInit) {
        // Only the first load fetches data here; later loads come from refresh or search.
        if (!isInit) {
            return;
        }

        mModel.getList(type, name);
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

        // Created once per fragment and attached again to each new recycler view.
        if (mAdapter == null) {
            // The second argument, 1, equals this fragment's type value.
            mAdapter = new VisitRecordAdapter(getContext(), 1);
            mAdapter.setOnItemClick(new VisitRecordAdapter.OnItemClick() {
                @Override
                public void onRecord(FollowUpVisitBean bean) {

                }

                @Override
                public void onLook(FollowUpVisitBean bean) {
                    // Opens the record route with the visit's id as the "id" extra.
                    ARouter.getInstance().build("/repeated/visit/record")
                            .withString("id", bean.getId())
                            .navigation();
                }

                @Override
                public void callPhone(String phone) {
                    // A null or empty number stops here with a toast, before any dialog or
                    // permission work.
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtil.show("无法联系患者");
                        return;
                    }

                    // Checked when the dialog is built; the confirm lambda uses this snapshot, not
                    // the permission state at the moment of confirming.
                    boolean isHasPhonePermissions = XXPermissions.isGranted(getContext(), Permission.CALL_PHONE);
                    new XPopup.Builder(getContext())
                            .asConfirm("提示", "您确定要拨打该用户电话么", () -> {
                                if (isHasPhonePermissions) {
                                    // Even when already granted, the call goes through the
                                    // permission request, whose onGranted callback places it.
                                    startCallPhonePermission(phone);
                                } else {
                                    showCallPhonePermission(phone);
                                }
                            })
                            .show();
                }
            });
        }
        mBinding.recyclerView.setAdapter(mAdapter);

        // 状态：0 成功，1 失败，2 加载中，3 数据为空
        mModel.getDataEvent().observe(getViewLifecycleOwner(), event -> {
            // Loading events are skipped, and every other status ends a running refresh first.
            if (event.getStatus() != 2) {
                if (event.getStatus() == 0) {
                    if (mBinding.refreshLayout.isRefreshing()) {
                        mBinding.refreshLayout.finishRefresh();
                    }

                    mAdapter.setList(event.getData());

                    // The model sends status 0 only with at least one record, so this branch
                    // normally hides the panel.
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

                        // Failure leaves the current list and panel unchanged and only shows the
                        // message as a toast.
                        ToastUtil.show(event.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 显示拨打电话权限说明
     **/
    private void showCallPhonePermission(String phone) {
        // Explains why the call permission is needed; only the confirm button continues to the
        // permission request, and the cancel callback does nothing.
        new XPopup.Builder(getContext())
                .asConfirm("提示", "您需要授权应用拨打电话的权限，用于快速拨打客服电话",
                        "取消", "去授权",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startCallPhonePermission(phone);
                            }
                        }, () -> {
                }, true)
                .show();
    }

    /**
     * 请求拨打电话权限
     */
    private void startCallPhonePermission(String phone) {
        // Requests CALL_PHONE through XXPermissions bound to this fragment; the number reaches the
        // callbacks by capture.
        XXPermissions.with(this)
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The call is placed only when all requested permissions were granted and
                        // a second check through ActivityCompat also passes; when all is false,
                        // nothing happens.
                        if (all) {
                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ToastUtil.show("请授予电话权限后使用");
                                return;
                            }
                            PhoneUtils.call(phone);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // The interface's default denial handling runs before the fragment's own
                        // messages.
                        OnPermissionCallback.super.onDenied(permissions, never);

                        // never marks a permanent denial: besides the toast, the user is sent to
                        // the permission settings screen, but only when the fragment still has a
                        // context.
                        if (never) {
                            ToastUtil.show(WordUtil.getString(R.string.get_phone_permission_failed_all));
                            if (getContext() != null) {
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                            }
                        } else {
                            ToastUtil.show(WordUtil.getString(R.string.get_phone_permission_failed));
                        }
                    }
                });
    }
}
