/*
 * Shows the user settings screen as a vertical list of three rows: change password, write off the
 * account, and log out. Each row carries one of the type constants, and the click listener
 * switches on it to open the change-password route or ask for confirmation in a dialog. Writing
 * off first deletes the user on the server and, only on success, goes through the same local
 * logout as the logout row. Logout clears the stored login and closes this screen.
 */
package com.garrotix.doctor.business.my.page;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.SettingAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.SettingBean;
import com.garrotix.doctor.databinding.ActivitySettingBinding;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置：修改密码、注销账号、退出登录。登录状态清空后，MainActivity 收到 LoginEvent 回到登录页。
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Row type codes, stored in each SettingBean and matched in the click switch; they only need
     * to be distinct from each other.
     */
    private static final int TYPE_CHANGE_PASS = 101;
    private static final int TYPE_WRITE_OFF = 102;
    private static final int TYPE_LOGIN_OUT = 103;

    private SettingAdapter mAdapter;

    /**
     * Dispatches a row click by its bean type rather than by position, so reordering the list does
     * not change what a row does; a type not listed here does nothing.
     */
    private final AdapterClickListener<SettingBean> mClickListener = new AdapterClickListener<SettingBean>() {
        @Override
        public void itemClick(SettingBean bean, int position) {
            switch (bean.getType()) {
                case TYPE_CHANGE_PASS:
                    ARouter.getInstance().build("/my/change_pass").navigation();
                    break;
                case TYPE_WRITE_OFF:
                    // The destructive actions run only from the confirm callback, so cancelling
                    // the dialog leaves the account and login untouched.
                    new XPopup.Builder(SettingActivity.this)
                            .asConfirm(getString(R.string.dialog_hint), getString(R.string.write_off_hint), () -> writeOff())
                            .show();
                    break;
                case TYPE_LOGIN_OUT:
                    new XPopup.Builder(SettingActivity.this)
                            .asConfirm(getString(R.string.dialog_hint), getString(R.string.login_out_hint), () -> loginOut())
                            .show();
                    break;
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
        setTitle(WordUtil.getString(R.string.user_setting));
        // The listener and rows are set on the adapter before it is attached to the RecyclerView,
        // so the first bind already has data and click handling.
        mAdapter = new SettingAdapter(this);
        mAdapter.setSelectInterface(mClickListener);
        mAdapter.setList(createSettingList());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.recyclerview.setAdapter(mAdapter);
    }

    /**
     * The list order here is the on-screen order: change password, write off, log out.
     */
    private List<SettingBean> createSettingList() {
        List<SettingBean> beans = new ArrayList<>();
        beans.add(createBean(TYPE_CHANGE_PASS, R.string.change_passward));
        beans.add(createBean(TYPE_WRITE_OFF, R.string.write_off));
        beans.add(createBean(TYPE_LOGIN_OUT, R.string.login_out));
        return beans;
    }

    private SettingBean createBean(int type, int name) {
        SettingBean bean = new SettingBean();
        bean.setType(type);
        // The name is resolved from the string resource when the bean is built, so the bean holds
        // display text rather than a resource id.
        bean.setName(getString(name));
        return bean;
    }

    private void loginOut() {
        // Passing null to updateLogin is how the stored login is cleared; the toast and finish
        // follow whether or not anything was logged in.
        AppUser.getInstance().updateLogin(null);
        ToastUtil.show(WordUtil.getString(R.string.login_out_success));
        finish();
    }

    /**
     * 注销账号：服务端删除后，本机登录一并清空。
     */
    private void writeOff() {
        // The loading dialog stays up until one of the callbacks below hides it, covering both
        // success and error.
        showLoadingProgress(WordUtil.getString(R.string.loading));
        HttpUtil.deleteUser(new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // The UI work is posted with runOnUiThread so it happens on the main thread
                // whichever thread the callback arrives on.
                runOnUiThread(() -> {
                    hideLoadingProgressNoDelay();
                    loginOut();
                });
            }

            @Override
            public void onError(int code, String msg) {
                // The base callback's handling runs first; then the loading dialog is hidden and
                // the server message is shown, and the user stays logged in.
                super.onError(code, msg);
                runOnUiThread(() -> {
                    hideLoadingProgressNoDelay();
                    ToastUtil.show(msg);
                });
            }
        });
    }
}
