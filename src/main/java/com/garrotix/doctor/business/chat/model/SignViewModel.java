/*
 * Uploads one signature image from a local path and reports progress through mUploadData.
 * setImgPath must be called before saveSignImg, which wraps that path in a single-element list for
 * the upload call. Observers get a start event, then either status 0 with the uploaded file
 * records or status 1 with the error message.
 */
package com.garrotix.doctor.business.chat.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.OssFileBean;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;

import java.util.ArrayList;
import java.util.List;

public class SignViewModel extends ViewModel {
    private MutableLiveData<IllUploadEvent> mUploadData;

    private String mImgPath;

    public MutableLiveData<IllUploadEvent> getUploadData() {
        if (mUploadData == null) {
            mUploadData = new MutableLiveData<>();
        }
        return mUploadData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public String getImgPath() {
        return mImgPath;
    }

    public void setImgPath(String imgPath) {
        this.mImgPath = imgPath;
    }

    public void saveSignImg() {
        List<String> pathList = new ArrayList<>();
        // The upload API takes a list, so the one path is wrapped; a null path is added as is.
        pathList.add(mImgPath);
        HttpUtil.uploadPicFile(pathList, new RetrofitListCallback<OssFileBean>(OssFileBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                IllUploadEvent event = new IllUploadEvent();
                // The start event is posted before any result, so the UI can show progress while
                // the upload runs.
                event.setStatus(IllUploadEvent.STATUS_START);
                mUploadData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, List<OssFileBean> list) {
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(0);
                // The data is the list of uploaded file records returned by the server, as
                // received.
                event.setData(list);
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
