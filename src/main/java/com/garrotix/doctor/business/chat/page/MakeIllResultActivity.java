/*
 * Shows a patient's name, age, gender, illness description and service type, all taken from the
 * launching intent's extras through the view model, and collects a preliminary diagnosis and a
 * suggestion from the doctor. On submit the inputs are checked, shown in a confirmation dialog,
 * and only on confirm handed to the view model for saving. The save result comes back through the
 * observed LiveData. On success the screen posts two EventBus events and closes.
 */
package com.garrotix.doctor.business.chat.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.chat.model.MakeIllResultViewModel;
import com.garrotix.doctor.custom.dialog.BaseDialogInterface;
import com.garrotix.doctor.databinding.ActivityMakeDiagnosisBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.InquiryUpdateEvent;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

public class MakeIllResultActivity extends BaseActivity<ActivityMakeDiagnosisBinding> {

    /**
     * Created in main; holds the description bean and group name parsed from the intent extras,
     * and exposes the result LiveData.
     */
    private MakeIllResultViewModel mModel;

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == mBinding.btnSubmitDiagnosis.getId()) {
                checkInput();
            }
        }
    };

    /**
     * Status 1 shows the server message and keeps the screen open; status 0 is success; any other
     * status is ignored.
     */
    private final Observer<BaseEvent<String>> mObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> stringBaseEvent) {
            if (stringBaseEvent.getStatus() == 1) {
                ToastUtil.show(stringBaseEvent.getMsg());
            } else if (stringBaseEvent.getStatus() == 0) {
                ToastUtil.show(getString(R.string.add_ill_result_success));
                // The raw event carries the same description bean the view model holds, and it is
                // posted before the InquiryUpdateEvent; the screen closes only after both posts.
                BaseEvent event = new BaseEvent<>();
                event.setData(mModel.getDescriptionBean());
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new InquiryUpdateEvent());
                onBackPressed();
            }
        }
    };

    @Override
    protected void main() {
        //状态栏边距适配
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.diagnosis));
        mModel = new ViewModelProvider(this).get(MakeIllResultViewModel.class);
        // Observed with this activity as owner, so results stop being delivered once it is
        // destroyed.
        mModel.getResultData().observe(this, mObserver);
        Intent intent = getIntent();
        // Without an intent, setData and updateView are skipped, so the fields stay blank and the
        // submit button never gets its listener.
        if (intent == null) {
            return;
        }
        final Bundle bundle = intent.getExtras();
        mModel.setData(bundle);
        updateView();
    }

    private void updateView() {
        mBinding.tvName.setText(mModel.getDescriptionBean().getUserName());
        mBinding.tvAge.setText(String.valueOf(WordUtil.countAge(mModel.getDescriptionBean().getIdCard())));
        // Only a result of 1 maps to 男; any other value, including an unreadable ID, shows 女.
        mBinding.tvSex.setText(WordUtil.judgeGender(mModel.getDescriptionBean().getIdCard()) == 1 ? "男" : "女");
        mBinding.tvSickDescription.setText(mModel.getDescriptionBean().getDescription());
        mBinding.tvServiceType.setText(WordUtil.getAskType(mModel.getGroupName()));
        // Submission is wired only here, after the bean has been filled from the extras.
        mBinding.btnSubmitDiagnosis.setOnClickListener(mClickListener);
    }

    private void checkInput() {
        if (TextUtils.isEmpty(mBinding.etPreDiagnosis.getText())) {
            ToastUtil.show(getString(R.string.please_input_pre_diagnosis));
            return;
        }
        if (TextUtils.isEmpty(mBinding.etSuggest.getText())) {
            ToastUtil.show(getString(R.string.please_input_doc_suggest));
            return;
        }
        // The description is a displayed field filled from the bean, so an empty patient
        // description blocks submission even when both inputs are filled.
        if (TextUtils.isEmpty(mBinding.tvSickDescription.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.pls_input_ill_result));
            return;
        }
        // Captured as final strings so that the confirm callback submits exactly the text shown in
        // the dialog.
        final String pre = mBinding.etPreDiagnosis.getText().toString();
        final String suggest = mBinding.etSuggest.getText().toString();
        final String desc = mBinding.tvSickDescription.getText().toString();
        DialogUtils.showConfirmDesc(this, pre, suggest, desc, new BaseDialogInterface() {
            @Override
            public void confirmClick() {
                // Saving starts only on confirm, and its outcome arrives in mObserver; cancelling
                // does nothing and keeps the typed text.
                mModel.updateDescription(pre, suggest, desc);
            }

            @Override
            public void cancelClick() {

            }
        });
    }
}
