/*
 * Shows the personal-center tab. It has a profile header, a free-clinic on/off switch, a line
 * chart of consultation counts with day, month and year modes, and a grid of function shortcuts
 * that route to other screens. main() creates the MyViewModel and subscribes three LiveData
 * observers. Loads started from the click handlers and from loadData then come back through those
 * observers and update the views. mChartType is the state shared by the mode buttons' highlight,
 * the chart request and the retry tap. EventBus is registered in main and unregistered in
 * onDestroy, so avatar and verification events refresh the screen while the fragment lives.
 */
package com.garrotix.doctor.business.main.page;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.WorkItemAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.bean.WorkBean;
import com.garrotix.doctor.business.main.model.MyViewModel;
import com.garrotix.doctor.custom.dialog.BaseDialogInterface;
import com.garrotix.doctor.databinding.FragmentMyBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.DocVerifyUpdateEvent;
import com.garrotix.doctor.event.IndexChartEvent;
import com.garrotix.doctor.event.InquiryStatusChangeEvent;
import com.garrotix.doctor.event.ThumbUpdateEvent;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.ImgLoader;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.garrotix.doctor.utils.builder.ItemBuildUtil;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-我的界面
 */
public class MyFragment extends BaseFragment<FragmentMyBinding> {
    /**
     * Fragment-scoped model that supplies the user, chart and switch-change LiveData and the load
     * methods. It is assigned in main before any listener can call it.
     */
    private MyViewModel mModel;
    /**
     * Number shown in the contact dialog and dialed by PhoneUtils.call once CALL_PHONE is granted.
     */
    private final String phoneNumber = "4000000000";

    @Override
    protected void main(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to the fragment, so the same instance comes
        // back for as long as the fragment itself is retained.
        mModel = new ViewModelProvider(this).get(MyViewModel.class);
        // The observers are bound to the view lifecycle, so they detach when the view is destroyed
        // and never write into a binding whose view is gone.
        mModel.getUserData().observe(getViewLifecycleOwner(),mUserObserver);
        mModel.getIndexChartData().observe(getViewLifecycleOwner(), mChartObserver);
        mModel.getChangeData().observe(getViewLifecycleOwner(), mInquiryChangeObserver);
        // EventBus throws if the same subscriber registers twice, so this guard lets main run
        // again on the same instance without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Paints the day, month and year buttons for the starting mode 0 before any chart data
        // arrives.
        updateChartSelect();
    }

    private WorkItemAdapter mAdapter;

    private void initView() {
        // The adapter outlives view recreation. Only its first creation builds the item list and
        // click handler, while the grid manager and adapter are attached again to every new
        // RecyclerView below.
        if (mAdapter == null) {
            mAdapter = new WorkItemAdapter(mContext);
            mAdapter.setList(ItemBuildUtil.getMyFunItemList());
            mAdapter.setSelectInterface(mFunClicker);
        }

        // Four columns laid out vertically, so the fourth item ends each row.
        mBinding.recyclerFun.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        mBinding.recyclerFun.setAdapter(mAdapter);

        mBinding.toolbar.setBtnBackVisibility(View.GONE);
        mBinding.toolbar.setTitle(WordUtil.getString(R.string.index_personal_center));

        // All eight buttons share mClickListener, which tells them apart by comparing view ids.
        mBinding.btnInquiryDataDay.setOnClickListener(mClickListener);
        mBinding.btnInquiryDataMonth.setOnClickListener(mClickListener);
        mBinding.btnInquiryDataYear.setOnClickListener(mClickListener);
        mBinding.btnDocVerify.setOnClickListener(mClickListener);
        mBinding.btnWallet.setOnClickListener(mClickListener);
        mBinding.btnInquirySwitch.setOnClickListener(mClickListener);
        mBinding.btnUser.setOnClickListener(mClickListener);
        mBinding.btnInquiryRefresh.setOnClickListener(mClickListener);

        //图表初始化
        mBinding.chartInquiry.setLogEnabled(true);
        mBinding.chartInquiry.getDescription().setEnabled(false);
        //触摸
        mBinding.chartInquiry.setTouchEnabled(true);
        mBinding.chartInquiry.setDragEnabled(false);
        mBinding.chartInquiry.setScaleEnabled(false);
        //高亮
        mBinding.chartInquiry.setHighlightPerTapEnabled(false);
        mBinding.chartInquiry.setHighlightPerDragEnabled(false);

        //图例
        mBinding.chartInquiry.getLegend().setEnabled(false);

        //X轴线
        XAxis xAxis = mBinding.chartInquiry.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Dashed grid lines: 4 units of line, 2 units of gap, phase 0. The left axis below uses
        // the same pattern and colour.
        xAxis.enableGridDashedLine(4,2,0f);
        xAxis.setGridColor(ResourcesCompat.getColor(mContext.getResources(),R.color.text_hint,null));

        //Y轴
        YAxis rightY = mBinding.chartInquiry.getAxisRight();
        // The right axis is switched off entirely, so only the left axis shows values.
        rightY.setDrawAxisLine(false);
        rightY.setEnabled(false);

        YAxis leftY = mBinding.chartInquiry.getAxisLeft();
        leftY.enableGridDashedLine(4,2,0f);
        leftY.setGridColor(ResourcesCompat.getColor(mContext.getResources(),R.color.text_hint,null));
    }



    private final View.OnClickListener mLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // NEW_TASK together with CLEAR_TASK clears the current task, so the login screen
            // becomes its root and back cannot return here.
            ARouter.getInstance().build("/login/login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(mContext);
        }
    };

    /**
     * 点击事件
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids are read from the binding rather than from R.id constants. A view that matches
            // no branch is ignored.
            int id = v.getId();
            if (id == mBinding.btnUser.getId()){
                ARouter.getInstance().build("/my/info").navigation();
            }
            else if (id == mBinding.btnInquiryDataDay.getId()){
                // Mode 0 is day, 1 is month and 2 is year. selectChart ignores a tap on the mode
                // already shown.
                selectChart(0);
            }
            else if (id == mBinding.btnInquiryDataMonth.getId()){
                selectChart(1);
            }
            else if (id == mBinding.btnInquiryDataYear.getId()){
                selectChart(2);
            }
            else if (id == mBinding.btnDocVerify.getId()){
                ARouter.getInstance().build("/my/verify").navigation();
            }
            else if (id == mBinding.btnWallet.getId()){
                forwardWallet();
            }
            else if (id == mBinding.btnInquirySwitch.getId()){
                // Shows a progress overlay first. mInquiryChangeObserver hides it when the model's
                // result arrives.
                checkInquiryStatus();
            }
            else if (id == mBinding.btnInquiryRefresh.getId()){
                // Only visible after a failed status load. It retries the doctor-status request,
                // and the result returns through mUserObserver.
                mModel.loadDocStatus();
            }
            else if (id == mBinding.inquiryFailedParent.getId()){
                mModel.loadUserInquiryData(mChartType);
            }
        }
    };



    /**
     * fun列表点击
     */
    private final AdapterClickListener<WorkBean> mFunClicker = new AdapterClickListener<WorkBean>() {
        @Override
        public void itemClick(WorkBean bean, int position) {
            // TYPE_DOC_INFO and TYPE_MY_WORK_FORCE need login and a non-null doc info bean, but they
            // do not check authStatus. TYPE_MY_VISIT and TYPE_MY_GOODS_IN need login only.
            // TYPE_SETTING and TYPE_PLACE need neither. TYPE_SERVICE goes through forwardService,
            // which requires authStatus 1.
            if (bean.getType() == WorkBean.TYPE_DOC_INFO) {
                //我的资料
                if (AppUser.getInstance().isLogin()){
                    if (AppUser.getInstance().getDocInfoBean() == null){
                        ToastUtil.show("请先进行医生认证");
                        return;
                    }
                    ARouter.getInstance().build("/my/doctor_info").navigation();
                }else {
                    ToastUtils.showLong("请先登录后使用");
                }
            }
            else if (bean.getType() == WorkBean.TYPE_MY_VISIT) {
                //我的访视
                if (AppUser.getInstance().isLogin()){
                    ARouter.getInstance().build("/repeated/visit").navigation();
                }else {
                    ToastUtils.showLong("请先登录后使用");
                }
            }
            else if (bean.getType() == WorkBean.TYPE_MY_WORK_FORCE) {
                if (AppUser.getInstance().isLogin()){
                    if (AppUser.getInstance().getDocInfoBean() == null){
                        ToastUtil.show("请先进行医生认证");
                        return;
                    }
                    ARouter.getInstance().build("/workforce/index").navigation();
                }else {
                    ToastUtils.showLong("请先登录后使用");
                }
            }
            else if (bean.getType() == WorkBean.TYPE_SETTING) {
                //设置
                ARouter.getInstance().build("/my/setting").navigation();
            }
            else if (bean.getType() == WorkBean.TYPE_SERVICE) {
                //问诊服务设置
                forwardService();
            }
            else if (bean.getType() == WorkBean.TYPE_CONTACT) {
                //联系客服
                new XPopup.Builder(getContext())
                        .asConfirm("提示", "请拨打客服电话:"+phoneNumber, () -> {
                            // Even when the permission is already granted, the call goes through
                            // startCallPhonePermission, whose request reports it as granted and
                            // dials. Otherwise an explanation dialog comes first.
                            if (XXPermissions.isGranted(getContext(), Manifest.permission.CALL_PHONE)) {
                                //已授权客服电话权限，直接拨打
                                startCallPhonePermission();
                            } else {
                                //没有授权客服电话权限，二次提示
                                showCallPhonePermission();
                            }
                        })
                        .show();
            }
            else if (bean.getType() == WorkBean.TYPE_INVITE) {
                //邀请好友
                if (AppUser.getInstance().getDocInfoBean() == null){
                    ToastUtil.show("请先进行医生认证");
                    return;
                }
                ARouter.getInstance().build("/my/invite").navigation();
            }
            else if (bean.getType() == WorkBean.TYPE_MY_GOODS_IN) {
                //我的服务
                if (AppUser.getInstance().isLogin()){
                    ARouter.getInstance().build("/my/my_goods_in").navigation();
                }else {
                    ToastUtils.showLong("请先登录后使用");
                }
            }
            else if (bean.getType() == WorkBean.TYPE_PLACE) {
                //服务订单
                ARouter.getInstance().build("/my_service/place_order").navigation();
            }
        }
    };

    /**
     * Each user-data result first refreshes the header from AppUser, then sets the switch area
     * from the event's status and data.
     */
    private final Observer<BaseEvent<DocStatusBean>> mUserObserver = new Observer<BaseEvent<DocStatusBean>>() {
        @Override
        public void onChanged(BaseEvent<DocStatusBean> event) {
            updateLoginInfo();
            updateInquirySwitch(event);
        }
    };

    //用户服务图表观察者
    private final Observer<IndexChartEvent> mChartObserver = new Observer<IndexChartEvent>() {
        @Override
        public void onChanged(IndexChartEvent event) {
            // Status 2 shows the loading state and 1 shows the failure message. The not-verified
            // constant shows a prompt that links to verification, and 0 draws the chart. Any other
            // status changes nothing.
            if (event.getStatus() == 2){
                showLoadingPerson();
            }
            else if (event.getStatus() == IndexChartEvent.STATUS_DOC_NOT_VERIFY){
                showInquiryDocSign();
            }
            else if (event.getStatus() == 1){
                showLoadPersonFailed(event.getMsg());
            }
            else if (event.getStatus() == 0){
                // Data is bound before the chart view is made visible, so the entry animation
                // plays with the new entries.
                showPersonCard(event);
                showInquiryPerson();
            }
        }
    };

    //切换问诊状态观察者
    private final Observer<InquiryStatusChangeEvent> mInquiryChangeObserver = new Observer<InquiryStatusChangeEvent>() {
        @Override
        public void onChanged(InquiryStatusChangeEvent event) {
            ((MainActivity)mContext).hideLoadingProgress();
            // The progress overlay is hidden on every result, including statuses that change
            // nothing.
            if (event.getStatus() == 1){
                ToastUtil.show(event.getMsg());
            }
            else if (event.getStatus() == InquiryStatusChangeEvent.STATUS_BUSY){
                //问诊中不允许更改配置
                ToastUtil.show("当前正在问诊中，请结束问诊后重试");
            }
            else if (event.getStatus() == 0){
                // The switch follows the server value. Only the string "1" counts as on; anything
                // else, null included, shows off.
                mBinding.btnInquirySwitch.setSelect("1".equals(event.getData().getIsFreeClinic()));
                if ("1".equals(event.getData().getIsFreeClinic())){
                    ToastUtil.show(getString(R.string.free_inquiry_open));
                }
                else {
                    ToastUtil.show(getString(R.string.free_inquiry_close));
                }
            }
            else if (event.getStatus() == InquiryStatusChangeEvent.STATUS_SETTING){
                //询问填写部分信息
                DialogUtils.showDocServiceSettingDialog(mContext, getChildFragmentManager(), new BaseDialogInterface() {
                    @Override
                    public void confirmClick() {
                        forwardService();
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
            }
        }
    };

    /**
     * 更新登陆信息
     */
    private void updateLoginInfo(){
        // The login prompt is hidden and the user group shown unconditionally. getUserInfo() is
        // used without a null check, so it must be set whenever this runs.
        mBinding.textUserLogin.setVisibility(View.GONE);
        mBinding.groupUser.setVisibility(View.VISIBLE);

        // An empty or null avatar URL falls back to the bundled default image.
        if (TextUtils.isEmpty(AppUser.getInstance().getUserInfo().getAvatar())){
            mBinding.imgUserThumb.setImageResource(R.mipmap.ic_my_thumb_default);
        }
        else {
            ImgLoader.display(AppUser.getInstance().getUserInfo().getAvatar(), mBinding.imgUserThumb);
        }
        mBinding.textUserName.setText(AppUser.getInstance().getUserInfo().getNickName());

        String info;
        // Only authStatus 1 counts as verified. A null bean or any other status shows the waiting
        // text, and then points and balance are not written, so they keep whatever they showed
        // before.
        if (AppUser.getInstance().getDocInfoBean() != null && AppUser.getInstance().getDocInfoBean().getAuthStatus() == 1){
            //已认证
            info = AppUser.getInstance().getDocInfoBean().getHospitalName() + " " + AppUser.getInstance().getDocInfoBean().getDeptName();
            // A null integral shows "0". Otherwise Math.toIntExact narrows the value to an int and
            // throws ArithmeticException if it doesn't fit.
            mBinding.textRewardPoint.setText(AppUser.getInstance().getDocInfoBean().getIntegral() == null ? "0" : String.valueOf(Math.toIntExact(AppUser.getInstance().getDocInfoBean().getIntegral())));
            // The balance is already a string and is shown unchanged; null shows "0.00".
            mBinding.textBalance.setText(AppUser.getInstance().getUserInfo().getBalance() == null ? "0.00" : AppUser.getInstance().getUserInfo().getBalance());
        }
        else {
            //未认证
            info = WordUtil.getString(R.string.wait_verify);
        }
        mBinding.textUserInfo.setText(info);
        //暂不处理
        mBinding.textPost.setText("0");
        mBinding.textCollection.setText("0");
    }

    //前往钱包
    private void forwardWallet(){
        // Same gate as forwardService: the bean must exist and authStatus must be 1, otherwise a
        // toast is shown and nothing opens.
        if (AppUser.getInstance().getDocInfoBean() == null || AppUser.getInstance().getDocInfoBean().getAuthStatus() != 1){
            ToastUtil.show(WordUtil.getString(R.string.verify_doc_info_first));
            return;
        }
        ARouter.getInstance().build("/my/wallet").navigation();
    }

    /**
     * Current chart mode: 0 day, 1 month, 2 year. It starts at day and is read by the button
     * painter, the retry tap and loadData.
     */
    private int mChartType = 0;
    private void selectChart(int type){
        // A repeat tap returns before any repaint or request. For example, tapping Month twice in
        // a row sends only one month request.
        if (type == mChartType){
            return;
        }

        // The field is set before the repaint because updateChartSelect reads it to choose the
        // highlighted button.
        mChartType = type;
        updateChartSelect();

        //请求数据
        mModel.loadUserInquiryData(mChartType);
    }

    /**
     * 二次确认提示授权拨打电话权限
     */
    private void showCallPhonePermission(){
        // Explanation dialog shown when the permission is missing. Only its confirm action starts
        // the system permission request; the cancel action does nothing.
        new XPopup.Builder(getContext())
                .asConfirm("提示","您需要授权应用拨打电话的权限，用于快速拨打客服电话","取消","去授权",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //去授权
                                startCallPhonePermission();
                            }
                        }, () -> {
                        }, true)
                .show();
    }

    /**
     * 获取拨打电话权限
     */
    private void startCallPhonePermission(){
        // Asks for CALL_PHONE through XXPermissions. The result comes back through the callback
        // below, and both grant and denial are handled there.
        XXPermissions.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. Here that
                        // is the single CALL_PHONE permission, and only then does dialing go
                        // ahead.
                        if (all){
                            //获取到权限后，动态监测一下
                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ToastUtil.show("请授予电话权限后使用");
                                return;
                            }
                            PhoneUtils.call(phoneNumber);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Runs the interface's default denial handling first. never marks a
                        // permanent denial: then a toast is shown and the app's permission
                        // settings page opens, but only while the fragment still has a context.
                        OnPermissionCallback.super.onDenied(permissions, never);
                        if (never){
                            ToastUtil.show(WordUtil.getString(R.string.get_phone_permission_failed_all));
                            if (getContext() != null){
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                            }
                        }
                        else {
                            // A denial that can still be asked again only shows a toast, so the
                            // next tap on the contact item can request once more.
                            ToastUtil.show(WordUtil.getString(R.string.get_phone_permission_failed));
                        }
                    }
                });
    }

    /**
     * 更新问诊开关状态
     * @param event 数据event
     */
    private void updateInquirySwitch(BaseEvent<DocStatusBean> event){
        ((MainActivity)mContext).hideLoadingProgress();
        // The status area becomes visible on the first result. Status 1 is a failure: the message
        // is toasted, and the switch is swapped for a refresh button that reloads the doctor
        // status.
        mBinding.inquiryStatusParent.setVisibility(View.VISIBLE);
        if(event.getStatus() == 1){
            ToastUtil.show(event.getMsg());
            mBinding.btnInquirySwitch.setVisibility(View.GONE);
            mBinding.btnInquiryRefresh.setVisibility(View.VISIBLE);
        }
        else {
            mBinding.btnInquiryRefresh.setVisibility(View.GONE);
            mBinding.btnInquirySwitch.setVisibility(View.VISIBLE);
            // With no data, the switch shows off rather than keeping its previous state.
            if (event.getData() == null){
                mBinding.btnInquirySwitch.setSelect(false);
            }
            else {
                mBinding.btnInquirySwitch.setSelect("1".equals(event.getData().getIsFreeClinic()));
            }
        }
    }

    //检查问诊状态
    private void checkInquiryStatus(){
        ((MainActivity) mContext).showLoadingProgress(WordUtil.getString(R.string.loading));
        // The request is sent after the overlay appears; the switch itself changes only when the
        // observer handles the result.
        mModel.loadInquiryStatus();
    }

    /**
     * 前往问诊服务设置
     */
    private void forwardService(){
        // Requires a doc info bean with authStatus 1. Any other case shows the verify-first toast
        // and stays on this screen.
        if (AppUser.getInstance().getDocInfoBean() == null || AppUser.getInstance().getDocInfoBean().getAuthStatus() != 1){
            ToastUtil.show(WordUtil.getString(R.string.verify_doc_info_first));
            return;
        }
        ARouter.getInstance().build("/my/doc_service").navigation();
    }

    //显示问诊数据图表
    private void showPersonCard(IndexChartEvent event){
        XAxis xAxis = mBinding.chartInquiry.getXAxis();

        // The formatter follows the chart type carried by the event, not mChartType. For type 2
        // the x values are month numbers padded to two digits, so 3.0 becomes "03" and 11.0 stays
        // "11".
        if (event.getChartType() == 2){
            //显示具体月份
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 10){
                        return "0" + (int)value;
                    }
                    else {
                        return String.valueOf((int)value);
                    }
                }
            });
        }
        else {
            //显示日期
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // For day and month charts the x values are the days' starting timestamps,
                    // shown as month-day. A float keeps them only to about a minute, so each is
                    // read at midday, which that can't move into another day.
                    return TimeUtil.dateToString((long) value + 12 * 60 * 60 * 1000L, "MM-dd");
                }
            });
        }

        // Builds one data set from the event's entries. Its label "1" never shows because the
        // legend is disabled.
        LineData data = new LineData();
        LineDataSet dataSet = new LineDataSet(event.getData(),"1");
        dataSet.setDrawValues(false);
        // The area under the line is filled with a gradient drawable, and each point is drawn as a
        // circle with a hole.
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircleHole(true);
        // CUBIC_BEZIER draws smooth curves between the points instead of straight segments.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setColor(ResourcesCompat.getColor(mContext.getResources(), R.color.chart_line_green, null));
        dataSet.setCircleColor(ResourcesCompat.getColor(mContext.getResources(), R.color.chart_line_green, null));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setFillDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_linear_gradient_chart_green,null));

        data.addDataSet(dataSet);
        data.setValueTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_black_secondary, null));
        data.setValueTextSize(DpUtils.dp2px(12));

        // setData replaces the previous mode's data. animateX then reveals the line from left to
        // right over 200 ms, which also redraws the chart.
        mBinding.chartInquiry.setData(data);
        mBinding.chartInquiry.animateX(200);
    }

    //显示加载中
    private void showLoadingPerson(){
        // The loading state reuses the failure container with the spinner shown, and its click is
        // cleared so a tap can't start a second request while one is running.
        mBinding.inquiryProgress.setVisibility(View.VISIBLE);
        mBinding.inquiryFailedParent.setVisibility(View.VISIBLE);
        mBinding.chartInquiry.setVisibility(View.GONE);
        mBinding.inquiryTextFailed.setText(WordUtil.getString(R.string.loading));
        mBinding.inquiryFailedParent.setOnClickListener(null);
    }

    //显示进行认证
    private void showInquiryDocSign(){
        // The not-verified state hides the spinner and chart, and makes the container a link to
        // doctor verification.
        mBinding.inquiryProgress.setVisibility(View.GONE);
        mBinding.inquiryFailedParent.setVisibility(View.VISIBLE);
        mBinding.chartInquiry.setVisibility(View.GONE);
        mBinding.inquiryTextFailed.setText(WordUtil.getString(R.string.doc_sign_first));
        mBinding.inquiryFailedParent.setOnClickListener(mClickDocSignListener);
    }

    //显示加载失败
    private void showLoadPersonFailed(String msg){
        // The failure state shows the server message, and a tap retries through mClickListener's
        // container branch.
        mBinding.inquiryProgress.setVisibility(View.GONE);
        mBinding.inquiryFailedParent.setVisibility(View.VISIBLE);
        mBinding.chartInquiry.setVisibility(View.GONE);
        mBinding.inquiryTextFailed.setText(msg);
        mBinding.inquiryFailedParent.setOnClickListener(mClickListener);
    }

    //显示绘图表
    private void showInquiryPerson(){
        // The chart state hides the container and clears its click, so no retry or verification
        // tap stays active.
        mBinding.inquiryProgress.setVisibility(View.GONE);
        mBinding.inquiryFailedParent.setVisibility(View.GONE);
        mBinding.chartInquiry.setVisibility(View.VISIBLE);
        mBinding.inquiryFailedParent.setOnClickListener(null);
    }

    /**
     * Opens the doctor verification route. Only the not-verified chart state installs it.
     */
    private final View.OnClickListener mClickDocSignListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //前往医生认证
            ARouter.getInstance().build("/my/verify").navigation();
        }
    };

    private void updateChartSelect(){
        // Exactly one button gets the green background and white text, and resource 0 clears the
        // other two. With mChartType 1, Month is green on white while Day and Year have no
        // background and black text.
        mBinding.btnInquiryDataDay.setBackgroundResource(mChartType == 0 ? R.drawable.ripple_green_round_4 : 0);
        mBinding.btnInquiryDataMonth.setBackgroundResource(mChartType == 1 ? R.drawable.ripple_green_round_4 : 0);
        mBinding.btnInquiryDataYear.setBackgroundResource(mChartType == 2 ? R.drawable.ripple_green_round_4 : 0);
        mBinding.btnInquiryDataDay.setTextColor(mChartType == 0 ? ResourcesCompat.getColor(getResources(), R.color.white, null) : ResourcesCompat.getColor(getResources(), R.color.text_black, null));
        mBinding.btnInquiryDataMonth.setTextColor(mChartType == 1 ? ResourcesCompat.getColor(getResources(), R.color.white, null) : ResourcesCompat.getColor(getResources(), R.color.text_black, null));
        mBinding.btnInquiryDataYear.setTextColor(mChartType == 2 ? ResourcesCompat.getColor(getResources(), R.color.white, null) : ResourcesCompat.getColor(getResources(), R.color.text_black, null));
    }

    @Override
    protected void loadData(boolean isFirstIn) {
        // Nothing is reloaded unless isFirstIn is true. Doctor status is fetched only for
        // verified doctors, so for others the switch area updates only from loadUserData.
        if (isFirstIn){
            // The header is drawn from the cached AppUser data right away, before any network
            // result comes back.
            updateLoginInfo();
            mModel.loadUserData();
            // The chart reloads for the current mode, so a reload keeps the mode the user picked.
            mModel.loadUserInquiryData(mChartType);

            if (AppUser.getInstance().getDocInfoBean() != null && AppUser.getInstance().getDocInfoBean().getAuthStatus() == 1){
                mModel.loadDocStatus();
            }
        }
    }

    /**
     * 更新头像通知
     * @param event 通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateThumb(ThumbUpdateEvent event){
        // The header is redrawn from AppUser, which also shows the new avatar.
        updateLoginInfo();
    }
    /**
     * 更新认证信息通知
     * @param event 通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocVerifyUpdate(DocVerifyUpdateEvent event){
        // Reruns the whole first-load path. A doctor who has just been verified therefore also
        // gets the doctor-status fetch.
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in main, so no events are delivered once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
