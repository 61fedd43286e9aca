/*
 * Loads the users invited by the current doctor and fetches an invite mini-program code, each
 * result published through its own LiveData. loadData refuses to call the server when no doctor
 * record exists and posts status 1 with a prompt instead. Otherwise it posts 2 on start, 0 with
 * the list on success and 1 with the server message on error. loadWxCode posts the code string as
 * data with status 0, or status 1 without a message when the string is null or the request fails.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

public class InviteViewModel extends ViewModel {

    private MutableLiveData<BaseListEvent<UserInfo>> mData;
    private MutableLiveData<BaseEvent<String>> mWxCodeEvent;

    public MutableLiveData<BaseListEvent<UserInfo>> getData() {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        return mData;
    }

    public MutableLiveData<BaseEvent<String>> getWxCodeEvent() {
        if (mWxCodeEvent == null) {
            mWxCodeEvent = new MutableLiveData<>();
        }
        return mWxCodeEvent;
    }

    public void loadData() {
        // This check runs before any request, so a user without a doctor record gets an immediate
        // error event rather than a network call.
        if (AppUser.getInstance().getDocInfoBean() == null) {
            BaseListEvent<UserInfo> errorData = new BaseListEvent<>();
            errorData.setStatus(1);
            errorData.setMsg(WordUtil.getString(R.string.verify_first));
            mData.postValue(errorData);
            return;
        }
        // The doctor's invite value is the only input sent, and the returned list is posted
        // unchanged as status 0, even when it is empty.
        HttpUtil.loadInvitePerson(AppUser.getInstance().getDocInfoBean().getInvite(), new RetrofitListCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onStart() {
                super.onStart();
                BaseListEvent<UserInfo> startData = new BaseListEvent<>();
                startData.setStatus(2);
                mData.postValue(startData);
            }

            @Override
            public void onSuccess(int code, String msg, List<UserInfo> data) {
                BaseListEvent<UserInfo> successData = new BaseListEvent<>();
                successData.setStatus(0);
                successData.setData(data);
                mData.postValue(successData);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseListEvent<UserInfo> errorData = new BaseListEvent<>();
                errorData.setStatus(1);
                errorData.setMsg(msg);
                mData.postValue(errorData);
            }
        });
    }


    /**
     * 获取小程序二维码
     */
    public void loadWxCode() {
        // The result arrives as the callback's third argument and is posted as-is, without
        // decoding.
        HttpUtil.getInviteMiniCode(new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String base64Code) {
                BaseEvent<String> event = new BaseEvent<>();
                // A success response can still carry null, which is reported as failure. An empty
                // string is not null, so it goes out as status 0.
                if (base64Code != null) {
                    event.setData(base64Code);
                    event.setStatus(0);
                } else {
                    event.setStatus(1);
                }
                getWxCodeEvent().postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                // The error message is not copied, so observers get no text in either failure
                // case.
                getWxCodeEvent().postValue(event);
            }
        });
    }

}
