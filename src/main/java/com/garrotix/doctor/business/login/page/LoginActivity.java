/*
 * Runs the login screen, where the user picks SMS-code or password login, fills the phone and code
 * or password fields, and must tick the agreement box before the input is checked and handed to
 * LoginViewModel. main() must run first: it creates the model and binds two observers, then posts
 * initView, which sets the default form, the agreement links, the first-launch privacy popup and
 * all click handlers. One observer drives the resend countdown for SMS codes. The other re-enables
 * the login button and then shows an error, offers a password change on status 414, or opens the
 * main page in a fresh task. Credentials sent back by the register page arrive in onActivityResult
 * and prefill the password form.
 */
package com.garrotix.doctor.business.login.page;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.login.model.LoginViewModel;
import com.garrotix.doctor.business.web.WebActivity;
import com.garrotix.doctor.custom.CustomClickableSpan;
import com.garrotix.doctor.custom.dialog.ShowPrivacyPolicyPopup;
import com.garrotix.doctor.databinding.ActivityLoginBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.utils.KeyboardStubUtil;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

/**
 * @decs: 登录成功跳转到主页
 * @decs: 登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Obtained in main() through ViewModelProvider with this activity as owner; every send and
     * login request goes through it, and the answers come back only through the two observers
     * bound in main().
     */
    private LoginViewModel mModel;
    /**
     * Created in main() only when null and released and nulled in onDestroy, so one helper is
     * registered per activity instance.
     */
    private KeyboardStubUtil mStubUtil;

    public static final int TYPE_CODE = 0;
    public static final int TYPE_PASS = 1;
    /**
     * Starts at -1, which matches neither type, so the first updateLoginType(TYPE_CODE) call in
     * initView is not skipped by that method's equality guard.
     */
    private int mLoginType = -1;

    /**
     * Seconds the resend button stays counting down after the model reports a send with status 2.
     */
    public static final int COUNT_TIME = 60;
    /**
     * Remaining countdown seconds; any value above zero means a countdown is running, and
     * getSmsLoginCode then refuses a new request.
     */
    private int mCountDownTime = 0;

    /**
     * True while the password is shown in plain text; flipped at the end of each btnShowPass
     * click.
     */
    private boolean mShowPass = false;
    /**
     * Agreement checkbox state; it starts unticked and login() refuses to proceed while it is
     * false.
     */
    private boolean mAccess = false;


    /**
     * Set in onActivityResult from the register page's extras; initView switches to the password
     * form and fills these values when both are non-empty.
     */
    private String mResultPhone = "";
    private String mResultPass = "";

    /**
     * Shared-preference key whose empty value means the privacy popup has not yet been accepted;
     * only the popup's onSuccess stores a value under it.
     */
    private final String TAG_FIRST_LOGIN_STATE = "FIRST_LOGIN_STATE";

    @Override
    protected void main() {
        // Dark status-bar icons, a transparent navigation bar and a white fake bar, with the
        // margin applied to scroll_view so content is not drawn under the bar.
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.scroll_view)
                .create();
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // main() call from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (mStubUtil == null) {
            mStubUtil = new KeyboardStubUtil(this, mBinding.viewStub);
        }
        mStubUtil.register();
        // The observers use this activity as lifecycle owner, so results arrive only while it is
        // active and the bindings end when it is destroyed.
        mModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mModel.getSmsSendData().observe(this, mSendSmsObserver);
        mModel.getLoginData().observe(this, mLoginObserver);
        // initView is posted to the root view's queue, so it runs after main() has returned rather
        // than inside it.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    private void initView() {
        // The SMS-code form is the default; a later branch switches to the password form when the
        // register page has returned credentials.
        updateLoginType(TYPE_CODE);
        updateAccessText();
        // The popup appears on every launch until the user accepts it, because only acceptance
        // writes the key.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString(TAG_FIRST_LOGIN_STATE))) {
            firstLogin();
        }

        if (!TextUtils.isEmpty(mResultPhone) && !TextUtils.isEmpty(mResultPass)) {
            updateLoginType(TYPE_PASS);
            mBinding.editPhone.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.editPhone.setText(mResultPhone);
                    mBinding.editPass.setText(mResultPass);
                }
            });
        }
        mBinding.btnLoginCode.setOnClickListener(mClickListener);
        mBinding.btnLoginPass.setOnClickListener(mClickListener);
        mBinding.btnForgetPass.setOnClickListener(mClickListener);
        mBinding.btnGetSmsCode.setOnClickListener(mClickListener);
        mBinding.btnLogin.setOnClickListener(mClickListener);
        mBinding.btnRegister.setOnClickListener(mClickListener);
        mBinding.btnAccess.setOnClickListener(mClickListener);
        mBinding.btnAlipay.setOnClickListener(mClickListener);
        mBinding.btnWechat.setOnClickListener(mClickListener);
        mBinding.btnSec.setOnClickListener(mClickListener);
        mBinding.btnShowPass.setOnClickListener(mClickListener);
    }

    /**
     * 首次登陆显示隐私弹窗
     */
    private void firstLogin() {
        // Back press and outside touches are disabled, so the popup closes only through its own
        // buttons; onFail stores nothing, leaving the popup due again next time.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new ShowPrivacyPolicyPopup(LoginActivity.this, new ShowPrivacyPolicyPopup.OnResultListener() {
                    @Override
                    public void onSuccess() {
                        // 第一次启动APP
                        SPUtils.getInstance().put(TAG_FIRST_LOGIN_STATE, "1");
                    }

                    @Override
                    public void onFail() {

                    }
                }))
                .show();
    }

    private void updateAccessText() {
        // Turns two substrings of the agreement sentence into green tappable spans: the access
        // word opens web page type 0 and the conceal word opens type 1.
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(WordUtil.getString(R.string.text_access));
        CustomClickableSpan accessSpan = new CustomClickableSpan(ResourcesCompat.getColor(AppContext.sInstance.getResources(), R.color.text_green, null), mAccessListener);
        CustomClickableSpan concealSpan = new CustomClickableSpan(ResourcesCompat.getColor(AppContext.sInstance.getResources(), R.color.text_green, null), mConcealListener);
        int access_start = WordUtil.getString(R.string.text_access).indexOf(WordUtil.getString(R.string.access));
        int access_length = WordUtil.getString(R.string.access).length();
        int conceal_start = WordUtil.getString(R.string.text_access).indexOf(WordUtil.getString(R.string.conceal));
        int conceal_length = WordUtil.getString(R.string.conceal).length();
        builder.setSpan(accessSpan, access_start, access_start + access_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(concealSpan, conceal_start, conceal_start + conceal_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.textAccess.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        mBinding.textAccess.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Adapts the span's Kotlin click callback to forwardWebView with a fixed type, returning null
     * as the Unit result, and holds the activity only through a WeakReference so the span does not
     * keep it strongly reachable.
     */
    private static class OnListener implements Function1<View, Unit> {
        private final WeakReference<LoginActivity> mWeakReference;
        private final int mType;

        public OnListener(LoginActivity loginActivity, int type) {
            mWeakReference = new WeakReference<>(loginActivity);
            mType = type;
        }

        @Override
        public Unit invoke(View view) {
            mWeakReference.get().forwardWebView(mType);
            return null;
        }
    }

    private final OnListener mAccessListener = new OnListener(LoginActivity.this, 0);

    private final OnListener mConcealListener = new OnListener(LoginActivity.this, 1);

    /**
     * Type 0 opens the user agreement page and type 1 the privacy page in WebActivity; any other
     * value opens nothing.
     */
    private void forwardWebView(int type) {
        if (type == 0) {
            WebActivity.start("用户协议", "https://docs.example/agreement/user.html");
        } else if (1 == type) {
            WebActivity.start("隐私政策", "https://docs.example/agreement/privacy.html");
        }
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves every button and picks the action by comparing the clicked
            // view's id with each binding's id.
            if (v.getId() == mBinding.btnLoginPass.getId()) {
                updateLoginType(TYPE_PASS);
            } else if (v.getId() == mBinding.btnLoginCode.getId()) {
                updateLoginType(TYPE_CODE);
            } else if (v.getId() == mBinding.btnGetSmsCode.getId()) {
                getSmsLoginCode();
            } else if (v.getId() == mBinding.btnShowPass.getId()) {
                // The branch reads the old flag value: HideReturnsTransformationMethod shows plain
                // text and PasswordTransformationMethod masks it, and the flag is flipped only
                // after the cursor has been moved.
                if (!mShowPass) {
                    mBinding.btnShowPass.setImageResource(R.mipmap.ic_pass_show);
                    mBinding.editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.editPass.postInvalidate();
                } else {
                    mBinding.btnShowPass.setImageResource(R.mipmap.ic_pass_hide);
                    mBinding.editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.editPass.postInvalidate();
                }
                if (!TextUtils.isEmpty(mBinding.editPass.getText())) {
                    // Changing the transformation method resets the selection, so the cursor is
                    // put back at the end of any existing text.
                    mBinding.editPass.setSelection(mBinding.editPass.getText().length());
                }
                mShowPass = !mShowPass;
            } else if (v.getId() == mBinding.btnForgetPass.getId()) {
                // Opens the forgot-password route and passes the typed phone under "phone" only
                // when the field is not empty.
                Postcard postcard = ARouter.getInstance().build("/login/forget");
                if (!TextUtils.isEmpty(mBinding.editPhone.getText())){
                    postcard.withString("phone", mBinding.editPhone.getText().toString());
                }
                postcard.navigation();
            } else if (v.getId() == mBinding.btnLogin.getId()) {
                login();
            } else if (v.getId() == mBinding.btnAccess.getId()) {
                mAccess = !mAccess;
                // The tick and untick icons come from different resource types, mipmap and
                // drawable.
                mBinding.btnAccess.setImageResource(mAccess ?
                        R.mipmap.ic_login_select : R.drawable.ic_login_unselect);
            } else if (v.getId() == mBinding.btnRegister.getId()) {
                // Started for a result with request code 1, so the register page's answer reaches
                // onActivityResult.
                ARouter.getInstance().build("/login/register").navigation(LoginActivity.this, 1);
            }

        }
    };

    /**
     * Does nothing when the requested type is already active. Otherwise it shows the chosen group,
     * makes its tab bold at size 21 and the other normal at size 16, and clears the password
     * field.
     */
    private void updateLoginType(int type) {
        if (type == mLoginType) {
            return;
        }
        mLoginType = type;
        if (type == TYPE_CODE) {
            mBinding.groupPass.setVisibility(View.GONE);
            mBinding.groupCode.setVisibility(View.VISIBLE);
            mBinding.btnLoginCode.setTypeface(null, Typeface.BOLD);
            mBinding.btnLoginCode.setTextSize(21);
            mBinding.btnLoginPass.setTypeface(null, Typeface.NORMAL);
            mBinding.btnLoginPass.setTextSize(16);
            mBinding.editPass.setText("");
        } else if (type == TYPE_PASS) {
            mBinding.groupPass.setVisibility(View.VISIBLE);
            mBinding.groupCode.setVisibility(View.GONE);
            mBinding.btnLoginPass.setTypeface(null, Typeface.BOLD);
            mBinding.btnLoginPass.setTextSize(21);
            mBinding.btnLoginCode.setTypeface(null, Typeface.NORMAL);
            mBinding.btnLoginCode.setTextSize(16);
            mBinding.editPass.setText("");
        }
    }

    private void login() {
        KeyboardUtil.hideInput(this);
        // Checks run in a fixed order: agreement, phone, then the field that the current type
        // needs; the first failure shows a toast and stops.
        if (!mAccess) {
            ToastUtil.show(WordUtil.getString(R.string.please_access));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editPhone.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_phone));
            return;
        }
        if (mLoginType == TYPE_CODE) {
            if (TextUtils.isEmpty(mBinding.editPhoneCode.getText())) {
                ToastUtil.show(WordUtil.getString(R.string.please_input_code));
                return;
            }
            loginCode();
        }
        if (mLoginType == TYPE_PASS) {
            if (TextUtils.isEmpty(mBinding.editPass.getText())) {
                ToastUtil.show(WordUtil.getString(R.string.please_input_pass));
                return;
            }
            loginPass();
        }
    }

    private void loginPass() {
        String phone = mBinding.editPhone.getText().toString();
        String pass = mBinding.editPass.getText().toString();
        // The phone format is checked before any request. When it passes, the loading dialog is
        // shown and the login button stays disabled until mLoginObserver re-enables it.
        if (!com.garrotix.doctor.utils.StringUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.show(getString(R.string.please_input_right_phone));
            return;
        }
        showLoadingProgress("登录中");
        mBinding.btnLogin.setEnabled(false);
        mModel.loginPass(phone, pass);
    }

    private void loginCode() {
        String phone = mBinding.editPhone.getText().toString();
        String code = mBinding.editPhoneCode.getText().toString();
        if (!com.garrotix.doctor.utils.StringUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.show(getString(R.string.please_input_right_phone));
            return;
        }
        showLoadingProgress("登录中");
        mBinding.btnLogin.setEnabled(false);
        mModel.loginCode(phone, code);
    }

    private void getSmsLoginCode() {
        // Checks run in order: keyboard hidden, running countdown reported with its remaining
        // seconds, empty phone, then phone format; only after all of them is the SMS request sent.
        if (KeyboardUtil.isSoftInputShow(LoginActivity.this)) {
            KeyboardUtil.hideInput(this);
        }
        if (mCountDownTime > 0) {
            ToastUtil.show(String.format(WordUtil.getString(R.string.get_sms_code_wait), mCountDownTime));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editPhone.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_phone));
            return;
        }
        String phone = mBinding.editPhone.getText().toString();
        if (!com.garrotix.doctor.utils.StringUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.show(getString(R.string.please_input_right_phone));
            return;
        }
        mModel.sendSmsCode(this, phone);
    }

    private final Observer<BaseEvent<String>> mSendSmsObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> baseEvent) {
            // The button is re-enabled first, so status 2 is the only answer that leaves it
            // disabled.
            mBinding.btnGetSmsCode.setEnabled(true);
            // Status 1 shows the event's message and resets any countdown, status 2 starts the
            // 60-second countdown, and every other status shows only the sent-code toast.
            if (baseEvent.getStatus() == 1) {
                ToastUtil.show(baseEvent.getMsg());
                stopCountDown();
            } else if (baseEvent.getStatus() == 2) {
                mBinding.btnGetSmsCode.setEnabled(false);
                startCountDown(COUNT_TIME);
            } else {
                ToastUtil.show(getString(R.string.send_verify_code_success));
            }
        }
    };

    private final Observer<BaseEvent<String>> mLoginObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> baseEvent) {
            // Button and loading dialog are reset before branching. Status 1 shows the message,
            // status 414 offers a dialog whose confirm button opens the change-password route, and
            // every other status counts as a successful login.
            mBinding.btnLogin.setEnabled(true);
            hideLoadingProgressNoDelay();
            if (baseEvent.getStatus() == 1) {
                ToastUtil.show(baseEvent.getMsg());
            } else if (baseEvent.getStatus() == 414) {
                // 提示去修改密码
                new XPopup.Builder(LoginActivity.this)
                        .asConfirm("提示", baseEvent.getMsg(), "", "去修改", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance().build("/my/change_pass").navigation();
                            }

                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }

                        }, true).show();
            } else {
                reloadIndex();
            }
        }
    };

    private void reloadIndex() {
        ToastUtil.show(WordUtil.getString(R.string.login_success));
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the main page
        // cannot return here; finish() also ends this activity.
        ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 comes from the register page, started with request code 1. The password
        // form shows the account at once.
        if (resultCode == RegisterActivity.RESULT_LOGIN) {
            // Only the result code is checked, so a missing Intent ends handling here.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            String phone = bundle.getString("phone");
            String pass = bundle.getString("pass");
            mResultPhone = phone;
            mResultPass = pass;
            // Both fields are filled at once here and also kept in mResultPhone and mResultPass
            // for initView.
            updateLoginType(TYPE_PASS);
            mBinding.editPhone.setText(phone);
            mBinding.editPass.setText(pass);
        }
    }

    /**
     * Shows the full count and schedules the first tick one second later; starting at 60, the
     * label reads 60, then 59 after one second, and so on down to 1.
     */
    private void startCountDown(int time) {
        mCountDownTime = time;
        mBinding.btnGetSmsCode.setText(String.format(WordUtil.getString(R.string.count_down), mCountDownTime));
        AppContext.sInstance.getMainHandler().postDelayed(countDownRunnable, 1000);
    }

    /**
     * Zeroes the counter, restores the label and removes any pending tick, so the shared main
     * handler does not run the runnable again.
     */
    private void stopCountDown() {
        mCountDownTime = 0;
        mBinding.btnGetSmsCode.setText(WordUtil.getString(R.string.get_sms_code));
        AppContext.sInstance.getMainHandler().removeCallbacks(countDownRunnable);
    }

    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before checking: when the counter reaches 0 the label is restored and no
            // further tick is posted, ending the chain.
            mCountDownTime--;
            if (mCountDownTime == 0) {
                mBinding.btnGetSmsCode.setText(WordUtil.getString(R.string.get_sms_code));
            } else {
                mBinding.btnGetSmsCode.setText(String.format(WordUtil.getString(R.string.count_down), mCountDownTime));
                AppContext.sInstance.getMainHandler().postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown removes the runnable from the app-wide main handler, so no tick
        // touches this activity's views after destruction.
        stopCountDown();
        EventBus.getDefault().unregister(LoginActivity.this);
        mStubUtil.unRegister();
        mStubUtil.recycle();
        mStubUtil = null;
    }
}
