/*
 * Replaces the signed-in user's avatar in two chained requests: the picked image file is uploaded,
 * then the URL of the first uploaded file is sent as the new avatar. Both steps report through one
 * IllUploadEvent LiveData. It gets STATUS_START when the upload begins and status 1 with a message
 * if either step fails. Status 0 comes only after the avatar request succeeds, at which point the
 * in-memory user and its JSON copy in SpUtil are updated.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.OssFileBean;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.SpUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class InfoViewModel extends ViewModel {

    private MutableLiveData<IllUploadEvent> mUploadData;

    public MutableLiveData<IllUploadEvent> getUploadData() {
        if (mUploadData == null) {
            mUploadData = new MutableLiveData<>();
        }
        return mUploadData;
    }

    /**
     * 上传图片
     */
    public void uploadContentPic(String imgPath) {
        // The upload call takes a list, so the single path is wrapped in one.
        List<String> data = new ArrayList<>();
        data.add(imgPath);
        HttpUtil.uploadPicFile(data, new RetrofitListCallback<OssFileBean>(OssFileBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(IllUploadEvent.STATUS_START);
                mUploadData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, List<OssFileBean> data) {
                // A null or empty result is routed to this callback's own onError, so the observer
                // sees the same status 1 it gets for a network failure.
                if (data != null && !data.isEmpty()) {
                    // Only the first uploaded file is used, and the avatar request is started from
                    // inside this success callback.
                    uploadAvatar(data.get(0));
                } else {
                    onError(-1, WordUtil.getString(R.string.error_upload_pic));
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mUploadData.postValue(event);
            }
        });
    }

    /**
     * Posts no start event of its own, so the observer stays in the upload's start state until
     * this request ends.
     */
    private void uploadAvatar(OssFileBean ossFileBean) {
        HttpUtil.editAvatar(ossFileBean.getUrl(), AppUser.getInstance().getUserInfo().getUserId(), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // The in-memory user is changed first and then serialized, so the copy saved to
                // SpUtil carries the new avatar URL.
                AppUser.getInstance().getUserInfo().setAvatar(ossFileBean.getUrl());
                SpUtil.getInstance().setUserInfo(JSON.toJSONString(AppUser.getInstance().getUserInfo()));
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(0);
                mUploadData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mUploadData.postValue(event);
            }
        });
    }

}
