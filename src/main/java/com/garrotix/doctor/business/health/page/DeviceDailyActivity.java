/*
 * Shows one device's sign data for a user as a line chart, summary figures and a list. main sets
 * up the status bar and title, gets the ViewModel and observes its PersonSignEvent LiveData, and
 * initView wires the labels, list, refresh and chart styling. The first load, pull-to-refresh and
 * taps on the failure panel all call loadDeviceData with the same user, type and device. The
 * observer acts on the event status: 2 shows a loading dialog, 1 shows the failure panel, and 0
 * draws the chart, figures and list. It then posts null back, so a handled event is not
 * redelivered.
 */
package com.garrotix.doctor.business.health.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.DeviceDailyAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.DeviceSignBean;
import com.garrotix.doctor.business.health.model.DeviceDailyViewModel;
import com.garrotix.doctor.databinding.ActivityDeviceDailyBinding;
import com.garrotix.doctor.event.PersonSignEvent;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Locale;

/**
 * 设备日数据细节页面
 */
public class DeviceDailyActivity extends BaseActivity<ActivityDeviceDailyBinding> {

    /**
     * userId
     */
    @Autowired
    String userId;
    /**
     * 数据类型
     */
    @Autowired
    int dataType;
    /**
     * 设备物理编号
     */
    @Autowired
    String deviceDn;

    /**
     * Created in main before initView runs, so the refresh and retry listeners, which call it,
     * always find it set.
     */
    private DeviceDailyViewModel mModel;
    private DeviceDailyAdapter mAdapter;

    /**
     * 体征数据加载状态 Observer
     */
    private final Observer<PersonSignEvent> mPersonSignObserver = personSignEvent -> {
        // Every handled event is followed by a null posted back at the end of this observer, and
        // this return consumes those nulls.
        if (personSignEvent == null)
            return;
        // Status 1 ends any open loading dialog and refresh animation, then shows the message both
        // as a toast and on the failure panel while hiding the chart.
        if (personSignEvent.getStatus() == 1) {//加载失败
            if (isLoadingShow()) {
                hideLoadingProgressNoDelay();
            }
            if (mBinding.refreshLayout.isRefreshing()) {
                mBinding.refreshLayout.finishRefresh();
            }
            ToastUtil.show(personSignEvent.getMsg());
            showFailedStub(personSignEvent.getMsg());
            mBinding.chart.setVisibility(View.GONE);
        } else if (personSignEvent.getStatus() == 0) {//加载成功
            if (isLoadingShow()) {
                hideLoadingProgressNoDelay();
            }
            if (mBinding.refreshLayout.isRefreshing()) {
                mBinding.refreshLayout.finishRefresh();
            }
            hideFailedStub();
            mBinding.chart.setVisibility(View.VISIBLE);
            showChartData(personSignEvent);
        } else if (personSignEvent.getStatus() == 2) {//加载中
            showLoadingProgress(WordUtil.getString(R.string.loading));
        }

        // Clearing the LiveData after each event means an observer registered later is not handed
        // this stale event again, since LiveData delivers its latest value to new active
        // observers.
        mModel.getPersonSignData().postValue(null);
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(mBinding.toolbar.getId())
                .create();
        // The title comes from the chart name for dataType plus the suffix "数据".
        setTitle(String.format("%s数据", WordUtil.getChartName(dataType, true)));

        mModel = new ViewModelProvider(this).get(DeviceDailyViewModel.class);
        mModel.getPersonSignData().observe(this, mPersonSignObserver);
        initView();
    }

    private void initView() {
        // Type 0 shows two values, high and low, so both labels are names. Other types show a
        // range in the first slot and an average in the second.
        if (dataType == 0) {
            mBinding.textDataAll.setText(WordUtil.getString(R.string.high_blood));
            mBinding.textAverage.setText(WordUtil.getString(R.string.low_blood));
        } else {
            mBinding.textDataAll.setText(String.format("%s范围", WordUtil.getChartName(dataType, true)));
            mBinding.textAverage.setText(String.format("平均%s", WordUtil.getChartName(dataType, true)));
        }
        mBinding.textAverageUnit.setText(WordUtil.getChartUnit(dataType));
        mBinding.textDataUnit.setText(WordUtil.getChartUnit(dataType));
        // The failure panel is the only retry path once loading fails, because showFailedStub
        // hides the refresh layout.
        mBinding.failedParent.setOnClickListener(mClickListener);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        // The adapter is built once and told the data type so its items can match it.
        if (mAdapter == null) {
            mAdapter = new DeviceDailyAdapter(this);
            mAdapter.setType(dataType);
        }
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.addItemDecoration(new NomListBottomDecoration((int) DpUtils.dp2px(10)));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes false as the last argument, where the first load and the
                // failure retry pass true.
                mModel.loadDeviceData(userId, dataType, deviceDn, false);
            }
        });
        mBinding.chart.setLogEnabled(true);
        mBinding.chart.getDescription().setEnabled(false);
        mBinding.chart.setTouchEnabled(true);
        // Dragging, scaling and tap or drag highlighting are all off, so the chart stays a fixed
        // view of the whole data set.
        mBinding.chart.setDragEnabled(false);
        mBinding.chart.setScaleEnabled(false);
        mBinding.chart.setHighlightPerTapEnabled(false);
        mBinding.chart.setHighlightPerDragEnabled(false);
        //图例
        Legend legend = mBinding.chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setDrawInside(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //X轴
        XAxis xAxis = mBinding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(4, 2, 0);
        xAxis.setGridColor(ResourcesCompat.getColor(getResources(), R.color.text_hint, null));
        //Y轴
        YAxis yRightAxis = mBinding.chart.getAxisRight();
        yRightAxis.setDrawAxisLine(false);
        // Only the left Y axis is shown. The right one is disabled entirely.
        yRightAxis.setEnabled(false);

        YAxis yLeftAxis = mBinding.chart.getAxisLeft();
        yLeftAxis.enableGridDashedLine(4, 2, 0);
        yLeftAxis.setGridColor(ResourcesCompat.getColor(getResources(), R.color.text_hint, null));
    }

    /**
     * 渲染图表数据
     *
     * @param event
     */
    private void showChartData(PersonSignEvent event) {
        LineData data = new LineData();
        // Each X value is used as an index into event.getDataEntry(), and that entry's data must
        // be a DeviceSignBean whose time is shown as month-day. For example, x = 3 reads the
        // fourth entry's time. The formatter holds this event, so it is replaced on every
        // successful load.
        mBinding.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return TimeUtil.dateToString(((DeviceSignBean) event.getDataEntry().get((int) value).getData()).getTime(),
                        "MM-dd");
            }
        });
        // Event type 0 adds a blue set from getDataEntryEx labelled as high blood pressure. The
        // green set below is added for every type, so type 0 shows two lines and other types show
        // one.
        if (event.getType() == 0) {
            //高压 LineDataSet
            LineDataSet lineDataSet1 = new LineDataSet(event.getDataEntryEx(), getString(R.string.high_blood));
            lineDataSet1.setDrawValues(false);//是否绘制线条上的文字
            lineDataSet1.setDrawFilled(true);//折线下方填充
            lineDataSet1.setDrawCircleHole(true);//是否绘制空心圆 false 的话就是绘制实心圆
            lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线变化模式
            lineDataSet1.setColor(ResourcesCompat.getColor(getResources(), R.color.chart_line_blue, null));
            lineDataSet1.setCircleColor(ResourcesCompat.getColor(getResources(), R.color.chart_line_blue, null));
            lineDataSet1.setLineWidth(1f);//线宽
            lineDataSet1.setCircleRadius(3f);
            lineDataSet1.setFillDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_linear_gradient_chart_blue, null));
            data.addDataSet(lineDataSet1);
        }


        // Passing false gets the label variant of the chart name for the green line, where the
        // title and labels use true.
        String label = WordUtil.getChartName(event.getType(), false);

        //LineDataSet
        LineDataSet lineDataSet2 = new LineDataSet(event.getDataEntry(), label);
        lineDataSet2.setDrawValues(false);//是否绘制线条上的文字
        lineDataSet2.setDrawFilled(true);//折线下方填充
        lineDataSet2.setDrawCircleHole(true);//是否绘制空心圆 false 的话就是绘制实心圆
        lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线变化模式
        lineDataSet2.setColor(ResourcesCompat.getColor(getResources(), R.color.chart_line_green, null));
        lineDataSet2.setCircleColor(ResourcesCompat.getColor(getResources(), R.color.chart_line_green, null));
        lineDataSet2.setLineWidth(1f);//线宽
        lineDataSet2.setCircleRadius(3f);
        lineDataSet2.setFillDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_linear_gradient_chart_green, null));
        data.addDataSet(lineDataSet2);

        data.setValueTextColor(ResourcesCompat.getColor(getResources(), R.color.text_black_secondary, null));
        // Value text size is set even though both sets turn value drawing off.
        data.setValueTextSize(DpUtils.dp2px(12));

        mBinding.chart.setData(data);
        mBinding.chart.animateX(200);
        // This branch checks the activity's dataType, while the chart branch above checks the
        // event's type. For type 0, the max and min are truncated to integers under the high and
        // low labels. Otherwise the range uses two decimals, so 36.5 and 37.25 give "36.50-37.25",
        // and the average is printed as is.
        if (dataType == 0) {
            mBinding.textData.setText(String.valueOf((int) event.getMaxData()));
            mBinding.textDataAverage.setText(String.valueOf((int) event.getMinData()));
        } else {
            mBinding.textData.setText(String.format(Locale.getDefault(), "%.2f-%.2f", event.getMinData(), event.getMaxData()));
            mBinding.textDataAverage.setText(String.valueOf(event.getAverage()));
        }

        // The list shows the event's data as its items, beneath the chart.
        mAdapter.setList(event.getData());
    }

    @Override
    protected void loadData(boolean isFirst) {
        // The base class handles its part first, and only the first call starts a request here.
        super.loadData(isFirst);

        // The request is made here only for the first load, after the base class has
        // handled its part.
        if (isFirst) {
            mModel.loadDeviceData(userId, dataType, deviceDn, true);
        }
    }

    private void showFailedStub(String msg) {
        // The failure panel replaces the whole refresh layout, so pull-to-refresh cannot be used
        // until a load succeeds.
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(msg);
    }

    private void hideFailedStub() {
        // Restores the refresh layout for a successful load, which also makes the chart visible.
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }

    /**
     * 加载失败后点击重新加载
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retrying repeats the first-load request with the same arguments, including true as
            // the last argument.
            mModel.loadDeviceData(userId, dataType, deviceDn, true);
        }
    };


}
