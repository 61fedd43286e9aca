/*
 * Runs real-name verification: the user enters a name and ID number and grants the camera
 * permission, then a face-verification SDK compares a live face with the ID before the result is
 * saved. A tap on submit goes through showPermission and startPermission to submit, which
 * validates the fields, disables the button and asks PersonVerifyViewModel for verification keys.
 * The verify LiveData hands those keys to faceVerify, which logs in to the SDK and starts the face
 * check. On success updateInfo is called, and the update LiveData switches the screen from the
 * form to the finished view. The button is re-enabled when the view model reports an error,
 * permission is denied, or the SDK login or face check fails.
 */
package com.garrotix.doctor.business.my.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.my.model.PersonVerifyViewModel;
import com.garrotix.doctor.databinding.ActivityPersonVerifyBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.VerifyLoadEvent;
import com.garrotix.doctor.utils.KeyboardStubUtil;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.util.List;

public class PersonVerifyActivity extends BaseActivity<ActivityPersonVerifyBinding> {

    private PersonVerifyViewModel mModel;
    private KeyboardStubUtil mStubUtil;
    /**
     * One listener serves both buttons and dispatches by view id. Submit starts the permission
     * check rather than submitting directly, because the face check later needs the camera.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == mBinding.btnSubmit.getId()) {
                showPermission();
            } else if (id == mBinding.btnIndexBack.getId()) {
                onBackPressed();
            }
        }
    };

    private final Observer<VerifyLoadEvent> mVerifyObserver = new Observer<VerifyLoadEvent>() {
        @Override
        public void onChanged(VerifyLoadEvent event) {
            // Status 1 re-enables the button and shows the message, and status 2 shows the loading
            // dialog. Any other status is treated as keys ready, so the face check starts with the
            // event's data.
            if (event.getStatus() == 1) {
                mBinding.btnSubmit.setEnabled(true);
                hideLoadingProgressNoDelay();
                ToastUtil.show(event.getMsg());
            } else if (event.getStatus() == 2) {
                showLoadingProgress(WordUtil.getString(R.string.loading));
            } else {
                hideLoadingProgressNoDelay();
                faceVerify(event);
            }
        }
    };

    private final Observer<BaseEvent<String>> mUpdateObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            // Uses the same status scheme as the verify observer. The final branch shows the
            // success toast, hides the form group and shows the finished group, which is the same
            // layout updateVerifyStatus gives an already verified user.
            if (event.getStatus() == 1) {
                mBinding.btnSubmit.setEnabled(true);
                hideLoadingProgressNoDelay();
                ToastUtil.show(event.getMsg());
            } else if (event.getStatus() == 2) {
                showLoadingProgress(WordUtil.getString(R.string.loading));
            } else {
                hideLoadingProgressNoDelay();
                mBinding.btnSubmit.setEnabled(true);
                ToastUtil.show(WordUtil.getString(R.string.face_verify_success));
                mBinding.groupVerify.setVisibility(View.GONE);
                mBinding.groupFinish.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView).setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(R.id.toolbar)
                .create();

        setTitle(WordUtil.getString(R.string.verify_title));

        // Both observers are attached before any user action can trigger a view-model request.
        mModel = new ViewModelProvider(this).get(PersonVerifyViewModel.class);
        mModel.getUpdateInfoData().observe(this, mUpdateObserver);
        mModel.getVerifyData().observe(this, mVerifyObserver);
        // The keyboard stub helper is created only if it is absent, then registered with the
        // binding's viewStub.
        if (mStubUtil == null) {
            mStubUtil = new KeyboardStubUtil(this, mBinding.viewStub);
        }
        mStubUtil.register();

        updateVerifyStatus();
        initView();
    }

    private void initView() {
        mBinding.btnSubmit.setOnClickListener(mClickListener);
        mBinding.btnIndexBack.setOnClickListener(mClickListener);
    }

    // 更新实名认证的状态
    private void updateVerifyStatus() {
        // Only an isAtt value of exactly "0" shows the form. Any other value, null included, shows
        // the finished view; putting the constant first in equals is what keeps a null value from
        // failing.
        if ("0".equals(AppUser.getInstance().getUserInfo().getIsAtt())) {
            mBinding.groupFinish.setVisibility(View.GONE);
            mBinding.groupVerify.setVisibility(View.VISIBLE);
        } else {
            mBinding.groupFinish.setVisibility(View.VISIBLE);
            mBinding.groupVerify.setVisibility(View.GONE);
        }
    }

    // 提交信息点击
    private void submit() {
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.hideInput(this);
        }

        // An empty name or ID number stops with a toast before the button is disabled, so the user
        // can correct the field and tap again. No format check is made on either value.
        if (TextUtils.isEmpty(mBinding.editName.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_real_name));
            return;
        }

        if (TextUtils.isEmpty(mBinding.editCard.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_id_card));
            return;
        }

        String realName = mBinding.editName.getText().toString();
        String certNo = mBinding.editCard.getText().toString();

        // Disabling the button blocks repeat submissions until a later error or success callback
        // enables it again.
        mBinding.btnSubmit.setEnabled(false);
        mModel.getKey(realName, certNo);
    }

    // 获取权限的提示框
    private void showPermission() {

        // Even when the camera is already granted, the flow still goes through startPermission,
        // which calls submit on grant. Without the permission, an explanatory dialog comes first,
        // and its cancel action leaves the screen unchanged.
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            startPermission();
            return;
        }

        // 对话框
        new XPopup.Builder(this)
                .asConfirm("提示", "您需要授权给我们拍照的权限，用于拍照您的实名认证的证件照片", "取消", "去授权",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startPermission();
                            }
                        }, () -> {
                        }, true)
                .show();
    }


    // 开始获取权限
    private void startPermission() {
        // On a permanent denial the user is also sent to the permission settings. In both denial
        // cases the submit button is re-enabled.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        submit();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        if (never) {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed_all));
                            XXPermissions.startPermissionActivity(PersonVerifyActivity.this, permissions);
                        } else {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed));
                        }
                        mBinding.btnSubmit.setEnabled(true);
                    }
                });
    }

    // 人脸比对
    private void faceVerify(VerifyLoadEvent event) {
        // 1.开始刷脸
        Bundle data = new Bundle();
        // The per-request values from the server response in the event are packed into the SDK's
        // input, with GRADE as the face-check mode.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                event.getData().getFaceId(),
                event.getData().getOrderNo(),
                event.getData().getAppid(),
                event.getData().getVersion(),
                event.getData().getNonce(),
                event.getData().getUserId(),
                event.getData().getSign(),
                //刷脸模式
                FaceVerifyStatus.Mode.GRADE,
                event.getData().getLicense());

        // These options reach the SDK only through this Bundle; the inputData entry carries the
        // per-request values built above.
        data.putSerializable("inputData", inputData);
        //白色主题
        data.putString("colorMode", "white");

        //展示成功页和失败页
        data.putBoolean("showSuccessPage", true);
        data.putBoolean("showFailPage", true);

        //与身份证信息比对
        data.putString("compareType", "idCard");
        //不上传视频
        data.putBoolean("videoUpload", false);
        data.putBoolean("videoCheck", false);
        // 关闭语音播报
        data.putBoolean("playVoice", false);

        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, new WbCloudFaceVerifyLoginListener() {

            @Override
            public void onLoginSuccess() {
                //2.登录成功后开始刷脸
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(PersonVerifyActivity.this, result -> {
                    // On success, the user id and order number from the keys and the name and ID
                    // number from the event go to updateInfo, whose outcome arrives through
                    // mUpdateObserver. On failure the SDK's reason is logged and shown, and the
                    // button is re-enabled. release is called after any result, including a null
                    // one.
                    if (result != null) {
                        if (result.isSuccess()) {
                            L.d("刷脸成功");

                            mModel.updateInfo(event.getData().getUserId(),
                                    event.getName(),
                                    event.getIdCard(),
                                    event.getData().getOrderNo());
                        } else {
                            L.e("刷脸失败 msg: " + result.getError().getReason());
                            //失败错误结果
                            ToastUtil.show(WordUtil.getString(R.string.face_error) + result.getError().getReason());
                            mBinding.btnSubmit.setEnabled(true);
                        }
                    }
                    WbCloudFaceVerifySdk.getInstance().release();
                });
            }

            @Override
            public void onLoginFailed(WbFaceError e) {
                //2.登录失败
                mBinding.btnSubmit.setEnabled(true);
                // A failed login never starts the face check. The SDK is released here as well, as
                // on the face-check path.
                L.e("登录失败 msg: " + e.getReason());
                ToastUtil.show(WordUtil.getString(R.string.face_error) + e.getReason());
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });
    }
}
