/*
 * Holds the times, dates and content of one schedule entry while it is added or edited, and sends
 * it to the server. Both add and edit post status 2 from onStart and status 1 with the message on
 * error. On success they chain updateDoctorOnlineStatus, and only that call's success posts status
 * 0. All outcomes go to the single addEvent channel. setCurrentWorkForce must run before edit,
 * because edit reads the entry's id, and it also seeds startTime and endTime from the entry's
 * strings.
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

public class EditWorkForceViewModel extends ViewModel {
    //申请添加的时间
    private Date startTime;
    private Date endTime;
    //申请添加的日期
    private String startDate;
    private String endDate;
    //回显的内容
    private String content;
    /**
     * Carries the outcome of both add and edit: 2 while the first request runs, 1 with a message
     * on any failure, 0 after both requests succeed.
     */
    private MutableLiveData<BaseEvent<Boolean>> addEvent;
    private WorkForceBean currentWorkForce;

    /**
     * Created on first use. The network callbacks post through this getter, so a post made before
     * any observer attaches still has a LiveData to land in.
     */
    public MutableLiveData<BaseEvent<Boolean>> getAddEvent() {
        if (addEvent == null) {
            addEvent = new MutableLiveData<>();
        }
        return addEvent;
    }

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
     * The entry must be non-null, since both of its time strings are read here. These string2Date
     * calls overwrite any times set earlier through setStartTime or setEndTime, so call this
     * before the user changes the times.
     */
    public void setCurrentWorkForce(WorkForceBean currentWorkForce) {
        this.currentWorkForce = currentWorkForce;
        this.startTime = TimeUtils.string2Date(currentWorkForce.getStartTime());
        this.endTime = TimeUtils.string2Date(currentWorkForce.getEndTime());
    }

    //添加排班计划
    public void add(String workContent){
        // startTime and endTime must already be set, through the setters or setCurrentWorkForce.
        // They are sent as strings in TimeUtils' default pattern, next to the plain startDate and
        // endDate strings.
        HttpUtil.addWorkForces(String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()),
                startDate,
                endDate,
                TimeUtils.date2String(startTime),
                TimeUtils.date2String(endTime),
                workContent, new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // Success of the add is not reported yet. The online-state call that
                        // follows decides whether status 0 or 1 reaches the observer.
                        updateDoctorOnlineStatus();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Status 1 carries the server's message, so the screen can show why the
                        // add failed.
                        BaseEvent<Boolean> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        getAddEvent().postValue(event);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Status 2 is posted as the request begins, so an observer can show
                        // progress before any response arrives.
                        BaseEvent<Boolean> event = new BaseEvent<>();
                        event.setStatus(2);
                        getAddEvent().postValue(event);
                    }
                });
    }

    //修改医生上下线状态
    private void updateDoctorOnlineStatus(){
        // Reports to addEvent, the same channel that add and edit use, so the observer sees one
        // final result for either flow. It has no onStart override, so it posts no second status
        // 2.
        HttpUtil.updateDoctorOnlineState(String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEvent<Boolean> event = new BaseEvent<>();
                event.setStatus(0);
                getAddEvent().postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<Boolean> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                getAddEvent().postValue(event);
            }
        });
    }

    public void edit(String workContent){
        // Uses the id of the entry given to setCurrentWorkForce. Only startDate is sent here;
        // endDate is read only by add.
        HttpUtil.updateWorkForce(currentWorkForce.getId(),
                String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()),
                startDate,
                TimeUtils.date2String(startTime),
                TimeUtils.date2String(endTime),
                workContent,
                new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // As in add, the online-state update runs only after a successful edit and
                        // posts the final status.
                        updateDoctorOnlineStatus();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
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
