/*
 * A wheel that shows the items of a list in rows of equal height and treats the row at the top of
 * the content area as the selection. mScrollY is the one offset they share: touch drags, the
 * Scroller-driven fling runnable and the 200 ms snap animator all write it and invalidate, and
 * onDraw places each row at its index times the row height minus that offset. onDraw also decides
 * which row is selected, so the selection is current only after a frame has drawn. A ValueHelper
 * must be set before the first draw, since it supplies each row's text and receives the select and
 * click callbacks. Row offsets and the scroll range are rebuilt in onMeasure, which setDataList
 * triggers through requestLayout.
 */
package com.garrotix.doctor.custom.picker.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelTopPicker extends View {

    /**
     * Offset of each row from the first row, equal to its index times the row height and rebuilt
     * on every measure. onDraw subtracts mScrollY from it.
     */
    private List<Integer> mDataPosition = new ArrayList<>();
    private List<?> mDataList;
    private Object mDataObj = null;
    private int mDataSize = 0;
    private ValueHelper mFormat;

    private int mShowItem = 8;
    /**
     * Scroll distance past the first row, kept between 0 and mAllItemHeight by every writer. A
     * value of k times the row height puts row k in the selection row.
     */
    private int mScrollY = 0;
    /**
     * Used only until the first measure, where it becomes the content height divided by mShowItem.
     */
    private int mItemHeight = 20;
    private int mViewHeight = 0, mViewWidth = 0;
    /**
     * Draw window that reaches one row beyond the content area on each side, so rows that are
     * partly scrolled in are still drawn.
     */
    private int mShowItemTopY = 0, mShowItemBottomY = 0;

    private Paint mDefaultPaint, mSelectPaint, mDividerPaint;

    /**
     * Raw screen Y captured on ACTION_DOWN. Each move computes the scroll from this value and
     * tempY, not from the previous move.
     */
    private float mLastY = 0;

    private int mDefaultTextBaseline = 0, mSelectTextBaseline = 0;
    private int mDefaultTextSize, mSelectTextSize;
    private int mDividerColor;
    private int mDefaultColor;
    private int mSelectColor;
    /**
     * 左右 上下
     */
    private int start = 0, top = 0, end = 0, bottom = 0;

    /**
     * 可滑动的总高度
     */
    private int mAllItemHeight = 0;

    private int mTextX = 0;

    private int action;
    private float tempY;

    /**
     * When set, the first item is drawn with the unselected paint even while it sits in the
     * selection row.
     */
    private boolean unSelectFirst = false;
    private VelocityTracker mTracker;
    private FillingRunnable mFillingRunnable;
    private ValueAnimator mAnimator;
    /**
     * mCurrentSelect is written by onDraw for the row whose baseline falls inside the selection
     * row, and the callbacks read it.
     */
    private int mCurrentSelect = 0, mCurrentTop = 0;
    private boolean touch;
    private boolean mShowDividers;
    private int mMaximumVelocity, mMinimumVelocity;
    private String mShowValue = "";

    public WheelTopPicker(Context context) {
        this(context, null);
    }

    public WheelTopPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelTopPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute defaults: 14dp text, five shown rows, the first item drawn grey, and dividers
        // shown.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WheelTopPicker);

        mDefaultTextSize = array.getDimensionPixelSize(R.styleable.WheelTopPicker_topDefaultTextSize, (int) DpUtils.dp2px(14));

        mSelectTextSize = array.getDimensionPixelSize(R.styleable.WheelTopPicker_topSelectTextSize, (int) DpUtils.dp2px(14));

        mDividerColor = array.getColor(R.styleable.WheelTopPicker_topDividerColor, ResourcesCompat.getColor(context.getResources(), R.color.divider, null));

        mDefaultColor = array.getColor(R.styleable.WheelTopPicker_topWheelDefaultColor, ResourcesCompat.getColor(context.getResources(), R.color.text_gray, null));
        mSelectColor = array.getColor(R.styleable.WheelTopPicker_topWheelSelectColor, ResourcesCompat.getColor(context.getResources(), R.color.green_main, null));
        unSelectFirst = array.getBoolean(R.styleable.WheelTopPicker_topUnSelectFirst, true);
        mShowItem = array.getInt(R.styleable.WheelTopPicker_topShowCount, 5);
        mShowDividers = array.getBoolean(R.styleable.WheelTopPicker_topShowDividers, true);
        array.recycle();

        initPaint();

        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mFillingRunnable = new FillingRunnable(context);
        mAnimator = new ValueAnimator();
        mAnimator.setDuration(200);
        // Each frame of a snap writes the animated offset into mScrollY and redraws, and that
        // redraw also moves mCurrentSelect.
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollY = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reports the row that onDraw selected during the animation. A cancel while the
                // animation is running, such as the one a new press makes, also reaches this
                // listener.
                mFormat.onItemSelect(mDataList.get(mCurrentSelect), mCurrentSelect);
            }
        });
    }

    private void initPaint() {
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setStrokeWidth(DpUtils.dp2px(0.5f));
        mDividerPaint.setColor(mDividerColor);

        mDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDefaultPaint.setStyle(Paint.Style.FILL);
        mDefaultPaint.setTextSize(mDefaultTextSize);
        mDefaultPaint.setColor(mDefaultColor);

        mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaint.setStyle(Paint.Style.FILL);
        mSelectPaint.setTextSize(mSelectTextSize);
        mSelectPaint.setColor(mSelectColor);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        action = event.getAction();
        // With no data there is nothing to scroll, and returning false declines the rest of the
        // gesture.
        if (mDataList == null || mDataList.isEmpty()) {
            return false;
        }

        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the platform's maximum fling speed.
                mTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int yVelocity;
                // A release at the same raw Y as the press counts as a tap, even if the finger
                // moved in between.
                if (event.getRawY() - mLastY != 0) {
                    yVelocity = (int) mTracker.getYVelocity();
                    //没超过阈值 做回弹处理 否则惯性滑动
                    if (Math.abs(yVelocity) > mMinimumVelocity) {
                        // The sign is flipped because dragging up lowers the finger's Y but raises
                        // the scroll offset. The Scroller bounds the fling to the scroll range.
                        mFillingRunnable.start(mScrollY, -yVelocity, 0, mAllItemHeight);
                    } else {
                        finishScroll();
                    }
                } else {
                    //视为点击事件
                    scrollClick(event.getY());
                }
                if (mTracker != null) {
                    mTracker.recycle();
                    mTracker = null;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A new press stops any fling or snap, so the drag starts from the offset on
                // screen.
                mLastY = event.getRawY();
                tempY = mScrollY;
                mFillingRunnable.stop();
                mAnimator.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                //手指滑动情况下 重绘
                mScrollY = (int) (tempY - (event.getRawY() - mLastY));
                if (mScrollY <= 0) {
                    mScrollY = 0;
                } else if (mScrollY >= mAllItemHeight) {
                    mScrollY = mAllItemHeight;
                }
                invalidate();
                break;
        }
        return true;
    }

    //点击当前选中项时回调点击 并滚动到所点的那一项
    private void scrollClick(float y) {
        // Tapped row index: with scroll 80, y 50 and 40px rows, 130 / 40 = 3. The click callback
        // fires only for the current selection; any tap then animates that row to the top, or the
        // last item when the row below it is empty.
        if (mCurrentSelect == (int) (mScrollY + y) / mItemHeight) {
            if (mFormat != null) {
                mFormat.onItemClick(mDataList.get(mCurrentSelect), mCurrentSelect);
            }
        }
        mAnimator.setIntValues(mScrollY, Math.min((int) ((y + mScrollY) / (mItemHeight)) * mItemHeight, mAllItemHeight));
        mAnimator.start();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size inside the padding. The row height below divides the content height among
        // mShowItem rows, and integer division leaves any remainder unused.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // For example, 200px of content with 5 shown rows gives 40px rows. A scroll set with the
        // earlier row height, as by setSelectPos before the first layout, keeps its row.
        int lastItemHeight = mItemHeight;
        mItemHeight = mViewHeight / mShowItem;
        if (lastItemHeight > 0) {
            mScrollY = mScrollY * mItemHeight / lastItemHeight;
        }

        Paint.FontMetricsInt fontMetricsInt = mDefaultPaint.getFontMetricsInt();
        // Baseline that centres text vertically in a row. With 40px rows, descent 4 and a 20px
        // font box, it is 20 - 4 + 10 = 26 below the row top.
        mDefaultTextBaseline = mItemHeight / 2 - fontMetricsInt.descent + (fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        fontMetricsInt = mSelectPaint.getFontMetricsInt();
        mSelectTextBaseline = mItemHeight / 2 - fontMetricsInt.descent + (fontMetricsInt.bottom - fontMetricsInt.top) / 2;

        start = getPaddingStart();
        top = getPaddingTop();
        end = start + mViewWidth;
        bottom = top + mViewHeight;


        mShowItemTopY = top - mItemHeight;
        mShowItemBottomY = bottom + mItemHeight;
        // A missing list is replaced with an empty one, so the sizes below and onDraw work with
        // zero items.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        mDataSize = mDataList.size();

        mDataPosition.clear();
        for (int i = 0; i < mDataSize; i++) {
            mDataPosition.add(i * mItemHeight);
        }

        // The last row's offset is the scroll limit, so the final item can reach the selection
        // row.
        mAllItemHeight = (mDataSize - 1) * mItemHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Row text comes from the format, so drawing without one fails at once.
        if (mFormat == null) {
            throw new RuntimeException("must set value format");
        }

        for (int i = 0; i < mDataSize; i++) {

            mCurrentTop = mDataPosition.get(i) - mScrollY;

            // Rows outside the draw window are skipped without being formatted.
            if (mCurrentTop < mShowItemTopY || mCurrentTop > mShowItemBottomY) {
                continue;
            }

            mDataObj = mDataList.get(i);

            mShowValue = mFormat.getFormatTitle(mDataObj,i);

            //mCurrentTop + mDefaultTextBaseline 小于 top 或者大于 top + mItemHeight 全部都用 非选择的画笔画出来
            boolean beyondTopAndBottom = mCurrentTop + mDefaultTextBaseline < top
                    || mCurrentTop + mDefaultTextBaseline > (top + mItemHeight);
            //表示在范围之内
            if (!beyondTopAndBottom) {
                // The selection is updated here as a side effect of drawing, so each drag, fling
                // and snap frame refreshes it.
                if (mCurrentSelect != i) {
                    mCurrentSelect = i;
                }
                //特殊处理 第一个处于选中范围时 显示灰色
                if (i == 0 && unSelectFirst) {
                    // Centres the text horizontally. In a 300px wide area, a 60px string starts at
                    // start + 150 - 30.
                    mTextX = (int) (start + (mViewWidth >> 1) - mDefaultPaint.measureText(mShowValue) / 2);
                    canvas.drawText(mShowValue, mTextX, mCurrentTop + mDefaultTextBaseline, mDefaultPaint);
                } else {
                    mTextX = (int) (start + (mViewWidth >> 1) - mSelectPaint.measureText(mShowValue) / 2);
                    canvas.drawText(mShowValue, mTextX, mCurrentTop + mSelectTextBaseline, mSelectPaint);
                }
            } else {
                mTextX = (int) (start + (mViewWidth >> 1) - mDefaultPaint.measureText(mShowValue) / 2);
                canvas.drawText(mShowValue, mTextX, mCurrentTop + mDefaultTextBaseline, mDefaultPaint);
            }
        }

        if (mShowDividers) {
            // The first line sits 0.5dp below the top and the second at the bottom edge of the
            // first row, framing the selection row.
            canvas.drawLine(start, top + DpUtils.dp2px(0.5f), end, top + DpUtils.dp2px(0.5f), mDividerPaint);
            canvas.drawLine(start, top + mItemHeight, end, top + mItemHeight, mDividerPaint);
        }

    }


    public void setSelectPos(int pos) {
        // Jumps without animation or callback; before the first measure the row height is the
        // default, and onMeasure scales the scroll to the measured one.
        mScrollY = pos * mItemHeight;
        invalidate();
    }


    public List<?> getDataList() {
        return mDataList;
    }

    public void setDataList(List<?> mDataList) {
        // The list is kept by reference, not copied, and it is read again at each measure and
        // draw.
        this.mDataList = mDataList;
        // Scroll and selection restart at the top, and requestLayout rebuilds the positions and
        // the scroll range.
        mScrollY = 0;
        mCurrentSelect = 0;
        this.requestLayout();
    }

    /**
     * Returns the row that onDraw last marked, which is index 0 before any draw. It needs a
     * non-empty list.
     */
    public Object getSelect() {
        return mDataList.get(mCurrentSelect);
    }


    public void setFormat(ValueHelper mFormat) {
        this.mFormat = mFormat;
    }

    /**
     * 动画回弹
     */
    private void finishScroll() {
        //偏离整项位置的距离
        int extra = mScrollY % mItemHeight;
        //未对齐时 回弹到相邻的一项 否则直接回调选中
        if (extra != 0) {
            int sY;
            // The text baseline is the threshold. With 40px rows and baseline 26, scroll 95 has
            // extra 15 and snaps back to 80, while scroll 110 has extra 30 and moves on to 120.
            if (extra - mDefaultTextBaseline > 0) {
                sY = mScrollY - extra + mItemHeight;
            } else {
                sY = mScrollY - extra;
            }
            mAnimator.setIntValues(mScrollY, sY);
            mAnimator.start();
        } else {
            // Already aligned, so the selection is reported without animating. A fling that stops
            // at an end has not drawn there yet, so the row is taken from the scroll.
            mCurrentSelect = mScrollY / mItemHeight;
            mFormat.onItemSelect(mDataList.get(mCurrentSelect), mCurrentSelect);
        }
    }

    /**
     * 惯性滑动 回弹静止至指定位置
     */
    private class FillingRunnable implements Runnable {

        private Scroller mScroller;
        private int mMaxY;
        private int mMinY;
        private int mVelocityY;
        private int mInitY;
        private boolean isOverScroll;
        private int diffY = 0;

        public FillingRunnable(Context context) {
            mScroller = new Scroller(context);
        }

        /**
         * Starts a Scroller fling bounded to minY..maxY and posts this runnable. The runnable then
         * re-posts itself once per step until the fling ends or hits a bound.
         */
        void start(int initY, int velocityY, int minY, int maxY) {
            mInitY = initY;
            mVelocityY = velocityY;
            mMinY = minY;
            mMaxY = maxY;

            // Any fling still running is aborted first, so the new fling starts from initY.
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            mScroller.fling(0, initY, 0, velocityY, 0, 0, minY, maxY);
            post(this);
        }


        /**
         * 立即结束
         */
        public void stop() {
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            // Also drops any queued step, so a stopped fling cannot write mScrollY again.
            removeCallbacks(this);
        }

        @Override
        public void run() {
            // Once the Scroller reports the fling finished, the resting offset is snapped to a
            // row.
            if (!mScroller.computeScrollOffset()) {
                finishScroll();
                return;
            }
            mScrollY = mScroller.getCurrY();

            isOverScroll = false;

            // Reaching either end stops the fling early. Both ends are row boundaries, so
            // finishScroll then reports the end row directly.
            if (mScrollY <= 0) {
                mScrollY = 0;
                isOverScroll = true;
            } else if (mScrollY >= mAllItemHeight) {
                mScrollY = mAllItemHeight;
                isOverScroll = true;
            }

            invalidate();
            if (!isOverScroll) {
                post(this);
            } else {
                finishScroll();
            }
        }
    }
}
