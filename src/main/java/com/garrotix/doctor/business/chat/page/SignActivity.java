/*
 * Lets the doctor draw a signature, saves it as a PNG in the app's external files directory and
 * uploads it through SignViewModel. The confirm button checks that something was drawn, requests
 * media and storage permissions, writes the file and passes its path to the model. IllUploadEvent
 * updates then drive a progress dialog. On a successful upload, the first returned URL goes back
 * to the caller as the "signPath" extra with result code 1, and the screen closes.
 */
package com.garrotix.doctor.business.chat.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.chat.model.SignViewModel;
import com.garrotix.doctor.databinding.ActivitySignBinding;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class SignActivity extends BaseActivity<ActivitySignBinding> {

    private SignViewModel mModel;

    /**
     * One listener serves both buttons and dispatches on view id; clear only wipes the drawing and
     * leaves the model untouched.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if(id == mBinding.btnClear.getId()){
                mBinding.viewSign.clear();
            }
            else if(id == mBinding.btnConfirm.getId()){
                checkSign();
            }
        }
    };

    private final Observer<IllUploadEvent> mObserver = new Observer<IllUploadEvent>() {
        @Override
        public void onChanged(IllUploadEvent illUploadEvent) {
            // An upload reports a start event, then either 1 (failure, message shown) or 0
            // (success); the progress dialog stays up from the start event until one of the two
            // arrives.
            if(illUploadEvent.getStatus() == IllUploadEvent.STATUS_START){
                showLoadingProgress(getString(R.string.img_uploading));
            }
            else if(illUploadEvent.getStatus() == 1){
                hideLoadingProgress();
                ToastUtil.show(illUploadEvent.getMsg());
            }
            else if(illUploadEvent.getStatus() == 0){
                // The immediate hide is used here because the activity is about to close.
                hideLoadingProgressNoDelay();
                // A success with an empty list is treated as an error, and the screen stays open
                // so the user can confirm again.
                if (illUploadEvent.getData().isEmpty()){
                    ToastUtil.show(getString(R.string.upload_img_error));
                    return;
                }
                String url = illUploadEvent.getData().get(0).getUrl();
                Bundle bundle = new Bundle();
                bundle.putString("signPath", url);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result code is 1, not RESULT_OK (-1), so the caller must check for 1 before
                // reading signPath.
                setResult(1, intent);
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
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();

        setTitle(WordUtil.getString(R.string.doc_sign));

        mModel = new ViewModelProvider(SignActivity.this).get(SignViewModel.class);
        mModel.getUploadData().observe(SignActivity.this, mObserver);

        mBinding.btnClear.setOnClickListener(mClickListener);
        mBinding.btnConfirm.setOnClickListener(mClickListener);
    }

    private void checkSign(){
        // Stops when the pad reports no drawing, so no blank image is saved or uploaded.
        if (!mBinding.viewSign.getTouched()) {
            ToastUtil.show(getString(R.string.please_sign));
            return;
        }
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_AUDIO")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The file is written and uploaded only when every requested permission
                        // was granted.
                        if(all){
                            // The file name is the current time in milliseconds, for example
                            // <files dir>/123456789.png, so each confirm writes a new file.
                            String path = getExternalFilesDir(null) + "/" + System.currentTimeMillis()
                                    + ".png";
                            try {
                                // The model gets the path only after the file is written; if save
                                // throws, no upload starts and the user sees the save-failed
                                // toast.
                                mBinding.viewSign.save(path, false, 0, 270);
                                mModel.setImgPath(path);
                                mModel.saveSignImg();
                            }catch (Exception e){
                                L.e("保存签名", e.getMessage());
                                ToastUtil.show(getString(R.string.save_sign_failed));
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        // never means the permissions were denied permanently, so the system
                        // permission page is opened for granting them by hand, provided the map
                        // SDK's BitmapDescriptorFactory holds a context.
                        if(never){
                            ToastUtil.show(WordUtil.getString(R.string.get_medic_permission_failed_all));
                            if(BitmapDescriptorFactory.getContext() != null){
                                XXPermissions.startPermissionActivity(BitmapDescriptorFactory.getContext(), permissions);
                            }
                        }
                        else {
                            ToastUtil.show(WordUtil.getString(R.string.get_media_permission_failed));
                        }
                    }
                });

    }
}
