/*
 * Event with a UserStatusInfo payload type that also carries a bind flag, a list of health data
 * beans, a list of home persons and a relationship string. The lists are stored by reference, so
 * later changes to a list that was passed in show through the getters.
 */
package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.HealthDataBean;
import com.garrotix.doctor.bean.HomePersonBean;
import com.garrotix.doctor.bean.UserStatusInfo;

import java.util.List;

public class HealthDataEvent extends BaseEvent<UserStatusInfo> {

    /**
     * False until setBind is called.
     */
    private boolean mBind;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<HealthDataBean> mHealthDataBeanList;
    private List<HomePersonBean> mPersonList;
    private String relationship;// 关系

    public boolean isBind() {
        return mBind;
    }

    public void setBind(boolean bind) {
        mBind = bind;
    }

    public List<HealthDataBean> getHealthDataBeanList() {
        return mHealthDataBeanList;
    }

    public void setHealthDataBeanList(List<HealthDataBean> healthDataBeanList) {
        mHealthDataBeanList = healthDataBeanList;
    }

    public List<HomePersonBean> getPersonList() {
        return mPersonList;
    }

    public void setPersonList(List<HomePersonBean> personList) {
        mPersonList = personList;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
