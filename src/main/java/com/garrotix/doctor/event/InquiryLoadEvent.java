package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.InquiryRecordBean;

/**
 * A page of inquiries.
 */
public class InquiryLoadEvent extends BaseListEvent<InquiryRecordBean> {
}
