/*
 * Shows two verification entry buttons, one for face verification and one for doctor credentials,
 * and routes each tap to its ARouter path. The buttons' labels, text colors and backgrounds come
 * from the cached AppUser data: the user info's attestation flag and the doctor info bean's auth
 * status. main only sets up the status bar and title. The loadData override calls updateVerify,
 * which binds the shared listener and restyles both buttons from whatever AppUser holds at that
 * moment.
 */
package com.garrotix.doctor.business.my.page;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.databinding.ActivityVerifyBinding;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

public class VerifyActivity extends BaseActivity<ActivityVerifyBinding> {

    /**
     * The listener dispatches by view id. The doctor-credential route is gated on face
     * verification: when the attestation flag is exactly "0", a toast is shown and navigation is
     * skipped. Any other value, including null, lets the tap through.
     */
    private final View.OnClickListener mClickListener = view -> {
        int id = view.getId();
        if (id == mBinding.btnVerifyPerson.getId()) {
            ARouter.getInstance()
                    .build("/my/face_verify")
                    .navigation();
        } else if (id == mBinding.btnVerifyDoc.getId()) {
            if ("0".equals(AppUser.getInstance().getUserInfo().getIsAtt())) {
                ToastUtil.show(getString(R.string.att_verify_first));
                return;
            }
            ARouter.getInstance()
                    .build("/my/doc_verify")
                    .navigation();
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.verify_doc_index));
    }

    /**
     * Rebuilds both buttons from the current AppUser data, so it can be rerun safely after that
     * data changes. It also reassigns the shared click listener each time.
     */
    private void updateVerify() {
        mBinding.btnVerifyDoc.setOnClickListener(mClickListener);
        mBinding.btnVerifyPerson.setOnClickListener(mClickListener);

        // 人脸认证
        if ("1".equals(AppUser.getInstance().getUserInfo().getIsAtt())) {
            mBinding.btnVerifyPerson.setText(WordUtil.getString(R.string.has_verify));
            mBinding.btnVerifyPerson.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_gray, null));
            mBinding.btnVerifyPerson.setBackgroundResource(R.drawable.ripple_line_green_disable);
        } else {
            mBinding.btnVerifyPerson.setText(WordUtil.getString(R.string.wait_verify));
            mBinding.btnVerifyPerson.setTextColor(ResourcesCompat.getColor(getResources(), R.color.green_main, null));
            mBinding.btnVerifyPerson.setBackgroundResource(R.drawable.ripple_line_green);
        }

        // 有DocInfo
        // 0等待1成功2审核中3失败
        if (AppUser.getInstance().getDocInfoBean() != null && AppUser.getInstance().getDocInfoBean().getAuthStatus() == 1) {
            mBinding.btnVerifyDoc.setText(WordUtil.getString(R.string.has_verify));
            mBinding.btnVerifyDoc.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_gray, null));
            mBinding.btnVerifyDoc.setBackgroundResource(R.drawable.ripple_line_green_disable);
        } else {
            mBinding.btnVerifyDoc.setTextColor(ResourcesCompat.getColor(getResources(), R.color.green_main, null));
            mBinding.btnVerifyDoc.setBackgroundResource(R.drawable.ripple_line_green);
            // Status 2 shows the under-review label and 3 the failed label. A non-null bean with
            // any other value besides 0 and 1 leaves the button text unchanged, though its colors
            // are still reset to the active style.
            if (AppUser.getInstance().getDocInfoBean() != null && AppUser.getInstance().getDocInfoBean().getAuthStatus() != 0) {
                if (AppUser.getInstance().getDocInfoBean().getAuthStatus() == 2) {
                    mBinding.btnVerifyDoc.setText(WordUtil.getString(R.string.wait_verify_check));
                } else if (AppUser.getInstance().getDocInfoBean().getAuthStatus() == 3) {
                    mBinding.btnVerifyDoc.setText(WordUtil.getString(R.string.wait_verify_failed));
                }
            } else {
                mBinding.btnVerifyDoc.setText(WordUtil.getString(R.string.wait_verify));
            }
        }
    }

    /**
     * Calls updateVerify on every loadData call whatever the load flag is, so the button states
     * are rebuilt each time this hook runs.
     */
    @Override
    protected void loadData(boolean load) {
        super.loadData(load);
        updateVerify();
    }
}
