package com.garrotix.doctor.custom.calendar;

import android.content.Context;

import com.lxj.xpopupext.popup.TimePickerPopup;

/**
 * The time picker of the schedule screens: the XPopup time picker, set up by its callers with a
 * mode, a range and a listener.
 */
public class CustomTimePickerPopup extends TimePickerPopup {

    public CustomTimePickerPopup(Context context) {
        super(context);
    }
}
