/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry serves: only the members this app calls. */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/** Told of the time picker's confirmed date, of each change while picking, and of a cancel. */
public interface TimePickerListener {
    void onTimeConfirm(Date date, View view);

    void onCancel();

    void onTimeChanged(Date date);
}
