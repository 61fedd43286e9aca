/*
 * Shows the signed-in doctor's profile from the DocInfoBean held by AppUser and lets the doctor
 * edit the "good at" text. Each edit is copied into DoctorInfoViewModel and updates a live counter
 * against 200 characters. The submit button calls updateInfo on the model. The model's event
 * stream then drives a loading dialog and toasts. The model must exist before the watcher is
 * attached, because the watcher writes into it.
 */
package com.garrotix.doctor.business.my.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.DocInfoBean;
import com.garrotix.doctor.business.my.model.DoctorInfoViewModel;
import com.garrotix.doctor.databinding.ActivityDoctorInfoBinding;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.Locale;

public class DoctorInfoActivity extends BaseActivity<ActivityDoctorInfoBinding> {

    private DoctorInfoViewModel mModel;
    /**
     * Only afterTextChanged does work here; the other two callbacks are left empty.
     */
    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The count is read from the field itself, not from the editable. An empty field shows
            // "0/200", and "cardiology" shows "10/200".
            mBinding.textCount.setText(
                    String.format(Locale.getDefault(),
                            "%d/200",
                            TextUtils.isEmpty(mBinding.editGoodAt.getText()) ? 0 : mBinding.editGoodAt.getText().length()));
            // A null or empty editable is stored as "", so this path never hands null to the
            // model.
            if (!TextUtils.isEmpty(editable)) {
                mModel.setGoodAt(editable.toString());
            } else {
                mModel.setGoodAt("");
            }
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView).setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        // Getting the model through ViewModelProvider ties it to this activity, so the same
        // instance comes back after a configuration change.
        mModel = new ViewModelProvider(this).get(DoctorInfoViewModel.class);
        initView();
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.updateInfo();
            }
        });

        // The watcher is added after initView has filled the field, so the prefilled text does not
        // reach the model through setGoodAt.
        mBinding.editGoodAt.addTextChangedListener(mWatcher);

        // status 0: done, 2: in progress, otherwise failed
        mModel.getEvent().observe(this, event -> {
            if (event.getStatus() == 0) {
                hideLoadingProgress();
                ToastUtil.show("修改成功");
            } else if (event.getStatus() == 2) {
                showLoadingProgress("上传中");
            } else {
                hideLoadingProgress();
                ToastUtil.show(event.getMsg());
            }
        });
    }

    private void initView() {
        // The fields are filled once from the bean stored in AppUser at the time the screen opens.
        DocInfoBean bean = AppUser.getInstance().getDocInfoBean();
        mBinding.textName.setText(bean.getName());
        mBinding.textHis.setText(bean.getHospitalName());
        mBinding.textDep.setText(bean.getDeptName());
        mBinding.textLevel.setText(WordUtil.getDocLeve(bean.getLevel()));
        // With no stored text, the edit box is left empty and the counter reads 0/200. A
        // 25-character entry is put in the box and shows "25/200".
        if (StringUtils.isEmpty(bean.getGoodAt())) {
            mBinding.textCount.setText(String.format("0/200"));
        } else {
            mBinding.editGoodAt.setText(bean.getGoodAt());
            mBinding.textCount.setText(String.format("%d/200", bean.getGoodAt().length()));
        }

    }
}
