/*
 * Backs the change phone screen, where the captcha and SMS step is followed by the phone update
 * for the logged in user. The SMS flow posts status 2 on start, 0 on success and 1 with a message
 * on failure. The update posts status 0 only after the server confirms the change, and then also
 * rewrites the cached user and its saved JSON copy. Both getters must be called before either
 * action, because the callbacks post straight to the fields.
 */
package com.garrotix.doctor.business.my.model;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.my.page.ChangePhoneActivity;
import com.garrotix.doctor.custom.SingleLiveEvent;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.CaptchaUtil;
import com.garrotix.doctor.utils.SpUtil;
import com.garrotix.doctor.utils.WordUtil;

/**
 *  @Description 修改手机号页 viewmodel
 */
public class ChangePhoneViewModel extends ViewModel {

    private SingleLiveEvent<BaseEvent<String>> mEditData;
    private SingleLiveEvent<BaseEvent<String>> mSmsSendData;

    public SingleLiveEvent<BaseEvent<String>> getEditData() {
        if(mEditData==null){
            mEditData = new SingleLiveEvent<>();
        }
        return mEditData;
    }

    public SingleLiveEvent<BaseEvent<String>> getSmsSendData(){
        if(mSmsSendData==null){
            mSmsSendData = new SingleLiveEvent<>();
        }
        return mSmsSendData;
    }

    /**
     * The SMS request is sent only after the captcha passes, with the fixed value 5 as its second
     * argument. A captcha failure posts status 1 with its message instead.
     */
    public void sendSmsCode(ChangePhoneActivity activity, final String phone){
        CaptchaUtil.loadCaptcha(activity, new CaptchaUtil.CaptchaCallback() {
            @Override
            public void onSuccess(String captchaId, String captcha) {
                HttpUtil.sendSmsCode(phone, 5, captchaId, captcha, new RetrofitRawCallback() {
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

            @Override
            public void onError(String message) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(message);
                mSmsSendData.postValue(event);
            }
        });
    }

    public void changePhone(String phone, String smsCode){
        // The request carries the user id of the currently logged in user, so a user must be
        // loaded in AppUser before this call.
        HttpUtil.editUserPhone(phone, smsCode, AppUser.getInstance().getUserInfo().getUserId(), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // The server answer must be a non-empty string that Boolean.parseBoolean reads as
                // true, which means "true" in any letter case. Any other text, such as "1", counts
                // as a failed change.
                if(TextUtils.isEmpty(info)){
                    // Calling this callback's own onError sends these cases down the usual failure
                    // path, so the screen sees status 1 with a local message.
                    onError(-1, WordUtil.getString(R.string.empty_data));
                    return;
                }
                boolean result = Boolean.parseBoolean(info);
                if(!result){
                    onError(-1, WordUtil.getString(R.string.change_failed));
                    return;
                }
                // The new number replaces both the user name and the phone number. The whole user
                // is then saved again as JSON, so the stored copy matches the one in memory.
                AppUser.getInstance().getUserInfo().setUserName(phone);
                AppUser.getInstance().getUserInfo().setPhonenumber(phone);
                SpUtil.getInstance().setUserInfo(JSON.toJSONString(AppUser.getInstance().getUserInfo()));
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                mEditData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mEditData.postValue(event);
            }
        });
    }

}
