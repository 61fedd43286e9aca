/*
 * Lets the user pick a year and month on two linked wheels and reports the choice as a display
 * string plus epoch milliseconds. mCalendar holds the selected instant, while mTempCalendar is
 * scratch space for computing neighbouring rows. Each wheel item carries a full timestamp, so
 * selecting on either wheel replaces the whole selection. The handler then reports it through
 * updateValue and re-centres the other wheel. setDate moves both wheels together, and setListener
 * starts the callbacks.
 */
package com.garrotix.doctor.custom.picker.timePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.picker.widget.CenterValueHelper;
import com.garrotix.doctor.custom.picker.widget.WheelCenterPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeMonthPicker extends ConstraintLayout {
    private WheelCenterPicker mYearPicker;
    private WheelCenterPicker mMonthPicker;
    /**
     * The day of month and time of day in mCalendar are never shown but are kept, so getSelectTime
     * returns them as set at construction or by setDate unless a step clamps the day.
     */
    private Calendar mCalendar, mTempCalendar;

    public interface TimeSelectListener {
        void onSelect(String showStr, long time);
    }

    private TimePicker.TimeSelectListener mListener;
    /**
     * Set only by updateValue, which the constructor does not call, so getSelectTimeStr is null
     * before setDate, setListener or a selection.
     */
    private String mShowStr;

    public TimeMonthPicker(Context context) {
        this(context, null);
    }

    public TimeMonthPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeMonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_time_month_picker, this, true);
        initData();
    }

    private void initData() {
        mMonthPicker = findViewById(R.id.month_picker);
        mYearPicker = findViewById(R.id.year_picker);
        mCalendar = Calendar.getInstance(Locale.getDefault());
        mTempCalendar = Calendar.getInstance(Locale.getDefault());
        initMonthDay();
    }

    public void setDate(Date date) {
        setDate(date.getTime());
    }

    /**
     * The listener is notified with the new value before both wheels are re-centred on it.
     */
    public void setDate(long date) {
        mCalendar.setTimeInMillis(date);
        mTempCalendar.setTimeInMillis(date);

        updateValue();

        TimeSelectBean timeSelectBean = new TimeSelectBean();
        timeSelectBean.setTime(mCalendar.getTimeInMillis());
        timeSelectBean.setShowValue(getFormatYear(mCalendar));
        mYearPicker.setDefaultValue(timeSelectBean);

        TimeSelectBean timeSelectBean1 = new TimeSelectBean();
        timeSelectBean1.setTime(mCalendar.getTimeInMillis());
        timeSelectBean1.setShowValue(getFormatMonth(mCalendar));
        mMonthPicker.setDefaultValue(timeSelectBean1);
    }

    private void initMonthDay() {
        mYearPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int step) {
                // Reset from the item passed in, because both wheels share mTempCalendar. Example:
                // March 2024 with step 2 gives March 2026.
                mTempCalendar.setTimeInMillis(lastValue.getTime());
                mTempCalendar.add(Calendar.YEAR, step);

                TimeSelectBean timeSelectBean = new TimeSelectBean();
                timeSelectBean.setTime(mTempCalendar.getTimeInMillis());
                timeSelectBean.setShowValue(getFormatYear(mTempCalendar));
                return timeSelectBean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean timeSelectBean, int position) {
                return timeSelectBean.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean selectedValue, int position) {
                // A year step can shift the day, so 29 Feb 2024 moved to 2025 arrives here as 28
                // Feb, and the month wheel is re-centred on that timestamp.
                mCalendar.setTimeInMillis(selectedValue.getTime());
                updateValue();
                updateMonth();
            }

            @Override
            public void onItemClick(TimeSelectBean selectedValue, int position) {

            }
        });

        // The initial centre is the calendar's current value, which at construction is the present
        // moment.
        TimeSelectBean timeSelectBean = new TimeSelectBean();
        timeSelectBean.setTime(mCalendar.getTimeInMillis());
        timeSelectBean.setShowValue(getFormatYear(mCalendar));
        mYearPicker.setDefaultValue(timeSelectBean);

        mMonthPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int step) {
                mTempCalendar.setTimeInMillis(lastValue.getTime());
                // Past December the year rolls over, so December 2024 plus one gives January 2025;
                // a day that does not exist is clamped, so 31 Jan plus one month gives the last
                // day of February.
                mTempCalendar.add(Calendar.MONTH, step);

                TimeSelectBean timeSelectBean = new TimeSelectBean();
                timeSelectBean.setTime(mTempCalendar.getTimeInMillis());
                timeSelectBean.setShowValue(getFormatMonth(mTempCalendar));
                return timeSelectBean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean timeSelectBean, int position) {
                return timeSelectBean.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean selectedValue, int position) {
                mCalendar.setTimeInMillis(selectedValue.getTime());
                updateValue();
                // The year wheel is re-centred because a month step across a year boundary changes
                // the year.
                updateYear();
            }

            @Override
            public void onItemClick(TimeSelectBean selectedValue, int position) {

            }
        });

        TimeSelectBean timeSelectBean1 = new TimeSelectBean();
        timeSelectBean1.setTime(mCalendar.getTimeInMillis());
        timeSelectBean1.setShowValue(getFormatMonth(mCalendar));
        mMonthPicker.setDefaultValue(timeSelectBean1);
    }

    private String getFormatYear(Calendar calendar) {
        return String.format(Locale.getDefault(), "%s年", getFormatTimeCount(calendar.get(Calendar.YEAR)));
    }

    private String getFormatMonth(Calendar calendar) {
        // MONTH is zero-based, hence the +1: January (0) gives 01月.
        return String.format(Locale.getDefault(), "%s月", getFormatTimeCount(calendar.get(Calendar.MONTH) + 1));
    }

    private void updateValue() {
        // No zero padding here, so March 2024 gives 2024年3月 while the wheel shows 03月.
        mShowStr = String.format(Locale.getDefault(), "%d年%d月", mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1);
        if (mListener != null) {
            mListener.onSelect(mShowStr, mCalendar.getTimeInMillis());
        }
    }

    private void updateYear() {
        TimeSelectBean timeSelectBean = new TimeSelectBean();
        timeSelectBean.setTime(mCalendar.getTimeInMillis());
        timeSelectBean.setShowValue(getFormatYear(mCalendar));
        mYearPicker.setDefaultValue(timeSelectBean);
    }

    private void updateMonth() {
        TimeSelectBean timeSelectBean = new TimeSelectBean();
        timeSelectBean.setTime(mCalendar.getTimeInMillis());
        timeSelectBean.setShowValue(getFormatMonth(mCalendar));
        mMonthPicker.setDefaultValue(timeSelectBean);
    }

    private String getFormatTimeCount(int timeCount) {
        // Pads one-digit values with a leading zero: 9 gives 09, 10 stays 10.
        return timeCount < 10 ? ("0" + timeCount) : String.valueOf(timeCount);
    }

    /**
     * @param listener 注册时间选择监听器，注册后立刻回调一次当前值
     */
    public void setListener(TimePicker.TimeSelectListener listener) {
        mListener = listener;
        updateValue();
    }

    public String getSelectTimeStr() {
        return mShowStr;
    }

    public long getSelectTime() {
        // The timestamp of the selected month still includes its stored day and time of day rather
        // than the start of the month.
        return mCalendar.getTimeInMillis();
    }
}
