/*
 * Hosts the signed-in home screen: a four-page ViewPager2 driven only by bottom-bar buttons, back
 * presses or selectPage, with a retry panel shown when the token check fails. On first load
 * MainViewModel checks the token, and mCheckObserver either builds the pages or shows the failure
 * message. Page changes flow through mPageChangeCallback into selectType, which keeps
 * mCurrentType, the status bar colour and the selected button in step. It also asks for
 * notification permission, creates notification channels, starts an update check, schedules one
 * online-status refresh after three minutes, and reacts to unread-count and login events from
 * EventBus.
 */
package com.garrotix.doctor.business.main.page;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.garrotix.doctor.AppConfig;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.FragmentExAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.main.model.MainViewModel;
import com.garrotix.doctor.databinding.ActivityMainBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.LoginEvent;
import com.garrotix.doctor.event.UnReadMsgCountEvent;
import com.garrotix.doctor.utils.ClickUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.TimerTaskManager;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Page positions and these type values are the same numbers: showView adds the four fragments
     * in the order 0 to 3, so reordering that list changes which button opens which page.
     */
    private static final int TYPE_MAIN = 0;
    public static final int TYPE_WARD = 1;

    public static final int TYPE_MSG = 2;
    private static final int TYPE_USER = 3;

    /**
     * Updated only in selectType, so it always reflects the page ViewPager2 last reported as
     * selected.
     */
    private int mCurrentType = TYPE_MAIN;
    private MainViewModel mModel;
    private FragmentExAdapter mAdapter;
    /**
     * Each click is handled only when ClickUtils.canClick() returns true. The failure panel
     * re-runs the token check, and any other unmatched view leaves type at -1, so no page change
     * happens.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtils.canClick()) {
                int id = v.getId();
                int type = -1;
                if (id == mBinding.btnHome.getId()) {
                    type = TYPE_MAIN;
                } else if (id == mBinding.btnMyConsultingRoom.getId()) {
                    type = TYPE_WARD;
                } else if (id == mBinding.btnMyMessage.getId()) {
                    type = TYPE_MSG;
                } else if (id == mBinding.btnPersonalCenter.getId()) {
                    type = TYPE_USER;
                } else if (id == mBinding.failedParent.getId()) {
                    mModel.checkToken();
                }

                // Switching without smooth scroll and skipping the current page avoids needless
                // page-change callbacks.
                if (type != -1 && type != mCurrentType) {
                    mBinding.viewPager.setCurrentItem(type, false);
                }
            }
        }
    };

    /**
     * The single path that updates mCurrentType and the bar styling, whether the page changed by
     * button, selectPage or back press.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            selectType(position);
        }
    };

    /**
     * Status 0 builds the pager and shows it, status 1 swaps to the failure panel with the
     * message, and any other status is ignored.
     */
    private final Observer<BaseEvent<String>> mCheckObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> stringBaseEvent) {
            if (stringBaseEvent.getStatus() == 0) {
                showView();
            } else if (stringBaseEvent.getStatus() == 1) {
                showFailedStub(stringBaseEvent.getMsg());
            }
        }
    };

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
    }

    @Override
    protected void main() {
        // A signed-out user is sent to login with the task cleared, and the return skips all setup
        // below, including creating mModel.
        if (!AppUser.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(this);
            finish();
            return;
        }

        new StatusBarExUtil(this, mRootView).setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.blue_index_top, null))
                .setTargetId(R.id.view_pager)
                .create();

        // Swiping is disabled, so pages only change through setCurrentItem calls in this class.
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBinding.viewPager.registerOnPageChangeCallback(mPageChangeCallback);
        mModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Observing with this activity as owner stops delivery after destroy, so no manual removal
        // is needed.
        mModel.getCheckData().observe(this, mCheckObserver);
        initView();
        reqNotificationPermission();
        //3分钟后更新一次在线状态
        TimerTaskManager.get().scheduleOnce(1000L * 60L * 3L, new TimerTaskManager.TaskCallback() {
            @Override
            public void onExecute(String taskKey, long rest) {
                mModel.updateDoctorOnlineStatus();
            }
        }, "refresh_post_doctor_on_line_time");

    }

    /**
     * When either notification permission is missing, a confirm dialog explains the need before
     * the system request is made. Cancelling the dialog does nothing, and the check runs again on
     * the next call to main().
     */
    private void reqNotificationPermission() {
        String noticeService = "android.permission.NOTIFICATION_SERVICE";
        String postNotice = "android.permission.POST_NOTIFICATIONS";
        if (!XXPermissions.isGranted(this, noticeService, postNotice)) {//没授权
            new XPopup.Builder(this)
                    .asConfirm("提示", "您需要授权我们通知权限，用于接受问诊消息", "取消", "去授权", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            XXPermissions
                                    .with(MainActivity.this)
                                    .permission(noticeService, postNotice)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            // Channel creation is skipped when the ID already
                                            // exists, so repeated grants do not replace an
                                            // existing channel's settings.
                                            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                            if (manager.getNotificationChannel("2023") == null) {
                                                NotificationChannel channel = new NotificationChannel("2023", "IM", NotificationManager.IMPORTANCE_HIGH);
                                                manager.createNotificationChannel(channel);
                                            }

                                            // On OPPO ROMs, as detected by RomUtils, a second
                                            // high-importance channel with ID "2" is also created.
                                            if (RomUtils.isOppo()) {//oppo 额外创建消息渠道
                                                if (manager.getNotificationChannel("2") == null) {
                                                    NotificationChannel channel = new NotificationChannel("2", "即时消息", NotificationManager.IMPORTANCE_HIGH);
                                                    manager.createNotificationChannel(channel);
                                                }

                                            }
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                            OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                            // After a permanent denial the system dialog can no
                                            // longer appear, so the user is sent to the app's
                                            // permission settings page instead.
                                            if (doNotAskAgain) {
                                                ToastUtil.show(WordUtil.getString(R.string.get_notification_permission_failed_all));
                                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                                            } else {
                                                ToastUtil.show(WordUtil.getString(R.string.get_notification_permission_failed));
                                            }
                                        }
                                    });
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    }, true)
                    .show();
        } else {//已经授权了
            // When permissions are already granted, only channel "2023" is ensured, here at
            // default importance.
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel("2023") == null) {
                NotificationChannel channel = new NotificationChannel("2023", "IM", NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }
    }

    private void initView() {
        // Only the retry panel is wired here; the nav buttons get listeners in showView, once the
        // pages exist.
        mBinding.failedParent.setOnClickListener(mClickListener);
    }

    private void showView() {

        mBinding.failedParent.setVisibility(View.GONE);
        mBinding.bottomNavBar.setVisibility(View.VISIBLE);
        mBinding.viewPager.setVisibility(View.VISIBLE);

        // A new adapter is built each time status 0 arrives, so a retry after failure replaces any
        // earlier pager content.
        mAdapter = new FragmentExAdapter(getSupportFragmentManager(), getLifecycle());

        List<Class> fragmentClasses = new ArrayList<>();
        fragmentClasses.add(IndexFragment.class);
        fragmentClasses.add(InquiryFragment.class);
        fragmentClasses.add(MessageFragment.class);
        fragmentClasses.add(MyFragment.class);
        mAdapter.setList(fragmentClasses);

        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.btnBbs.setOnClickListener(mClickListener);
        mBinding.btnHome.setOnClickListener(mClickListener);
        mBinding.btnMyConsultingRoom.setOnClickListener(mClickListener);
        mBinding.btnMyMessage.setOnClickListener(mClickListener);
        mBinding.btnPersonalCenter.setOnClickListener(mClickListener);
    }

    /**
     * Public entry for other screens to switch tabs by type value; a call with the current type is
     * ignored.
     */
    public void selectPage(int type) {
        if (type != mCurrentType) {
            mBinding.viewPager.setCurrentItem(type, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy(). The timer is cancelled by the tag it was
        // scheduled under in main().
        mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        super.onDestroy();
        // Cancels the pending online-status refresh so it cannot fire against a destroyed
        // activity's model.
        TimerTaskManager.get().cancelTasksByTag("refresh_post_doctor_on_line_time");
    }

    /**
     * Re-applies the status bar with the page's colour, then marks exactly one nav button as
     * selected. A position outside 0 to 3 only updates mCurrentType and the colour.
     */
    private void selectType(int position) {
        mCurrentType = position;
        int color = positionToColorRes(position);

        // Same builder setup as in main(), differing only in the fake bar colour.
        new StatusBarExUtil(this, mRootView).setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), color, null))
                .setTargetId(R.id.view_pager)
                .create();

        switch (position) {
            case TYPE_MAIN:
                mBinding.btnHome.setSelected(true);
                mBinding.btnMyConsultingRoom.setSelected(false);
                mBinding.btnBbs.setSelected(false);
                mBinding.btnMyMessage.setSelected(false);
                mBinding.btnPersonalCenter.setSelected(false);
                break;
            case TYPE_WARD:
                mBinding.btnHome.setSelected(false);
                mBinding.btnMyConsultingRoom.setSelected(true);
                mBinding.btnBbs.setSelected(false);
                mBinding.btnMyMessage.setSelected(false);
                mBinding.btnPersonalCenter.setSelected(false);
                break;
            case TYPE_MSG:
                mBinding.btnHome.setSelected(false);
                mBinding.btnMyConsultingRoom.setSelected(false);
                mBinding.btnBbs.setSelected(false);
                mBinding.btnMyMessage.setSelected(true);
                mBinding.btnPersonalCenter.setSelected(false);
                break;
            case TYPE_USER: {
                mBinding.btnHome.setSelected(false);
                mBinding.btnMyConsultingRoom.setSelected(false);
                mBinding.btnBbs.setSelected(false);
                mBinding.btnMyMessage.setSelected(false);
                mBinding.btnPersonalCenter.setSelected(true);
            }
            break;
        }
    }

    /**
     * Maps a page to its status bar colour. For example, position 2 gives white and position 1
     * gives background; unknown positions fall back to blue_index_top.
     */
    private int positionToColorRes(int position) {
        int color = R.color.blue_index_top;
        switch (position) {
            case TYPE_MAIN:
                color = R.color.blue_index_top;
                break;
            case TYPE_WARD:
                color = R.color.background;
                break;
            case TYPE_MSG:
                color = R.color.white;
                break;
            case TYPE_USER:
                color = R.color.blue_index_top;
                break;
        }

        return color;
    }

    @Override
    protected void loadData(boolean isFirst) {
        super.loadData(isFirst);
        // The token check and update check run only on the first load.
        if (isFirst) {
            mModel.checkToken();
            //检测是否需要下载更新包
            XUpdate.newBuild(this).updateUrl(AppConfig.UPDATE_URL).update();
        }
    }

    /**
     * The bottom bar is hidden with the pager, so no tab can be chosen until a retry succeeds.
     */
    private void showFailedStub(String msg) {

        mBinding.viewPager.setVisibility(View.GONE);

        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.bottomNavBar.setVisibility(View.GONE);
        mBinding.textFailed.setText(msg);
    }

    @Override
    public void onBackPressed() {
        // Back on any other tab returns to home first; only from home does the default back
        // handling run.
        if (mCurrentType != TYPE_MAIN) {
            mBinding.viewPager.setCurrentItem(TYPE_MAIN, false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Badge rules: 0 hides it, 1 to 99 shows the number, and anything above shows "99+" (for
     * example, 150 displays "99+").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountUpdate(UnReadMsgCountEvent event) {
        long count = event.getCount();//未读消息数量
        if (count == 0L) {
            mBinding.textCount.setVisibility(View.GONE);
        } else {
            mBinding.textCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                mBinding.textCount.setText("99+");
            } else {
                mBinding.textCount.setText(String.valueOf(count));
            }
        }

    }

    /**
     * 监听登录状态变化
     *
     * @param event 登录状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChange(LoginEvent event) {
        if (event == null) {
            return;
        }
        // On logout the activity finishes and login opens in a fresh task. Navigation uses no
        // activity context here, so FLAG_ACTIVITY_NEW_TASK is what allows the start.
        if (!event.isLogin()) {
            finish();
            ARouter.getInstance().build("/login/login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        }
    }
}
