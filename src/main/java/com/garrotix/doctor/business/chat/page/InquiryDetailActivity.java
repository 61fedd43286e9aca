/*
 * Shows the full record of a past inquiry: patient data, contact phone, department, the doctor's
 * diagnosis and whether a prescription was made. The record arrives as JSON under the "data"
 * extra. It is parsed once into InquiryRecordBean, which updateView reads from.
 */
package com.garrotix.doctor.business.chat.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.databinding.ActivityInquiryDetailBinding;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.WordUtil;

public class InquiryDetailActivity extends BaseActivity<ActivityInquiryDetailBinding> {

    private InquiryRecordBean mBean;

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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
        setTitle(WordUtil.getString(R.string.inquiry_detail));

        Intent intent = getIntent();
        if (intent == null) {
            // With no intent the method returns after setting the title, leaving every field
            // empty.
            return;
        }
        Bundle bundle = intent.getExtras();
        mBean = JSONObject.parseObject(bundle.getString("data"), InquiryRecordBean.class);
        updateView();
    }

    private void updateView() {
        mBinding.tvName.setText(mBean.getAppDiseaseDescriptionVo().getUserName());
        mBinding.tvAge.setText(String.valueOf(WordUtil.countAge(mBean.getAppDiseaseDescriptionVo().getIdCard())));
        mBinding.tvSex.setText(WordUtil.judgeGender(mBean.getAppDiseaseDescriptionVo().getIdCard()) == 1 ? "男" : "女");
        // Math.toIntExact narrows the inquiry type to int and throws ArithmeticException if it
        // lies outside the int range; WordUtil maps the code to its display name.
        mBinding.tvServiceType.setText(WordUtil.getAskTypeName(Math.toIntExact(mBean.getInquiryType())));
        mBinding.tvSickDescription.setText(mBean.getAppDiseaseDescriptionVo().getDescription());
        mBinding.tvPhone.setText(mBean.getUserPhone());
        // The department is the signed-in doctor's, taken from AppUser rather than from the
        // record.
        mBinding.tvDep.setText(AppUser.getInstance().getDocInfoBean().getDeptName());

        // An empty impression means no diagnosis was written. The result group is then hidden, and
        // a status text says so instead of showing blank fields.
        if (TextUtils.isEmpty(mBean.getAppDiseaseDescriptionVo().getImpression())) {
            mBinding.groupResult.setVisibility(View.GONE);
            mBinding.textResultStatus.setVisibility(View.VISIBLE);
            mBinding.textResultStatus.setText(WordUtil.getString(R.string.desc_not_exist));
        } else {
            mBinding.textResultStatus.setVisibility(View.GONE);
            mBinding.groupResult.setVisibility(View.VISIBLE);
            mBinding.etPreDiagnosis.setText(mBean.getAppDiseaseDescriptionVo().getImpression());
            mBinding.etSuggest.setText(mBean.getAppDiseaseDescriptionVo().getDiagnoseInfo());
        }

        // isRecipel is a string flag compared with "1"; null or any other value counts as no
        // prescription. The arrow is hidden in both branches, and only the created branch attaches
        // a click listener to the prescription row.
        if ("1".equals(mBean.getIsRecipel())) {
            mBinding.textPreStatus.setText(WordUtil.getString(R.string.pre_created));
            mBinding.imgPreArrow.setVisibility(View.GONE);
            mBinding.preParent.setOnClickListener(mClickListener);
        } else {
            mBinding.textPreStatus.setText(WordUtil.getString(R.string.pre_not_create));
            mBinding.imgPreArrow.setVisibility(View.GONE);
        }
    }
}
