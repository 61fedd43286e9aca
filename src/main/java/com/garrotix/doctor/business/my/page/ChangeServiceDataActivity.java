/*
 * Screen for changing one consultation setting: either the duration in minutes or the price, for
 * the video, voice or text service. main passes the intent extras to the view model and starts
 * observing its update result; initView then uses the model's type and service type to pick labels
 * and prefill the input. While typing, the watcher reformats the text as a price or a time. Submit
 * checks and parses the input, shows a loading dialog and calls submit; the observer closes that
 * dialog and, on success, leaves the screen.
 */
package com.garrotix.doctor.business.my.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.my.model.ChangeServiceDataViewModel;
import com.garrotix.doctor.business.my.model.ServiceDocViewModel;
import com.garrotix.doctor.databinding.ActivityChangeServiceDataBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.utils.EditFormatUtil;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.StringUtils;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

/**
 * 修改图文、语音、视频数据
 */
public class ChangeServiceDataActivity extends BaseActivity<ActivityChangeServiceDataBinding> {

    private ChangeServiceDataViewModel mModel;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        // The view model is scoped to this activity, so it outlives configuration changes such as
        // rotation.
        mModel = new ViewModelProvider(this).get(ChangeServiceDataViewModel.class);
        if (getIntent() == null) {
            throw new RuntimeException("no data");
        }
        // setData must run before initView, because getType, getServiceType and getBean all read
        // what it stores.
        mModel.setData(getIntent().getExtras());
        // The observer is registered before any submit can happen, and it is the only way the
        // screen learns the result.
        mModel.getUpdateData().observe(this, mObserver);
        initView();
    }

    private void initView() {
        // Any type other than TYPE_TIME is handled as a price edit.
        if (mModel.getType() == ChangeServiceDataViewModel.TYPE_TIME) {
            // 修改问诊时长
            setTitle(WordUtil.getString(R.string.change_ask_time));
            mBinding.textTypeTitle.setText(WordUtil.getString(R.string.change_ask_time));
            mBinding.textTypeInfo.setText(WordUtil.getString(R.string.chagne_ask_time_info));
            mBinding.textUnit.setText(WordUtil.getString(R.string.minute));
            mBinding.editInput.setHint(WordUtil.getString(R.string.input_time_hint));
            if (mModel.getServiceType() == ServiceDocViewModel.TYPE_VIDEO) {
                // A missing time is written back as 0 so that the division below does not unbox a
                // null. The stored value is divided by 60 and shown in minutes, so 900 shows 15
                // and 90 shows 1, because the division truncates. For the text service, neither
                // time branch applies and only the hint is shown.
                if (mModel.getBean().getVideoTime() == null) {
                    mModel.getBean().setVideoTime(0L);
                }
                mBinding.editInput.setText(String.valueOf((int) (mModel.getBean().getVideoTime() / 60)));
            } else if (mModel.getServiceType() == ServiceDocViewModel.TYPE_VOICE){
                if (mModel.getBean().getAudioTime() == null) {
                    mModel.getBean().setAudioTime(0L);
                }
                mBinding.editInput.setText(String.valueOf((int) (mModel.getBean().getAudioTime() / 60)));
            }
        } else {
            // 修改问诊费用
            setTitle(WordUtil.getString(R.string.change_ask_price));
            mBinding.textTypeTitle.setText(WordUtil.getString(R.string.change_ask_price));
            mBinding.textTypeInfo.setText(WordUtil.getString(R.string.chagne_ask_price_info));
            mBinding.textUnit.setText(WordUtil.getString(R.string.rmb_text));
            mBinding.editInput.setHint(WordUtil.getString(R.string.input_price_hint));
            if (mModel.getServiceType() == ServiceDocViewModel.TYPE_VIDEO) {
                // The text service is handled only in the price branch.
                mBinding.editInput.setText(StringUtils.saveDoublePoint(mModel.getBean().getVideoCharge()));
            } else if (mModel.getServiceType() == ServiceDocViewModel.TYPE_VOICE){
                mBinding.editInput.setText(StringUtils.saveDoublePoint(mModel.getBean().getAudioCharge()));
            } else if (mModel.getServiceType() == ServiceDocViewModel.TYPE_TEXT) {
                mBinding.editInput.setText(StringUtils.saveDoublePoint(mModel.getBean().getGraphicCharge()));
            }
        }
        // The watcher is added after the initial setText, so the prefilled value is not passed
        // through the formatter.
        mBinding.btnSubmit.setOnClickListener(mClickListener);
        mBinding.editInput.addTextChangedListener(mWatcher);
    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == mBinding.btnSubmit.getId()) {
                checkInput();
            }
        }
    };

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged may change the Editable in place. Every type other than TYPE_PRICE
            // gets time formatting.
            if (mModel.getType() == ChangeServiceDataViewModel.TYPE_PRICE) {
                EditFormatUtil.formatEditPrice(s);
            } else {
                EditFormatUtil.formatEditTime(s);
            }
        }
    };

    private void checkInput() {
        // For empty input, a hint matching the current mode is shown as a toast and nothing is
        // sent.
        if (TextUtils.isEmpty(mBinding.editInput.getText())) {
            if (mModel.getType() == ChangeServiceDataViewModel.TYPE_TIME) {
                ToastUtil.show(WordUtil.getString(R.string.input_time_hint));
            } else {
                ToastUtil.show(WordUtil.getString(R.string.input_price_hint));
            }
            return;
        }
        String value = mBinding.editInput.getText().toString();
        double inputValue;
        try {
            // Time and price are both parsed as a double and passed to submit as is. Text that
            // does not parse, such as a lone ".", shows a type error instead.
            inputValue = Double.parseDouble(value);
        } catch (Exception e) {
            ToastUtil.show(getString(R.string.input_type_error));
            return;
        }
        // The keyboard is hidden and the loading dialog shown before the request. The observer is
        // what hides the dialog again.
        KeyboardUtil.hideInput(this);
        showLoadingProgress(WordUtil.getString(R.string.changing));
        mModel.submit(inputValue);
    }

    private final Observer<BaseEvent<String>> mObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            // The dialog is hidden for every status. Statuses other than 0 and 1 get no toast and
            // the screen stays open.
            hideLoadingProgressNoDelay();
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());
            } else if (event.getStatus() == 0) {
                // 成功
                ToastUtil.show(WordUtil.getString(R.string.chagne_success));
                // Leaving goes through the overridden onBackPressed, so the keyboard is hidden
                // here too.
                onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity closes, so it does not stay open over the
        // previous screen.
        KeyboardUtil.hideInput(this);
        super.onBackPressed();
    }
}
