/*
 * Event carrying a list of chart Entry points plus an int chart type, with status value 4 for
 * STATUS_DOC_NOT_VERIFY.
 */
package com.garrotix.doctor.event;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

// 首页表格数据
public class IndexChartEvent extends BaseEvent<List<Entry>> {

    public static final int STATUS_DOC_NOT_VERIFY = 0x04;
    private int mChartType;// 数据类型

    public int getChartType() {
        return mChartType;
    }

    public void setChartType(int chartType) {
        mChartType = chartType;
    }
}
