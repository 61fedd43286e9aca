/*
 * Event with a DocStatusBean payload type that also carries one UserDescriptionBean, held by
 * reference and null until setDescriptionBean is called.
 */
package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.bean.UserDescriptionBean;

public class DocInfoEvent extends BaseEvent<DocStatusBean> {
    private UserDescriptionBean mDescriptionBean;

    public UserDescriptionBean getDescriptionBean() {
        return mDescriptionBean;
    }

    public void setDescriptionBean(UserDescriptionBean descriptionBean) {
        mDescriptionBean = descriptionBean;
    }
}
