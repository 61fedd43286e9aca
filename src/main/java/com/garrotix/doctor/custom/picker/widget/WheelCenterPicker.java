/*
 * Draws a vertical wheel picker whose rows are values at integer offsets from a center value held
 * by a CenterValueHelper, with the center row in its own paint between two divider lines. Dragging
 * sets mScrollY, a pixel distance from that center value, and onDraw turns it into currentOffset
 * and reports each change through onItemSelect. Release starts a fling (FillingRunnable), a snap
 * (finishScroll) or, for a tap, scrollClick, which settle through a ValueAnimator. When that
 * animation ends, the landed value becomes the new default and the scroll returns to 0. setFormat
 * must run before drawing and before setDefaultValue.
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

public class WheelCenterPicker extends View {
    /**
     * Supplies the values at each offset, their titles and the click and select callbacks.
     * setFormat casts any helper to the Object type.
     */
    private CenterValueHelper<Object> mFormat;
    private int action;
    /**
     * Row offset currently under the center line, relative to the helper's default value; onDraw
     * derives it from mScrollY by truncating toward zero, so -130 px with 100 px rows gives -1.
     */
    int currentOffset;
    /**
     * text baseline
     */
    private int mDefaultTextBaseline, mSelectTextBaseline;
    /**
     * decoration line
     */
    private int mSelectLineTop, mSelectLineBottom;
    private boolean touch;
    /**
     * Rows shown on each side of the center; mAllItemCount adds one extra row above and below for
     * rows cut by the edges.
     */
    private int mShowHalfItemCount = 2, mAllItemCount;
    private int mDefaultTextSize;
    private int mSelectTextSize;
    private int mDividerColor, mDefaultColor, mSelectColor;
    private boolean mShowDividers;
    private VelocityTracker mTracker;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    private float tempY;
    private FillingRunnable mFillingRunnable;
    private ValueAnimator mAnimator;
    /**
     * mScrollY is the pixel distance scrolled from the default value; positive values bring later
     * offsets to the center, and it returns to 0 after each completed snap animation.
     */
    private int mScrollY = 0, mItemHeight = 0, mViewHeight = 0, mViewWidth = 0;
    private int mShowItemTopY = 0, mShowItemBottomY = 0;
    private float mLastY = 0;
    /**
     * Content bounds inside the padding, set in onMeasure; top and bottom also locate the vertical
     * center for taps.
     */
    private int start = 0, top = 0, end = 0, bottom = 0;
    private Paint mDividerPaint, mDefaultPaint, mSelectPaint;
    private int mTextX = 0;
    private int mCurrentTop = 0;
    private String mShowValue = "";
    private Object mDataObj;
    /**
     * 滑动偏移-取整计算
     * for scroll <b> tempOffset</b> is current item
     * 滑动偏移-取整计算
     * for scroll <b> tempOffset</b> 当前项
     **/
    int tempOffset;
    /**
     * Pixel part of mScrollY within the current row; it takes the sign of mScrollY, as Java's
     * remainder does.
     */
    int TopYOffset;

    public WheelCenterPicker(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.WheelCenterPicker);
        /** default text size **/
        mDefaultTextSize = a.getDimensionPixelSize(R.styleable.WheelCenterPicker_centerDefaultTextSize, (int) DpUtils.dp2px(14.0F));
        /** 默认值14dp */
        /** select text size**/
        mSelectTextSize = a.getDimensionPixelSize(R.styleable.WheelCenterPicker_centerSelectTextSize, (int) DpUtils.dp2px(14.0F));
        /** divider Color**/
        mDividerColor = a.getColor(R.styleable.WheelCenterPicker_centerDividerColor, ResourcesCompat.getColor(context.getResources(), R.color.divider, null));
        /** default Color**/
        mDefaultColor = a.getColor(R.styleable.WheelCenterPicker_centerWheelDefaultColor, ResourcesCompat.getColor(context.getResources(), R.color.text_gray, null));
        /** select Color**/
        mSelectColor = a.getColor(R.styleable.WheelCenterPicker_centerWheelSelectColor, ResourcesCompat.getColor(context.getResources(), R.color.green_main, null));
        /** half item count**/
        mShowHalfItemCount = a.getInt(R.styleable.WheelCenterPicker_centerShowHalfCount, 2);
        /** is show divide**/
        mShowDividers = a.getBoolean(R.styleable.WheelCenterPicker_centerShowDividers, true);

        a.recycle();
        initPaint();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mFillingRunnable = new FillingRunnable(context);
        // Snap animator shared by taps and finishScroll; its int values are scroll positions.
        mAnimator = new ValueAnimator();
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mScrollY = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reports the landed row only if the draw pass has not already reported it.
                tempOffset = mScrollY / mItemHeight;
                if (tempOffset != currentOffset) {
                    currentOffset = tempOffset;
                    mFormat.onItemSelect(mFormat.getOffsetValue(currentOffset), currentOffset);
                }
                // Rebase: the landed value becomes the helper's default, which rebuilds its cache
                // around it, and the scroll state goes to 0, so the same rows stay on screen while
                // later gestures count from the new value.
                mFormat.setDefaultValue(mFormat.getOffsetValue(currentOffset));
                mScrollY = 0;
                tempOffset=0;
                currentOffset=0;
            }
        });
    }

    public WheelCenterPicker(Context context) {
        this(context, null);
    }

    public WheelCenterPicker(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /** init Paints**/
    private void initPaint() {
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setStrokeWidth(DpUtils.dp2px(0.5F));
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
        // Every event is consumed; the tracker lives from the first event of a gesture until
        // release, where it is recycled.
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y keeps the drag distance in screen coordinates; tempY holds the scroll at
                // touch down, read after a cancelled snap has rebased it.
                mLastY = event.getRawY();
                mFillingRunnable.stop();
                mAnimator.cancel();
                tempY = mScrollY;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down lowers the scroll and brings earlier offsets into view;
                // starting at 0, a 40 px move down gives -40.
                mScrollY = (int) (tempY - ((event.getRawY() - mLastY)));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system maximum.
                mTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                // Any movement between down and release counts as a drag; only an unchanged raw Y
                // is a tap.
                if (event.getRawY() - mLastY != 0.0F) {
                    int initVelocity = (int) mTracker.getYVelocity();
                    if (Math.abs(initVelocity) > mMinimumVelocity) {
                        // Velocity is negated because scroll runs against finger motion; the range
                        // is effectively unbounded, so the wheel has no ends.
                        mFillingRunnable.start(mScrollY, -initVelocity, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    } else {
                        finishScroll();
                    }
                }else {
                    // click to item
                    float y = event.getY();
                    // Shift binds looser than subtraction, so this is the tap's distance from the
                    // content's vertical center, (bottom - top) / 2 + top.
                    float of = y - ((bottom - top >> 1) + top);
                    scrollClick(of);
                }
                if (mTracker != null) {
                    mTracker.recycle();
                    mTracker = null;
                }
                break;
        }
        return true;
    }

    private void scrollClick(float offset) {
        // Tap position in rows from the center value, including any scroll not yet snapped; within
        // half a row of 0 is the center row.
        float of = (mScrollY + offset) / mItemHeight;
        if (of < 0.5f && of > -0.5f) {
            //点击在中心选项(点击事件)
            if (mFormat != null) {
                mFormat.onItemClick(mFormat.getOffsetValue(currentOffset), currentOffset);
            }
        }
        int targetY = 0;
        if (of > 0) {
            // The cast truncates before the multiply, rounding half away from zero: with 100 px
            // rows, scroll 0 and a tap 130 px below center, of is 1.3 and the target is 100,
            // bringing the tapped row to the center; a center tap targets 0.
            targetY = (int) (of + 0.5f) * mItemHeight;
        } else if (of < 0) {
            targetY = (int) (of - 0.5f) * mItemHeight;
        }
        mAnimator.setIntValues(mScrollY, targetY);
        mAnimator.start();
    }

    @Override
    public void computeScroll() {
        // Flings advance through FillingRunnable posts, not here.
        super.computeScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //init param
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        //initItemHeight
        mAllItemCount = mShowHalfItemCount * 2 + 3;
        mItemHeight = mViewHeight / (mShowHalfItemCount * 2 + 1);
        //initText baseline
        Paint.FontMetricsInt defBaseInt = mDefaultPaint.getFontMetricsInt();
        // Puts the text's vertical middle at the row's middle: half the row, plus half the font's
        // full height, less its descent.
        mDefaultTextBaseline = mItemHeight / 2 - defBaseInt.descent + (defBaseInt.bottom - defBaseInt.top) / 2;
        Paint.FontMetricsInt selectBaseInt = mSelectPaint.getFontMetricsInt();
        mSelectTextBaseline = mItemHeight / 2 - selectBaseInt.descent + (selectBaseInt.bottom - selectBaseInt.top) / 2;
        //init item top,bottom Y coordinate
        start = getPaddingStart();
        top = getPaddingTop();
        end = start + mViewWidth;
        bottom = top + mViewHeight;
        mShowItemTopY = top - mItemHeight;
        mShowItemBottomY = bottom + mItemHeight;
        //init decoration line
        mSelectLineTop = (int) (mItemHeight * mShowHalfItemCount + DpUtils.dp2px(0.5f));
        mSelectLineBottom = (int) (mSelectLineTop + mItemHeight - DpUtils.dp2px(1f));

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing needs a helper, so setFormat is a precondition.
        if (mFormat == null) {
            throw new RuntimeException("must set value format");
        }
        tempOffset = mScrollY / mItemHeight;

        // Reports center-row changes during drag and fling; the check runs once per frame, so rows
        // crossed between two frames are not reported singly.
        if (tempOffset != currentOffset) {
            currentOffset = tempOffset;
            mFormat.onItemSelect(mFormat.getOffsetValue(currentOffset), currentOffset);
        }
        TopYOffset = mScrollY % mItemHeight;
        // Draws rows -1 through 2 * half + 1, with y == half as the center row; row y shows offset
        // currentOffset + y - half, shifted up by TopYOffset, so scroll 130 with 100 px rows puts
        // the center row at 200 - 30 = 170.
        for (int y = -1; y < mAllItemCount - 1; y++) {
            //initValue
            int offset = y - mShowHalfItemCount;
            int seek = offset + currentOffset;
            mCurrentTop = y * mItemHeight - TopYOffset;
            mDataObj = mFormat.getOffsetValue(seek);
            mShowValue = mFormat.getFormatTitle(mDataObj, seek);
            //select
            if (y == mShowHalfItemCount) {
                // Centered horizontally by measuring the text with the paint that draws it.
                mTextX = (int) (start + (mViewWidth >> 1) - mSelectPaint.measureText(mShowValue) / 2);
                canvas.drawText(mShowValue, mTextX, mCurrentTop + mSelectTextBaseline, mSelectPaint);
            } else {
                mTextX = (int) (start + (mViewWidth >> 1) - mDefaultPaint.measureText(mShowValue) / 2);
                canvas.drawText(mShowValue, mTextX, mCurrentTop + mDefaultTextBaseline, mDefaultPaint);
            }
        }
        //decoration line
        if (mShowDividers) {
            canvas.drawLine(start, mSelectLineTop, end, mSelectLineTop, mDividerPaint);
            canvas.drawLine(start, mSelectLineBottom, end, mSelectLineBottom, mDividerPaint);
        }
    }

    /**
     * Value under the center row now, relative to the helper's current default.
     */
    public Object getSelect() {
        return mFormat.getOffsetValue(currentOffset);
    }

    public void setFormat(CenterValueHelper<?> format) {
        // The helper receives the half count so its cache covers the visible rows and one beyond
        // each side. currentOffset is left as is; the next draw recomputes it from the zeroed
        // scroll and reports a change if it differs.
        mFormat = (CenterValueHelper<Object>) format;
        mFormat.setShowHalfCount(mShowHalfItemCount);
        mScrollY = 0;
        invalidate();
    }

    private void finishScroll() {
        // An aligned scroll needs no animation, so it also skips the rebase done at the
        // animation's end.
        if (mScrollY % mItemHeight == 0) {
            return;
        }
        int y = mScrollY;
        int reserve = Math.floorMod(mScrollY, mItemHeight);
        // The cutoff is the text baseline, not half a row. With 100 px rows and baseline 55, 260
        // goes to 300 and 240 to 200; the remainder counts from the row above, so -260 goes to
        // -300 and -240 to -200.
        if (reserve - mDefaultTextBaseline > 0) {
            y = mScrollY - reserve + mItemHeight;
        } else {
            y = mScrollY - reserve;
        }
        mAnimator.setIntValues(mScrollY, y);
        mAnimator.start();
    }

    /**
     * drives the fling scroll, then snaps to an item
     **/
    private class FillingRunnable implements Runnable {
        private int mInitY;
        private Scroller mScroller;
        private int mVelocityY;
        private int mMinY;
        private int mMaxY;

        public FillingRunnable(Context context) {
            mScroller = new Scroller(context);
        }

        void start(int initY, int velocity, int minY, int maxY) {
            mInitY = initY;
            mVelocityY = velocity;
            mMinY = minY;
            mMaxY = maxY;
            // A running fling is aborted first, then run is posted to step the new one each frame.
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            mScroller.fling(0, initY, 0, velocity, 0, 0, minY, maxY);
            post(this);
        }

        public void stop() {
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            // Removing the callback also drops the snap that run would do at the end, so a touch
            // down leaves the scroll where the finger caught it.
            removeCallbacks(this);
        }

        @Override
        public void run() {
            // Each frame copies the Scroller's position into mScrollY and reposts; once finished
            // it snaps to a row.
            if (mScroller.computeScrollOffset()) {
                mScrollY = mScroller.getCurrY();
                invalidate();
                post(this);
            } else {
                finishScroll();
            }
        }
    }

    public void setDefaultValue(Object defaultValue) {
        // Needs setFormat first; the helper rebuilds its cache around the new value and the scroll
        // returns to 0.
        mFormat.setDefaultValue(defaultValue);
        mScrollY = 0;
        requestLayout();
    }

}
