/*
 * Combines three wheels into one selected instant kept in mCalendar: a date wheel that steps by
 * whole days, an hour wheel and a minute wheel. Each wheel gets a CenterValueHelper that computes
 * neighbouring values from the last one. On selection it writes its part into mCalendar, rebuilds
 * the display string and notifies the listener. After an hour or minute change the other wheels
 * are re-seeded from mCalendar, so the date wheel's stored millis carry the new time of day.
 * Neighbouring days are computed in mTempCalendar, so scrolling that ends in no selection leaves
 * mCalendar unchanged.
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

public class TimePicker extends ConstraintLayout {
    private WheelCenterPicker mMinutePicker;
    private WheelCenterPicker mHourPicker;
    private WheelCenterPicker mMonthDayPicker;
    /**
     * Scratch calendar for the date wheel's calcValue; kept apart so computing neighbours never
     * moves the selected instant.
     */
    private Calendar mTempCalendar;
    /**
     * Selected instant. Its seconds and milliseconds come from construction or setDate, and no
     * wheel changes them.
     */
    private Calendar mCalendar;
    private TimeSelectListener mListener;
    /**
     * Written only by updateValue, so it stays null until that first runs.
     */
    private String mShowStr;


    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the wheels become children of this layout and initData can find
        // them by id.
        LayoutInflater.from(context).inflate(R.layout.view_time_picker, this, true);
        initData();
    }

    private void initData() {

        mMinutePicker = findViewById(R.id.minute_picker);
        mHourPicker = findViewById(R.id.hour_picker);
        mMonthDayPicker = findViewById(R.id.month_day_picker);

        // Both calendars start at the current moment, so a picker never given setDate opens at
        // now.
        mCalendar = Calendar.getInstance(Locale.getDefault());
        mTempCalendar = Calendar.getInstance(Locale.getDefault());

        // The hour and minute wheels are set up before the date wheel; each seeds its wheel from
        // mCalendar.
        initHourAndMin();
        initMonthDay();
    }

    public void setDate(Date date) {
        // date must not be null, since its millis are read directly.
        setDate(date.getTime());
    }

    public void setDate(long time) {
        // Resets both calendars and notifies the listener once through updateValue. It then
        // re-seeds all three wheels, so their next steps start from the new instant. The date
        // wheel's seed holds full millis; the hour and minute seeds hold only the field, e.g. 14
        // and 5, shown as "14" and "05".
        mCalendar.setTimeInMillis(time);
        mTempCalendar.setTimeInMillis(time);

        updateValue();

        TimeSelectBean day_bean = new TimeSelectBean();
        day_bean.setTime(mCalendar.getTimeInMillis());
        day_bean.setShowValue(getFormatMonth(mCalendar));
        mMonthDayPicker.setDefaultValue(day_bean);

        TimeSelectBean hour_bean = new TimeSelectBean();
        hour_bean.setTime(mCalendar.get(Calendar.HOUR_OF_DAY));
        hour_bean.setShowValue(getFormatTimeCount((int) hour_bean.getTime()));
        mHourPicker.setDefaultValue(hour_bean);

        TimeSelectBean min_bean = new TimeSelectBean();
        min_bean.setTime(mCalendar.get(Calendar.MINUTE));
        min_bean.setShowValue(getFormatTimeCount((int) min_bean.getTime()));
        mMinutePicker.setDefaultValue(min_bean);

    }


    private void initMonthDay() {
        mMonthDayPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int step) {
                // The step is applied to a copy in mTempCalendar, and Calendar carries over into
                // month and year, e.g. the last day of a month plus 1 gives the 1st of the next
                // month; lastValue's hour and minute are kept.
                mTempCalendar.setTimeInMillis(lastValue.getTime());
                mTempCalendar.add(Calendar.DAY_OF_YEAR, step);
                TimeSelectBean bean = new TimeSelectBean();
                bean.setTime(mTempCalendar.getTimeInMillis());
                bean.setShowValue(getFormatMonth(mTempCalendar));
                return bean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean centerValue, int centerIndex) {
                return centerValue.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean centerValue, int valueIndex) {
                // Takes the bean's full millis, so the time of day comes from the date wheel's
                // seed; updateDay after hour and minute changes keeps that seed current.
                mCalendar.setTimeInMillis(centerValue.getTime());
                updateValue();
            }

            @Override
            public void onItemClick(TimeSelectBean centerValue, int valueIndex) {

            }
        });
        TimeSelectBean bean = new TimeSelectBean();
        bean.setTime(mCalendar.getTimeInMillis());
        bean.setShowValue(getFormatMonth(mCalendar));
        mMonthDayPicker.setDefaultValue(bean);

    }

    private String getFormatMonth(Calendar calendar) {
        // Calendar months are 0-based, hence +1; the last part is whatever TimeUtil.getWeekOfDate
        // returns for the DAY_OF_WEEK value.
        return String.format(Locale.getDefault(), "%d月%d日 %s", calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                TimeUtil.getWeekOfDate(calendar.get(Calendar.DAY_OF_WEEK)));
    }


    private void initHourAndMin() {
        mHourPicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int step) {
                TimeSelectBean bean = new TimeSelectBean();
                // wrap around within 0..23
                if (lastValue.getTime() + step < 0) {
                    // e.g. from 0 with step -1: -1 % 24 is -1 in Java, plus 24 gives 23; going up,
                    // 23 + 1 gives 24 % 24 = 0.
                    bean.setTime(((int) (lastValue.getTime() + step)) % 24 + 24);
                } else {
                    bean.setTime(((int) (lastValue.getTime() + step)) % 24);
                }
                bean.setShowValue(getFormatTimeCount((int) bean.getTime()));
                return bean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean centerValue, int centerIndex) {
                return centerValue.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean centerValue, int valueIndex) {
                // Only HOUR_OF_DAY changes, so going from 23 to 0 stays on the same date;
                // updateDay then re-seeds the date wheel with the new hour.
                mCalendar.set(Calendar.HOUR_OF_DAY, (int) centerValue.getTime());
                updateValue();
                updateDay();
            }

            @Override
            public void onItemClick(TimeSelectBean centerValue, int valueIndex) {

            }
        });

        TimeSelectBean bean = new TimeSelectBean();
        bean.setTime(mCalendar.get(Calendar.HOUR_OF_DAY));
        bean.setShowValue(getFormatTimeCount((int) bean.getTime()));
        mHourPicker.setDefaultValue(bean);

        mMinutePicker.setFormat(new CenterValueHelper<TimeSelectBean>() {
            @Override
            public TimeSelectBean calcValue(TimeSelectBean lastValue, int step) {
                TimeSelectBean bean = new TimeSelectBean();
                // wrap around within 0..59
                if (lastValue.getTime() + step < 0) {
                    // e.g. from 0 with step -2: -2 % 60 + 60 gives 58; 59 + 1 gives 0.
                    bean.setTime(((int) (lastValue.getTime() + step)) % 60 + 60);
                } else {
                    bean.setTime(((int) (lastValue.getTime() + step)) % 60);
                }
                bean.setShowValue(getFormatTimeCount((int) bean.getTime()));
                return bean;
            }

            @Override
            public String getFormatTitle(TimeSelectBean centerValue, int centerIndex) {
                return centerValue.getShowValue();
            }

            @Override
            public void onItemSelect(TimeSelectBean centerValue, int valueIndex) {
                // Setting the minute does not carry into the hour, so 59 to 0 leaves the hour
                // alone; the hour and date wheels are then re-seeded from mCalendar.
                mCalendar.set(Calendar.MINUTE, (int) centerValue.getTime());
                updateValue();
                updateHour();
                updateDay();
            }

            @Override
            public void onItemClick(TimeSelectBean centerValue, int valueIndex) {

            }
        });
        TimeSelectBean min_bean = new TimeSelectBean();
        min_bean.setTime(mCalendar.get(Calendar.MINUTE));
        min_bean.setShowValue(getFormatTimeCount((int) min_bean.getTime()));
        mMinutePicker.setDefaultValue(min_bean);

    }

    private void updateValue() {
        // Builds year, 1-based month, day, weekday, then the zero-padded hour and minute, e.g.
        // hour 9 and minute 5 end the string with "09:05".
        mShowStr = String.format(Locale.getDefault(), "%d年%d月%d日%s %s:%s", mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1,
                mCalendar.get(Calendar.DAY_OF_MONTH), TimeUtil.getWeekOfDate(mCalendar.get(Calendar.DAY_OF_WEEK)), getFormatTimeCount(mCalendar.get(Calendar.HOUR_OF_DAY)),
                getFormatTimeCount(mCalendar.get(Calendar.MINUTE)));

        // Notifies on every call, including those from setDate and setListener, not only on user
        // selections.
        if (mListener != null) {
            mListener.onSelect(mShowStr, mCalendar.getTimeInMillis());
        }
    }

    private void updateDay() {
        // Re-seeds the date wheel with full millis so its next steps keep the current hour and
        // minute.
        TimeSelectBean bean = new TimeSelectBean();
        bean.setTime(mCalendar.getTimeInMillis());
        bean.setShowValue(getFormatMonth(mCalendar));
        mMonthDayPicker.setDefaultValue(bean);
    }

    private void updateHour() {
        TimeSelectBean bean = new TimeSelectBean();
        bean.setTime(mCalendar.get(Calendar.HOUR_OF_DAY));
        bean.setShowValue(getFormatTimeCount((int) bean.getTime()));
        mHourPicker.setDefaultValue(bean);
    }

    private String getFormatTimeCount(int count) {
        // Pads single digits to two, e.g. 7 gives "07" and 12 stays "12".
        return count < 10 ? "0" + count : String.valueOf(count);
    }

    public void setListener(TimeSelectListener listener) {
        mListener = listener;
        // Runs updateValue at once, so a newly set listener receives the current value
        // immediately.
        updateValue();
    }

    public String getSelectTimeStr() {
        return mShowStr;
    }

    public long getSelectTime(){
        // Includes the seconds and milliseconds that no wheel sets.
        return mCalendar.getTimeInMillis();
    }

    public interface TimeSelectListener {
        void onSelect(String timeStr, long time);
    }
}
