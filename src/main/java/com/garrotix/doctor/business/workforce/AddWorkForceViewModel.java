/*
 * Holds the schedule form's state for AddWorkForceActivity and submits it. The activity fills the
 * startDate and endDate strings and the startTime and endTime Dates through setters, or seeds the
 * times from an existing bean with setCurrentWorkForce. add and edit each send one request and, on
 * success, chain a second request that updates the doctor's online state. One LiveData reports the
 * whole chain: 2 at start, 1 with the server message if either request fails, and 0 only after
 * both succeed.
 */
package com.garrotix.doctor.business.workforce;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.WorkForceBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;

import java.util.Date;

public class AddWorkForceViewModel extends ViewModel {

    // status: 2 = started, 1 = error, 0 = success
    private MutableLiveData<BaseEvent<Boolean>> addEvent;

    /**
     * Created lazily on first call, so the activity's observer and the callbacks' postValue calls
     * share one instance.
     */
    public MutableLiveData<BaseEvent<Boolean>> getAddEvent() {
        if (addEvent == null) {
            addEvent = new MutableLiveData<>();
        }
        return addEvent;
    }

    /**
     * The full date-time confirmed in a picker, or parsed from the bean in change mode. It is null
     * until one of those happens.
     */
    private Date startTime;

    private Date endTime;

    /**
     * yyyy-MM-dd strings from the calendar. endDate is blank after the first pick of a range until
     * the range is closed.
     */
    private String startDate;

    private String endDate;

    /**
     * Set only in change mode. The activity reads it to choose edit over add.
     */
    private WorkForceBean currentWorkForce;

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getContent() {
        return content;
    }

    /**
     * add and edit take the text as a parameter and do not read this field.
     */
    private String content;

    public WorkForceBean getCurrentWorkForce() {
        return currentWorkForce;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The bean must not be null, because its getters are called here. The times are parsed with
     * TimeUtils' default pattern. startDate and endDate are not filled from the bean.
     */
    public void setCurrentWorkForce(WorkForceBean currentWorkForce) {
        this.currentWorkForce = currentWorkForce;
        startTime = TimeUtils.string2Date(currentWorkForce.getStartTime());
        endTime = TimeUtils.string2Date(currentWorkForce.getEndTime());
    }

    /**
     * 主动提交排班, 并且主动修改医生在线状态
     */
    public void add(String content) {
        // Sends the calendar date range with the full start and end times in TimeUtils' default
        // pattern. The user id comes from the logged-in doctor's info, which must be present.
        HttpUtil.addWorkForces(String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()), startDate,endDate, TimeUtils.date2String(startTime), TimeUtils.date2String(endTime), content,
                new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int errcode, String msg, String data) {
                        // No success is posted yet. Status 0 comes only after the online-state
                        // update also succeeds.
                        updateDoctorOnlineStatus();
                    }

                    @Override
                    public void onError(int errcode, String msg) {
                        super.onError(errcode, msg);
                        BaseEvent<Boolean> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        // postValue may be called from any thread, so the callback can report
                        // without switching to the main thread.
                        getAddEvent().postValue(event);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        BaseEvent<Boolean> event = new BaseEvent<>();
                        event.setStatus(2);
                        getAddEvent().postValue(event);
                    }
                });
    }

    /**
     * 修改医生在线状态
     */
    private void updateDoctorOnlineStatus(){
        HttpUtil.updateDoctorOnlineState(String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()),
                new RetrofitRawCallback() {
            @Override
            public void onSuccess(int errcode, String msg, String data) {
                BaseEvent<Boolean> event = new BaseEvent<>();
                event.setStatus(0);
                getAddEvent().postValue(event);
            }

            @Override
            public void onError(int errcode, String msg) {
                super.onError(errcode, msg);
                BaseEvent<Boolean> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                getAddEvent().postValue(event);
            }
        });
    }


    /**
     * 编辑已经存在的排班
     */
    public void edit(String content) {
        // Unlike add, the date sent comes from startTime formatted as yyyy-MM-dd rather than from
        // the calendar fields, and no end date is sent. The entry is identified by the current
        // bean's id, so this needs change mode.
        HttpUtil.updateWorkForce(currentWorkForce.getId(), String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId())
                , TimeUtils.date2String(startTime, "yyyy-MM-dd"), TimeUtils.date2String(startTime), TimeUtils.date2String(endTime), content, new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int errcode, String msg, String data) {
                        updateDoctorOnlineStatus();
                    }

                    @Override
                    public void onError(int errcode, String msg) {
                        super.onError(errcode, msg);
                        BaseEvent<Boolean> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        getAddEvent().postValue(event);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        BaseEvent<Boolean> event = new BaseEvent<>();
                        event.setStatus(2);
                        getAddEvent().postValue(event);
                    }
                });
    }
}
