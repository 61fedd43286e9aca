/*
 * Screen for creating a schedule entry, or changing one passed in under the "data" extra, with
 * every chosen value held in AddWorkForceViewModel. A range-select calendar is limited to today
 * plus six days and writes yyyy-MM-dd start and end dates into the model. Two time-picker popups
 * write the start and end Date values. The submit button checks the form, then calls edit if a
 * bean was supplied and add if not. The model reports the request's progress through one LiveData,
 * and the observer turns it into a spinner, an error toast, or a refresh broadcast followed by
 * finish.
 */
package com.garrotix.doctor.business.workforce;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.WorkForceBean;
import com.garrotix.doctor.custom.calendar.CustomTimePickerPopup;
import com.garrotix.doctor.databinding.ActivityAddWorkForceBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.RefreshWorkForceEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the calendar's range-select listener, so the three callbacks at the bottom
 * receive every date pick.
 */
public class AddWorkForceActivity extends BaseActivity<ActivityAddWorkForceBinding> implements CalendarView.OnCalendarRangeSelectListener {
    private static final String TAG = AddWorkForceActivity.class.getSimpleName();
    private AddWorkForceViewModel mModel;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        // Scoped to this activity, so the chosen dates and times in the model survive
        // configuration changes.
        mModel = new ViewModelProvider(this)
                .get(AddWorkForceViewModel.class);
        Intent mIntent = getIntent();
        // The screen closes only when the intent or its extras are missing. A missing bean inside
        // the extras switches to add mode instead.
        if (mIntent == null) {
            finish();
            return;
        }
        Bundle mBundle = mIntent.getExtras();
        if (mBundle == null) {
            finish();
            return;
        }
        WorkForceBean mData = mBundle.getParcelable("data");

        // Change mode. The bean goes to the model first, which parses its start and end strings
        // into Dates, so the end-time button and the submit checks already find a start time. The
        // labels here show the raw stored strings, not the HH:mm form the pickers write.
        if (mData != null) {
            mModel.setCurrentWorkForce(mData);
            setTitle(getString(R.string.change));
            mBinding.btnSubmit.setText(getString(R.string.change));
            mBinding.tvEndTime.setText(mData.getEndTime());
            mBinding.tvStartTime.setText(mData.getStartTime());
            mBinding.edContent.setText(mData.getRemark());
        } else {
            setTitle(getString(R.string.add));
        }
        initView();

        // The observer is bound to this activity's lifecycle, so events posted from the network
        // callbacks are delivered only while the screen is active.
        mModel.getAddEvent().observe(this, addObserver);
    }

    private void initView() {
        // The header is the year followed by 年 and the month followed by 月. It is rewritten on
        // each range pick.
        mBinding.tvMonthDay.setText(mBinding.calendarView.getCurYear() + "年" + mBinding.calendarView.getCurMonth() + "月");
        mBinding.calendarView.setOnCalendarRangeSelectListener(this);

        // 当前时间
        Calendar mCurrentDate = Calendar.getInstance();
        mCurrentDate.setTime(TimeUtils.getNowDate());

        // 最多选几天
        Calendar mMaxDate = Calendar.getInstance();
        mMaxDate.setTime(mCurrentDate.getTime());
        // The window runs from today to six days later, seven selectable days. Calendar.add rolls
        // over month and year, so a start on day 28 of a 31-day month gives day 3 of the next
        // month as the upper bound.
        mMaxDate.add(Calendar.DATE, 6);

        // Calendar.MONTH is zero-based while the calendar view takes 1 to 12, hence the +1 on both
        // bounds.
        mBinding.calendarView.setRange(mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH) + 1, mCurrentDate.get(Calendar.DAY_OF_MONTH),
                mMaxDate.get(Calendar.YEAR), mMaxDate.get(Calendar.MONTH) + 1, mMaxDate.get(Calendar.DAY_OF_MONTH));

        //选择开始时间
        mBinding.conStartTime.setOnClickListener(view -> {
            chooseStartTime();
        });

        //选择结束时间
        mBinding.conEndTime.setOnClickListener(view -> {
            // The end picker is bounded by the start time's day, so it cannot open until a start
            // time exists.
            if (mModel.getStartTime() == null){
                ToastUtil.show("请先选择开始时间");
                return;
            }
            chooseEndTime();
        });

        //提交数据
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mContent = mBinding.edContent.getText().toString();
                // The checks run in this order and stop at the first failure with a toast:
                // content, start date, start time, end time, then the order of the two times.
                if (StringUtils.isEmpty(mContent)){
                    ToastUtil.show("请先输入标题");
                    return;
                }
                if (mModel.getStartDate() == null){
                    ToastUtil.show("请先选择开始日期");
                    return;
                }
                if (mModel.getStartTime() == null){
                    ToastUtil.show("请先选择开始时间");
                    return;
                }
                if (mModel.getEndTime() == null){
                    ToastUtil.show("请先选择结束时间");
                    return;
                }
                // getTimeSpan with unit 1000 gives end minus start in seconds. A start and end of
                // 09:00:00 give 0, so an end equal to or before the start is refused.
                if (TimeUtils.getTimeSpan(mModel.getEndTime(), mModel.getStartTime(), 1000) <= 0){
                    ToastUtil.show("结束时间不能小于等于开始时间");
                    return;
                }
                // Only a bean received in main makes this an edit. Otherwise a new entry is
                // created.
                if (mModel.getCurrentWorkForce() == null){
                    mModel.add(mContent);
                } else {
                    mModel.edit(mContent);
                }
            }
        });


    }

    /**
     * 选择开始时间
     */
    private void chooseStartTime() {
        CustomTimePickerPopup mTimePickerPopup = new CustomTimePickerPopup(this);
        // The start picker gets no date range, so any day and time may be chosen. The label keeps
        // only HH:mm while the full Date goes to the model.
        mTimePickerPopup.setMode(TimePickerPopup.Mode.YMDHMS);
        mTimePickerPopup.setTimePickerListener(new TimePickerListener() {
            @Override
            public void onTimeConfirm(Date date, View view) {
                mModel.setStartTime(date);
                mBinding.tvStartTime.setText(TimeUtils.date2String(date, "HH:mm"));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTimeChanged(Date date) {
            }
        });
        new XPopup.Builder(this)
                .asCustom(mTimePickerPopup)
                .show();
    }

    /**
     * 选择结束时间
     */
    private void chooseEndTime() {
        Calendar mStartTime = Calendar.getInstance();
        mStartTime.setTime(mModel.getStartTime());

        // The end range runs from the chosen start time to 23:59:59 of that same day, so an end
        // can only fall later on the start's day.
        Calendar mEndTime = Calendar.getInstance();
        mEndTime.setTime(mModel.getStartTime());
        mEndTime.set(Calendar.HOUR_OF_DAY, 23);
        mEndTime.set(Calendar.MINUTE, 59);
        mEndTime.set(Calendar.SECOND, 59);

        CustomTimePickerPopup mTimePickerPopup = new CustomTimePickerPopup(this);
        mTimePickerPopup.setDateRange(mStartTime, mEndTime);
        mTimePickerPopup.setMode(TimePickerPopup.Mode.YMDHMS);
        mTimePickerPopup.setTimePickerListener(new TimePickerListener() {
            @Override
            public void onTimeConfirm(Date date, View view) {
                mModel.setEndTime(date);
                mBinding.tvEndTime.setText(TimeUtils.date2String(date, "HH:mm"));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTimeChanged(Date date) {
            }
        });
        new XPopup.Builder(this)
                .asCustom(mTimePickerPopup)
                .show();
    }


    // status: 2 = started, 1 = error, 0 = success
    private Observer<BaseEvent<Boolean>> addObserver = new Observer<BaseEvent<Boolean>>() {
        @Override
        public void onChanged(BaseEvent<Boolean> event) {
            // Status 2 shows a spinner. Status 1 hides it and shows the server message. Status 0
            // hides it, posts RefreshWorkForceEvent on the default EventBus, and closes the
            // screen. Any other value is ignored.
            if (event.getStatus() == 2){
                showLoadingProgress("");
            } else if (event.getStatus() == 1){
                hideLoadingProgressNoDelay();
                ToastUtil.show(event.getMsg());
            } else if (event.getStatus() == 0){
                hideLoadingProgressNoDelay();
                ToastUtil.show("添加成功");
                EventBus.getDefault().post(new RefreshWorkForceEvent());
                finish();
            }
        }
    };

    /**
     * Zero-pads month and day to two digits so the result reads yyyy-MM-dd: month 7 and day 4
     * become 07 and 04, and values of 10 and above are appended unchanged. The month is expected
     * to be 1-based, as the calendar view reports it.
     */
    private String parseDate(int year, int monthOfYear, int dayOfMonth) {
        StringBuilder mDate = new StringBuilder();
        mDate.append(year)
                .append("-")
                .append(monthOfYear < 10 ? "0" + monthOfYear : monthOfYear)
                .append("-")
                .append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
        return mDate.toString();
    }

    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
        // Picks outside the seven-day window are only logged and leave the model unchanged.
        Log.i(TAG, "onCalendarSelectOutOfRange: ");

    }

    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {
        Log.i(TAG, "onSelectOutOfRange: ");

    }

    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
        // Called for the first pick of a range with isEnd false and again for the closing pick. A
        // first pick sets the start date and blanks the end date, so an end left over from an
        // earlier range is not sent. The closing pick fills in the end date.
        mBinding.tvMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        Log.i(TAG, "onCalendarRangeSelect: ");
        String mSelectDate = parseDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (isEnd){
            mModel.setEndDate(mSelectDate);
        } else {
            mModel.setStartDate(mSelectDate);
            mModel.setEndDate("");
        }

    }
}
