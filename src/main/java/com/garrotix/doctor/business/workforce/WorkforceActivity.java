/*
 * Shows the doctor's schedule in two parts: a calendar where each date with an entry carries a
 * mark, and a list of the entries for the selected day. main wires three LiveData observers to
 * WorkforceViewModel, then loads every entry for the marks and today's entries for the list.
 * dateStr keeps the selected day as yyyy-MM-dd. Calendar clicks, the first load, and reloads after
 * a delete or a RefreshWorkForceEvent all share it. Add and edit open other pages by route, and a
 * delete runs only after a confirm dialog.
 */
package com.garrotix.doctor.business.workforce;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.WorkForceAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.WorkForceBean;
import com.garrotix.doctor.databinding.ActivityWorkforceBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.RefreshWorkForceEvent;
import com.garrotix.doctor.event.WorkForceEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkforceActivity extends BaseActivity<ActivityWorkforceBinding> implements CalendarView.OnCalendarSelectListener {
    private WorkforceViewModel mModel;
    private WorkForceAdapter mAdapter;
    /**
     * Empty until loadTodayData fills it. refreshData skips reloading the list while it is still
     * empty.
     */
    private String dateStr = "";

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(getString(R.string.work_force_manage));
        mModel = new ViewModelProvider(this).get(WorkforceViewModel.class);
        initView();

        mModel.getDataEvent().observe(this,workForceEventObserver);
        mModel.getSelectDataEvent().observe(this,selectWorkForceEventObserver);
        mModel.getDelEvent().observe(this,delEventObserver);

        // Two requests start together. loadData answers on dataEvent for the calendar marks, and
        // loadTodayData answers on selectDataEvent for the list.
        mModel.loadData();
        loadTodayData();
    }

    /**
     * Runs on the main thread when a RefreshWorkForceEvent arrives through EventBus. It reloads
     * the marks and the list of the day that is selected now, not of today.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshWorkForceEvent event){
        mModel.loadData();
        refreshData();
    }

    private void initView() {
        //日历选择监听
        mBinding.calendarView.setOnCalendarSelectListener(this);
        //获取到当前的年和月
        mBinding.tvMonthDay.setText(mBinding.calendarView.getCurYear() + "年" + mBinding.calendarView.getCurMonth() + "月");


        mAdapter = new WorkForceAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new WorkForceAdapter.OnItemChildClickListener() {
            @Override
            public void onUpdate(WorkForceBean item, int position) {
                //修改时，需要携带这一条数据过去，里面包含了列表中的所有信息
                ARouter.getInstance().build("/workforce/edit").withParcelable("data",item).navigation();
            }

            @Override
            public void onDelete(WorkForceBean item, int position){
                // The row's id is not removed yet; a confirm dialog asks first.
                delete(item.getId());
            }
        });

        mBinding.btnSubmit.setOnClickListener((view)->{
            //跳转到添加排班页面
            ARouter.getInstance().build("/workforce/add").navigation();
        });
    }

    /**
     * Uses the calendar's current day, not a selected one, so this fits only the first load.
     */
    private void loadTodayData() {
        //获取到今天的日期
        dateStr = parseDate(mBinding.calendarView.getCurYear(), mBinding.calendarView.getCurMonth(), mBinding.calendarView.getCurDay());
        mModel.loadDataForDate(dateStr);
    }

    private void refreshData() {
        //清空数据
        mAdapter.clearData();
        //重新加载当前选中日期的数据
        if(!StringUtils.isEmpty(dateStr)){
            mModel.loadDataForDate(dateStr);
        }
    }

    private void delete(String id){
        new XPopup.Builder(this)
                .asConfirm("提示", "您确定要删除该排班计划吗?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Runs only on confirm. The progress and the result come back on delEvent.
                        mModel.delete(id);
                    }
                })
                .show();
    }

    /**
     * Called by the user picking a date from cv calendar.
     * 点击日期进行刷新
     * @param calendar 点击的日期
     * @param isClick is the date being selected by a click
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        //将这个点击的日期显示出来
        mBinding.tvMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        //加载排班信息
        dateStr = parseDate(calendar.getYear(), calendar.getMonth() , calendar.getDay());
        // The header and dateStr are replaced on every selection. The load runs whether or not
        // isClick is true.
        mModel.loadDataForDate(dateStr);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Parses the string with TimeUtils' default pattern into the calendar view's own Calendar.
     * java.util.Calendar counts months from 0, hence the +1: MONTH 0 becomes month 1. The empty
     * Scheme added at the end is what makes the day count as marked.
     */
    private Calendar getSchemeCalendar(String dateString) {

        java.util.Calendar mCalendar = java.util.Calendar.getInstance();
        mCalendar.setTime(TimeUtils.string2Date(dateString));

        Calendar classCalendar = new Calendar();
        classCalendar.setYear(mCalendar.get(java.util.Calendar.YEAR));
        classCalendar.setMonth(mCalendar.get(java.util.Calendar.MONTH) + 1);
        classCalendar.setDay(mCalendar.get(java.util.Calendar.DAY_OF_MONTH));
        classCalendar.addScheme(new Calendar.Scheme());
        return classCalendar;
    }

    /**
     *  把年月日转化为特定格式
     *  参数：int
     *  返回：String
     */
    private String parseDate(int year, int month, int day) {
        // Pads month and day to two digits. For example, month 3 and day 5 become "03" and "05",
        // giving year-03-05, the form that loadDataForDate receives.
        String month0 = month < 10 ? ("0" + month) : (month + "");
        String day0 = day < 10 ? "0" + day : (day + "");
        return year + "-" +  month0 + "-" + day0;
    }




    Observer<WorkForceEvent> workForceEventObserver = new Observer<WorkForceEvent>() {
        @Override
        public void onChanged(WorkForceEvent event) {
            if(event.getStatus() == 0){
                hideLoadingProgress();
                //在日历上标记有排班的日期
                Map<String, Calendar> map = new HashMap<>();
                // Status 0 always comes with a non-null list, so getData is not null here. Keys
                // come from Calendar.toString, so entries that start on the same day share one
                // mark.
                for(WorkForceBean bean: event.getData()){
                    //hashmap是所有具有标记的日期集合
                    map.put(getSchemeCalendar(bean.getStartTime()).toString(), getSchemeCalendar(bean.getStartTime()));
                }
                // The map holds only the dates found in this load.
                mBinding.calendarView.setSchemeDate(map);
            }else if(event.getStatus() == 1){
                hideLoadingProgress();
            }else if(event.getStatus() == 2){
                // Unlike the other two observers, this one opens the dialog without checking
                // isLoadingShow.
                showLoadingProgress("");
            }
        }
    };

    Observer<WorkForceEvent> selectWorkForceEventObserver = new Observer<WorkForceEvent>() {
        @Override
        public void onChanged(WorkForceEvent event) {
            if(event.getStatus() == 0){
                hideLoadingProgress();
                mAdapter.setList(event.getData());
            }else if(event.getStatus() == 1){
                hideLoadingProgress();
                // On an error or a null list, the previous day's entries are cleared so they do
                // not stay on screen.
                mAdapter.clearData();
            }else if(event.getStatus() == 2){
                // The two loads started in main can both post status 2. This check keeps a second
                // dialog from opening over the first.
                if(!isLoadingShow()){
                    showLoadingProgress("");
                }
            }
        }
    };

    Observer<BaseEvent> delEventObserver = new Observer<BaseEvent>() {
        @Override
        public void onChanged(BaseEvent event) {
            // Status 0 comes only after both the delete and the online status update succeed. The
            // calendar marks and the selected day's list are reloaded, as onRefresh does.
            if(event.getStatus() == 0){
                hideLoadingProgressNoDelay();
                //刷新数据
                mModel.loadData();
                refreshData();
            }else if(event.getStatus() == 1){
                hideLoadingProgressNoDelay();
                // The message may come from the delete itself or from the online-state update that
                // follows it.
                ToastUtil.show(event.getMsg());
            }else if(event.getStatus() == 2){
                if(!isLoadingShow()){
                    showLoadingProgress("");
                }
            }
        }
    };
}
