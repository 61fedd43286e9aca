/*
 * Shows the signed-in user's profile as a list of rows built from AppUser data, and lets the user
 * change the phone number or the avatar. Avatar changes run in this order: a permission check, the
 * BGA photo picker limited to one photo, onActivityResult, then cropThumb. cropThumb either starts
 * a system crop activity or uploads the picked file directly. A crop result uploads tempPath
 * through InfoViewModel. Upload progress comes back through a LiveData observer that shows or
 * hides loading and, once an upload finishes, rebuilds the rows and posts ThumbUpdateEvent.
 */
package com.garrotix.doctor.business.my.page;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.SettingAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.SettingBean;
import com.garrotix.doctor.business.my.model.InfoViewModel;
import com.garrotix.doctor.databinding.ActivityInfoBinding;
import com.garrotix.doctor.event.EditPhoneEvent;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.event.ThumbUpdateEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.SystemUtils;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfoActivity extends BaseActivity<ActivityInfoBinding> {
    /**
     * Request codes that onActivityResult uses to tell the picker result (1) from the crop result
     * (2).
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int CROP_IMAGE = 2;
    private InfoViewModel mModel;
    /**
     * Routes row taps by SettingBean type, as createSettingList assigns them: 100 is the phone row
     * and 106 the avatar row. Type 99 rows, and any other type, fall through with no action.
     */
    private final AdapterClickListener<SettingBean> mClickListener = new AdapterClickListener<SettingBean>() {
        @Override
        public void itemClick(SettingBean bean, int position) {
            switch (bean.getType()) {
                case 100:
                    changePhone();
                    break;
                case 106:
                    // The permissions checked here are the same five that selectThumb requests. If
                    // any of them is missing, a confirm dialog explains why before the request is
                    // made, and its cancel action does nothing.
                    if (!XXPermissions.isGranted(InfoActivity.this, "android.permission.CAMERA",
                            "android.permission.READ_PHONE_STATE",
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_AUDIO")) {
                        new XPopup.Builder(InfoActivity.this)
                                .asConfirm("提示", "您需要授权给我们相机拍照，选择图片和获取手机状态的的权限，用于拍摄或者选择图库中的照片上传您的头像",
                                        "取消", "去授权", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                selectThumb();
                                            }
                                        }, () -> {
                                }, true).show();
                    } else {
                        selectThumb();
                    }

                    break;
            }
        }
    };
    /**
     * Carries the file path to upload from the picker result to the crop result, since no path is
     * read from the crop result intent. Before a crop it is set to the file that the crop writes,
     * so afterwards the path names the cropped image.
     */
    private String tempPath = "";
    /**
     * Maps InfoViewModel upload states to the UI. STATUS_START shows a loading dialog, status 1
     * hides it and toasts the message, and every other status is handled as a finished upload.
     */
    private final Observer<IllUploadEvent> mUploadObserver = new Observer<IllUploadEvent>() {
        @Override
        public void onChanged(IllUploadEvent illUploadEvent) {
            if (illUploadEvent == null) return;
            if (illUploadEvent.getStatus() == IllUploadEvent.STATUS_START) {
                showLoadingProgress("上传中");
            } else if (illUploadEvent.getStatus() == 1) {
                // 上传失败，弹出错误提示
                hideLoadingProgress();
                ToastUtil.show(illUploadEvent.getMsg());
            } else {
                hideLoadingProgress();
                // Rebuilds every row from the current AppUser info, then posts ThumbUpdateEvent on
                // EventBus for any subscribers elsewhere.
                mAdapter.setList(createSettingList());
                EventBus.getDefault().post(new ThumbUpdateEvent());
            }
        }
    };
    private SettingAdapter mAdapter;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.base_info));
        // The ViewModel is scoped to this activity, and the observer is tied to its lifecycle, so
        // upload states are delivered only while the activity is started.
        mModel = new ViewModelProvider(this).get(InfoViewModel.class);
        mModel.getUploadData().observe(this, mUploadObserver);
        initView();
    }

    private void initView() {
        // The null check keeps an existing adapter and its rows if initView runs again; the layout
        // manager and adapter are still attached each time.
        if (mAdapter == null) {
            mAdapter = new SettingAdapter(this);
            mAdapter.setSelectInterface(mClickListener);
            mAdapter.setList(createSettingList());
        }
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.recyclerview.setAdapter(mAdapter);
    }

    /**
     * Builds six rows in a fixed order: avatar (106), then name, gender and birthday (99, no
     * arrow), then phone (100), then ID card (99, no arrow). Name falls back to the not_verify
     * string when empty. Gender, birthday and ID card are all derived from the ID card number and
     * fall back to not_verify when that number is empty.
     */
    private List<SettingBean> createSettingList() {
        List<SettingBean> beans = new ArrayList<>();
        SettingBean bean = new SettingBean();
        bean.setType(106);
        bean.setName(getString(R.string.user_thumb));
        bean.setData(AppUser.getInstance().getUserInfo().getAvatar());
        beans.add(bean);
        SettingBean namebean = new SettingBean();
        namebean.setType(99);
        namebean.setName(getString(R.string.name));
        namebean.setShowArrow(false);
        namebean.setData(TextUtils.isEmpty(AppUser.getInstance().getUserInfo().getRealName()) ? getString(R.string.not_verify) : AppUser.getInstance().getUserInfo().getRealName());
        beans.add(namebean);
        SettingBean gender = new SettingBean();
        gender.setType(99);
        gender.setName(getString(R.string.sex));
        gender.setShowArrow(false);
        if (!TextUtils.isEmpty(AppUser.getInstance().getUserInfo().getIdCard())) {
            // A judgeGender result of 1 maps to "男" (male); any other result maps to "女" (female).
            gender.setData(WordUtil.judgeGender(AppUser.getInstance().getUserInfo().getIdCard()) == 1 ? "男" : "女");
        } else {
            gender.setData(getString(R.string.not_verify));
        }
        beans.add(gender);
        SettingBean birthday = new SettingBean();
        birthday.setType(99);
        birthday.setName(getString(R.string.birthday));
        birthday.setShowArrow(false);
        if (!TextUtils.isEmpty(AppUser.getInstance().getUserInfo().getIdCard())) {
            birthday.setData(WordUtil.countBirthday(AppUser.getInstance().getUserInfo().getIdCard()));
        } else {
            birthday.setData(getString(R.string.not_verify));
        }
        beans.add(birthday);
        SettingBean phoneBean = new SettingBean();
        phoneBean.setType(100);
        phoneBean.setName(getString(R.string.phone_num));
        phoneBean.setData(AppUser.getInstance().getUserInfo().getPhonenumber());
        beans.add(phoneBean);
        SettingBean idCard = new SettingBean();
        idCard.setType(99);
        idCard.setName(getString(R.string.id_card_num));
        idCard.setShowArrow(false);
        if (!TextUtils.isEmpty(AppUser.getInstance().getUserInfo().getIdCard())) {
            // The row shows the value returned by WordUtil.hideIdCardCenter, not the raw number.
            idCard.setData(WordUtil.hideIdCardCenter(AppUser.getInstance().getUserInfo().getIdCard()));
        } else {
            idCard.setData(getString(R.string.not_verify));
        }
        beans.add(idCard);
        return beans;
    }

    private void selectThumb() {
        // choosePhoto runs from onGranted whatever the all flag is, so it also runs when only some
        // of the five permissions were granted.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_PHONE_STATE")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.READ_MEDIA_AUDIO")
                .request(new OnPermissionCallback() {
                             @Override
                             public void onGranted(List<String> permissions, boolean all) {
                                 choosePhoto();
                             }

                             @Override
                             public void onDenied(List<String> permissions, boolean never) {
                                 OnPermissionCallback.super.onDenied(permissions, never);
                                 // When never is true, the permissions were permanently denied: a
                                 // toast is shown and the settings screen is opened for the denied
                                 // list. Otherwise only a toast is shown.
                                 if (never) {
                                     ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed_all));
                                     XXPermissions.startPermissionActivity(InfoActivity.this, permissions);
                                 } else {
                                     ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed));
                                 }

                             }
                         }
                );
    }

    private void choosePhoto() {
        // Photos taken with the camera inside the picker go to a "bolue" folder under the
        // app-specific external Pictures directory. maxChooseCount(1) allows one photo, so only
        // the first returned path is used later.
        File tackDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "bolue");

        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(tackDir)
                .maxChooseCount(1)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    /**
     * Runs on the main thread when EventBus delivers an EditPhoneEvent, rebuilding the rows so the
     * phone row shows the current AppUser value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneChanged(EditPhoneEvent event) {
        mAdapter.setList(createSettingList());
    }

    private void changePhone() {
        // Opens the phone-change screen by route path with no result awaited; the phone row
        // refreshes through onPhoneChanged.
        ARouter.getInstance().build("/my/change_phone").navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is handled only on RESULT_OK, so a cancelled picker changes nothing.
        // The path is stored in tempPath, and cropThumb then either overwrites it with the crop
        // file or uploads the path as it is.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            if (data == null) return;
            List<String> photosPath = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (photosPath.isEmpty()) return;
            tempPath = photosPath.get(0);
            cropThumb(photosPath.get(0));
        } else if (requestCode == CROP_IMAGE) {
            if (resultCode != RESULT_OK) {
                ToastUtil.show(WordUtil.getString(R.string.cancel_crop));
                return;
            }
            mModel.uploadContentPic(tempPath);
        }
    }

    private void cropThumb(String path) {
        // When SystemUtils.canCrop returns false, the picked image is uploaded uncropped and no
        // crop activity is started.
        if (!SystemUtils.canCrop(this, path)) {
            mModel.uploadContentPic(path);
            return;
        }
        File file = new File(path);
        // The crop app writes the JPEG into this app's cache, through a content uri that it is
        // granted.
        File crop = new File(getCacheDir(), "crop.jpg");
        // tempPath is set before launch so the CROP_IMAGE branch uploads the crop output. The file
        // name is fixed, so each crop overwrites the previous one.
        tempPath = crop.getPath();
        Uri output = SystemUtils.getProviderUri(this, crop);
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The input is passed as the content uri returned by SystemUtils.getImageContentUri rather
        // than as a file path.
        intent.setDataAndType(SystemUtils.getImageContentUri(this, file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 输出是X方向的比例
        // Equal aspectX and aspectY values of 1 ask for a 1:1 square selection.
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Putting the output uri in ClipData makes the grant flags on the next line cover it as
        // well as the data uri, so the crop app can write to it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // JPEG output matches the crop.jpg file name.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, CROP_IMAGE);
    }

}
