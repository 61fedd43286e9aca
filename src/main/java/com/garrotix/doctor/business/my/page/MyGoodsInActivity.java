/*
 * Lists the user's stock purchase records in a pull-to-refresh list. A row can be marked as
 * shipped, its image opened full screen, or, once received, given a photo that is taken or picked
 * and then uploaded. main wires the adapter callbacks, gets MyGoodsInViewModel and observes two
 * LiveData streams: one drives the list, the failure view and the loading dialog, and the other
 * drives the upload progress dialog. Photo upload is a chain: onCamera stores the row in
 * currentBean, chooseImage and selectThumb obtain permissions, choosePhoto opens the picker, and
 * onActivityResult sends the first picked path with that row's id to the view model.
 */
package com.garrotix.doctor.business.my.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MyGoodInAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.CabinetPurchaseGoodsBean;
import com.garrotix.doctor.business.my.model.MyGoodsInViewModel;
import com.garrotix.doctor.databinding.ActivityMyGoodsInBinding;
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
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;
import java.util.List;

public class MyGoodsInActivity extends BaseActivity<ActivityMyGoodsInBinding> {
    /**
     * Request code checked in onActivityResult to recognise the result coming back from the photo
     * picker.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private MyGoodInAdapter mAdapter;
    private MyGoodsInViewModel mModel;

    // 上传内容图片
    private final Observer<IllUploadEvent> mUploadObserver = new Observer<IllUploadEvent>() {
        @Override
        public void onChanged(IllUploadEvent illUploadEvent) {
            // Null events are ignored. Every status other than the start status closes the
            // progress dialog, and only status 1 also shows the event message as a toast.
            if (illUploadEvent == null) return;

            if (illUploadEvent.getStatus() == IllUploadEvent.STATUS_START) {
                showLoadingProgress("上传中");
            } else if (illUploadEvent.getStatus() == 1) {
                hideLoadingProgress();
                ToastUtil.show(illUploadEvent.getMsg());
            } else {
                hideLoadingProgress();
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

        mAdapter = new MyGoodInAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Pull to refresh reloads through the view model. mModel is only assigned further down in
        // main, so this listener and the item callbacks rely on user actions happening after main
        // has returned.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mModel.loadData();
        });

        mAdapter.setOnItemChildClickListener(new MyGoodInAdapter.OnItemChildClickListener() {
            @Override
            public void onDeliverGoods(CabinetPurchaseGoodsBean item, int position) {
                // Shipping is only requested when the row has a non-empty id; otherwise a long
                // toast reports the failure and nothing is sent to the view model.
                if (!StringUtils.isEmpty(item.getId())) {
                    mModel.updateStatus(item.getId());
                } else {
                    ToastUtils.showLong("发货失败，获取药柜信息失败");
                }
            }

            @Override
            public void onShowImage(String url) {
                XPopup.Builder builder = new XPopup.Builder(MyGoodsInActivity.this);
                // No source view is passed to the viewer, and the url is loaded through the
                // Glide-based image loader.
                builder.asImageViewer(null, url, new SmartGlideImageLoader())
                        .show();
            }

            @Override
            public void onCamera(CabinetPurchaseGoodsBean item, int position) {
                // A photo is allowed only when purchaseStatus is exactly "2"; other values get a
                // toast asking the user to receive the goods first. The row is kept in currentBean
                // because the picked image arrives later, in onActivityResult.
                if (!item.getPurchaseStatus().equals("2")) {
                    ToastUtils.showLong("请先收货后拍照");
                } else {
                    currentBean = item;
                    chooseImage();
                }
            }
        });

        // The observers are attached before the first loadData, so the loading, success or failure
        // events of that first load reach the screen.
        mModel = new ViewModelProvider(this).get(MyGoodsInViewModel.class);
        mModel.getDataEvent().observe(this, mDataObserver);
        mModel.getUploadData().observe(this, mUploadObserver);

        setTitle("我的进货");

        mModel.loadData();
    }

    private Observer<BaseEvent<List<CabinetPurchaseGoodsBean>>> mDataObserver = new Observer<BaseEvent<List<CabinetPurchaseGoodsBean>>>() {
        @Override
        public void onChanged(BaseEvent<List<CabinetPurchaseGoodsBean>> listBaseEvent) {
            // Status 0 replaces the whole adapter list and restores the list view. Status 1 swaps
            // in the failure view with the event message. Any other status shows the loading
            // dialog. Both 0 and 1 end a running pull-to-refresh so its spinner stops.
            if (listBaseEvent.getStatus() == 0) {
                // 成功
                hideFailedStub();
                hideLoadingProgress();

                mAdapter.setList(listBaseEvent.getData());

                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.finishRefresh();
                }
            } else if (listBaseEvent.getStatus() == 1) {
                // 失败
                showFailedStub(listBaseEvent.getMsg());
                hideLoadingProgress();

                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.finishRefresh();
                }
            } else {
                // 加载中
                showLoadingProgress("加载中");
            }
        }
    };

    /**
     * Hides the refreshable list and shows the failure area. Tapping anywhere in that area retries
     * loadData, and the click listener is set again on every failure.
     */
    private void showFailedStub(String msg) {
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);

        mBinding.imgFailed.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(msg);
        mBinding.failedParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mModel.loadData();
            }
        });
    }

    /**
     * Reverses showFailedStub. The failure area stays hidden until the next status 1 event.
     */
    private void hideFailedStub() {
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }

    // 选择图片
    private CabinetPurchaseGoodsBean currentBean;

    void chooseImage() {
        // When all five permissions are already granted, the request goes straight through.
        // Otherwise a confirm dialog explains why they are needed first, and its cancel action
        // does nothing, leaving currentBean set.
        if (XXPermissions.isGranted(this, Permission.CAMERA, Permission.READ_PHONE_STATE, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO)) {
            selectThumb();
        } else {
            // 对话框
            new XPopup.Builder(this)
                    .asConfirm("提示", "您需要授权给我们相机拍照，选择图片和获取手机状态的的权限，用于拍摄或者选择图库中的照片上传您的头像", "取消", "去授权",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    selectThumb();
                                }
                            }, () -> {
                            }, true)
                    .show();
        }
    }

    private void selectThumb() {
        // Requests the same five permissions, and the picker is opened from onGranted. When the
        // denial is permanent (never is true), the user is also sent to the system permission
        // settings for the denied permissions.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        choosePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        if (never) {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed_all));
                            XXPermissions.startPermissionActivity(MyGoodsInActivity.this, permissions);
                        } else {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed));
                        }
                    }
                });
    }

    private void choosePhoto() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "bolue");

        // The picker allows a single image and saves camera shots in a subdirectory of the
        // app-specific external Pictures directory.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(1) // 图片选择张数的最大值
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for RC_CHOOSE_PHOTO is handled. A null intent, an empty
        // selection or a currentBean that is no longer set (it is not saved across activity
        // recreation) each stop before upload. Only the first path is sent, which matches
        // maxChooseCount(1).
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                if (intent == null) return;

                List<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(intent);
                if (selectedPhotos.isEmpty()) return;

                if (currentBean == null) {
                    ToastUtils.showLong("未获取到信息");
                    return;
                }

                mModel.uploadContentPic(currentBean.getId(), selectedPhotos.get(0));
            }
        }
    }
}
