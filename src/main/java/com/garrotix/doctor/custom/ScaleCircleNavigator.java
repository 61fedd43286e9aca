/*
 * Draws one dot per page in a row for a page indicator, with the current page's dot larger and in
 * the selected colour. Pager callbacks are forwarded to NavigatorHelper, which calls back onEnter,
 * onLeave, onSelected and onDeselected with how far each page has come in or gone out. Those
 * values go into a per-dot scale array between 0 and 1, and onDraw turns each scale into a radius
 * between the small and large sizes and picks the colour. setCircleCount must be called to size
 * the array before any dot can grow.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 圆点指示器：一页一个圆点，选中的圆点放大并换成选中颜色，滑动时大小随页面偏移过渡
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    private int mCircleCount; //圆点个数
    private final int mMinRadius; //未选中半径
    private final int mMaxRadius; //选中半径
    private final int mCircleSpacing; //圆点间距
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index i holds how selected dot i is; writes outside the array are ignored in setScale.
     */
    private float[] mScales = new float[0]; //每个圆点的放大比例 0~1
    private final NavigatorHelper mNavigatorHelper = new NavigatorHelper();

    public ScaleCircleNavigator(Context context) {
        super(context);
        mMinRadius = UIUtil.dip2px(context, 3);
        mMaxRadius = UIUtil.dip2px(context, 4);
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mNavigatorHelper.setNavigatorScrollListener(this);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        mNavigatorHelper.setTotalCount(count);
        // A negative count gives an empty array; the new array starts with all dots small, and
        // only the helper's current index is set fully selected.
        mScales = new float[Math.max(count, 0)];
        if (mNavigatorHelper.getCurrentIndex() < mScales.length) {
            mScales[mNavigatorHelper.getCurrentIndex()] = 1f;
        }
        requestLayout();
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        mSelectedCircleColor = selectedCircleColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight()
                + Math.max(0, mCircleCount * 2 * mMaxRadius + (mCircleCount - 1) * mCircleSpacing);
        int height = getPaddingTop() + getPaddingBottom() + 2 * mMaxRadius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleCount <= 0) {
            return;
        }
        float step = 2 * mMaxRadius + mCircleSpacing;
        // The row of dots is centred horizontally, and startX is the centre of the first dot: the
        // row width is count*step minus the one spacing that has no following dot.
        float startX = (getWidth() - (mCircleCount * step - mCircleSpacing)) / 2f + mMaxRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            float scale = mScales[i];
            // The colour switches at the halfway point while the size grows smoothly, so halfway
            // through a scroll both dots are 3.5dp and both in the normal colour.
            mPaint.setColor(scale > 0.5f ? mSelectedCircleColor : mNormalCircleColor);
            canvas.drawCircle(startX + i * step, y, mMinRadius + (mMaxRadius - mMinRadius) * scale, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The helper turns raw pager offsets into the enter, leave, selected and deselected
        // callbacks below.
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
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setScale(index, enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A page leaving by 30% keeps scale 0.7, so its dot shrinks as the next one grows.
        setScale(index, 1f - leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setScale(index, 1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setScale(index, 0f);
    }

    private void setScale(int index, float scale) {
        if (index >= 0 && index < mScales.length) {
            mScales[index] = scale;
            invalidate();
        }
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
