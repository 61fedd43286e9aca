/*
 * Pairs a wheel's numeric value, epoch millis on the date wheel or an hour or minute count, with
 * its display text.
 */
package com.garrotix.doctor.custom.picker.timePicker;

public class TimeSelectBean {
    private long mTime;
    private String mShowValue;

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public String getShowValue() {
        return mShowValue;
    }

    public void setShowValue(String showValue) {
        mShowValue = showValue;
    }
}
