/* Stand-in for MPAndroidChart (com.github.mikephil.charting), no registry serves it: only the members this app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines a LineChart draws, and the style of the values written beside their points.
 */
public class LineData {
    private final List<LineDataSet> mDataSets = new ArrayList<>();
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 20f;

    public void addDataSet(LineDataSet dataSet) {
        mDataSets.add(dataSet);
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        mValueTextColor = valueTextColor;
    }

    /** In pixels. */
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        mValueTextSize = valueTextSize;
    }
}
