/*
 * Drives the forgot-password screen through two lazily created SingleLiveEvent streams, one for
 * sending the SMS code and one for changing the password. Each request turns its network callbacks
 * into BaseEvent objects, with status 2 for start, 0 for success and 1 for failure plus a message.
 * These are posted with postValue, so callbacks on any thread reach observers on the main thread.
 * The event fields are created only in the getters, so observers must call the getters before
 * getSmsCode or changePass posts.
 */
package com.garrotix.doctor.business.login.model;

import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.business.login.page.ForgetActivity;
import com.garrotix.doctor.custom.SingleLiveEvent;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.CaptchaUtil;

public class ForgetViewModel extends ViewModel {

    private SingleLiveEvent<BaseEvent<String>> mForgetData;
    private SingleLiveEvent<BaseEvent<String>> mSmsSendData;

    /**
     * Created on the first call and reused after that, so every caller shares one stream;
     * getSmsSendData works the same way.
     */
    public SingleLiveEvent<BaseEvent<String>> getForgetData() {
        if (mForgetData == null) {
            mForgetData = new SingleLiveEvent<>();
        }
        return mForgetData;
    }
    public SingleLiveEvent<BaseEvent<String>> getSmsSendData() {
        if (mSmsSendData == null) {
            mSmsSendData = new SingleLiveEvent<>();
        }
        return mSmsSendData;
    }

    // 事件状态 2: 开始, 0: 成功, 1: 失败
    public void getSmsCode(ForgetActivity activity, String phone) {
        // The SMS request is sent only after the captcha succeeds, using its id and
        // code. A captcha failure reports status 1 without a preceding start event.
        CaptchaUtil.loadCaptcha(activity, new CaptchaUtil.CaptchaCallback() {
            @Override
            public void onSuccess(String captchaId, String captcha) {
                // The start, success and error of the SMS request each post to mSmsSendData, and
                // the success event carries no message.
                HttpUtil.sendSmsCode(phone, 3, captchaId, captcha, new RetrofitRawCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(2);
                        // postValue delivers on the main thread. If success is posted before this
                        // start event is dispatched, observers see only the later value.
                        mSmsSendData.postValue(baseEvent);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        mSmsSendData.postValue(baseEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg(msg);
                        mSmsSendData.postValue(baseEvent);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(1);
                baseEvent.setMsg(msg);
                mSmsSendData.postValue(baseEvent);
            }
        });
    }

    public void changePass(String phone, String newPass, String smsCode) {
        // Unlike the SMS flow, no start event is posted here. Success also forwards the server
        // message, and both outcomes go to mForgetData.
        HttpUtil.changePass(phone, newPass, smsCode, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(0);
                baseEvent.setMsg(msg);
                mForgetData.postValue(baseEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(1);
                baseEvent.setMsg(msg);
                mForgetData.postValue(baseEvent);
            }
        });
    }
}
