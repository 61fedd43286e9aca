/*
 * Collects the fields of a new guidance record through setters. add() then validates them, builds
 * a MyGuidanceBean from those fields, the selected service and the logged-in doctor, and submits
 * it. The service must be set with setCurrentService before add() runs, because add() reads its
 * fields without a null check. Success is reported as a status-0 event on the LiveData returned by
 * getEvent.
 */
package com.garrotix.doctor.business.myservice.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.MyGuidanceBean;
import com.garrotix.doctor.bean.MyServiceBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.ToastUtil;

public class AddGuidanceViewModel extends ViewModel {

    private MyServiceBean currentService;

    private String type;
    private String content;
    private String title;
    /**
     * Service time as the caller supplies it; add() passes it through unchecked, so it may be null
     * or empty.
     */
    private String time;

    public void setCurrentService(MyServiceBean service) {
        this.currentService = service;
    }

    public MyServiceBean getCurrentService() {
        return this.currentService;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Created lazily by getEvent, so observers and the success callback share one instance.
     */
    private MutableLiveData<BaseEvent<String>> event;

    public MutableLiveData<BaseEvent<String>> getEvent() {
        if (event == null) {
            event = new MutableLiveData<>();
        }
        return event;
    }

    /**
     * Checks type, then title, then content; the first one that is null or empty shows a toast and
     * returns without sending anything.
     */
    public void add() {
        if (StringUtils.isEmpty(type)) {
            ToastUtil.show("请选择指导记录类型");
            return;
        }
        if (StringUtils.isEmpty(title)) {
            ToastUtil.show("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容");
            return;
        }
        MyGuidanceBean bean = new MyGuidanceBean();
        bean.setContent(content);
        bean.setTitle(title);
        bean.setGuidanceType(type);

        bean.setHospitalName(currentService.getHospitalName());
        bean.setHospitalId(currentService.getHospitalId());
        bean.setServiceType(currentService.getServiceType());
        bean.setSigningId(currentService.getId());
        // The patient fields come from the service record: its related id becomes the user id and
        // its real name the user name.
        bean.setUserId(currentService.getRelatedId());
        bean.setUserName(currentService.getRealName());

        bean.setServicePersonnel(AppUser.getInstance().getDocInfoBean().getName());
        // The doctor's id is sent as a string built from getcId(), while the name comes from the
        // same doctor info bean.
        bean.setServicePersonnelId(String.valueOf(AppUser.getInstance().getDocInfoBean().getcId()));

        bean.setServiceTime(time);

        HttpUtil.addMyGuidance(bean, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                ToastUtil.show("添加成功");
                // The event carries only status 0 and no data; nothing in this class posts an
                // event when the request fails.
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                getEvent().postValue(event);
            }
        });

    }

}
