/*
 * Changes the account's phone number to one confirmed by an SMS code. Taps are validated locally,
 * then sent to ChangePhoneViewModel. Its LiveData results arrive in one observer for sending the
 * code and one for the edit. A status-2 send result starts a one-second-per-tick countdown on the
 * AppContext main handler that relabels the code button and blocks resends. A successful edit
 * posts an EditPhoneEvent on the default EventBus, then leaves the screen.
 */
package com.garrotix.doctor.business.my.page;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.my.model.ChangePhoneViewModel;
import com.garrotix.doctor.databinding.ActivityChangePhoneBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.EditPhoneEvent;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneActivity extends BaseActivity<ActivityChangePhoneBinding> {

    /**
     * Resend countdown length in seconds, one run of countDownRunnable each.
     */
    public static final int COUNT_TIME = 60;

    private ChangePhoneViewModel mModel;
    /**
     * Remaining seconds; only zero lets getSmsLoginCode send a new request.
     */
    private int mCountDownTime = 0;

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == mBinding.btnGetSmsCode.getId()) {
                getSmsLoginCode();
            } else if (id == mBinding.btnSubmit.getId()) {
                submit();
            }
        }
    };

    private final Observer<BaseEvent<String>> mSendSmsObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> data) {
            // Re-enabled on each result. Status 2 disables it again and starts the countdown, and
            // status 1 shows the failure and clears the countdown display. Any other status shows
            // the sent toast.
            mBinding.btnGetSmsCode.setEnabled(true);
            if (data.getStatus() == 1) {
                ToastUtil.show(data.getMsg());
                stopCountDown();
            } else if (data.getStatus() == 2) {
                mBinding.btnGetSmsCode.setEnabled(false);
                startCountDown(COUNT_TIME);
            } else {
                ToastUtil.show(getString(R.string.send_verify_code_success));
            }

        }
    };


    private final Observer<BaseEvent<String>> mEditObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> data) {
            // Closes the loading dialog opened in submit; status 1 keeps the screen open with the
            // failure message, and any other status counts as success.
            hideLoadingProgressNoDelay();
            if (data.getStatus() == 1) {
                ToastUtil.show(data.getMsg());
            } else {
                ToastUtil.show(getString(R.string.edit_success));
                // Posted on the default EventBus before leaving, so any registered subscriber is
                // told the phone number changed.
                EditPhoneEvent event = new EditPhoneEvent();
                EventBus.getDefault().post(event);
                onBackPressed();
            }
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView).setDark(true).setNavigationTrans(true).addMargin(true).
                setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null)).setTargetId(R.id.toolbar).create();

        setTitle(WordUtil.getString(R.string.change_phone));

        // Both observers follow this activity's lifecycle, so no result is delivered after it is
        // destroyed.
        mModel = new ViewModelProvider(this).get(ChangePhoneViewModel.class);
        mModel.getSmsSendData().observe(this, mSendSmsObserver);
        mModel.getEditData().observe(this, mEditObserver);

        mBinding.btnGetSmsCode.setOnClickListener(mClickListener);
        mBinding.btnSubmit.setOnClickListener(mClickListener);

    }


    private void submit() {
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.hideInput(this);

        }
        // Only phone and code are required, checked in that order; the loading dialog then stays
        // up until mEditObserver receives a result.
        if (TextUtils.isEmpty(mBinding.editPhone.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_phone));
            return;
        }

        if (TextUtils.isEmpty(mBinding.editPhoneCode.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_code));
            return;
        }


        showLoadingProgress(WordUtil.getString(R.string.loading));
        mModel.changePhone(mBinding.editPhone.getText().toString(), mBinding.editPhoneCode.getText().toString());
    }

    /**
     * 获取短信验证码
     */
    private void getSmsLoginCode() {
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.hideInput(this);

        }

        // While a countdown runs, a wait message with the remaining seconds replaces the request.
        if (mCountDownTime > 0) {
            ToastUtil.show(String.format(WordUtil.getString(R.string.get_sms_code_wait), mCountDownTime));
            return;
        }
        if (TextUtils.isEmpty(mBinding.editPhone.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_phone));
            return;
        }

        String phone = mBinding.editPhone.getText().toString();

        mModel.sendSmsCode(this, phone);
    }

    /**
     * Shows the full count now and posts the first tick one second later; with 60 the label reads
     * 59 after a second and returns to normal after the 60th tick.
     */
    private void startCountDown(int secondTime) {
        mCountDownTime = secondTime;
        mBinding.btnGetSmsCode.setText(String.format(WordUtil.getString(R.string.count_down), mCountDownTime));
        AppContext.sInstance.getMainHandler().postDelayed(countDownRunnable, 1000);
    }

    /**
     * Restores the normal label and drops any pending tick.
     */
    private void stopCountDown() {
        mBinding.btnGetSmsCode.setText(WordUtil.getString(R.string.get_sms_code));
        AppContext.sInstance.getMainHandler().removeCallbacks(countDownRunnable);
    }

    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements first, so the tick that reaches zero restores the label and is the last
            // one posted.
            mCountDownTime--;
            if (mCountDownTime == 0) {
                mBinding.btnGetSmsCode.setText(WordUtil.getString(R.string.get_sms_code));
            } else {
                mBinding.btnGetSmsCode.setText(String.format(WordUtil.getString(R.string.count_down), mCountDownTime));
                AppContext.sInstance.getMainHandler().postDelayed(countDownRunnable, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The AppContext handler outlives this screen, so a pending tick is removed here to keep
        // it from updating views after destroy.
        AppContext.sInstance.getMainHandler().removeCallbacks(countDownRunnable);

    }
}
