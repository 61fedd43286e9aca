/*
 * Screen for changing an existing schedule entry passed under the "data" extra, with state held in
 * EditWorkForceViewModel. main seeds the model with the bean and its class date, then shows the
 * stored start and end times as HH:mm, falling back to the raw strings if reformatting throws. Two
 * time-picker popups replace the start and end Date in the model, and the end picker is limited to
 * the start's day. The submit button checks the form and then always calls edit. Status events
 * from the model's getAddEvent LiveData drive a spinner, an error toast, or a
 * RefreshWorkForceEvent post followed by finish.
 */
package com.garrotix.doctor.business.workforce;

import android.content.Intent;
import android.os.Bundle;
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
import com.garrotix.doctor.databinding.ActivityEditWorkForceBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.RefreshWorkForceEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EditWorkForceActivity extends BaseActivity<ActivityEditWorkForceBinding> {
    private static final String TAG = "EditWorkForceActivity";
    private EditWorkForceViewModel mModel;


    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(R.id.toolbar)
                .create();
        mModel = new ViewModelProvider(this)
                .get(EditWorkForceViewModel.class);
        // The screen closes only when the intent or its extras are missing.
        Intent mIntent = getIntent();
        if (mIntent == null) {
            finish();
            return;
        }
        Bundle mBundle = mIntent.getExtras();
        if (mBundle == null) {
            finish();
            return;
        }
        // The bean goes straight to the model and is read directly below, because this screen has
        // no add mode.
        WorkForceBean mData = mBundle.getParcelable("data");

        mModel.setCurrentWorkForce(mData);
        setTitle(getString(R.string.change));
        // The stored class date becomes the model's start date. This satisfies the start-date
        // check on submit without any calendar pick.
        mModel.setStartDate(mData.getClassesDate());

        // Reformats the stored date-time strings to HH:mm, matching what the pickers write. If
        // parsing or formatting throws, the raw stored strings are shown instead.
        try {
            mBinding.tvEndTime.setText(TimeUtils.date2String(TimeUtils.string2Date(mData.getEndTime()), "HH:mm"));
            mBinding.tvStartTime.setText(TimeUtils.date2String(TimeUtils.string2Date(mData.getStartTime()), "HH:mm"));
        } catch (Exception e){
            mBinding.tvEndTime.setText(mData.getEndTime());
            mBinding.tvStartTime.setText(mData.getStartTime());
        }
        mBinding.edContent.setText(mData.getRemark());
        // The header shows the entry's class date instead of a year and month.
        mBinding.tvMonthDay.setText(mData.getClassesDate());
        initView();

        mModel.getAddEvent()
                .observe(this, addObserver);
    }

    private void initView() {
        // 当前时间
        Calendar mCurrentDate = Calendar.getInstance();
        mCurrentDate.setTime(TimeUtils.getNowDate());

        // 最多选几天
        Calendar mMaxDate = Calendar.getInstance();
        mMaxDate.setTime(mCurrentDate.getTime());
        mMaxDate.add(Calendar.DATE, 6);

        com.haibin.calendarview.Calendar mSelect = new com.haibin.calendarview.Calendar();

        //选择开始时间
        mBinding.conStartTime.setOnClickListener(view -> {
            chooseStartTime();
        });


        //选择结束时间
        mBinding.conEndTime.setOnClickListener(view -> {
            // The end picker's range is built from the start time, so it needs one first.
            if (mModel.getStartTime() == null){
                ToastUtil.show("请先选择开始时间");
                return;
            }
            chooseEndTime();
        });

        //提交数据
        mBinding.btnSubmit.setOnClickListener(view -> {
            String mContent = mBinding.edContent.getText().toString();
            // The checks stop at the first failure with a toast, in order: content, start date,
            // start time, end time, then the order of the two times.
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
            // The span is end minus start in whole seconds. Zero or less means the end is not
            // after the start, and the submit is refused.
            if (TimeUtils.getTimeSpan(mModel.getEndTime(), mModel.getStartTime(), 1000) <= 0){
                ToastUtil.show("结束时间不能小于等于开始时间");
                return;
            }
            // Every submit on this screen edits the received entry.
            mModel.edit(mContent);
        });


    }

    /**
     * 选择开始时间
     */
    private void chooseStartTime() {
        CustomTimePickerPopup mTimePickerPopup = new CustomTimePickerPopup(this);
        // No date range is set, so the start may be any day and time. Only HH:mm is shown, while
        // the full Date goes to the model.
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

        // The end range is the start time up to 23:59:59 of the same day, so the end cannot cross
        // midnight.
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
            // Status 2 shows a spinner. Status 1 hides it and shows the message. Status 0 hides
            // it, posts RefreshWorkForceEvent, and closes the screen. Any other value is ignored.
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
     * Builds yyyy-MM-dd from a 1-based month, padding month and day below 10 with a leading zero,
     * so month 3 and day 9 become 03 and 09.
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

}
