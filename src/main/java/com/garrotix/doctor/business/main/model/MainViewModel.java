/*
 * Holds two independent server calls for the main screen. checkToken validates the stored login
 * token by fetching user info with it, then posts status 0 or 1 with the server message to the
 * LiveData from getCheckData. Because that callback writes to the field directly, getCheckData
 * must have been called first. updateDoctorOnlineStatus sends the doctor's user id to update the
 * online state.
 */
package com.garrotix.doctor.business.main.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;

/**
 * Description：主界面数据处理
 */
public class MainViewModel extends ViewModel {

    private MutableLiveData<BaseEvent<String>> mCheckData;

    public MutableLiveData<BaseEvent<String>> getCheckData() {
        if (mCheckData == null) {
            mCheckData = new MutableLiveData<>();
        }
        return mCheckData;
    }

    /**
     * 检查Token是否有效
     */
    public void checkToken() {
        // With no logged-in user there is nothing to check, and no event is posted.
        if (AppUser.getInstance().getUserInfo() == null) return;
        HttpUtil.getUserInfo(AppUser.getInstance().getUserInfo().getToken(), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // Status 0 means the token request succeeded; every failure, network errors
                // included, shows as status 1.
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                event.setMsg(msg);
                mCheckData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mCheckData.postValue(event);
            }
        });
    }

    /**
     * 医生在线状态更新
     */
    public void updateDoctorOnlineStatus() {
        // A doctor without a doctor record has no online status. The user id is sent as a string.
        if (AppUser.getInstance().getDocInfoBean() == null) return;
        HttpUtil.updateDoctorOnlineState(String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
            }
        });
    }
}
