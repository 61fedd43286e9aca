/*
 * Drives the sign-up screen: main() wires six click handlers and observes two LiveData streams
 * from RegisterViewModel, one for the SMS code request and one for the registration result. Each
 * button press validates the input locally before calling the view model, and the observers update
 * the screen when results arrive. The resend countdown lives in mCountDownTime and is driven by
 * countDownRunnable posted on the app's main handler, so onDestroy must stop it and release the
 * keyboard helper. The register button stays disabled while a request runs and is re-enabled by
 * the result observer.
 */
package com.garrotix.doctor.business.login.page;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.login.model.RegisterViewModel;
import com.garrotix.doctor.databinding.ActivityRegisterBinding;
import com.garrotix.doctor.event.GetSmsCodeEvent;
import com.garrotix.doctor.event.RegisterEvent;
import com.garrotix.doctor.utils.KeyboardStubUtil;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.StringUtils;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

/**
 * 注册：成功后自动登录进入主页；注册成功但登录失败时，把手机号和密码交回登录页
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    public static final int TYPE_PASS = 0; //密码输入框
    public static final int TYPE_PASS_CONFIRM = 1; //确认密码输入框
    public static final int COUNT_TIME = 60; //获取验证码等待时间
    /**
     * The result code LoginActivity reads the phone and password back with.
     */
    public static final int RESULT_LOGIN = 1;

    private RegisterViewModel mModel;
    private boolean mShowPass = false; //是否显示密码
    private boolean mShowConfirmPass = false; //是否显示确认密码
    private boolean mAccess = false; //是否同意协议
    /**
     * Seconds left before another code may be requested; 0 means idle, and getSmsRegisterCode
     * refuses any request while it is above 0.
     */
    private int mCountDownTime = 0; //验证码倒计时
    private KeyboardStubUtil mStubUtil;//界面调整工具

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.register));
        // The view model comes from ViewModelProvider, so it outlives configuration changes while
        // this activity re-observes its data.
        mModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        mModel.getGetSmsData().observe(this, mSendSmsObserver);
        mModel.getGetRegisterData().observe(this, mRegisterObserver);
        // The null check keeps a single helper; onDestroy sets the field back to null after
        // recycling it.
        if (mStubUtil == null) {
            mStubUtil = new KeyboardStubUtil(RegisterActivity.this, mBinding.viewStub);
        }
        mStubUtil.register();
        mBinding.btnGetSmsCode.setOnClickListener(mClickListener);
        mBinding.btnShowPass.setOnClickListener(mClickListener);
        mBinding.btnShowConfirmPass.setOnClickListener(mClickListener);
        mBinding.btnAccess.setOnClickListener(mClickListener);
        mBinding.btnRegister.setOnClickListener(mClickListener);
        mBinding.btnLogin.setOnClickListener(mClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending countdown tick; without this the posted runnable would keep updating
        // the button of a finished activity every second.
        stopCountDown();
        // unRegister runs before recycle, and the field is then nulled so a later main() would
        // build a fresh helper.
        mStubUtil.unRegister();
        mStubUtil.recycle();
        mStubUtil = null;
    }

    /**
     * 注册
     */
    private void register() {
        // The keyboard is closed before any check, so it is down whatever the outcome.
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.hideInput(this);
        }
        // Checks run in a fixed order and stop at the first failure, so only one toast shows:
        // agreement, phone, code, password, confirmation, match, then phone format.
        if (!mAccess) {
            ToastUtil.show(WordUtil.getString(R.string.please_access));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editPhone.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editCode.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_code));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editPass.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_pass));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editConfirmPass.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_confirm_new_pass));
            return;
        }
        String pass = mBinding.editPass.getText().toString();
        // Compared as exact strings, so a trailing space in one box counts as a mismatch.
        if (!pass.equals(mBinding.editConfirmPass.getText().toString())) {
            ToastUtil.show(WordUtil.getString(R.string.check_2_pass_not_same));
            return;
        }
        String phone = mBinding.editPhone.getText().toString();
        // The phone format is checked only after every field is filled, so an empty code is
        // reported before a malformed number.
        if (!StringUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.show(getString(R.string.please_input_right_phone));
            return;
        }
        // Disabled to block a second submit; mRegisterObserver enables it again on any result
        // other than 3.
        mBinding.btnRegister.setEnabled(false);
        // The invite code is passed even when empty; it is the only field not required.
        mModel.register(phone, pass, mBinding.editCode.getText().toString(), mBinding.inviteCode.getText().toString());
    }

    /**
     * 获取注册验证码
     */
    private void getSmsRegisterCode() {
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.hideInput(this);
        }
        // While a countdown runs the request is refused with the seconds left; with 42 remaining,
        // the wait message is formatted with 42.
        if (mCountDownTime > 0) {
            ToastUtil.show(String.format(WordUtil.getString(R.string.get_sms_code_wait), mCountDownTime));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editPhone.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_phone));
            return;
        }
        String phone = mBinding.editPhone.getText().toString();
        if (!StringUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.show(getString(R.string.please_input_right_phone));
            return;
        }
        // Only the phone is validated here; the outcome arrives through mSendSmsObserver.
        mModel.getSmsLoginCode(this, phone);
    }

    /**
     * Shows the full count at once and schedules the first tick one second later; each tick of
     * countDownRunnable lowers the count and reposts itself until it reaches 0.
     */
    private void startCountDown(int time) {
        mCountDownTime = time;
        mBinding.btnGetSmsCode.setText(String.format(WordUtil.getString(R.string.count_down), mCountDownTime));
        // Ticks run on the app-wide main handler rather than on a view, so they outlive this
        // activity unless removed.
        AppContext.sInstance.getMainHandler().postDelayed(countDownRunnable, 1000);
    }

    /**
     * Resets the count, restores the button label and drops any pending tick, so it can be called
     * whether or not a countdown is running.
     */
    private void stopCountDown() {
        mCountDownTime = 0;
        mBinding.btnGetSmsCode.setText(WordUtil.getString(R.string.get_sms_code));
        AppContext.sInstance.getMainHandler().removeCallbacks(countDownRunnable);
    }

    /**
     * 显示或隐藏密码
     */
    private void showHidePass(int type) {
        // One method serves both password boxes: type picks the EditText, its eye icon and its
        // current flag.
        EditText editText = type == TYPE_PASS ? mBinding.editPass : mBinding.editConfirmPass;
        ImageView imageView = type == TYPE_PASS ? mBinding.btnShowPass : mBinding.btnShowConfirmPass;
        boolean showHide = type == TYPE_PASS ? mShowPass : mShowConfirmPass;
        // The flag is read before it is flipped, so true means the text is visible now and this
        // branch masks it and shows the hide icon.
        if (showHide) {
            imageView.setImageResource(R.mipmap.ic_pass_hide);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imageView.setImageResource(R.mipmap.ic_pass_show);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Setting a transformation method can reset the cursor, so it is placed back at the end;
        // skipped when the box is empty.
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setSelection(editText.getText().length());
        }
        // The flag flips only after the view is updated from its old value, keeping the two in
        // step.
        if (type == TYPE_PASS) {
            mShowPass = !mShowPass;
        } else {
            mShowConfirmPass = !mShowConfirmPass;
        }
    }

    /**
     * Dispatches by view id to the six controls registered in main().
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == mBinding.btnGetSmsCode.getId()) {
                getSmsRegisterCode();
            } else if (id == mBinding.btnShowPass.getId()) {
                showHidePass(TYPE_PASS);
            } else if (id == mBinding.btnShowConfirmPass.getId()) {
                showHidePass(TYPE_PASS_CONFIRM);
            } else if (id == mBinding.btnAccess.getId()) {
                // The agreement toggle only flips mAccess and its icon; register() reads the flag.
                mAccess = !mAccess;
                mBinding.btnAccess.setImageResource(mAccess ? R.mipmap.ic_login_select : R.drawable.ic_login_unselect);
            } else if (id == mBinding.btnRegister.getId()) {
                register();
            } else if (id == mBinding.btnLogin.getId()) {
                // The login link goes back through onBackPressed without setting a result.
                onBackPressed();
            }
        }
    };

    /**
     * 注册结果：3 开始，0 已登录，1 注册失败，2 已注册但登录失败
     */
    private final Observer<RegisterEvent> mRegisterObserver = new Observer<RegisterEvent>() {
        @Override
        public void onChanged(RegisterEvent event) {
            // Result 3 only shows the loading dialog and returns early, leaving the register
            // button disabled.
            if (event.getResult() == 3) {
                showLoadingProgress(WordUtil.getString(R.string.loading));
                return;
            }
            // Every final result hides the dialog and re-enables the button before branching.
            hideLoadingProgressNoDelay();
            mBinding.btnRegister.setEnabled(true);
            if (event.getResult() == 0) {
                ToastUtil.show(WordUtil.getString(R.string.login_success));
                // NEW_TASK with CLEAR_TASK clears the existing task before the main page starts,
                // so back does not return to the sign-up or login screens.
                ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                finish();
            } else if (event.getResult() == 1) {
                // Registration failed: the server message is shown and the form stays for another
                // try.
                ToastUtil.show(event.getMsg());
            } else if (event.getResult() == 2) {
                // Registered, but not logged in: the login page takes over with the account.
                Intent intent = new Intent();
                // The extra keys "phone" and "pass" and RESULT_LOGIN must stay in step with
                // whatever reads this result.
                intent.putExtra("phone", event.getPhone());
                intent.putExtra("pass", event.getPass());
                setResult(RESULT_LOGIN, intent);
                finish();
            }
        }
    };

    /**
     * 发送验证码结果：2 开始倒计时，1 失败，0 已发送
     */
    private final Observer<GetSmsCodeEvent> mSendSmsObserver = new Observer<GetSmsCodeEvent>() {
        @Override
        public void onChanged(GetSmsCodeEvent event) {
            // The button is enabled first on every event, then disabled again only for
            // TYPE_PAUSE_BTN.
            mBinding.btnGetSmsCode.setEnabled(true);
            if (event.getResult() == GetSmsCodeEvent.TYPE_FAILED) {
                ToastUtil.show(event.getMsg());
                // A failure cancels any countdown already started, so the user can ask again at
                // once.
                stopCountDown();
            } else if (event.getResult() == GetSmsCodeEvent.TYPE_PAUSE_BTN) {
                mBinding.btnGetSmsCode.setEnabled(false);
                // COUNT_TIME is 60, so the button shows the count_down text with 60 and then falls
                // by one each second.
                startCountDown(COUNT_TIME);
            } else {
                // Sent: only a toast is shown, and any running countdown is left as it is.
                ToastUtil.show(getString(R.string.send_verify_code_success));
            }
        }
    };

    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: after 59 ticks the count is 1; the 60th tick makes it 0, restores the
            // button label and posts nothing more.
            mCountDownTime--;
            if (mCountDownTime == 0) {
                mBinding.btnGetSmsCode.setText(WordUtil.getString(R.string.get_sms_code));
            } else {
                mBinding.btnGetSmsCode.setText(String.format(WordUtil.getString(R.string.count_down), mCountDownTime));
                AppContext.sInstance.getMainHandler().postDelayed(this, 1000);
            }
        }
    };
}
