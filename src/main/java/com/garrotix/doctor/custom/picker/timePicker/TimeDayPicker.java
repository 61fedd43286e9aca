/*
 * Lets the user pick a calendar day on three linked wheels for year, month and day, and reports
 * the choice as a display string plus epoch milliseconds. mCalendar holds the selected instant,
 * while mTempCalendar is scratch space used only to compute neighbouring wheel rows, so filling a
 * wheel never disturbs the selection. Every wheel item carries a full timestamp, so selecting on
 * any wheel replaces the whole date. The handler then formats and reports it through updateValue
 * and re-centres the other two wheels on the new instant. setDate moves all three wheels at once,
 * and setListener starts the callbacks.
 */
package com.garrotix.doctor.custom.picker.timePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.picker.widget.CenterValueHelper;
import com.garrotix.doctor.custom.picker.widget.WheelCenterPicker;
import com.garrotix.doctor.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeDayPicker extends ConstraintLayout {
    private WheelCenterPicker mYearPicker;
    private WheelCenterPicker mMonthPicker;
    private WheelCenterPicker mMonthDayPicker;
    /**
     * mCalendar is the committed selection and keeps the time of day it got at construction or
     * from setDate; mTempCalendar is overwritten on every calcValue call.
     */
    private Calendar mCalendar, mTempCalendar;

    public interface TimeSelectListener {
        void onSelect(String showStr, long time);
    }

    /**
     * Null until setListener is called; while null, updateValue only rebuilds mShowStr.
     */
    private TimePicker.TimeSelectListener mListener;
    /**
     * Set only by updateValue, which the constructor never calls, so getSelectTimeStr returns null
     * before setDate, setListener or a wheel selection.
     */
    private String mShowStr;

    public TimeDayPicker(Context context) {
        this(context, null);
    }

    public TimeDayPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeDayPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_time_day_picker, this, true);
        // Must run after inflation because initData finds the three wheels by id inside the
        // inflated layout.
        initData();
    }

    private void initData() {
        mMonthDayPicker = findViewById(R.id.month_day_picker);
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
     * Both calendars are reset to the new instant, and the listener is notified before the wheels
     * are re-centred on it.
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

        TimeSelectBean timeSelectBean2 = new TimeSelectBean();
        timeSelectBean2.setTime(mCalendar.getTimeInMillis());
        timeSelectBean2.setShowValue(getFormatDay(mCalendar));
        mMonthDayPicker.setDefaultValue(timeSelectBean2);
    }

    private void initMonthDay() {
        // Each year row is the previous row shifted by step years, with month, day and time kept;
        // Calendar.add clamps a day that does not exist, so 29 Feb 2024 plus one year gives 28 Feb
        // 2025.
        mYearPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int step) {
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
                // The chosen item's timestamp becomes the whole selection, and then the month and
                // day wheels are re-centred so their labels and neighbours follow the new year.
                mCalendar.setTimeInMillis(selectedValue.getTime());
                updateValue();
                updateMonth();
                updateDay();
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

        // Stepping by MONTH rolls the year past December, and a day that does not exist is
        // clamped, so 31 Jan 2024 plus one month gives 29 Feb 2024.
        mMonthPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int step) {
                mTempCalendar.setTimeInMillis(lastValue.getTime());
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
                // The year wheel is re-centred as well, because scrolling the month wheel past
                // December or January changes the year.
                updateYear();
                updateDay();
            }

            @Override
            public void onItemClick(TimeSelectBean selectedValue, int position) {

            }
        });

        TimeSelectBean timeSelectBean1 = new TimeSelectBean();
        timeSelectBean1.setTime(mCalendar.getTimeInMillis());
        timeSelectBean1.setShowValue(getFormatMonth(mCalendar));
        mMonthPicker.setDefaultValue(timeSelectBean1);

        mMonthDayPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int step) {
                mTempCalendar.setTimeInMillis(lastValue.getTime());
                // Stepping by DAY_OF_YEAR lets the wheel run across month and year ends, so 31 Dec
                // 2024 plus one gives 1 Jan 2025; picking such a day changes month and year, which
                // onItemSelect then re-centres.
                mTempCalendar.add(Calendar.DAY_OF_YEAR, step);

                TimeSelectBean timeSelectBean = new TimeSelectBean();
                timeSelectBean.setTime(mTempCalendar.getTimeInMillis());
                timeSelectBean.setShowValue(getFormatDay(mTempCalendar));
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
                updateMonth();
                updateYear();
            }

            @Override
            public void onItemClick(TimeSelectBean selectedValue, int position) {

            }
        });

        TimeSelectBean timeSelectBean2 = new TimeSelectBean();
        timeSelectBean2.setTime(mCalendar.getTimeInMillis());
        timeSelectBean2.setShowValue(getFormatDay(mCalendar));
        mMonthDayPicker.setDefaultValue(timeSelectBean2);
    }

    private String getFormatYear(Calendar calendar) {
        return String.format(Locale.getDefault(), "%s年", getFormatTimeCount(calendar.get(Calendar.YEAR)));
    }

    private String getFormatMonth(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the +1: March (2) gives 03月.
        return String.format(Locale.getDefault(), "%s月", getFormatTimeCount(calendar.get(Calendar.MONTH) + 1));
    }

    private String getFormatDay(Calendar calendar) {
        return String.format(Locale.getDefault(), "%s日", getFormatTimeCount(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    private void updateValue() {
        // Unlike the wheel labels, the numbers here are unpadded, so 5 March 2024 gives 2024年3月5日,
        // followed by the weekday text that TimeUtil.getWeekOfDate builds from DAY_OF_WEEK.
        mShowStr = String.format(Locale.getDefault(), "%d年%d月%d日%s", mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1,
                mCalendar.get(Calendar.DAY_OF_MONTH), TimeUtil.getWeekOfDate(mCalendar.get(Calendar.DAY_OF_WEEK)));
        if (mListener != null) {
            mListener.onSelect(mShowStr, mCalendar.getTimeInMillis());
        }
    }

    /**
     * Each update helper builds a fresh item from mCalendar, so the wheel computes its neighbours
     * from the committed selection.
     */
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

    private void updateDay() {
        TimeSelectBean timeSelectBean = new TimeSelectBean();
        timeSelectBean.setTime(mCalendar.getTimeInMillis());
        timeSelectBean.setShowValue(getFormatDay(mCalendar));
        mMonthDayPicker.setDefaultValue(timeSelectBean);
    }

    private String getFormatTimeCount(int timeCount) {
        // Pads one-digit values with a leading zero: 7 gives 07, 12 stays 12, and a year such as
        // 2024 is unchanged.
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
        // Includes the time of day carried over from construction or setDate, not midnight.
        return mCalendar.getTimeInMillis();
    }
}
