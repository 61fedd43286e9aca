/*
 * A MagicIndicator pager navigator that draws a rounded track split into equal segments, one per
 * page, and fills the segment of the current page in the main green. Pager callbacks go to a
 * NavigatorHelper, which calls back onSelected to move the highlight. Segment left edges are
 * recomputed in onLayout and notifyDataSetChanged from the count given to setCircleCount, and
 * serve both for drawing and for mapping a tap to a page index for the click listener.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LineRoundNavigator extends View implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    /**
     * Number of segments; it sets both the track length and the wrap width.
     */
    private int mCircleCount; //圆点个数
    private int mCircleSelectWidth; //每个选中条的宽度

    private int mSelectedCircleColor = Color.GRAY;  //选中后圆点的颜色
    private int mLineRound; // 圆角
    private int mLineHeight; // 底边高度
    private Paint mPaint;
    private Paint mBgPaint;
    /**
     * Left edge of each segment, rebuilt by prepareCirclePoints; drawing and hit testing read only
     * x.
     */
    private List<PointF> mCirclePoints = new ArrayList<>();
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Index of the highlighted segment, updated by onSelected.
     */
    private int mPos = 0;
    private NavigatorHelper mNavigatorHelper = new NavigatorHelper();
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private ScaleCircleNavigator.OnCircleClickListener mCircleClickListener;
    /**
     * Touches are taken only when true; setting a click listener turns it on.
     */
    private boolean mTouchable;

    public LineRoundNavigator(Context context) {
        super(context);

        mLineRound = (int) DpUtils.dp2px(3);
        mLineHeight = (int) DpUtils.dp2px(6);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context);
    }

    private void init(Context context) {
        mBgPaint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.translucent_sm, null));
        mPaint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.green_main, null));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mCircleSelectWidth = UIUtil.dip2px(context, 14);
        // The helper reports selection changes back through this view's onSelected and
        // onDeselected.
        mNavigatorHelper.setNavigatorScrollListener(this);
        mNavigatorHelper.setSkimOver(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * 测量宽度
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Wrap width is segments times segment width plus horizontal padding, e.g. 3
                // segments of 42px with 8px on each side give 142px; with no segments only the
                // padding remains.
                result = mCircleCount <= 0 ? getPaddingLeft() + getPaddingRight() : getPaddingLeft() + mCircleSelectWidth * mCircleCount + getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    /**
     * 测量高度
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Wrap height is the 6dp bar plus vertical padding.
                result = mLineHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 底部占位
        canvas.drawRoundRect(getPaddingStart(), getPaddingTop(), getPaddingStart() + mCircleCount * mCircleSelectWidth, getPaddingTop() + mLineHeight,
                mLineRound, mLineRound, mBgPaint);

        int count = mCirclePoints.size();
        for (int i = 0; i < count; i++) {
            // 选中
            if (mPos == i) {
                PointF point = mCirclePoints.get(i);
                canvas.drawRoundRect(point.x, getPaddingTop(), point.x + mCircleSelectWidth, getPaddingTop() + mLineHeight,
                        mLineRound, mLineRound, mPaint);
            }
        }
    }

    private void prepareCirclePoints() {
        mCirclePoints.clear();
        if (mCircleCount > 0) {
            int y = getPaddingBottom() + mLineHeight;
            int touchableWidth = mCircleSelectWidth;
            int startX = getPaddingLeft();
            // Segments sit edge to edge: left edge i is paddingLeft + i times the segment width,
            // e.g. 0, 42, 84 with no padding.
            for (int i = 0; i < mCircleCount; i++) {
                PointF point = new PointF(startX, y);
                mCirclePoints.add(point);
                startX += touchableWidth;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what lets this view receive the matching up; when not
                // touchable the event goes to the View default.
                if (mTouchable) {
                    mDownX = x;
                    mDownY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCircleClickListener != null) {
                    // 计算发生点击的圆
                    if (Math.abs(x - mDownX) <= mTouchSlop && Math.abs(y - mDownY) <= mTouchSlop) {
                        float max = Float.MAX_VALUE;
                        int index = 0;
                        // Picks the segment whose centre is nearest the tap, with ties going to
                        // the lower index. For example, with 28px segments and no padding, x=40
                        // gives distances 26, 2 and 30, so index 1. An empty list reports index
                        // 0.
                        for (int i = 0; i < mCirclePoints.size(); i++) {
                            PointF pointF = mCirclePoints.get(i);
                            float offset = Math.abs(pointF.x + mCircleSelectWidth / 2f - x);
                            if (offset < max) {
                                max = offset;
                                index = i;
                            }
                        }
                        mCircleClickListener.onClick(index);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page events are only forwarded; the helper turns them into onSelected and onDeselected,
        // plus onEnter and onLeave, which do nothing here.
        mNavigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mNavigatorHelper.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mNavigatorHelper.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Points are rebuilt on each layout so padding changes are picked up.
        prepareCirclePoints();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Storing the index and redrawing is all a page change does; there is no transition
        // animation.
        mPos = index;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        // A count change alters the wrap width, so the points are rebuilt and a new measure and
        // layout requested.
        prepareCirclePoints();
        requestLayout();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        // The field keeps the colour, but drawing reads it from the paint.
        mSelectedCircleColor = selectedCircleColor;
        mPaint.setColor(selectedCircleColor);
        invalidate();
    }

    /**
     * A null interpolator is replaced by a linear one so the field is never null.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    /**
     * Updates the helper's page total but not the points or size; call notifyDataSetChanged
     * afterwards to lay out at the new count.
     */
    public void setCircleCount(int mCircleCount) {
        this.mCircleCount = mCircleCount;
        mNavigatorHelper.setTotalCount(this.mCircleCount);
    }

    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    public void setSkimOver(boolean skimOver) {
        mNavigatorHelper.setSkimOver(skimOver);
    }

    /**
     * Registering a listener also makes the view touchable, since clicks are detected from the
     * down and up pair.
     */
    public void setCircleClickListener(ScaleCircleNavigator.OnCircleClickListener circleClickListener) {
        if (!mTouchable) {
            mTouchable = true;
        }
        mCircleClickListener = circleClickListener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
