package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.FoundDetailBean;

/**
 * A page of fund details.
 */
public class FundLoadEvent extends BaseListEvent<FoundDetailBean> {
}
