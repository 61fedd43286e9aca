/*
 * Event carrying a list of DeviceSignBean readings together with summary values for one data type:
 * maximum, minimum and average as floats, and two chart Entry lists. Each value is stored as
 * given; nothing here computes the summaries from the readings or keeps them consistent with each
 * other.
 */
package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.DeviceSignBean;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class PersonSignEvent extends BaseEvent<List<DeviceSignBean>> {

    /**
     * Zero until set, like the other two float summaries.
     */
    private float mMaxData;
    private float mMinData;
    private float mAverage;
    // 数据类型
    private int type;
    /**
     * Both Entry lists are held by reference and stay null until their setters are called.
     */
    private List<Entry> mDataEntry;// 主要数据集合
    private List<Entry> mDataEntryEx;// 数据集合

    public float getMaxData() {
        return mMaxData;
    }

    public void setMaxData(float maxData) {
        mMaxData = maxData;
    }

    public float getMinData() {
        return mMinData;
    }

    public void setMinData(float minData) {
        mMinData = minData;
    }

    public float getAverage() {
        return mAverage;
    }

    public void setAverage(float average) {
        mAverage = average;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Entry> getDataEntry() {
        return mDataEntry;
    }

    public void setDataEntry(List<Entry> dataEntry) {
        mDataEntry = dataEntry;
    }

    public List<Entry> getDataEntryEx() {
        return mDataEntryEx;
    }

    public void setDataEntryEx(List<Entry> dataEntryEx) {
        mDataEntryEx = dataEntryEx;
    }
}
