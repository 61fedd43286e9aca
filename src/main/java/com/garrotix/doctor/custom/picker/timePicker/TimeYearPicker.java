/*
 * Builds a five-wheel date and time picker (year, month, day, hour, minute) inside a
 * ConstraintLayout and keeps the chosen instant in mCalendar. Each wheel gets a CenterValueHelper
 * that works out the neighbouring entries from the current centre bean and an offset. When the
 * user selects an entry, the helper writes that value into mCalendar, rebuilds the display text
 * and tells the listener, then gives the other wheels fresh default beans. Year, month and day
 * beans carry a full epoch-millisecond instant. Hour and minute beans carry only the field value
 * (0–23 or 0–59) in the same time slot.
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

/**
 * 时间选择器
 *
 */
public class TimeYearPicker extends ConstraintLayout {

    /**
     * The five wheels are looked up from the inflated layout in initData and stay non-null after
     * construction.
     */
    private WheelCenterPicker mHourPicker;
    private WheelCenterPicker mMinutePicker;
    private WheelCenterPicker mMonthDayPicker;
    private WheelCenterPicker mMonthPicker;
    private WheelCenterPicker mYearPicker;

    /**
     * Last text built by updateValue. It stays null until setDate, setListener or a wheel
     * selection first calls updateValue.
     */
    private String mShowStr;
    private TimePicker.TimeSelectListener mListener;
    /**
     * Selected instant. It is shared by every wheel callback and returned by getSelectTime.
     */
    private Calendar mCalendar;
    /**
     * Scratch calendar for the year, month and day calcValue helpers. Each helper resets it from
     * lastValue before adding, so one call's result never carries into the next.
     */
    private Calendar mTempCalendar;

    public TimeYearPicker(Context context) {
        this(context, null);
    }

    public TimeYearPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeYearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated, with this view as its parent, before initData. Otherwise
        // findViewById would find no wheels.
        LayoutInflater.from(context).inflate(R.layout.view_time_year_picker, this, true);
        initData();
    }

    private void initData() {
        mMinutePicker = findViewById(R.id.minute_picker);
        mHourPicker = findViewById(R.id.hour_picker);
        mMonthDayPicker = findViewById(R.id.month_day_picker);
        mMonthPicker = findViewById(R.id.month_picker);
        mYearPicker = findViewById(R.id.year_picker);

        // Both calendars start at the current time. They must exist before the init methods run,
        // because those read mCalendar for the initial defaults.
        mCalendar = Calendar.getInstance(Locale.getDefault());
        mTempCalendar = Calendar.getInstance(Locale.getDefault());

        initHourAndMin();
        initMonthDay();
    }

    public void setDate(Date date) {
        setDate(date.getTime());
    }

    /**
     * Sets both calendars to the given instant and reports it through updateValue, so any listener
     * hears it at once. It then re-seeds all five wheels from the new instant.
     */
    public void setDate(long time) {
        mCalendar.setTimeInMillis(time);
        mTempCalendar.setTimeInMillis(time);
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

        TimeSelectBean timeSelectBean3 = new TimeSelectBean();
        // For the hour wheel the time slot holds the hour of day, not milliseconds. For example,
        // 14:30 stores 14 and shows "14时".
        timeSelectBean3.setTime(mCalendar.get(Calendar.HOUR_OF_DAY));
        timeSelectBean3.setShowValue(getFormatTimeCount((int) timeSelectBean3.getTime()) + "时");
        mHourPicker.setDefaultValue(timeSelectBean3);

        TimeSelectBean timeSelectBean4 = new TimeSelectBean();
        timeSelectBean4.setTime(mCalendar.get(Calendar.MINUTE));
        timeSelectBean4.setShowValue(getFormatTimeCount((int) timeSelectBean4.getTime()) + "分");
        mMinutePicker.setDefaultValue(timeSelectBean4);

    }

    private void initMonthDay() {
        mYearPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int offset) {
                // Each neighbour is worked out from the bean's own instant, shifted by whole
                // years. Calendar.add clamps the day, so the 29th of February moved by one year
                // becomes the 28th.
                mTempCalendar.setTimeInMillis(lastValue.getTime());
                mTempCalendar.add(Calendar.YEAR, offset);

                TimeSelectBean returnBean = new TimeSelectBean();
                returnBean.setTime(mTempCalendar.getTimeInMillis());
                returnBean.setShowValue(getFormatYear(mTempCalendar));

                return returnBean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean timeSelectBean, int position) {
                return timeSelectBean.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean timeSelectBean, int position) {
                // The whole instant is replaced by the bean's instant, including its hour and
                // minute. The month and day wheels are then refreshed, since a year shift can
                // change the clamped day.
                mCalendar.setTimeInMillis(timeSelectBean.getTime());
                updateValue();
                updateMonth();
                updateDay();
            }

            @Override
            public void onItemClick(TimeSelectBean timeSelectBean, int position) {

            }

        });

        TimeSelectBean timeSelectBean = new TimeSelectBean();
        timeSelectBean.setTime(mCalendar.getTimeInMillis());
        timeSelectBean.setShowValue(getFormatYear(mCalendar));
        mYearPicker.setDefaultValue(timeSelectBean);

        mMonthPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int offset) {
                mTempCalendar.setTimeInMillis(lastValue.getTime());
                // Calendar.add clamps to the target month's length. For example, the 31st moved
                // forward one month lands on the last day of a 30-day month.
                mTempCalendar.add(Calendar.MONTH, offset);

                TimeSelectBean returnBean = new TimeSelectBean();
                returnBean.setTime(mTempCalendar.getTimeInMillis());
                returnBean.setShowValue(getFormatMonth(mTempCalendar));

                return returnBean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean timeSelectBean, int position) {
                return timeSelectBean.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean timeSelectBean, int position) {
                // After a month change the year can differ too (December plus one gives January of
                // the next year), so both the year and day wheels are refreshed.
                mCalendar.setTimeInMillis(timeSelectBean.getTime());
                updateValue();
                updateYear();
                updateDay();
            }

            @Override
            public void onItemClick(TimeSelectBean timeSelectBean, int position) {

            }

        });

        TimeSelectBean timeSelectBean1 = new TimeSelectBean();
        timeSelectBean1.setTime(mCalendar.getTimeInMillis());
        timeSelectBean1.setShowValue(getFormatMonth(mCalendar));
        mMonthPicker.setDefaultValue(timeSelectBean1);

        mMonthDayPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int offset) {
                mTempCalendar.setTimeInMillis(lastValue.getTime());
                // The day wheel moves along DAY_OF_YEAR, and Calendar.add carries into the larger
                // fields. Stepping past the last day of a month shows the 1st of the next month,
                // and past the year's end it moves into the next year.
                mTempCalendar.add(Calendar.DAY_OF_YEAR, offset);

                TimeSelectBean returnBean = new TimeSelectBean();
                returnBean.setTime(mTempCalendar.getTimeInMillis());
                returnBean.setShowValue(getFormatDay(mTempCalendar));

                return returnBean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean timeSelectBean, int position) {
                return timeSelectBean.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean timeSelectBean, int position) {
                // A day selection can cross a month or year boundary, so the month and year wheels
                // are re-seeded from the new instant.
                mCalendar.setTimeInMillis(timeSelectBean.getTime());
                updateValue();
                updateMonth();
                updateYear();
            }

            @Override
            public void onItemClick(TimeSelectBean timeSelectBean, int position) {

            }

        });

        TimeSelectBean timeSelectBean2 = new TimeSelectBean();
        timeSelectBean2.setTime(mCalendar.getTimeInMillis());
        timeSelectBean2.setShowValue(getFormatDay(mCalendar));
        mMonthDayPicker.setDefaultValue(timeSelectBean2);

    }

    private String getFormatYear(Calendar calendar) {
        StringBuilder sb = new StringBuilder();
        String year = getFormatTimeCount(calendar.get(Calendar.YEAR));
        sb.append(year);
        sb.append("年");
        return sb.toString();
    }

    private String getFormatMonth(Calendar calendar) {
        StringBuilder sb = new StringBuilder();
        // Calendar.MONTH is zero-based, so 1 is added. Month 0 is shown as "01月".
        String month = getFormatTimeCount(calendar.get(Calendar.MONTH) + 1);
        sb.append(month);
        sb.append("月");
        return sb.toString();
    }

    private String getFormatDay(Calendar calendar) {
        StringBuilder sb = new StringBuilder();
        String day = getFormatTimeCount(calendar.get(Calendar.DAY_OF_MONTH));
        sb.append(day);
        sb.append("日");

        return sb.toString();
    }

    private void initHourAndMin() {
        mHourPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int offset) {
                TimeSelectBean returnBean = new TimeSelectBean();
                // Wraps the hour around 24. For example, from 1 with offset −3 the sum is −2;
                // Java's remainder keeps the sign, giving −2, and adding 24 gives 22. From 22 with
                // offset 5 the sum is 27, and 27 % 24 gives 3.
                if (lastValue.getTime() + offset < 0) {
                    returnBean.setTime(((int) (lastValue.getTime() + offset)) % 24 + 24);
                } else {
                    returnBean.setTime(((int) (lastValue.getTime() + offset)) % 24);
                }
                returnBean.setShowValue(getFormatTimeCount((int) returnBean.getTime()) + "时");
                return returnBean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean timeSelectBean, int position) {
                return timeSelectBean.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean timeSelectBean, int position) {
                // Only the hour field changes, so the date stays the same. The date wheels are
                // re-seeded so their beans carry the updated instant, because their later
                // neighbours are worked out from that instant.
                mCalendar.set(Calendar.HOUR_OF_DAY, (int) timeSelectBean.getTime());
                updateValue();
                updateDay();
                updateMonth();
                updateYear();
            }

            @Override
            public void onItemClick(TimeSelectBean timeSelectBean, int position) {

            }
        });

        TimeSelectBean timeSelectBean = new TimeSelectBean();
        timeSelectBean.setTime(mCalendar.get(Calendar.HOUR_OF_DAY));
        timeSelectBean.setShowValue(getFormatTimeCount((int) timeSelectBean.getTime()) + "时");
        mHourPicker.setDefaultValue(timeSelectBean);

        mMinutePicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int offset) {
                TimeSelectBean returnValue = new TimeSelectBean();
                // Same wrap as the hour wheel, but modulo 60. For example, from 2 with offset −5
                // the sum is −3, which gives −3 + 60 = 57. From 58 with offset 4 the sum is 62,
                // which gives 2.
                if (lastValue.getTime() + offset < 0) {
                    returnValue.setTime(((int) (lastValue.getTime() + offset)) % 60 + 60);
                } else {
                    returnValue.setTime(((int) (lastValue.getTime() + offset)) % 60);
                }

                returnValue.setShowValue(getFormatTimeCount((int) returnValue.getTime()) + "分");
                return returnValue;
            }

            @Override
            public String getFormatTitle(TimeSelectBean timeSelectBean, int position) {
                return timeSelectBean.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean timeSelectBean, int position) {
                // Only the minute field is set. The hour wheel and the three date wheels are then
                // re-seeded from mCalendar.
                mCalendar.set(Calendar.MINUTE, (int) timeSelectBean.getTime());
                updateValue();
                updateHour();
                updateDay();
                updateMonth();
                updateYear();
            }

            @Override
            public void onItemClick(TimeSelectBean timeSelectBean, int position) {

            }
        });

        TimeSelectBean timeSelectBean1 = new TimeSelectBean();
        timeSelectBean1.setTime(mCalendar.get(Calendar.MINUTE));
        timeSelectBean1.setShowValue(getFormatTimeCount((int) timeSelectBean1.getTime()) + "分");
        mMinutePicker.setDefaultValue(timeSelectBean1);
    }


    /**
     * Builds text in the form year年month月day日, then the weekday text from TimeUtil, then
     * hour:minute. The month is shifted from zero-based to 1-based. Year, month and day are not
     * padded, while hour and minute are padded to two digits, so 9:05 shows as "09:05". The result
     * is stored in mShowStr and passed to the listener, if one is set, together with the instant
     * in milliseconds.
     */
    private void updateValue() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.getDefault(), "%d年%d月%d日%s %s:%s",
                mCalendar.get(Calendar.YEAR),
                (mCalendar.get(Calendar.MONTH) + 1),
                mCalendar.get(Calendar.DATE),
                TimeUtil.getWeekOfDate(mCalendar.get(Calendar.DAY_OF_WEEK)),
                getFormatTimeCount(mCalendar.get(Calendar.HOUR_OF_DAY)),
                getFormatTimeCount(mCalendar.get(Calendar.MINUTE))));
        mShowStr = sb.toString();

        if (mListener != null) {
            mListener.onSelect(sb.toString(), mCalendar.getTimeInMillis());
        }
    }

    /**
     * The updateX helpers each hand one wheel a new default bean made from mCalendar. Year, month
     * and day carry the full instant; the hour bean carries only HOUR_OF_DAY.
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


    private void updateHour() {
        TimeSelectBean timeSelectBean = new TimeSelectBean();
        timeSelectBean.setTime(mCalendar.get(Calendar.HOUR_OF_DAY));
        timeSelectBean.setShowValue(getFormatTimeCount((int) timeSelectBean.getTime()) + "时");
        mHourPicker.setDefaultValue(timeSelectBean);
    }

    /**
     * Adds a leading zero to values below 10, so 7 gives "07" and 12 stays "12". Values of 10 or
     * more are returned unchanged.
     */
    private String getFormatTimeCount(int timeCount) {
        String str = String.valueOf(timeCount);
        if (timeCount < 10) {
            str = "0" + timeCount;
        }
        return str;
    }

    /**
     * Calls updateValue right after storing the listener, so the new listener gets the current
     * selection straight away and mShowStr is filled in.
     */
    public void setListener(TimePicker.TimeSelectListener listener) {
        this.mListener = listener;
        updateValue();
    }

    /**
     * Returns null if updateValue has not yet run.
     */
    public String getSelectTimeStr() {
        return mShowStr;
    }

    public long getSelectTime() {
        return mCalendar.getTimeInMillis();
    }

    /**
     * Takes the display text and the instant in epoch milliseconds. The mListener field is typed
     * with TimePicker's TimeSelectListener rather than this nested interface.
     */
    public interface TimeSelectListener {
        public void onSelect(String str, long time);
    }
}
