/*
 * Event with an InquiryRecordBean payload type that adds status values 2 and 3 and no fields.
 */
package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.InquiryRecordBean;

// 问诊前预检测
public class InquiryPreCheckEvent extends BaseEvent<InquiryRecordBean> {

    public static final int STATUS_NO_ADDRESS = 0x02;
    // 已经存在接诊
    public static final int STATUS_HAS_PRE = 0x03;
}
