/*
 * Drives the doctor verification screen, switching between a loading placeholder, an input form
 * and a result panel according to what the view model reports. main() registers four LiveData
 * observers on DocVerifyViewModel, and the first loadData call asks the model for the verification
 * status, whose result type picks the panel shown. Form edits from dialogs, the hospital picker,
 * the photo upload and the text watcher are written straight into the view model's bean, and
 * updateView copies the bean back into the widgets. Submitting validates the bean field by field,
 * and a successful create triggers a fresh status load, which closes any progress dialog and
 * redraws the screen.
 */
package com.garrotix.doctor.business.my.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.field.FieldItemBean;
import com.garrotix.doctor.business.my.model.DocVerifyViewModel;
import com.garrotix.doctor.databinding.ActivityDocVerifyBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.ImgLoader;
import com.garrotix.doctor.utils.KeyboardStubUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.garrotix.doctor.utils.builder.ItemBuildUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class DocVerifyActivity extends BaseActivity<ActivityDocVerifyBinding> {

    /**
     * Request codes let onActivityResult tell the two launched screens apart: 1 for the photo
     * picker, 2 for the hospital selection route.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_SELECT_HOSPITAL = 2;
    /**
     * Bound to the layout's viewStub. It is created lazily in main() and is unregistered, recycled
     * and set back to null in onDestroy.
     */
    private KeyboardStubUtil mStubUtil;
    /**
     * Obtained through ViewModelProvider with this activity as owner, so the bean holding the form
     * data lives in the ViewModel rather than in the activity.
     */
    private DocVerifyViewModel mModel;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.verify_doc_title));
        // The null check keeps a single KeyboardStubUtil per activity instance.
        if (mStubUtil == null) {
            mStubUtil = new KeyboardStubUtil(this, mBinding.viewStub);
        }
        mStubUtil.register();
        // The observers are instance fields built during construction, so they already exist when
        // registered below; with this activity as lifecycle owner, delivery follows the activity's
        // lifecycle.
        mModel = new ViewModelProvider(this).get(DocVerifyViewModel.class);
        // 数据监听
        mModel.getVerifyData().observe(this, mDocVerifyObserver);
        mModel.getUploadData().observe(this, mUploadObserver);
        mModel.getDepData().observe(this, mDepObserver);
        mModel.getCreateData().observe(this, mCreateObserver);
        // Listeners are attached only after mModel is set, because the watcher and the click
        // handlers call into it.
        initView();
    }

    // 初始化
    private void initView() {
        // Every clickable view shares mClickListener, which dispatches on view id. loadingParent
        // is wired separately and only by showFailedStub.
        mBinding.btnDep.setOnClickListener(mClickListener);
        mBinding.btnHis.setOnClickListener(mClickListener);
        mBinding.btnLevel.setOnClickListener(mClickListener);
        mBinding.btnSubmit.setOnClickListener(mClickListener);
        mBinding.btnRefresh.setOnClickListener(mClickListener);
        mBinding.btnSex.setOnClickListener(mClickListener);
        mBinding.imgUpload.setOnClickListener(mClickListener);
        mBinding.editGoodAt.addTextChangedListener(mWatcher);
    }

    // 刷新页面
    private void updateView() {
        // initData runs when there is no bean yet, so the getBean() calls below have an object to
        // read. The dialog callbacks, picker results and upload observer all call this method
        // again after changing the bean.
        if (mModel.getBean() == null) {
            mModel.initData();
        }
        mBinding.textName.setText(mModel.getBean().getName());
        mBinding.textSex.setText(WordUtil.getSex(mModel.getBean().getSex()));
        mBinding.textDep.setText(mModel.getBean().getDeptName());
        mBinding.textHis.setText(mModel.getBean().getHospitalName());
        mBinding.textLevel.setText(WordUtil.getDocLeve(mModel.getBean().getLevel()));
        // Setting the text fires mWatcher, which writes the same value back into the bean and
        // refreshes the character counter.
        mBinding.editGoodAt.setText(mModel.getBean().getGoodAt());
        // A non-empty certificate URL shows the uploaded image over an outlined background.
        // Otherwise the image is cleared and the upload placeholder artwork becomes the
        // background.
        if (!TextUtils.isEmpty(mModel.getBean().getVocatCertiUrl())) {
            // 显示图片
            ImgLoader.display(mModel.getBean().getVocatCertiUrl(), mBinding.imgUpload);
            mBinding.imgUpload.setBackgroundResource(R.drawable.bg_img_upload_line_round_6);
        } else {
            mBinding.imgUpload.setImageDrawable(null);
            mBinding.imgUpload.setBackgroundResource(R.mipmap.ic_upload_doc_cert);
        }
    }

    // 按钮点击
    private void clickBtn(int type) {
        // The type is the tag that showResult put on btnRefresh: 1 on the success panel leaves the
        // screen, 2 on the waiting panel reloads the status, and 3 on the rejected panel reopens
        // the form.
        if (type == 1) {
            // 退出
            onBackPressed();
        } else if (type == 2) {
            // 刷新
            mModel.loadData();
        } else if (type == 3) {
            // 重新输入
            showInput();
        }
    }


    // 提交审核
    private void submit() {
        // 判断
        if (mModel.getBean() == null) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_verify));
            return;
        }
        // Each check stops at the first missing field, so only one toast shows. For example, a
        // bean with sex set, hospitalId 0 and level null reports only the hospital.
        if (mModel.getBean().getSex() == null) {
            ToastUtil.show(WordUtil.getString(R.string.please_choose_sex));
            return;
        }
        // A hospital id of 0 counts as not chosen. On this screen the id is set from the hospital
        // picker result in onActivityResult.
        if (mModel.getBean().getHospitalId() == 0) {
            ToastUtil.show(WordUtil.getString(R.string.please_choose_his));
            return;
        }
        if (TextUtils.isEmpty(mModel.getBean().getDeptId())) {
            ToastUtil.show(WordUtil.getString(R.string.please_choose_dep));
            return;
        }
        if (mModel.getBean().getLevel() == null) {
            ToastUtil.show(WordUtil.getString(R.string.please_choose_level));
            return;
        }
        if (TextUtils.isEmpty(mModel.getBean().getGoodAt())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_good_at));
            return;
        }
        // This screen sets the certificate URL only in mUploadObserver after a successful upload,
        // so a photo that is picked but not yet uploaded does not pass this check.
        if (TextUtils.isEmpty(mModel.getBean().getVocatCertiUrl())) {
            ToastUtil.show(WordUtil.getString(R.string.please_upload_doc_cet));
            return;
        }
        // 提交
        mModel.submit();
    }

    // 显示科室选择
    private void showDepSelectDialog(List<FieldItemBean> list) {
        // Called from mDepObserver with the department list the model fetched. The chosen item's
        // key is stored unparsed as the department id string, and its value is stored as the
        // displayed name.
        DialogUtils.showSelectSingleDialog(DocVerifyActivity.this, getString(R.string.choose_doc_dep),
                list, true, new DialogUtils.SelectSingleDialogInterface<FieldItemBean>() {
                    @Override
                    public void onSelect(FieldItemBean value) {
                        mModel.getBean().setDeptId(value.getFieldKey());
                        mModel.getBean().setDeptName(value.getFieldValue());
                        updateView();
                    }

                    @Override
                    public void cancelClick() {

                    }

                    @Override
                    public void confirmClick() {

                    }
                });
    }

    // 跳转到医院选择
    private void forwardSelectHis() {
        // Opens the hospital selection route for a result under RC_SELECT_HOSPITAL.
        // onActivityResult reads the id and name extras it returns.
        ARouter.getInstance().build("/my/hospital_select").navigation(this, RC_SELECT_HOSPITAL);
    }

    // 显示等级选择
    private void showLevelDialog() {
        // The chosen item's key goes through Long.parseLong, so level keys must be numeric
        // strings. A key of "3" stores level 3, which updateView then shows through
        // WordUtil.getDocLeve.
        DialogUtils.showSelectSingleDialog(DocVerifyActivity.this, getString(R.string.choose_doc_level),
                ItemBuildUtil.getDocLevelList(mModel.getBean().getLevel()), true, new DialogUtils.SelectSingleDialogInterface<FieldItemBean>() {
                    @Override
                    public void onSelect(FieldItemBean value) {
                        mModel.getBean().setLevel(Long.parseLong(value.getFieldKey()));
                        updateView();
                    }

                    @Override
                    public void cancelClick() {

                    }

                    @Override
                    public void confirmClick() {

                    }
                });
    }

    // 选择性别 dialog
    private void selectSexDialog() {
        // As in the level dialog, the sex key is parsed to a Long, so a non-numeric key would
        // throw NumberFormatException inside onSelect.
        DialogUtils.showSelectSingleDialog(this, getString(R.string.choose_sex), ItemBuildUtil.getSexList(mModel.getBean().getSex()), true, new DialogUtils.SelectSingleDialogInterface<FieldItemBean>() {
            @Override
            public void onSelect(FieldItemBean value) {
                mModel.getBean().setSex(Long.parseLong(value.getFieldKey()));
                updateView();
            }

            @Override
            public void cancelClick() {

            }

            @Override
            public void confirmClick() {

            }
        });
    }

    // 显示失败占位图
    private void showFailedStub(String msg) {
        // Only the placeholder text stays visible, without the spinner. The placeholder becomes
        // tappable, and a tap calls loadData again through mClickListener.
        mBinding.groupMain.setVisibility(View.GONE);
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.resultParent.setVisibility(View.GONE);
        mBinding.progLoading.setVisibility(View.GONE);
        mBinding.textLoading.setText(msg);
        mBinding.loadingParent.setOnClickListener(mClickListener);
    }

    // 显示加载占位图
    private void showLoading(String msg) {
        // Clearing the click listener means taps on the placeholder do nothing while a load is
        // running.
        mBinding.loadingParent.setOnClickListener(null);
        mBinding.textLoading.setText(msg);
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.groupMain.setVisibility(View.GONE);
        mBinding.resultParent.setVisibility(View.GONE);
        mBinding.progLoading.setVisibility(View.VISIBLE);
    }

    // 显示输入布局
    private void showInput() {
        // updateView refills the form from the bean each time the form is shown, including when
        // the rejected panel's button reopens it.
        mBinding.groupMain.setVisibility(View.VISIBLE);
        mBinding.loadingParent.setVisibility(View.GONE);
        mBinding.resultParent.setVisibility(View.GONE);
        updateView();
    }

    // 显示结果布局
    private void showResult(int type) {
        // Type 0 shows the form instead of a result panel. Types 1, 2 and 3 choose the success,
        // waiting and rejected content. For any other value the result panel is shown with its
        // image, text and button styling left as they were.
        if (type == 0) {
            showInput();
            return;
        }
        mBinding.loadingParent.setVisibility(View.GONE);
        mBinding.groupMain.setVisibility(View.GONE);
        mBinding.resultParent.setVisibility(View.VISIBLE);
        // The tag carries the type to clickBtn, so the one button means back, reload or re-enter
        // depending on the panel. btnRefresh is visible only inside resultParent, and the tag is
        // always set before that panel appears.
        mBinding.btnRefresh.setTag(type);
        if (type == 1) {
            // 审核成功
            mBinding.imgSuccess.setImageResource(R.mipmap.ic_verify_success);
            mBinding.textVerifySuccess.setText(WordUtil.getString(R.string.verify_doc_success));
            mBinding.btnRefresh.setText(WordUtil.getString(R.string.back));
            mBinding.btnRefresh.setTextColor(ResourcesCompat.getColor(getResources(), R.color.green_main, null));
            mBinding.btnRefresh.setBackgroundResource(R.drawable.ripple_btn_green_line_round);
        } else if (type == 2) {
            // 等待审核
            mBinding.imgSuccess.setImageResource(R.mipmap.ic_verify_wait);
            mBinding.textVerifySuccess.setText(WordUtil.getString(R.string.verify_doc_wait));
            mBinding.btnRefresh.setText(WordUtil.getString(R.string.refresh_doc_verify));
            mBinding.btnRefresh.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            mBinding.btnRefresh.setBackgroundResource(R.drawable.ripple_green_round_23);
        } else if (type == 3) {
            // 审核失败
            mBinding.imgSuccess.setImageResource(R.mipmap.ic_verify_failed);
            mBinding.textVerifySuccess.setText(WordUtil.getString(R.string.verify_doc_failed));
            mBinding.btnRefresh.setText(WordUtil.getString(R.string.re_input_doc_verify));
            mBinding.btnRefresh.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            mBinding.btnRefresh.setBackgroundResource(R.drawable.ripple_green_round_23);
        }
    }

    // 点击上传
    private void selectThumb() {
        // When all five permissions are already granted, the explanation popup is skipped and
        // startPermission leads straight to choosePhoto. Otherwise the popup explains the request
        // first, and only its confirm button continues.
        if (XXPermissions.isGranted(this, Permission.CAMERA, Permission.READ_PHONE_STATE, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO)) {
            // 请求权限
            startPermission();
        } else {
            // 显示弹窗
            new XPopup.Builder(this)
                    .asConfirm("提示", "您需要授权给我们相机拍照，选择图片和获取手机状态的的权限，用于拍摄或者选择图库中的照片上传您的头像", "取消", "去授权", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startPermission();
                        }
                    }, () -> {
                    }, true)
                    .show();
        }
    }

    // 请求权限
    private void startPermission() {
        // Requests the same permissions that selectThumb checks, READ_PHONE_STATE included.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // The picker opens on any grant callback, including when allGranted is
                        // false because only some permissions were given.
                        choosePhoto();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        // doNotAskAgain means the system will no longer show the prompt, so a
                        // different toast is shown before the settings page opens. Otherwise only
                        // a toast reports the denial.
                        if (doNotAskAgain) {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed_all));
                            // If in the denied list contains doNotAskAgain permission, guide to the permissions page in the settings interface
                            XXPermissions.startPermissionActivity(DocVerifyActivity.this, permissions);
                        } else {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed));
                        }
                    }
                });
    }

    // 选择图片
    private void choosePhoto() {
        // Camera shots are written into a subfolder of the app's external pictures directory.
        // maxChooseCount(1) limits the selection to one path, and onActivityResult uploads that
        // path.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "bolue");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(DocVerifyActivity.this)
                .cameraFileDir(file)
                .maxChooseCount(1)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo result needs RESULT_OK and at least one selected path. Only the first path is
        // uploaded, and mUploadObserver later stores the returned URL in the bean.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            if (data == null) {
                return;
            }
            List<String> list = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (list.isEmpty()) {
                return;
            }
            mModel.uploadContentPic(list.get(0));
        } else if (requestCode == RC_SELECT_HOSPITAL) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            mModel.getBean().setHospitalId(bundle.getLong("id"));
            mModel.getBean().setHospitalName(bundle.getString("name"));
            updateView();
        }
    }

    /**
     * The verification status is fetched only when isFirst is true. Otherwise this does nothing.
     */
    @Override
    protected void loadData(boolean isFirst) {
        if (isFirst) {
            mModel.loadData();
        }
    }

    // 观察者
    // 认证状态
    private final Observer<BaseEvent<Integer>> mDocVerifyObserver = new Observer<BaseEvent<Integer>>() {
        @Override
        public void onChanged(BaseEvent<Integer> event) {
            // Any progress dialog still open, such as the one left after a successful create, is
            // closed before the placeholder or panel changes.
            if (isLoadingShow()) {
                hideLoadingProgress();
            }
            // All three BaseEvent observers use the same status codes: 2 means loading, 1 means
            // failed with a message, and 0 means success with data. Here the data is the result
            // type passed to showResult, so data 2 shows the waiting panel.
            if (event.getStatus() == 2) {
                showLoading(WordUtil.getString(R.string.loading));
            } else if (event.getStatus() == 1) {
                showFailedStub(event.getMsg());
            } else if (event.getStatus() == 0) {
                showResult(event.getData());
            }
        }
    };

    // 科室
    private final Observer<BaseEvent<List<FieldItemBean>>> mDepObserver = new Observer<BaseEvent<List<FieldItemBean>>>() {
        @Override
        public void onChanged(BaseEvent<List<FieldItemBean>> objectBaseEvent) {
            // Department loading uses the progress dialog instead of the full-screen placeholder,
            // so the form stays in view. On success, the list opens directly in the selection
            // dialog.
            if (objectBaseEvent.getStatus() == 2) {
                showLoadingProgress(WordUtil.getString(R.string.loading));
            } else if (objectBaseEvent.getStatus() == 1) {
                hideLoadingProgress();
                ToastUtil.show(objectBaseEvent.getMsg());
            } else if (objectBaseEvent.getStatus() == 0) {
                hideLoadingProgress();
                showDepSelectDialog(objectBaseEvent.getData());
            }
        }
    };

    // 创建
    private final Observer<BaseEvent<String>> mCreateObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> baseEvent) {
            if (baseEvent.getStatus() == 2) {
                showLoadingProgress(WordUtil.getString(R.string.loading));
            } else if (baseEvent.getStatus() == 1) {
                hideLoadingProgress();
                ToastUtil.show(baseEvent.getMsg());
            } else if (baseEvent.getStatus() == 0) {
                // Success only reloads the status. The progress dialog stays open until
                // mDocVerifyObserver hides it, and the reloaded status decides which panel
                // replaces the form.
                mModel.loadData();
            }
        }
    };

    // 点击事件
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Dispatch compares ids against the binding's views. loadingParent reaches this
            // listener only while the failure placeholder has set it.
            if (id == mBinding.btnHis.getId()) {
                // 选择医院
                forwardSelectHis();
            } else if (id == mBinding.btnDep.getId()) {
                // 选择科室
                mModel.loadDep();
            } else if (id == mBinding.btnLevel.getId()) {
                // 选择认证等级
                showLevelDialog();
            } else if (id == mBinding.imgUpload.getId()) {
                // 认证图片的上传
                selectThumb();
            } else if (id == mBinding.btnSex.getId()) {
                // 选择性别
                selectSexDialog();
            } else if (id == mBinding.btnSubmit.getId()) {
                // 提交认证
                submit();
            } else if (id == mBinding.btnRefresh.getId()) {
                // 刷新
                clickBtn((Integer) view.getTag());
            } else if (id == mBinding.loadingParent.getId()) {
                mModel.loadData();
            }
        }
    };

    // 文本观察者
    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The counter shows the current length against 200, so 35 characters gives "35/200"
            // and an empty field gives "0/200".
            mBinding.textCount.setText(String.format(Locale.getDefault(), "%d/200", TextUtils.isEmpty(mBinding.editGoodAt.getText()) ? 0 : mBinding.editGoodAt.getText().length()));
            // An empty field is stored as an empty string rather than null, and submit's isEmpty
            // check rejects it the same way.
            if (!TextUtils.isEmpty(editable)) {
                mModel.getBean().setGoodAt(editable.toString());
            } else {
                mModel.getBean().setGoodAt("");
            }
        }
    };

    // 观察文件上传
    private final Observer<IllUploadEvent> mUploadObserver = new Observer<IllUploadEvent>() {
        @Override
        public void onChanged(IllUploadEvent illUploadEvent) {
            if (illUploadEvent == null) {
                return;
            }
            // Any status other than STATUS_START and 1 is treated as success. In that case the
            // first uploaded item's URL becomes the certificate URL, and updateView loads it into
            // imgUpload.
            if (illUploadEvent.getStatus() == IllUploadEvent.STATUS_START) {
                // 上传中
                showLoadingProgress("上传中");
            } else if (illUploadEvent.getStatus() == 1) {
                // 失败
                hideLoadingProgress();
                ToastUtil.show(illUploadEvent.getMsg());
            } else {
                // 成功
                hideLoadingProgress();
                mModel.getBean().setVocatCertiUrl(illUploadEvent.getData().get(0).getUrl());
                updateView();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The keyboard helper registered in main() is unregistered and recycled after the
        // superclass teardown, and then the field is cleared.
        super.onDestroy();
        mStubUtil.unRegister();
        mStubUtil.recycle();
        mStubUtil = null;
    }
}
