package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.WorkForceBean;

import java.util.List;

/**
 * The doctor's shifts.
 */
public class WorkForceEvent extends BaseEvent<List<WorkForceBean>> {
}
