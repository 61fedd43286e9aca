package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.RecipelBean;

/**
 * The prescription of a chat, if there is one.
 */
public class PreCheckEvent extends BaseEvent<RecipelBean> {
}
