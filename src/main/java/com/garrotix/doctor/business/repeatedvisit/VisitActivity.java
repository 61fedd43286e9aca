/*
 * Screen for recording a follow-up visit. It loads the visit's detail by id and shows the patient
 * fields. It collects a visit method, a remark, up to nine photos and a visit date before saving.
 * Everything goes through VisitViewModel: getDetail feeds the detail observer, and the record
 * button calls uploadContentPic. That upload's success data goes, with the remark, to upload, and
 * a successful upload event closes the screen. The four method checkboxes act as a single-choice
 * group, and photos come from the picker only after a camera and media permission check.
 */
package com.garrotix.doctor.business.repeatedvisit;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.FollowUpVisitBean;
import com.garrotix.doctor.databinding.ActivityVisitBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class VisitActivity extends BaseActivity<ActivityVisitBinding> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Request codes that let onActivityResult tell picker results from preview results.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    private static final int RC_PHOTO_PREVIEW = 2;
    private VisitViewModel mModel;

    /**
     * Filled from the intent extras by ARouter injection and passed to getDetail on the first
     * load.
     */
    public String id;

    /**
     * Status 2 means loading, 0 means success and fills the header fields, and any other value
     * shows the event's message.
     */
    private Observer<BaseEvent<FollowUpVisitBean>> observer = baseEvent -> {
        if (baseEvent.getStatus() == 2) {
            showLoadingProgress("加载中");
        } else if (baseEvent.getStatus() == 0) {
            hideLoadingProgressNoDelay();
            FollowUpVisitBean data = baseEvent.getData();
            // Replaces the placeholder title set in main once the real patient name arrives.
            setTitle(data.getUserName() + "的回访");
            mBinding.tvName.setText(data.getUserName());
            mBinding.tvDoctor.setText(data.getDoctorName());
            // The discharge time is parsed with TimeUtils' default pattern and shown with day
            // precision only.
            mBinding.tvDate.setText(TimeUtils.date2String(TimeUtils.string2Date(data.getDischargeTime()), "yyyy年MM月dd日"));
            mBinding.tvDisease.setText(data.getDisease());
            mBinding.tvAddress.setText(data.getAddress());
            mBinding.tvPhone.setText(data.getUserTel());
            mBinding.tvIdCard.setText(data.getUserIdCard());
        } else {
            hideLoadingProgressNoDelay();
            ToastUtil.show(baseEvent.getMsg());
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView).setDark(true).setNavigationTrans(true)
                .addMargin(true).setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar).create();

        // Scoped to this activity, so the model and its pending events outlive configuration
        // changes.
        mModel = new ViewModelProvider(this).get(VisitViewModel.class);

        // The detail observer is registered only after mModel is assigned, because the observers
        // use it.
        mModel.getDataEvent().observe(this, observer);

        // Saving runs in two stages: mUploadObserver follows the photo upload, and the upload
        // event below follows the final submit.
        mModel.getUploadData().observe(this, mUploadObserver);
        // Stage two result: status 0 shows success and closes the screen; any other status only
        // shows the message, so the user can retry.
        mModel.getUploadEvent().observe(this, event -> {
            if (event.getStatus() == 0) {
                ToastUtil.show("回访成功");
                finish();
            } else {
                ToastUtil.show(event.getMsg());
            }
        });

        // Placeholder title shown until the detail event delivers the patient name.
        setToolbarStyle(0);
        setTitle("李某某的回访");

        // This limit is also passed as maxChooseCount to the picker and the preview, so changing
        // it changes all three.
        mBinding.snplMomentAddPhotos.setMaxItemCount(9);
        mBinding.snplMomentAddPhotos.setDelegate(this);
        // Drag reordering is off, which is why onNinePhotoItemExchanged is left empty.
        mBinding.snplMomentAddPhotos.setSortable(false);

        // Only the checkbox view is preselected here; the model's type is set when a box is
        // tapped.
        mBinding.cbBeHospitalized.setSelect(true);
        // Each method listener clears all boxes, checks its own and stores a type code: in
        // hospital 1, internet 2, home 3, refuse 4.
        mBinding.cbBeHospitalized.setOnClickListener(view -> {
            clearCb();

            mBinding.cbBeHospitalized.setSelect(true);

            mModel.setType(1);
        });
        mBinding.cbHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCb();

                mBinding.cbHome.setSelect(true);

                mModel.setType(3);
            }
        });
        mBinding.cbRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCb();

                mBinding.cbRefuse.setSelect(true);
                mModel.setType(4);
            }
        });
        mBinding.cbInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCb();

                mBinding.cbInternet.setSelect(true);
                mModel.setType(2);
            }
        });

        // Checks run in order: remark, method, photos, date. The first failure shows a toast and
        // stops. Only when all pass does the photo upload start.
        mBinding.btnRecord.setOnClickListener(view -> {
            if (StringUtils.isEmpty(mBinding.edRemark.getText().toString())) {
                ToastUtil.show("请添加备注");
                return;
            }

            if (mModel.getType() == null) {
                ToastUtil.show("请选择方式");
                return;
            }

            List<String> data = mBinding.snplMomentAddPhotos.getData();

            if (data == null || data.size() == 0) {
                ToastUtil.show("请上传照片");
                return;
            }

            if (mModel.getVisitDate() == null) {
                ToastUtil.show("请选择回访时间");
                return;
            }

            // Starts stage one; the submit itself happens later in mUploadObserver once the photos
            // are uploaded.
            mModel.uploadContentPic(data);
        });

        mBinding.conDate.setOnClickListener(view -> {
            // The picker always opens on the current date, not on a date picked earlier.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.getNowDate());

            TimePickerPopup timePickerPopup = new TimePickerPopup(this)
                    .setDefaultDate(calendar)
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(Date date, View view) {
                            // The full Date is stored in the model, while the label shows only
                            // year, month and day.
                            mModel.setVisitDate(date);
                            mBinding.tvVisitDate.setText(TimeUtils.date2String(date, "yyyy年MM月dd日"));
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onTimeChanged(Date date) {

                        }
                    });

            new XPopup.Builder(this)
                    .asCustom(timePickerPopup)
                    .show();

        });
    }

    @Override
    protected void loadData(boolean isFirst) {
        super.loadData(isFirst);

        // The detail is fetched only on the first load; id comes from the intent
        // extras.
        if (isFirst) {
            mModel.getDetail(id);
        }
    }

    /**
     * Unchecks all four boxes so that the caller can check exactly one afterwards.
     */
    private void clearCb() {
        mBinding.cbInternet.setSelect(false);
        mBinding.cbBeHospitalized.setSelect(false);
        mBinding.cbHome.setSelect(false);
        mBinding.cbRefuse.setSelect(false);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Adding a photo always goes through the permission check before the picker opens.
        checkPermission();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mBinding.snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

        // The current photos are passed as both the preview and the selected set. The
        // RC_PHOTO_PREVIEW result then replaces the layout's list.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                        .previewPhotos(models)
                        .selectedPhotos(models)
                        .maxChooseCount(mBinding.snplMomentAddPhotos.getMaxItemCount())
                        .currentPosition(position)
                        .isFromTakePhoto(false)
                        .build(),
                RC_PHOTO_PREVIEW);
    }

    private void checkPermission() {

        // All four permissions must already be granted to skip the explanation dialog.
        if (XXPermissions.isGranted(this, Permission.CAMERA, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO)) {

            choosePhoto();

        } else {

            // Confirming starts the system request, while cancelling runs an empty action and
            // leaves the photos unchanged.
            new XPopup.Builder(this)
                    .asConfirm("提示", "您需要授权给我们相机拍照，选择图片和获取手机状态的的权限，用于拍摄或者选择图库中的照片上传您的头像", "取消", "去授权",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                    startPermission();
                                }
                            }, () -> { }, true)
                    .show();
        }
    }

    private void startPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        // The picker opens whatever the all flag is, so a partial grant also
                        // reaches choosePhoto.
                        choosePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        OnPermissionCallback.super.onDenied(permissions, never);

                        // never means the permission was denied permanently, so the app settings
                        // page is opened instead of asking again.
                        if (never) {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed_all));

                            XXPermissions.startPermissionActivity(VisitActivity.this, permissions);
                        } else {

                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed));
                        }
                    }
                });
    }

    private void choosePhoto() {
        // Camera shots are saved in a subfolder of the app-specific external pictures directory.
        File takePhotoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "bolue");
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(mBinding.snplMomentAddPhotos.getMaxItemCount())
                        .selectedPhotos(mBinding.snplMomentAddPhotos.getData())
                        .pauseOnScroll(false)
                        .build(),
                RC_CHOOSE_PHOTO);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker branch runs only on RESULT_OK; the preview branch is not checked against
        // resultCode.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {

            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);

            List<String> shownPhotos = mBinding.snplMomentAddPhotos.getData();

            // Drop photos that are already shown in the layout
            Iterator<String> iterator = selectedPhotos.iterator();

            // The picker returns the preselected photos too. For example, with [a, b] shown and
            // [a, b, c] returned, a and b are removed, so only c is appended. Iterator.remove
            // avoids a ConcurrentModificationException while the loop runs.
            while (iterator.hasNext()) {

                String photo = iterator.next();

                for (String shown : shownPhotos) {

                    if (photo.equals(shown)) {
                        iterator.remove();
                        break;
                    }
                }
            }

            mBinding.snplMomentAddPhotos.addMoreData(selectedPhotos);

        } else if (requestCode == RC_PHOTO_PREVIEW) {

            // Replaces the whole list, so photos deselected in the preview disappear from the
            // layout.
            mBinding.snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the delegate so the photo layout no longer holds a reference to the destroyed
        // activity.
        mBinding.snplMomentAddPhotos.setDelegate(null);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }
    /**
     * Stage one observer. STATUS_START shows the spinner, 1 hides it and shows the error, and 0
     * hides it and starts stage two with the uploaded data.
     */
    private final Observer<IllUploadEvent> mUploadObserver = new Observer<IllUploadEvent>() {
        @Override
        public void onChanged(IllUploadEvent illUploadEvent) {
            if (illUploadEvent.getStatus() == IllUploadEvent.STATUS_START) {
                VisitActivity.this.showLoadingProgress("上传中");
            } else if (illUploadEvent.getStatus() == 1) {
                VisitActivity.this.hideLoadingProgressNoDelay();
                ToastUtil.show(illUploadEvent.getMsg());
            } else if (illUploadEvent.getStatus() == 0) {
                VisitActivity.this.hideLoadingProgressNoDelay();
                // The remark is read when the photo upload finishes, so edits made during the
                // upload are included.
                mModel.upload(mBinding.edRemark.getText().toString(), illUploadEvent.getData());
            }
        }
    };
}
