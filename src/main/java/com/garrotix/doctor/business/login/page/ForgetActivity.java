/*
 * Drives a password-reset screen in which the user requests an SMS code for a phone number and
 * then submits a new password with that code. main() prefills the phone from the "phone" intent
 * extra, gets a ForgetViewModel, observes its two result streams and routes clicks on four buttons
 * through one shared listener. The send-code result decides whether a 60-second countdown starts;
 * the countdown runs on the main handler held by AppContext.sInstance, and its remaining-seconds
 * field also stops repeat requests. The reset result re-enables the submit button, and on success
 * it closes the screen.
 */
package com.garrotix.doctor.business.login.page;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.login.model.ForgetViewModel;
import com.garrotix.doctor.databinding.ActivityForgetBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.utils.KeyboardStubUtil;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.StringUtils;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding> {

    public static final int TYPE_PASS = 0; //密码输入框
    public static final int TYPE_PASS_CONFIRM = 1; //确认密码输入框
    /**
     * Counted in seconds, because countDownRunnable removes one second on each tick and reposts
     * itself every 1000 ms.
     */
    public static final int COUNT_TIME = 60; //获取验证码等待时间

    private ForgetViewModel mModel;
    private boolean mShowPass = false; //是否显示密码
    private boolean mShowConfirmPass = false; //是否显示确认密码
    /**
     * Zero means no countdown is running. Any positive value makes getSmsForgetCode refuse to send
     * a new request.
     */
    private int mCountDownTime = 0; //验证码倒计时
    /**
     * Created once in main and released and nulled in onDestroy, which expects main to have run
     * first.
     */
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
        setTitle(WordUtil.getString(R.string.forget_pass));
        // The phone typed on the log-in screen, when there was one.
        mBinding.editPhone.setText(getIntent().getStringExtra("phone"));
        // LiveData delivers results to these observers only while this activity is at least
        // started, and drops them when it is destroyed.
        mModel = new ViewModelProvider(this).get(ForgetViewModel.class);
        mModel.getSmsSendData().observe(this, mSendSmsObserver);
        mModel.getForgetData().observe(this, mForgetObserver);
        if (mStubUtil == null) {
            mStubUtil =
                    new KeyboardStubUtil(ForgetActivity.this, mBinding.viewStub);
        }
        mStubUtil.register();
        mBinding.btnGetSmsCode.setOnClickListener(mClickListener);
        mBinding.btnShowPass.setOnClickListener(mClickListener);
        mBinding.btnShowConfirmPass.setOnClickListener(mClickListener);
        mBinding.btnRegister.setOnClickListener(mClickListener);
    }


    @Override
    protected void onDestroy() {
        // The runnable sits on a handler held by AppContext rather than by this activity, and it
        // writes to mBinding. Pending ticks must be removed here, or they would keep firing after
        // the screen is gone.
        AppContext.sInstance.getMainHandler().removeCallbacks(countDownRunnable);
        super.onDestroy();
        mStubUtil.unRegister();
        mStubUtil.recycle();
        mStubUtil = null;
    }

    /**
     * 找回密码
     */
    private void changePassworld() {
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.hideInput(this);
        }
        // The checks run in a fixed order: phone, code, new password, confirmation. Only the first
        // empty field is reported before returning.
        if (TextUtils.isEmpty(mBinding.editPhone.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editCode.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_code));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editPass.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_new_pass));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editConfirmPass.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_confirm_new_pass));
            return;
        }
        String pass = mBinding.editPass.getText().toString();
        String confirmPass = mBinding.editConfirmPass.getText().toString();
        // This is an exact string comparison with no trimming, so "abc " and "abc" count as
        // different.
        if (!pass.equals(confirmPass)) {
            ToastUtil.show(WordUtil.getString(R.string.check_2_pass_not_same));
            return;
        }
        String phone = mBinding.editPhone.getText().toString();
        String code = mBinding.editCode.getText().toString();
        // The format check runs after the emptiness check. An empty phone therefore gets the
        // "input phone" prompt, not the "right phone" one.
        if (!StringUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.show(getString(R.string.please_input_right_phone));
            return;
        }
        // The button stays disabled until mForgetObserver re-enables it on any result. Note that
        // changePass takes the password before the code.
        mBinding.btnRegister.setEnabled(false);
        mModel.changePass(phone, pass, code);
    }

    /**
     * 获取找回密码验证码
     */
    private void getSmsForgetCode() {
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.hideInput(this);
        }
        // For example, with 42 seconds left, 42 is formatted into the wait message and no request
        // is sent.
        if (mCountDownTime > 0) {
            ToastUtil.show(String.format(WordUtil.getString(R.string.get_sms_code_wait),
                    mCountDownTime));
            return;
        }
        String phone;
        if (TextUtils.isEmpty(mBinding.editPhone.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_phone));
            return;
        }
        phone = mBinding.editPhone.getText().toString();
        if (!StringUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.show(getString(R.string.please_input_right_phone));
            return;
        }
        // The button is not disabled and no countdown starts here; both happen only when
        // mSendSmsObserver receives status 2.
        mModel.getSmsCode(this, phone);
    }

    /**
     * Shows the starting value at once, then schedules the first tick one second later, so the
     * label reads 60, 59, … .
     */
    private void startCountDown(int time) {
        mCountDownTime = time;
        mBinding.btnGetSmsCode.setText(String.format(WordUtil.getString(R.string.count_down),
                mCountDownTime));
        AppContext.sInstance.getMainHandler().postDelayed(countDownRunnable, 1000);
    }

    /**
     * Resetting to zero lets getSmsForgetCode send again right away. The button's enabled state is
     * left alone.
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
        EditText editText;
        ImageView imageView;
        boolean showHide;
        // Any type other than TYPE_PASS is treated as the confirmation field.
        if (type == TYPE_PASS) {
            editText = mBinding.editPass;
            imageView = mBinding.btnShowPass;
            showHide = mShowPass;
        } else {
            editText = mBinding.editConfirmPass;
            imageView = mBinding.btnShowConfirmPass;
            showHide = mShowConfirmPass;
        }

        // showHide is the state before the toggle, so true means the text is visible now and gets
        // masked. For example, mShowPass starts false, so the first tap shows plain text and
        // ic_pass_show, and the flag then becomes true.
        if (showHide) {
            imageView.setImageResource(R.mipmap.ic_pass_hide);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.postInvalidate();
        } else {
            imageView.setImageResource(R.mipmap.ic_pass_show);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.postInvalidate();
        }
        // Moves the caret back to the end of the existing text after the transformation change. An
        // empty field is skipped.
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setSelection(editText.getText().length());
        }
        // The flag flips only after the view update, which is why the branch above read the old
        // value.
        if (type == TYPE_PASS) {
            mShowPass = !mShowPass;
        } else {
            mShowConfirmPass = !mShowConfirmPass;
        }
    }

    /**
     * 点击事件
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Buttons are matched by comparing the clicked view's id with the bound views' ids.
            // Any other id is ignored.
            int id = view.getId();
            if (id == mBinding.btnGetSmsCode.getId()) { //获取验证码按钮
                getSmsForgetCode();
            } else if (id == mBinding.btnShowPass.getId()) { //显示或隐藏密码
                showHidePass(TYPE_PASS);
            } else if (id == mBinding.btnShowConfirmPass.getId()) {//显示或隐藏确认密码
                showHidePass(TYPE_PASS_CONFIRM);
            } else if (id == mBinding.btnRegister.getId()) {//找回密码
                changePassworld();
            }
        }
    };

    /**
     * 修改密码结果回调
     */
    private final Observer<BaseEvent<String>> mForgetObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> stringBaseEvent) {
            // Re-enabled on both outcomes so the user can submit again after a failure.
            mBinding.btnRegister.setEnabled(true);
            // Only status 1 is a failure, and it shows the message carried by the event. Every
            // other status counts as success and leaves via onBackPressed.
            if (stringBaseEvent.getStatus() == 1) {
                //修改失败
                ToastUtil.show(stringBaseEvent.getMsg());
            } else {
                ToastUtil.show(WordUtil.getString(R.string.change_success));
                //修改成功，关闭当前页面
                onBackPressed();
            }
        }
    };

    /**
     * 发送验证码结果回调
     */
    private final Observer<BaseEvent<String>> mSendSmsObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            // Enabled first for every status; the status-2 branch then disables it again while the
            // countdown runs.
            mBinding.btnGetSmsCode.setEnabled(true);
            if (event.getStatus() == 1) { //验证码发送失败
                ToastUtil.show(event.getMsg());
                // After a failure any running countdown is cleared, so a new code can be requested
                // immediately.
                stopCountDown();
            } else if (event.getStatus() == 2) {//等待，直接操作倒计时
                mBinding.btnGetSmsCode.setEnabled(false);
                startCountDown(COUNT_TIME);
            } else { //验证码发送成功
                ToastUtil.show(getString(R.string.send_verify_code_success));
            }
        }
    };

    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            mCountDownTime--;
            // Starting from 60, each tick shows one second less and reposts itself. On the tick
            // that reaches 0, the default label comes back and the runnable is not reposted, which
            // ends the chain.
            if (mCountDownTime == 0) {
                mBinding.btnGetSmsCode.setText(WordUtil.getString(R.string.get_sms_code));
            } else {
                mBinding.btnGetSmsCode.setText(
                        String.format(WordUtil.getString(R.string.count_down), mCountDownTime));
                AppContext.sInstance.getMainHandler().postDelayed(this, 1000);
            }
        }
    };
}
