/*
 * Shows a form for adding a guidance record to a service that arrives as a MyServiceBean under the
 * "data" extra. main hands that bean to the view model, stores the open time as the record time,
 * and fills the read-only patient, team and hospital fields. The listeners then push the chosen
 * type, title and content into the view model as they change, and submit calls add on that
 * collected state. An event with status 0 from the view model's event stream closes the screen.
 */
package com.garrotix.doctor.business.myservice.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.MyServiceBean;
import com.garrotix.doctor.business.myservice.model.AddGuidanceViewModel;
import com.garrotix.doctor.databinding.ActivityAddGuidanceBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.lxj.xpopup.XPopup;

public class AddGuidanceActivity extends BaseActivity<ActivityAddGuidanceBinding> {

    private AddGuidanceViewModel mModel;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
            .setDark(true)
            .setNavigationTrans(true)
            .addMargin(true)
            .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
            .setTargetId(R.id.toolbar)
            .create();
        // The ViewModelProvider scope ties the model to this activity, so the entered values live
        // in the model rather than only in the views.
        mModel = new ViewModelProvider(this).get(AddGuidanceViewModel.class);
        Intent intent = getIntent();
        // With no intent or extras there is no service to attach the guidance to, so the screen
        // closes and returns before any field is filled or listener set.
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        setTitle("添加指导");
        MyServiceBean bean = bundle.getParcelable("data");
        mModel.setCurrentService(bean);
        mBinding.tvPatientName.setText(bean.getRealName());
        // The time is taken once, when the screen opens; the same string goes to the model and the
        // view, so the shown time is the one the model holds.
        String now = TimeUtils.getNowString();
        mModel.setTime(now);
        mBinding.tvRecordTime.setText(now);
        mBinding.tvVisitPerson.setText(bean.getDoctorTeamName());
        mBinding.tvFixedPointHospital.setText(bean.getHospitalName());
        initView();
        // The observer is tied to this activity's lifecycle, so events only reach it while the
        // screen is active.
        mModel.getEvent().observe(this, mAddObserver);
    }

    /**
     * Only status 0 closes the screen; any other status leaves the form open with its entered
     * values.
     */
    private final Observer<BaseEvent> mAddObserver = event -> {
        if (event.getStatus() == 0) {
            finish();
        }
    };


    private void initView() {
        // Each label maps to a code from "11" to "16" in list order; for example, picking "饮食指导",
        // the third entry, stores "13". Until a type is picked, the model's type is never set from
        // here.
        mBinding.linType.setOnClickListener(v -> {
            new XPopup.Builder(this)
                .asBottomList(
                    "选择指导类型",
                    new String[]{"随访记录", "康复指导", "饮食指导", "用药指导", "预防指导", "运动指导"},
                    (position, text) -> {
                        mBinding.tvGuidanceType.setText(text);
                        if ("随访记录".equals(text)) {
                            mModel.setType("11");
                        } else if ("康复指导".equals(text)) {
                            mModel.setType("12");
                        } else if ("饮食指导".equals(text)) {
                            mModel.setType("13");
                        } else if ("用药指导".equals(text)) {
                            mModel.setType( "14");
                        } else if ("预防指导".equals(text)) {
                            mModel.setType("15");
                        } else if ("运动指导".equals(text)) {
                            mModel.setType("16");
                        }
                    }
                ).show();
        });
        mBinding.edRecordTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The title is copied into the model on every change, so add always sees the
                // current text without reading the field.
                mModel.setTitle(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.edRecordContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same as the title: content is mirrored on every change for add to read.
                mModel.setContent(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.btnSubmit.setOnClickListener(v -> {
            // No check is made here that a type, title or content was entered; add works from
            // whatever the model has collected.
            mModel.add();
        });
    }
}
