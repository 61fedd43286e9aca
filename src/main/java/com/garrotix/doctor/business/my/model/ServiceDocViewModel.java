/*
 * Holds a doctor's consultation settings for text, voice and video inquiries and lets the screen
 * flip one of them on the server. loadData fetches the settings into mBean, reports progress
 * through the status LiveData and broadcasts the result on EventBus. loadInquiryStatus fetches
 * again, toggles the flag chosen by setSelectType and uploads the whole bean, reporting through
 * the change LiveData. Both network callbacks post to the LiveData fields directly, so the
 * matching getter must have been called before either load starts.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.InquiryStatusChangeEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;

import org.greenrobot.eventbus.EventBus;

public class ServiceDocViewModel extends ViewModel {

    /**
     * Values for mSelectType; each one picks which consultation flag loadInquiryStatus flips.
     */
    public final static int TYPE_TEXT = 0;
    public final static int TYPE_VOICE = 1;
    public final static int TYPE_VIDEO = 2;

    private MutableLiveData<BaseEvent<String>> mDocStatusData;
    /**
     * Public, unlike mDocStatusData, but still created lazily by getChangeData; only
     * loadInquiryStatus posts to it.
     */
    public MutableLiveData<InquiryStatusChangeEvent> mChangeData;

    /**
     * Defaults to text, so loadInquiryStatus toggles the text flag if setSelectType was never
     * called.
     */
    private int mSelectType = TYPE_TEXT;

    /**
     * Last settings received from the server; replaced on every successful fetch and changed in
     * place by the toggle.
     */
    private DocStatusBean mBean;

    public MutableLiveData<InquiryStatusChangeEvent> getChangeData() {
        if (mChangeData == null) {
            mChangeData = new MutableLiveData<>();
        }
        return mChangeData;
    }

    public MutableLiveData<BaseEvent<String>> getDocStatusData() {
        if (mDocStatusData == null) {
            mDocStatusData = new MutableLiveData<>();
        }
        return mDocStatusData;
    }

    /**
     * Posts status 2 when the request starts, 0 on success and 1 with the server message on
     * failure. The success event carries no data, so observers read the fetched settings through
     * getBean.
     */
    public void loadData() {
        HttpUtil.loadDocStatusInfo(AppUser.getInstance().getUserInfo().getUserId(), new RetrofitCallback<DocStatusBean>(DocStatusBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(2);
                mDocStatusData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, DocStatusBean data) {
                // An empty response still counts as success: a blank bean tagged with the current
                // user id is used instead, so mBean is not left null after a successful load.
                if (data == null) {
                    data = new DocStatusBean();
                    data.setUserId(AppUser.getInstance().getUserInfo().getUserId());
                }
                mBean = data;
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                mDocStatusData.postValue(event);

                // Other screens learn of the fetched settings through EventBus rather than through
                // this LiveData.
                InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
                changeEvent.setData(data);
                changeEvent.setStatus(0);
                EventBus.getDefault().post(changeEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mDocStatusData.postValue(event);
            }
        });
    }

    /**
     * Fetches fresh settings rather than reusing mBean, flips one flag and saves the whole bean.
     * The request uses the doctor-info user id, while the empty-response fallback takes the id
     * from the user info.
     */
    public void loadInquiryStatus() {
        HttpUtil.loadDocStatusInfo(AppUser.getInstance().getDocInfoBean().getUserId(), new RetrofitCallback<DocStatusBean>(DocStatusBean.class) {
            @Override
            public void onSuccess(int code, String msg, DocStatusBean data) {
                if (data == null) {
                     data = new DocStatusBean();
                     data.setUserId(AppUser.getInstance().getUserInfo().getUserId());
                }
                mBean = data;
                // Any value other than "1", including null, becomes "1", and "1" becomes "0". For
                // example, with TYPE_VOICE selected and audioConsultation "1", the upload sends
                // "0" for audio and leaves the other two flags as fetched.
                if(mSelectType == TYPE_VIDEO) {
                    mBean.setVideoConsultation("1".equals(mBean.getVideoConsultation()) ? "0" : "1");
                } else if(mSelectType == TYPE_VOICE) {
                    mBean.setAudioConsultation("1".equals(mBean.getAudioConsultation()) ? "0" : "1");
                } else if(mSelectType == TYPE_TEXT) {
                    mBean.setGraphicConsultation("1".equals(mBean.getGraphicConsultation()) ? "0" : "1");
                }
                // The whole bean is serialized, so the server receives all three flags, not just
                // the changed one.
                HttpUtil.updateInquiryConfigValue(JSON.toJSONString(mBean), new RetrofitRawCallback() {

                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();

                        // Success reports the toggled bean both to this screen's LiveData and,
                        // wrapped in a plain BaseEvent, to EventBus subscribers.
                        changeEvent.setData(mBean);
                        changeEvent.setStatus(0);
                        mChangeData.postValue(changeEvent);

                        BaseEvent event = new BaseEvent();
                        event.setData(mBean);
                        EventBus.getDefault().post(event);
                    }

                    // mBean still holds the toggled flag here; only the status 1 event reports
                    // that the save did not go through.
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
                        changeEvent.setStatus(1);
                        changeEvent.setMsg(msg);
                        mChangeData.postValue(changeEvent);
                    }
                });
            }

            // A failed fetch posts the same status 1 event as a failed save, carrying the server
            // message.
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
                changeEvent.setStatus(1);
                changeEvent.setMsg(msg);
                mChangeData.postValue(changeEvent);
            }
        });
    }

    public int getSelectType() {
        return mSelectType;
    }

    /**
     * Takes one of the TYPE_ constants; any other value makes loadInquiryStatus upload the bean
     * without toggling anything.
     */
    public void setSelectType(int selectType) {
        this.mSelectType = selectType;
    }

    public DocStatusBean getBean() {
        return mBean;
    }

    public void setBean(DocStatusBean bean) {
        mBean = bean;
    }
}
