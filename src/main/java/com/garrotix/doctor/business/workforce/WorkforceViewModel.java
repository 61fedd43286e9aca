/*
 * Feeds the schedule screen through three LiveData channels: dataEvent for all entries,
 * selectDataEvent for the entries of one date, and delEvent for the result of a delete. Both loads
 * call getMyWorkForceList with the user id and differ only in the time argument: an empty string
 * or a date. Each request posts status 2 from onStart, 0 with the list on success, and 1 with a
 * message on an error or a null list. A delete is reported as done only after the online-state
 * update that follows it succeeds.
 */
package com.garrotix.doctor.business.workforce;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.WorkForceBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.WorkForceEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;

import java.util.List;

public class WorkforceViewModel extends ViewModel {
    private MutableLiveData<WorkForceEvent> dataEvent;
    private MutableLiveData<WorkForceEvent> selectDataEvent;
    private MutableLiveData<BaseEvent> delEvent;



    /**
     * Created on first use. The callbacks post through this getter, so a post made before
     * observers attach still has a target.
     */
    public MutableLiveData<WorkForceEvent> getDataEvent() {
        if(dataEvent == null){
            dataEvent = new MutableLiveData<>();
        }
        return dataEvent;
    }


    public MutableLiveData<BaseEvent> getDelEvent() {
        if(delEvent == null){
            delEvent = new MutableLiveData<>();
        }
        return delEvent;
    }

    public MutableLiveData<WorkForceEvent> getSelectDataEvent() {
        if(selectDataEvent == null){
            selectDataEvent = new MutableLiveData<>();
        }
        return selectDataEvent;
    }

    public void loadData(){
        // Passes an empty time, where loadDataForDate passes a date. The screen uses this result
        // for the calendar marks.
        HttpUtil.getMyWorkForceList(String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()), "", new RetrofitListCallback<WorkForceBean>(WorkForceBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<WorkForceBean> list) {
                WorkForceEvent event = new WorkForceEvent();
                // Only a null list counts as failure here. An empty list is status 0 with no rows.
                if(list != null){
                    event.setStatus(0);
                    event.setData(list);
                }else{
                    event.setStatus(1);
                    event.setMsg("数据为空");
                }
                getDataEvent().postValue(event);
            }

            @Override
            public void onStart() {
                super.onStart();

                WorkForceEvent event = new WorkForceEvent();
                event.setStatus(2);
                getDataEvent().postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                WorkForceEvent event = new WorkForceEvent();
                event.setStatus(1);
                event.setMsg(msg);
                getDataEvent().postValue(event);
            }
        });
    }

    public void loadDataForDate(String time){
        // time comes as yyyy-MM-dd, as built by the screen's parseDate.
        HttpUtil.getMyWorkForceList(String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()), time, new RetrofitListCallback<WorkForceBean>(WorkForceBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<WorkForceBean> list) {
                WorkForceEvent event = new WorkForceEvent();
                if(list != null){
                    event.setStatus(0);
                    event.setData(list);
                }else{
                    event.setStatus(1);
                    event.setMsg("数据为空");
                }
                // Uses its own channel, so results for the day list and for the calendar marks
                // never replace each other.
                getSelectDataEvent().postValue(event);
            }

            @Override
            public void onStart() {
                super.onStart();

                WorkForceEvent event = new WorkForceEvent();
                event.setStatus(2);
                getSelectDataEvent().postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                WorkForceEvent event = new WorkForceEvent();
                event.setStatus(1);
                event.setMsg(msg);
                getSelectDataEvent().postValue(event);
            }
        });
    }

    public void delete(String id){
        HttpUtil.deleteWorkForce(id, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // Success of the delete is not posted here. The status update that follows posts 0
                // or 1.
                updateDoctorOnlineStatus();
            }

            @Override
            public void onStart() {
                super.onStart();
                BaseEvent event = new BaseEvent();
                event.setStatus(2);
                getDelEvent().postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent event = new BaseEvent();
                event.setStatus(1);
                event.setMsg(msg);
                getDelEvent().postValue(event);
            }
        });
    }

    //修改医生上下线状态
    private void updateDoctorOnlineStatus(){
        // Posts the final delete result. It has no onStart, so the progress from the delete's
        // status 2 stays until this call ends.
        HttpUtil.updateDoctorOnlineState(String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEvent event = new BaseEvent();
                event.setStatus(0);
                getDelEvent().postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent event = new BaseEvent();
                event.setStatus(1);
                event.setMsg(msg);
                getDelEvent().postValue(event);
            }
        });
    }
}
