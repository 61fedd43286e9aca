/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry serves: only the members this app calls. */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

/**
 * A bottom popup with a wheel for each of year, month and day, and in YMDHMS mode hour, minute and
 * second too. The picked date stays within the date range, when one is set; confirm hands it to
 * the listener.
 */
public class TimePickerPopup extends BottomPopupView {

    public enum Mode {
        YMD, YMDHMS
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private Mode mode = Mode.YMD;
    private Calendar startDate;
    private Calendar endDate;
    private final Calendar date = Calendar.getInstance();
    private TimePickerListener timePickerListener;
    private NumberPicker[] wheels;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = (Calendar) startDate.clone();
        this.endDate = (Calendar) endDate.clone();
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar defaultDate) {
        date.setTimeInMillis(defaultDate.getTimeInMillis());
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }

    @Override
    protected void onCreate() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (timePickerListener != null) {
                timePickerListener.onCancel();
            }
        });
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (timePickerListener != null) {
                timePickerListener.onTimeConfirm(date.getTime(), v);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        wheels = new NumberPicker[mode == Mode.YMDHMS ? 6 : 3];
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(getContext());
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                pick();
                if (timePickerListener != null) {
                    timePickerListener.onTimeChanged(date.getTime());
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        addView(root);
        fitToRange();
        showDate();
    }

    /** Reads the wheels into the date; a day past the month's end becomes its last day. */
    private void pick() {
        int day = wheels[2].getValue();
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, wheels[0].getValue());
        date.set(Calendar.MONTH, wheels[1].getValue() - 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < wheels.length; i++) {
            date.set(FIELDS[i], wheels[i].getValue());
        }
        fitToRange();
        showDate();
    }

    private void fitToRange() {
        if (startDate != null && date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        } else if (endDate != null && date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private void showDate() {
        // Unlike the library, whose month and day wheels offer only values inside the range in the
        // range's first and last year, this stub always offers every month and day. Through
        // fitToRange it then moves a picked date that falls outside the range back to the nearer
        // end.
        int[] min = {startDate != null ? startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {endDate != null ? endDate.get(Calendar.YEAR) : 2100, 12,
                date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }
}
