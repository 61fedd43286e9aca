/*
 * Event with an InquiryRecordBean payload type that adds status values 2 and 3 and carries a
 * UserDescriptionBean.
 */
package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.bean.UserDescriptionBean;

// 接口回调

public class IndexCardEvent extends BaseEvent<InquiryRecordBean> {
    public static final int STATUS_START = 0x02;
    public static final int STATUS_EMPTY = 0x03;

    /**
     * Held by reference and null until setDescriptionBean is called.
     */
    private UserDescriptionBean mDescriptionBean;

    public UserDescriptionBean getDescriptionBean() {
        return mDescriptionBean;
    }

    public void setDescriptionBean(UserDescriptionBean descriptionBean) {
        mDescriptionBean = descriptionBean;
    }
}
