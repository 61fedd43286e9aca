/*
 * Holds one consultation pricing and duration record passed in through a Bundle, and submits a
 * single edited field back to the server. The type chooses price or duration, and the service type
 * chooses which consultation field the value lands in. On success the result goes both to the
 * screen's LiveData and, as the updated record, to EventBus subscribers. setData must run before
 * submit, and getUpdateData must be called before submit, because the callbacks post to the field
 * directly.
 */
package com.garrotix.doctor.business.my.model;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;

import org.greenrobot.eventbus.EventBus;

/**
 *  @Description 修改问诊服务价格/时长页面 viewmodel
 */
public class ChangeServiceDataViewModel extends ViewModel {

    /** 修改价格*/
    public static final int TYPE_PRICE = 0;
    /** 修改时长*/
    public static final int TYPE_TIME = 1;

    /** 用于显示的数据字段*/
    private int mType;

    /** 问诊对象*/
    private DocStatusBean mBean;

    /**
     * Submit result: status 0 on success, 1 with the server message on failure.
     */
    private MutableLiveData<BaseEvent<String>> mUpdateData;

    /** 问诊类型*/
    private int mServiceType;

    public MutableLiveData<BaseEvent<String>> getUpdateData() {
        if(mUpdateData==null){
            mUpdateData = new MutableLiveData<>();
        }
        return mUpdateData;
    }

    /**
     * 初始化数据状态*/
    public void setData(Bundle arguments) {
        // The "data" entry holds the record as JSON; "type" and "service" default to 0 when
        // absent, which matches TYPE_PRICE.
        mBean = JSONObject.parseObject(arguments.getString("data"), DocStatusBean.class);
        mType = arguments.getInt("type");
        mServiceType = arguments.getInt("service");
    }

    public int getType() {
        return mType;
    }

    public DocStatusBean getBean() {
        return mBean;
    }

    public int getServiceType() {
        return mServiceType;
    }


    /** 修改并提交数据*/
    public void submit(Double value) {
        // Durations are multiplied by 60 and cut down to a whole number, so an input of 1.5 is
        // stored as 90. A text consultation has no duration field here, so the TYPE_TEXT and
        // TYPE_TIME pair changes nothing.
        if(mType==TYPE_TIME){
            //是时间
            if(mServiceType == ServiceDocViewModel.TYPE_VIDEO){
                //视频问诊
                mBean.setVideoTime((long)(value*60));
            }else if(mServiceType == ServiceDocViewModel.TYPE_VOICE){
                //电话问诊
                mBean.setAudioTime((long)(value*60));
            }
        }else{
            //是价格
            if(mServiceType == ServiceDocViewModel.TYPE_VIDEO){
                //视频问诊
                mBean.setVideoCharge(value);
            }else if(mServiceType == ServiceDocViewModel.TYPE_VOICE){
                //电话问诊
                mBean.setAudioCharge(value);
            }else if(mServiceType == ServiceDocViewModel.TYPE_TEXT){
                //图文问诊
                mBean.setGraphicCharge(value);
            }
        }
        // The record is changed in place before the request, so after onError it still holds the
        // submitted value.
        if(mBean.getUserId()==null){
            mBean.setUserId(AppUser.getInstance().getUserInfo().getUserId());
        }
        // The whole record is sent as one JSON string, not just the changed field.
        HttpUtil.updateInquiryConfigValue(JSON.toJSONString(mBean), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                mUpdateData.postValue(event);

                // Other screens receive the same mutated record instance, wrapped in a BaseEvent
                // with no status set.
                BaseEvent<DocStatusBean> busEvent = new BaseEvent<>();
                busEvent.setData(mBean);
                EventBus.getDefault().post(busEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mUpdateData.postValue(event);
            }
        });
    }
}
