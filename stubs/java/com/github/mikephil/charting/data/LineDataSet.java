/* Stand-in for MPAndroidChart (com.github.mikephil.charting), no registry serves it: only the members this app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a chart: its entries, its label and how it is drawn.
 */
public class LineDataSet {
    public enum Mode {
        LINEAR,
        /** A smooth curve through the points. */
        CUBIC_BEZIER
    }

    private final List<Entry> mEntries;
    private final String mLabel;
    private Mode mMode = Mode.LINEAR;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private boolean mDrawValues = true;
    private boolean mDrawFilled;
    private boolean mDrawCircleHole = true;
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
    }

    /** In dp. */
    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * MPAndroidChart clamps the width to 0..10 and stores it in pixels; this stub keeps any value
     * as given, in dp.
     */
    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    /** In dp. */
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /**
     * MPAndroidChart ignores radii below 1 and stores the others in pixels; this stub keeps any
     * value, in dp.
     */
    public void setCircleRadius(float circleRadius) {
        mCircleRadius = circleRadius;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean drawValues) {
        mDrawValues = drawValues;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawFilled(boolean drawFilled) {
        mDrawFilled = drawFilled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        mDrawCircleHole = drawCircleHole;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        mFillDrawable = fillDrawable;
    }
}
