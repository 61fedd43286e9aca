/*
 * Validates a doctor's edited specialty text, sends it to the server and reports progress through
 * one LiveData of BaseEvent<String>. The caller sets the text with setGoodAt, observes getEvent
 * and then calls updateInfo. The callbacks post status 2 on start, 0 on success and 1 with a
 * message on error, and on success the cached doctor record in AppUser receives the new text.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.ToastUtil;

public class DoctorInfoViewModel extends ViewModel {

    private String goodAt;
    /**
     * Created lazily by getEvent, and every callback below reaches it through getEvent, so it
     * exists before any post even if nobody has observed it yet.
     */
    private MutableLiveData<BaseEvent<String>> event;

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public MutableLiveData<BaseEvent<String>> getEvent() {
        if (event == null) {
            event = new MutableLiveData<>();
        }
        return event;
    }

    public void updateInfo() {
        // Empty or null text stops here with a toast, and no request is made and no event is
        // posted.
        if (StringUtils.isEmpty(getGoodAt())) {
            ToastUtil.show("请先输入擅长内容");
            return;
        }
        // A doctor record without an id blocks the request in the same way: a toast, then return.
        if (AppUser.getInstance().getDocInfoBean().getId() == null) {
            ToastUtil.show("请先认证后再修改资料");
            return;
        }
        HttpUtil.updateDocGoodAt(String.valueOf(AppUser.getInstance().getDocInfoBean().getId()), goodAt, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                BaseEvent<String> successEvent = new BaseEvent<>();
                successEvent.setStatus(0);
                DoctorInfoViewModel.this.getEvent().postValue(successEvent);

                // This runs after the success event is posted and reads the current field, so a
                // setGoodAt call made between request and response changes what gets cached.
                AppUser.getInstance().getDocInfoBean().setGoodAt(DoctorInfoViewModel.this.getGoodAt());
            }

            @Override
            public void onError(int code, String msg) {
                // super runs first so the base callback's own error handling happens before the
                // event is posted.
                super.onError(code, msg);
                BaseEvent<String> errorEvent = new BaseEvent<>();
                errorEvent.setStatus(1);
                errorEvent.setMsg(msg);
                DoctorInfoViewModel.this.getEvent().postValue(errorEvent);
            }

            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<String> startEvent = new BaseEvent<>();
                startEvent.setStatus(2);
                DoctorInfoViewModel.this.getEvent().postValue(startEvent);
            }
        });
    }

}
