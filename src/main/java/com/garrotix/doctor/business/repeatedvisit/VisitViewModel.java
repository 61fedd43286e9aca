/*
 * Loads and saves one follow-up visit record through HttpUtil and reports progress through lazily
 * created LiveData streams. getDetail keeps the fetched bean in mBean, and upload later edits that
 * same object and sends it back, so upload needs an earlier successful getDetail. uploadContentPic
 * posts to mUploadData directly, so getUploadData must have been called before it. type and
 * visitDate are set by callers and copied into the bean on upload. Each callback posts a fresh
 * event: 0 on success, 1 on error, and a start status before the request runs.
 */
package com.garrotix.doctor.business.repeatedvisit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.bean.FollowUpVisitBean;
import com.garrotix.doctor.bean.OssFileBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;

import java.util.Date;
import java.util.List;

public class VisitViewModel extends ViewModel {

    /**
     * Detail events: status 2 on start, 0 with the bean on success, 1 with the message on error.
     */
    private MutableLiveData<BaseEvent<FollowUpVisitBean>> dataEvent;
    /**
     * Defaults to 1 and is written into the bean's revisit type by upload.
     */
    private Integer type = 1;
    /**
     * Formatted with TimeUtils' default pattern into the bean's revisit time by upload.
     */
    private Date visitDate;

    public MutableLiveData<BaseEvent<String>> getUploadEvent() {
        if (uploadEvent == null) {
            uploadEvent = new MutableLiveData<>();
        }
        return uploadEvent;
    }

    public MutableLiveData<BaseEvent<FollowUpVisitBean>> getDataEvent() {
        if (dataEvent == null) {
            dataEvent = new MutableLiveData<>();
        }
        return dataEvent;
    }

    public MutableLiveData<IllUploadEvent> getUploadData() {
        if (mUploadData == null) {
            mUploadData = new MutableLiveData<>();
        }
        return mUploadData;
    }

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(Date visitDate) {
        this.visitDate = visitDate;
    }

    private MutableLiveData<IllUploadEvent> mUploadData;
    /**
     * The last successfully loaded detail, which upload modifies in place before sending.
     */
    private FollowUpVisitBean mBean;
    private MutableLiveData<BaseEvent<String>> uploadEvent;


    /**
     * 随访详情
     */
    public void getDetail(String id) {
        // The callbacks use postValue, so they can run off the main thread and still reach
        // observers there. When several posts land before dispatch, only the last one is
        // delivered, so a quick start then success may arrive as success alone.
        HttpUtil.getFollowUpVisitDetail(id, new RetrofitCallback<FollowUpVisitBean>(FollowUpVisitBean.class) {
            @Override
            public void onSuccess(int code, String msg, FollowUpVisitBean bean) {
                BaseEvent<FollowUpVisitBean> event = new BaseEvent<>();
                event.setStatus(0);
                event.setData(bean);
                // Stored before posting, so an observer reacting to success can call upload right
                // away.
                mBean = bean;
                getDataEvent().postValue(event);
            }

            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<FollowUpVisitBean> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(2);
                getDataEvent().postValue(baseEvent);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                BaseEvent<FollowUpVisitBean> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(1);
                baseEvent.setMsg(errMsg);
                getDataEvent().postValue(baseEvent);
            }
        });
    }

    /**
     * 上传文件并返回url
     */
    public void uploadContentPic(List<String> mImg) {
        // A null or empty list skips the network and posts status 0 with no data, so observers
        // treat "no images" as a successful upload.
        if (mImg == null || mImg.isEmpty()) {
            IllUploadEvent event = new IllUploadEvent();
            event.setStatus(0);
            mUploadData.postValue(event);
            return;
        }
        // On success, data carries the list of uploaded file beans that upload later turns into
        // URLs.
        HttpUtil.uploadPicFile(mImg, new RetrofitListCallback<OssFileBean>(OssFileBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(IllUploadEvent.STATUS_START);
                mUploadData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, List<OssFileBean> bean) {
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(0);
                event.setData(bean);
                mUploadData.postValue(event);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(1);
                event.setMsg(errMsg);
                mUploadData.postValue(event);
            }
        });

    }

    /**
     * The file URLs are joined with commas: ["u1", "u2"] becomes "u1,u2",
     * and null or empty data stores "", clearing the images.
     */
    public void upload(String remark, List<OssFileBean> data) {
        // Uses mBean directly, so a successful getDetail must have run first.
        mBean.setRemark(remark);
        mBean.setRevisitType(getType());
        StringBuilder sb = new StringBuilder();
        if (data != null && !data.isEmpty()) {
            for (OssFileBean bean : data) {
                sb.append(bean.getUrl()).append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1); // 移除最后一个逗号
            }
        }
        mBean.setRevisitTime(TimeUtils.date2String(getVisitDate()));
        mBean.setImgs(sb.toString());
        // The whole modified bean is sent. Success posts status 0 with no data; failure posts
        // status 1 with the server message.
        HttpUtil.updateFollowUpVisit(mBean, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String bean) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                getUploadEvent().postValue(event);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(errMsg);
                getUploadEvent().postValue(event);
            }
        });

    }
}
