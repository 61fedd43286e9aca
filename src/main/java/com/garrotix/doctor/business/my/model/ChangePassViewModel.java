/*
 * Backs the change or forgot password screen with two flows, each reporting on its own
 * SingleLiveEvent. sendSmsCode first runs the captcha step and, only once that passes, asks the
 * server to text a code. changePass then submits the phone, the new password and that code. Both
 * flows post status 2 when a request starts, 0 on success and 1 with a message on failure. Call
 * both getters before either action, because the callbacks write straight to the fields.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.business.my.page.ChangePassActivity;
import com.garrotix.doctor.custom.SingleLiveEvent;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.CaptchaUtil;

/**
 *  @Description 修改/忘记密码页 viewmodel
 */
public class ChangePassViewModel extends ViewModel {

    /**
     * Result of changePass; a success event also carries the server message.
     */
    private SingleLiveEvent<BaseEvent<String>> mForgetData;
    /**
     * Progress of the captcha and SMS request; a success event carries no message.
     */
    private SingleLiveEvent<BaseEvent<String>> mSmsSendData;

    public SingleLiveEvent<BaseEvent<String>> getForgetData() {
        if(mForgetData==null){
            mForgetData = new SingleLiveEvent<>();
        }
        return mForgetData;
    }

    public SingleLiveEvent<BaseEvent<String>> getSmsSendData(){
        if(mSmsSendData==null){
            mSmsSendData = new SingleLiveEvent<>();
        }
        return mSmsSendData;
    }

    /**
     * The SMS request is sent only from the captcha success callback, which passes the captcha id
     * and answer along with the fixed value 3.
     */
    public void sendSmsCode(ChangePassActivity activity, final String phone){
        CaptchaUtil.loadCaptcha(activity, new CaptchaUtil.CaptchaCallback() {
            @Override
            public void onSuccess(String captchaId, String captcha) {
                HttpUtil.sendSmsCode(phone, 3, captchaId, captcha, new RetrofitRawCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(2);
                        mSmsSendData.postValue(event);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(0);
                        mSmsSendData.postValue(event);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        mSmsSendData.postValue(event);
                    }
                });
            }

            // A captcha failure is reported on the SMS channel with status 1 and the captcha
            // message, and no SMS request is made.
            @Override
            public void onError(String message) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(message);
                mSmsSendData.postValue(event);
            }
        });
    }

    public void changePass(String phone, String newPass, String smsCode){
        // The request goes out without a start event, so this channel only ever receives status 0
        // or 1.
        HttpUtil.changePass(phone, newPass, smsCode, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                event.setMsg(msg);
                mForgetData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mForgetData.postValue(event);
            }
        });
    }

}
