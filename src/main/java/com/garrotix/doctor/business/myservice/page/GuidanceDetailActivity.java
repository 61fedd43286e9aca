/*
 * Shows a saved guidance record read-only: the MyGuidanceBean under the "data" extra is copied
 * field by field into text views, and the screen closes at once when the intent or its extras are
 * missing.
 */
package com.garrotix.doctor.business.myservice.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.MyGuidanceBean;
import com.garrotix.doctor.databinding.ActivityGuidanceDetailBinding;
import com.garrotix.doctor.utils.StatusBarExUtil;

public class GuidanceDetailActivity extends BaseActivity<ActivityGuidanceDetailBinding> {

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
            .setDark(true)
            .setNavigationTrans(true)
            .addMargin(true)
            .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
            .setTargetId(R.id.toolbar)
            .create();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The title is set after the intent check but before the extras check, so it is already
        // set even when the screen closes for lack of extras.
        setTitle("记录详情");
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The values are shown as stored on the bean; the service time is not reformatted here.
        MyGuidanceBean bean = bundle.getParcelable("data");
        mBinding.tvPatientName.setText(bean.getUserName());
        mBinding.tvRecordTime.setText(bean.getServiceTime());
        mBinding.tvVisitPerson.setText(bean.getServicePersonnel());
        mBinding.tvFixedPointHospital.setText(bean.getHospitalName());
        mBinding.tvRecordTitle.setText(bean.getTitle());
        mBinding.tvRecordContent.setText(bean.getContent());
    }
}
