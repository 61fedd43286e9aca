/*
 * Lets a doctor write a prescription for an inquiry: diagnosis fields, chosen medicines with their
 * usage, and a signature. IllPreViewModel holds the state, and main fills it from the launch
 * extras. The signing screen (request 1) and the medicine picker (request 2) write back through
 * onActivityResult, and the delete callback trims the medicine list. Submit checks the model, asks
 * for confirmation and calls createPre. The observed result either shows the server message or
 * announces success and leaves the screen.
 */
package com.garrotix.doctor.business.chat.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MedicAddAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.MedicStoreBean;
import com.garrotix.doctor.bean.StoreMedicBean;
import com.garrotix.doctor.business.chat.model.IllPreViewModel;
import com.garrotix.doctor.custom.dialog.BaseDialogInterface;
import com.garrotix.doctor.databinding.ActivityMakePrescriptionBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.InquiryUpdateEvent;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.ImgLoader;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

public class IllPreActivity extends BaseActivity<ActivityMakePrescriptionBinding> {


    private IllPreViewModel mModel;

    private MedicAddAdapter mAdapter;

    /**
     * Dispatches by view id, compared against the binding at click time, so the listener can be
     * created before the binding exists.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == mBinding.btnSubmitPrescription.getId()) {
                checkIllPre();
            } else if (id == mBinding.tvAddMedicine.getId()) {
                forwardAddMedic();
            } else if (id == mBinding.btnSign.getId()){
                forwardSign();
            }
        }
    };

    /**
     * Status 1 marks a failed submission and shows the message sent with it; every other status
     * counts as success. The loading dialog is hidden first in both cases.
     */
    private final Observer<BaseEvent<String>> mObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> stringBaseEvent) {
            hideLoadingProgressNoDelay();
            if (stringBaseEvent.getStatus() == 1){
                ToastUtil.show(stringBaseEvent.getMsg());
            } else {
                ToastUtil.show(getString(R.string.create_pre_success));
                // Posted before going back, so subscribers learn that a prescription was created.
                EventBus.getDefault().post(new InquiryUpdateEvent());
                onBackPressed();
            }
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.ill_pre));

        // The model is scoped to this activity, and the submit result arrives through
        // getSendPreData.
        mModel = new ViewModelProvider(this).get(IllPreViewModel.class);
        mModel.getSendPreData().observe(this, mObserver);

        // Throws if there is no intent. The extras go to the model, which supplies the description
        // bean read by updateView and forwardAddMedic.
        if (getIntent() == null) {
            throw new RuntimeException("null data");
        }
        mModel.setData(getIntent().getExtras());
        initView();
        updateView();
    }

    private void initView() {

        mBinding.btnSubmitPrescription.setOnClickListener(mClickListener);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mAdapter == null) {
            mAdapter = new MedicAddAdapter(this);
            mAdapter.setListener(new MedicAddAdapter.MedicItemListener() {
                @Override
                public void onDel(StoreMedicBean vo, int position) {
                    // Removes by object but notifies by position; the rows below are bound again so
                    // their delete buttons and usage inputs point at their new positions. The
                    // trimmed list is then handed back to the model, so validation and the next
                    // medicine selection see the removal.
                    mAdapter.getList().remove(vo);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount() - position);
                    mModel.updateMedic(mAdapter.getList());
                }
            });
        }
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.tvAddMedicine.setOnClickListener(mClickListener);
        mBinding.btnSubmitPrescription.setOnClickListener(mClickListener);
        mBinding.btnSign.setOnClickListener(mClickListener);
    }

    private void updateView() {

        mBinding.etPreDiagnosis.setText(mModel.getDescriptionBean().getImpression());
        mBinding.etSuggest.setText(mModel.getDescriptionBean().getDiagnoseInfo());

        mBinding.tvName.setText(mModel.getDescriptionBean().getUserName());
        // Age and sex both come from the ID card number through WordUtil; a gender code of 1 shows
        // the first label and any other value shows the second.
        mBinding.tvAge.setText(String.valueOf(WordUtil.countAge(mModel.getDescriptionBean().getIdCard())));
        mBinding.tvSex.setText(WordUtil.judgeGender(mModel.getDescriptionBean().getIdCard()) == 1 ? "男" : "女");
        // The department is the signed-in doctor's, taken from AppUser rather than from the
        // inquiry.
        mBinding.tvServiceType.setText(AppUser.getInstance().getDocInfoBean().getDeptName());

        // updateView runs again after signing, so the placeholder is replaced by the returned
        // signature image.
        if (TextUtils.isEmpty(mModel.getSignImgPath())){
            mBinding.ivDocSign.setImageResource(R.mipmap.ic_doc_sign);
        } else {
            ImgLoader.display(mModel.getSignImgPath(),mBinding.ivDocSign);
        }

    }

    private void forwardSign(){
        // Before signing, the button opens the signing screen with request code 1. Once a path is
        // stored it only previews the signature, so signing again is not offered here.
        if (TextUtils.isEmpty(mModel.getSignImgPath())) {
            ARouter.getInstance().build("/chat/ill_sign").navigation(IllPreActivity.this, 1);
        } else {
            DialogUtils.showPictureCenter(this, mModel.getSignImgPath());
        }
    }

    /**
     * Checks run in order and stop at the first failure: no medicines, then no signature, then any
     * medicine whose usage text is empty. Only when all pass is the confirm dialog shown.
     */
    private void checkIllPre() {
        if (mModel.getMedicList() == null || mModel.getMedicList().isEmpty()) {
            ToastUtil.show(getString(R.string.please_choose_pre_medic));
            return;
        }

        if (TextUtils.isEmpty(mModel.getSignImgPath())){
            ToastUtil.show(getString(R.string.please_sign_pre));
            return;
        }

        for (StoreMedicBean b : mModel.getMedicList()) {
            if (TextUtils.isEmpty(b.getMedicalConsum())) {
                ToastUtil.show("请填写药品用法用量");
                return;
            }
        }

        DialogUtils.showPreDialog(this, getSupportFragmentManager(), mModel.getMedicList(), mModel.getSignImgPath(), new BaseDialogInterface() {

            @Override
            public void confirmClick() {
                // The loading dialog stays up until mObserver receives the result and hides it;
                // cancelling the dialog changes nothing.
                showLoadingProgress(getString(R.string.create_reipel_ing));
                mModel.createPre();
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    private void forwardAddMedic() {
        // The patient address is sent every time. The current selection goes as JSON only when it
        // is non-empty, so otherwise the picker starts empty. Request code 2 routes its result
        // back.
        Postcard postcard = ARouter.getInstance().build("/chat/ill_medic_select").withString("address", mModel.getDescriptionBean().getAddress());
        if (mModel.getMedicList() != null && !mModel.getMedicList().isEmpty()) {
            postcard.withString("select", JSON.toJSONString(mModel.getMedicList()));
        }
        postcard.navigation(this, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by request code alone. A null intent, as when the child screen
        // returns without a result, leaves the model untouched.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            mModel.setSignImgPath(bundle.getString("signPath"));
            updateView();
        } else if (requestCode == 2) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            // The picker returns the whole new selection as JSON, which replaces the model's list
            // rather than adding to it. The chosen store is saved alongside, and the adapter is
            // then refilled from the model.
            mModel.updateMedic(JSONArray.parseArray(bundle.getString("medic"), StoreMedicBean.class));
            mModel.setStoreBean(JSONObject.parseObject(bundle.getString("store"), MedicStoreBean.class));
            mAdapter.setList(mModel.getMedicList());
        }
    }
}
