/*
 * Runs identity verification in two requests and stores the result. getKey sends the name and ID
 * number, and posts the returned VerifyCheckBean in a VerifyLoadEvent together with those inputs.
 * updateInfo then sends the url, name, ID number and bizToken. On success the user is marked
 * verified and saved through AppUser and SpUtil, and the Tencent IM nickname is synced if IM is
 * logged in. Status 0 is posted afterwards, while both requests post 2 on start and 1 with a
 * message on error.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.VerifyCheckBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.VerifyLoadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.SpUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class PersonVerifyViewModel extends ViewModel {

    private MutableLiveData<BaseEvent<String>> mUpdateInfoData;
    private MutableLiveData<VerifyLoadEvent> mVerifyData;

    public MutableLiveData<BaseEvent<String>> getUpdateInfoData() {
        if (mUpdateInfoData == null) {
            mUpdateInfoData = new MutableLiveData<>();
        }
        return mUpdateInfoData;
    }

    public MutableLiveData<VerifyLoadEvent> getVerifyData() {
        if (mVerifyData == null) {
            mVerifyData = new MutableLiveData<>();
        }
        return mVerifyData;
    }

    public void getKey(String name, String idCard) {
        HttpUtil.getFaceCheck(name, idCard, new RetrofitCallback<VerifyCheckBean>(VerifyCheckBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                VerifyLoadEvent event = new VerifyLoadEvent();
                event.setStatus(2);
                mVerifyData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, VerifyCheckBean data) {
                VerifyLoadEvent event = new VerifyLoadEvent();
                event.setData(data);
                // The name and ID number travel with the response, so the observer can pass them
                // on to updateInfo without keeping its own copy.
                event.setName(name);
                event.setIdCard(idCard);
                event.setStatus(0);
                mVerifyData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                VerifyLoadEvent event = new VerifyLoadEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mVerifyData.postValue(event);
            }
        });
    }


    /**
     * Local user data changes only in onSuccess, so a failed request leaves the stored user
     * unchanged.
     */
    public void updateInfo(String url, String name, String idCard, String bizToken) {
        HttpUtil.updateFaceInfo(url, name, idCard, bizToken, new RetrofitRawCallback() {
            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(2);
                mUpdateInfoData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, String data) {
                //保存用户信息
                AppUser.getInstance().getUserInfo().setRealName(name);
                AppUser.getInstance().getUserInfo().setIdCard(idCard);
                // updateLogin receives the user with name and ID number already set, but before
                // setIsAtt("1"), which updateUserInfo applies next.
                AppUser.getInstance().updateLogin(AppUser.getInstance().getUserInfo(), AppUser.getInstance().getDocInfoBean());

                //更新本地用户信息及 IM 昵称
                updateUserInfo(name, idCard);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mUpdateInfoData.postValue(event);
            }
        });
    }

    /**
     * 保存认证后的用户信息，并在 IM 已登录时同步昵称
     */
    private void updateUserInfo(String name, String idCard) {
        // Sets the name and ID number again, marks the user verified with "1", and then writes the
        // JSON form of the user to SpUtil.
        AppUser.getInstance().getUserInfo().setRealName(name);
        AppUser.getInstance().getUserInfo().setIdCard(idCard);
        AppUser.getInstance().getUserInfo().setIsAtt("1");
        SpUtil.getInstance().setUserInfo(JSON.toJSONString(AppUser.getInstance().getUserInfo()));

        // Without an IM login no nickname call is made, but the local save and the success event
        // still happen.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname(name);
            // The IM result is only logged and never changes the event posted below.
            V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    L.e("更新个人信息成功，姓名: " + name);
                }

                @Override
                public void onError(int code, String desc) {
                    L.e("更新个人信息失败，姓名: " + name);
                    L.e("更新个人信息失败，msg: " + desc);
                }
            });
        }

        // Posted right after setSelfInfo is started, without waiting for its callback, so status 0
        // reflects the server update and not the IM sync.
        BaseEvent<String> event = new BaseEvent<>();
        event.setStatus(0);
        mUpdateInfoData.postValue(event);
    }
}
