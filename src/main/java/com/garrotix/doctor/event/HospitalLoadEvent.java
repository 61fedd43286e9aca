package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.HospitalInfoBean;

/**
 * A page of hospitals.
 */
public class HospitalLoadEvent extends BaseListEvent<HospitalInfoBean> {
}
