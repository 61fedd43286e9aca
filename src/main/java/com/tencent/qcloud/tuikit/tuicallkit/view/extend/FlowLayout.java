/*
 * Arranges children left to right and wraps them onto a new row when the next one would not fit
 * the width. onMeasure measures every child and groups the children into rows in mAllViewLines,
 * with a parallel list of row heights in mLineHeightList. It adds those heights and lineMargin
 * gaps to the vertical padding to get the measured height. onLayout then walks both lists to place
 * each child, so it depends on the measure pass that Android runs before layout. Children need
 * MarginLayoutParams, which the layout-params overrides at the end supply.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.extend;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuicallkit.utils.DisplayUtils;
import com.tencent.qcloud.tuikit.tuicallkit.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Vertical gap in pixels between rows; it is 6dp when the line_margin attribute is absent.
     */
    private int lineMargin;
    /**
     * Horizontal gap in pixels between items in a row, also 6dp by default; the fit test reserves
     * twice this value.
     */
    private int itemMargin;

    /**
     * Height of each row, index-aligned with mAllViewLines: every place that adds a row also adds
     * its height, and onLayout reads both lists by the same index.
     */
    private List<Integer>      mLineHeightList;
    private List<List<View>>   mAllViewLines;


    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        lineMargin = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_line_margin,
                DisplayUtils.dip2px(getContext(), 6));
        itemMargin = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_item_margin,
                DisplayUtils.dip2px(getContext(), 6));
        typedArray.recycle();
        mLineHeightList = new ArrayList<>();
        mAllViewLines = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 清空
        mLineHeightList.clear();
        // Measure can run many times; without this reset, rows from earlier passes would pile up
        // and be laid out again.
        mAllViewLines.clear();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int wrapHeight = getPaddingTop() + getPaddingBottom();

        List<View> lineViews = new ArrayList<>();

        int childCount = getChildCount();
        int childWidth = 0;
        int childHeight;

        int lineWidthTotal = 0;
        //一行最大高度
        int lineMaxHeight = 0;

        MarginLayoutParams layoutParams;
        View child;

        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            layoutParams = (MarginLayoutParams) child.getLayoutParams();

            childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // Wrap test against the width inside horizontal padding, counting this child plus two
            // item margins. Example with 300px available and itemMargin 6: a row at 200 plus a
            // 90px child needs 302, so it wraps.
            if (lineWidthTotal + childWidth + itemMargin * 2 > width - getPaddingStart() - getPaddingEnd()) {
                // A zero row width here means this child alone is too wide. Any pending lone view
                // is closed as its own row using its measured height. This child then starts a row
                // while lineWidthTotal stays 0, so the next child closes that row too.
                if (lineWidthTotal == 0) {
                    if (lineViews.size() > 0) {
                        mAllViewLines.add(lineViews);
                        wrapHeight += lineViews.get(0).getMeasuredHeight();
                        mLineHeightList.add(lineViews.get(0).getMeasuredHeight());

                        lineViews = new ArrayList<>();
                    }

                    lineViews.add(child);

                    if (mAllViewLines.size() > 1) {
                        wrapHeight += lineMargin;
                    }

                } else {
                    // Normal wrap: the current row is closed at its tallest child's height, and a
                    // new row starts holding only this child.
                    mAllViewLines.add(lineViews);
                    wrapHeight += lineMaxHeight;

                    if (mAllViewLines.size() > 1) {
                        wrapHeight += lineMargin;
                    }
                    mLineHeightList.add(lineMaxHeight);

                    lineViews = new ArrayList<>();

                    lineViews.add(child);

                    // 新起一行
                    lineWidthTotal = childWidth;
                    lineMaxHeight = childHeight;
                }
            } else {
                // A lone oversized child left by the branch above is flushed as its own row before
                // this fitting child opens a new one.
                if (lineWidthTotal == 0 && lineViews.size() == 1) {
                    mAllViewLines.add(lineViews);
                    wrapHeight += lineViews.get(0).getMeasuredHeight();
                    mLineHeightList.add(lineViews.get(0).getMeasuredHeight());

                    if (mAllViewLines.size() > 1) {
                        wrapHeight += lineMargin;
                    }
                    lineViews = new ArrayList<>();
                }

                lineWidthTotal += childWidth;

                if (lineViews.size() > 1) {
                    lineWidthTotal += itemMargin;
                }

                lineMaxHeight = Math.max(lineMaxHeight, childHeight);

                lineViews.add(child);
            }
        }

        // The last row is always added, and it is empty when there are no children, so the height
        // is then just the vertical padding.
        mAllViewLines.add(lineViews);

        // A final row holding one oversized view takes that view's height, because lineMaxHeight
        // was never updated for it.
        if (lineViews.size() == 1 && lineViews.get(0).getMeasuredWidth() + itemMargin * 2 >= width - getPaddingStart() - getPaddingEnd()) {
            wrapHeight += lineViews.get(0).getMeasuredHeight();
            mLineHeightList.add(lineViews.get(0).getMeasuredHeight());
        } else {
            wrapHeight += lineMaxHeight;
            mLineHeightList.add(lineMaxHeight);
        }

        if (mAllViewLines.size() > 1) {
            wrapHeight += lineMargin;
        }

        setMeasuredDimension(widthMeasureSpec, wrapHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();

        View child;

        // 指针x位置
        int xPointViewGroup;
        // 指针y位置
        int yPointViewGroup;

        MarginLayoutParams lp;

        int allViewLinesCount = mAllViewLines.size();
        for (int i = 0; i < allViewLinesCount; i++) {
            int maxHeight = mLineHeightList.get(i);

            List<View> lineViews = mAllViewLines.get(i);
            int lineViewCount = lineViews.size();
            for (int j = 0; j < lineViewCount; j++) {

                child = lineViews.get(j);
                lp = (MarginLayoutParams) child.getLayoutParams();

                // x moves past the widths and side margins of earlier children plus one itemMargin
                // per earlier item, and y adds one lineMargin per preceding row. Example: with
                // itemMargin 6 and two 50px children without margins ahead of it, child j=2 starts
                // at paddingLeft + 112.
                xPointViewGroup = curLeft + lp.leftMargin + j * itemMargin;
                yPointViewGroup = curTop + lineMargin * i + lp.topMargin;

                child.layout(xPointViewGroup, yPointViewGroup,
                        xPointViewGroup + child.getMeasuredWidth(),
                        yPointViewGroup + child.getMeasuredHeight());

                curLeft += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            curTop += maxHeight;
            curLeft = getPaddingLeft();
        }
    }

    /**
     * Margin params are needed because onMeasure and onLayout cast every child's params to
     * MarginLayoutParams.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }
}
