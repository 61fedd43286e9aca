/* Stand-in for MPAndroidChart (com.github.mikephil.charting), no registry serves it: only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.TreeSet;

/**
 * A line chart: y labels and grid on the enabled y axes, x labels below the plot at the entries'
 * x values, then each data set's fill, line and circles, and the legend at the top right. It shows
 * its data as it is; there is no touch, drag, zoom or highlight.
 */
public class LineChart extends View {
    private static final int MAX_X_LABELS = 6;
    private static final int Y_LABEL_COUNT = 5;

    private LineData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mPlot = new RectF();
    private final float mDensity;
    private float mPhaseX = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * mDensity);
        mTextPaint.setColor(Color.DKGRAY);
    }

    public void setLogEnabled(boolean enabled) {
        // The chart writes no log.
    }

    public void setTouchEnabled(boolean enabled) {
        // The chart takes no touch; the app only shows its data.
    }

    public void setDragEnabled(boolean enabled) {
        // There is no drag to switch.
    }

    public void setScaleEnabled(boolean enabled) {
        // There is no zoom to switch.
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        // There is no highlight to switch.
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        // There is no highlight to switch.
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    /** Draws the lines in from the left over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        mPhaseX = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        TreeSet<Float> xValues = new TreeSet<>();
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
                xValues.add(e.getX());
            }
        }
        if (xValues.isEmpty()) {
            return;
        }
        if (xMin == xMax) {
            xMin -= 1;
            xMax += 1;
        }
        // Y labels at round steps that take in every value.
        float step = niceStep((yMax == yMin ? Math.max(1f, Math.abs(yMax)) : yMax - yMin) / (Y_LABEL_COUNT - 1));
        float axisMin = (float) Math.floor(yMin / step) * step;
        float axisMax = (float) Math.ceil(yMax / step) * step;
        if (axisMax == axisMin) {
            axisMax += step;
        }

        float textHeight = mTextPaint.getFontSpacing();
        float gap = 4 * mDensity;
        float leftLabels = mAxisLeft.isEnabled() ? maxLabelWidth(mAxisLeft, axisMin, axisMax, step) + gap : 0;
        float rightLabels = mAxisRight.isEnabled() ? maxLabelWidth(mAxisRight, axisMin, axisMax, step) + gap : 0;
        mPlot.set(getPaddingLeft() + leftLabels + gap, getPaddingTop() + textHeight / 2,
                getWidth() - getPaddingRight() - rightLabels - gap,
                getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? textHeight + gap : 0));
        if (mPlot.width() <= 0 || mPlot.height() <= 0) {
            return;
        }

        drawYAxis(canvas, mAxisLeft, true, axisMin, axisMax, step);
        drawYAxis(canvas, mAxisRight, false, axisMin, axisMax, step);
        if (mXAxis.isEnabled()) {
            drawXAxis(canvas, xValues, xMin, xMax);
        }

        canvas.save();
        canvas.clipRect(mPlot.left - 10 * mDensity, 0, mPlot.left + (mPlot.width() + 10 * mDensity) * mPhaseX, getHeight());
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, xMin, xMax, axisMin, axisMax);
        }
        canvas.restore();

        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private static float niceStep(float rough) {
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(rough)));
        float fraction = rough / magnitude;
        float nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    private float maxLabelWidth(AxisBase axis, float min, float max, float step) {
        float width = 0;
        int steps = Math.round((max - min) / step);
        for (int i = 0; i <= steps; i++) {
            float v = min + i * step;
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return width;
    }

    private float toX(float x, float xMin, float xMax) {
        return mPlot.left + (x - xMin) / (xMax - xMin) * mPlot.width();
    }

    private float toY(float y, float yMin, float yMax) {
        return mPlot.bottom - (y - yMin) / (yMax - yMin) * mPlot.height();
    }

    private void setGridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(axis.getGridColor());
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[]{dash[0] * mDensity, dash[1] * mDensity}, dash[2] * mDensity));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, float min, float max, float step) {
        if (!axis.isEnabled()) {
            return;
        }
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? mPlot.left - 4 * mDensity : mPlot.right + 4 * mDensity;
        int steps = Math.round((max - min) / step);
        for (int i = 0; i <= steps; i++) {
            float v = min + i * step;
            float y = toY(v, min, max);
            setGridPaint(axis);
            canvas.drawLine(mPlot.left, y, mPlot.right, y, mPaint);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), labelX, y - textOffset, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setPathEffect(null);
            mPaint.setColor(Color.GRAY);
            float x = left ? mPlot.left : mPlot.right;
            canvas.drawLine(x, mPlot.top, x, mPlot.bottom, mPaint);
        }
    }

    /** Labels only at x values that entries have, at most MAX_X_LABELS of them, evenly picked. */
    private void drawXAxis(Canvas canvas, TreeSet<Float> xValues, float xMin, float xMax) {
        Float[] values = xValues.toArray(new Float[0]);
        int every = (values.length + MAX_X_LABELS - 1) / MAX_X_LABELS;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = mPlot.bottom + 4 * mDensity - mTextPaint.ascent();
        for (int i = 0; i < values.length; i += every) {
            float x = toX(values[i], xMin, xMax);
            setGridPaint(mXAxis);
            canvas.drawLine(x, mPlot.top, x, mPlot.bottom, mPaint);
            String label = mXAxis.getValueFormatter().getFormattedValue(values[i]);
            float half = mTextPaint.measureText(label) / 2;
            float textX = Math.max(half, Math.min(getWidth() - half, x));
            canvas.drawText(label, textX, labelY, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setPathEffect(null);
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mPlot.left, mPlot.bottom, mPlot.right, mPlot.bottom, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float xMin, float xMax, float yMin, float yMax) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        mPath.reset();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = toX(entries.get(i).getX(), xMin, xMax);
            float y = toY(entries.get(i).getY(), yMin, yMax);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = (prevX + x) / 2;
                mPath.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(prevX, mPlot.bottom);
            fill.lineTo(toX(entries.get(0).getX(), xMin, xMax), mPlot.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mPlot.left, (int) mPlot.top, (int) mPlot.right, (int) mPlot.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setPathEffect(null);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }

        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        Paint valuePaint = new Paint(mTextPaint);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(mData.getValueTextColor());
        valuePaint.setTextSize(mData.getValueTextSize());
        float radius = set.getCircleRadius() * mDensity;
        for (Entry e : entries) {
            float x = toX(e.getX(), xMin, xMax);
            float y = toY(e.getY(), yMin, yMax);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(e.getY()),
                        x, y - radius - 2 * mDensity, valuePaint);
            }
        }
    }

    /** Each set as a short line in its color and its label, laid out from the top right. */
    private void drawLegend(Canvas canvas) {
        float formWidth = 8 * mDensity;
        float gap = 4 * mDensity;
        float right = mPlot.right - gap;
        float y = mPlot.top + gap - mTextPaint.ascent();
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = sets.size() - 1; i >= 0; i--) {
            LineDataSet set = sets.get(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, right, y, mTextPaint);
            right -= mTextPaint.measureText(label) + gap;
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * mDensity);
            mPaint.setColor(set.getColor());
            float lineY = y + (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            canvas.drawLine(right - formWidth, lineY, right, lineY, mPaint);
            right -= formWidth + 3 * gap;
        }
    }
}
