/*
 * Event with a DocStatusBean payload type that adds only status values 3 and 4.
 */
package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.DocStatusBean;

// 修改出诊状态
public class InquiryStatusChangeEvent extends BaseEvent<DocStatusBean> {

    public static final int STATUS_BUSY = 0x03;
    /**
     * 用于跳转到接诊状态设置界面，弹窗关闭取消切换到接诊，系统回调时取消关闭的弹窗，并跳转到接诊状态界面
     */
    public static final int STATUS_SETTING = 0x04;
}
