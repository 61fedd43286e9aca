/*
 * Hosts a group chat screen built on the chat UI kit and can restore the floating call window when
 * the user comes back to it. The base activity calls initChat with the chat info. initChat places
 * a ChatFragment wired to a GroupChatPresenter into the empty view and records whether the float
 * was requested. onResume then checks that flag against the call state and the overlay permission.
 * A logout event from EventBus closes the screen.
 */
package com.garrotix.doctor.business.chat.page;

import android.os.Bundle;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.dialog.BaseDialogInterface;
import com.garrotix.doctor.event.LoginEvent;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.L;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuichat.util.TUIChatUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends TUIBaseChatActivity {
    private static final String TAG = TUIGroupChatActivity.class.getSimpleName();
    private GroupChatPresenter presenter;
    private ChatFragment chatFragment;

    /**
     * Set from the "needShowFloat" extra in initChat. onResume clears it once the float is shown
     * or when no call is accepted. It stays true while the overlay permission is missing, so each
     * later resume offers the permission dialog again.
     */
    boolean mNeedShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The check stops a second register call from throwing if this instance is already
        // subscribed; onDestroy removes the subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginUpdate(LoginEvent event){
        // Runs on the main thread; an event with isLogin true is ignored.
        if(!event.isLogin()){
            finish();
        }
    }

    @Override
    public void initChat(ChatInfo chatInfo) {
        Window window = this.getWindow();
        if (window != null) {
            window.setStatusBarColor(this.getResources().getColor(R.color.white));
        }
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        // Only group chats are handled: any other type logs, shows a toast and returns with no
        // fragment and no presenter created.
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init group chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init group chat failed.");
            return;
        }
        GroupInfo groupInfo = (GroupInfo) chatInfo;
        chatFragment = new ChatFragment();
        Bundle bundle = getIntent().getExtras();
        Bundle arguments = new Bundle();
        arguments.putSerializable("chatInfo", groupInfo);
        arguments.putString("groupId", chatInfo.getId());
        // Reads the flag from the launch extras; an absent key yields false, so the float is
        // offered only when the launcher sets it.
        mNeedShow = bundle.getBoolean("needShowFloat");
        chatFragment.setArguments(arguments);
        presenter = new GroupChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // was saved, at the cost of losing it if that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNeedShow){
            // Example: with the flag true, an Accept call status and no overlay permission, the
            // dialog is shown and the flag kept. With the flag true and any other call status, the
            // flag is cleared and nothing is shown.
            if(TUICallingStatusManager.sharedInstance(this).getCallStatus() == TUICallDefine.Status.Accept){
                if (!XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")){
                    showGetPermissionDialog();
                } else {
                    TUICallKitImpl.createInstance(this).showFloat();
                    mNeedShow = false;
                }
            } else {
                mNeedShow = false;
            }
        }
    }



    private void showGetPermissionDialog() {
        DialogUtils.showFloatWindowDialog(this, new BaseDialogInterface() {
            @Override
            public void confirmClick() {
                // Only a grant covering every requested permission is logged. The float is not
                // shown here but on the next onResume, since the flag is still set.
                XXPermissions.with(ChatActivity.this).permission("android.permission.SYSTEM_ALERT_WINDOW").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            L.e("用户已授权悬浮窗权限");
                        }
                    }
                });
            }

            @Override
            public void cancelClick() {

            }
        });
    }

}
