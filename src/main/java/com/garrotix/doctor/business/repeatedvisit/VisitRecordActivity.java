/*
 * Shows one follow-up visit record: its patient details, remark and a photo grid. main sets up the
 * status bar, the VisitViewModel observer and the photo grid. When loadData runs with init true,
 * it asks the ViewModel for the detail of whatever id holds at that moment. The ViewModel's events
 * drive the observer: status 2 means loading, 0 means success and fills the views, anything else
 * shows an error. Grid taps either open a preview, or pass through a permission check to the
 * picker. onActivityResult merges what those screens return back into the grid.
 */
package com.garrotix.doctor.business.repeatedvisit;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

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
import com.garrotix.doctor.databinding.ActivityVisitRecordBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class VisitRecordActivity extends BaseActivity<ActivityVisitRecordBinding> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Set from the "id" intent extra by the generated injector and passed unchanged to getDetail
     * on the first load; it stays null if no extra was supplied.
     */
    public String id;

    /**
     * Request codes that let onActivityResult tell a picker result (1) from a preview result (2).
     */
    private final static int RC_CHOOSE_PHOTO = 1;
    private final static int RC_PHOTO_PREVIEW = 2;
    private VisitViewModel mModel;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(R.id.toolbar)
                .create();
        // The provider is scoped to this activity, so the ViewModel and its LiveData outlive
        // configuration changes. Observing with this as owner delivers events only while the
        // activity is started.
        mModel = new ViewModelProvider(this).get(VisitViewModel.class);
        mModel.getDataEvent().observe(this, observer);
        setToolbarStyle(0);
        setTitle("李某某的回访");
        // The grid holds at most nine photos and has sorting and editing turned off.
        // setDelegate(this) routes its clicks to the four callbacks below, and onDestroy clears it
        // again.
        mBinding.snplMomentAddPhotos.setMaxItemCount(9);
        mBinding.snplMomentAddPhotos.setDelegate(this);
        mBinding.snplMomentAddPhotos.setSortable(false);
        mBinding.snplMomentAddPhotos.setEditable(false);

        mBinding.cbHome.setSelect(true);
        mBinding.cbHome.setEnabled(true);
    }

    /**
     * getDetail posts status 2 on start, 0 with the bean on success and 1 with the error message
     * on failure. Every status except 2 hides the loader, and the final branch toasts the message.
     */
    private Observer<BaseEvent<FollowUpVisitBean>> observer = event -> {
        if (event.getStatus() == 2) {
            showLoadingProgress("加载中");
        } else if (event.getStatus() == 0) {
            hideLoadingProgress();
            FollowUpVisitBean data = event.getData();
            setTitle(data.getUserName() + "的回访");
            mBinding.tvName.setText(data.getUserName());
            mBinding.tvDoctor.setText(data.getDoctorName());
            // string2Date parses the server string with TimeUtils' default pattern; date2String
            // then reformats it as year, month and day with Chinese unit characters.
            mBinding.tvDate.setText(TimeUtils.date2String(TimeUtils.string2Date(data.getDischargeTime()), "yyyy年MM月dd日"));
            mBinding.tvDisease.setText(data.getDisease());
            mBinding.tvAddress.setText(data.getAddress());
            mBinding.tvPhone.setText(data.getUserTel());
            mBinding.tvIdCard.setText(data.getUserIdCard());

            mBinding.tvVisitDate.setText(TimeUtils.date2String(TimeUtils.string2Date(data.getRevisitTime()), "yyyy年MM月dd日"));
            mBinding.edRemark.setText(data.getRemark());
            // The image field is one comma-separated string, so "a,b" becomes [a, b]. It is copied
            // into an ArrayList because Arrays.asList gives a fixed-size List, while setData takes
            // an ArrayList. A null or empty field leaves the grid untouched.
            if (!StringUtils.isEmpty(data.getImgs())) {
                // 从字符串创建列表
                List<String> stringList = Arrays.asList(data.getImgs().split(","));
                mBinding.snplMomentAddPhotos.setData(new ArrayList<>(stringList));
            }
        } else {
            hideLoadingProgress();
            ToastUtil.show(event.getMsg());
        }
    };

    /**
     * Left empty because sorting is disabled on the grid.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // A tap on the add tile goes through the permission check and only then reaches the
        // picker.
        checkPermission();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped photo from the grid's own data by position.
        mBinding.snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview gets the whole current list both as its content and as its selection and
        // opens at the tapped photo. Its result replaces the grid data in onActivityResult under
        // RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mBinding.snplMomentAddPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false).build(), RC_PHOTO_PREVIEW);
    }

    private void checkPermission() {
        // When all four permissions are already granted, the picker opens at once. Otherwise a
        // confirm dialog explains the request: confirming calls startPermission, and cancelling
        // does nothing.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO)) {
            choosePhoto();
        } else {
            new XPopup.Builder(this)
                    .asConfirm("提示",
                            "您需要授权给我们相机拍照，选择图片和获取手机状态的的权限，用于拍摄或者选择图库中的照片上传您的头像",
                            "取消", "去授权",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    startPermission();
                                }
                            }, () -> {
                            }, true)
                    .show();
        }
    }

    private void startPermission() {
        // Requests the same four permissions as checkPermission.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .permission(Manifest.permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Runs on any onGranted call, including one where allGranted is false
                        // because only some of the permissions were granted.
                        choosePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        // Once the user has blocked further prompts, the app's permission settings
                        // page opens for the denied permissions. Otherwise only a toast is shown,
                        // and the next add tap asks again.
                        if (doNotAskAgain) {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed_all));
                            XXPermissions.startPermissionActivity(VisitRecordActivity.this, permissions);
                        } else {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed));
                        }
                    }
                });
    }

    /**
     * 拍照或选择照片
     */
    private void choosePhoto() {
        // Camera shots are saved in a subfolder of the app-specific external pictures directory.
        File takePhotoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "bolue");
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(mBinding.snplMomentAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .selectedPhotos(mBinding.snplMomentAddPhotos.getData()) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), RC_CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照、从相册选取照片、预览
        // 拍照、从相册选取照片
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {

            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            List<String> shownPhotos = mBinding.snplMomentAddPhotos.getData();

            /// 检测重复并移除
            Iterator<String> iterator = selectedPhotos.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                for (String s : shownPhotos) {
                    if (item.equals(s)) {
                        iterator.remove();
                        break;
                    }
                }
            }

            mBinding.snplMomentAddPhotos.addMoreData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mBinding.snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    protected void loadData(boolean init) {
        super.loadData(init);
        // The detail is requested only on the initial load; later loadData calls add nothing here
        // beyond the superclass.
        if (init) {
            mModel.getDetail(id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the delegate so the grid no longer holds a reference to this destroyed activity.
        mBinding.snplMomentAddPhotos.setDelegate(null);
    }
}
