/*
 * Arranges child views left to right in rows, wrapping to a new row when the next child plus twice
 * the item spacing would exceed the width left after horizontal padding. onMeasure does the
 * wrapping and fills two parallel lists: the views of each row and each row's height. onLayout
 * then reads those lists to place the children, so layout depends on a measure pass having run
 * first. Row and item spacing come from XML attributes with 6dp defaults, and every child must
 * carry MarginLayoutParams because both passes cast to it.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    /* 行间距 */
    private static final int DEFAULT_LINE_MARGIN = (int) DpUtils.dp2px(6.0F);
    /* 项间距 */
    private static final int DEFAULT_ITEM_MARGIN = (int) DpUtils.dp2px(6.0F);

    /**
     * Vertical gap in pixels; onLayout moves row i down by i times this value.
     */
    private int lineMargin;
    /**
     * Horizontal gap in pixels; it is counted twice in the wrap test and added per column index in
     * onLayout.
     */
    private int itemMargin;

    /**
     * Height of each row, index-aligned with mAllViewLines; every branch that appends a row also
     * appends its height.
     */
    private List<Integer> mLineHeightList;
    /**
     * Children grouped by row, rebuilt from scratch on every onMeasure.
     */
    private List<List<View>> mAllViewLines;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both dimensions are read in pixels and fall back to 6dp when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // 属性索引: 1 为项间距
        lineMargin = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_line_margin, DEFAULT_LINE_MARGIN);
        itemMargin = typedArray.getDimensionPixelSize(1, DEFAULT_ITEM_MARGIN);
        typedArray.recycle();
        mLineHeightList = new ArrayList<>();
        mAllViewLines = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重置参数
        mLineHeightList.clear();
        // Clearing here keeps rows from an earlier measure pass from being laid out again.
        mAllViewLines.clear();
        // 获取最大尺寸
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 记录当前行的高度
        int lineHeight = 0;
        // 记录当前行的宽度
        int lineWidth = 0;
        // 记录最后的高度
        int height = getPaddingTop() + getPaddingBottom();
        // 记录当前行所有的View
        List<View> views = new ArrayList<>();
        // 遍历所有子View
        int childCount = getChildCount();
        // lineWidth stays 0 while a child too wide for any row is held alone in views; the next
        // child closes that held row, in either the wrap branch or the fitting branch.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 对子View进行默认测量
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 获取子View的Margin
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 获取子View的宽高
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Widths include margins, so the wrap test compares outer sizes.
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 如果当前行的宽度加上子View的宽度之后大于最大宽度, 则需要换行
            if (lineWidth + childWidth + itemMargin * 2 > widthSize - getPaddingStart() - getPaddingEnd()) {
                // 如果当前行的宽度为0, 直接将下一项单独显示一行
                if (lineWidth == 0) {
                    // A held oversized child becomes its own row here, sized by its measured
                    // height without margins, and the new child is then held the same way.
                    // Example: with 300px available and 10px spacing, a 290px child on an empty
                    // row gives 0 + 290 + 20 = 310 > 300, so it is held alone.
                    if (views.size() > 0) {
                        mAllViewLines.add(views);
                        height += views.get(0).getMeasuredHeight();
                        mLineHeightList.add(views.get(0).getMeasuredHeight());
                        views = new ArrayList<>();
                    }
                    views.add(child);
                    if (mAllViewLines.size() > 1) {
                        height += lineMargin;
                    }
                } else {
                    // 将当前行的View列表添加至总列表中
                    mAllViewLines.add(views);
                    // 将当前行的高度添加到总高度中
                    height += lineHeight;
                    // Spacing is added from the second closed row on, so the first row adds none.
                    if (mAllViewLines.size() > 1) {
                        height += lineMargin;
                    }
                    // 记录当前行的高度
                    mLineHeightList.add(lineHeight);
                    // 重置View集合
                    views = new ArrayList<>();
                    // 将当前View加入到新的View集合中
                    views.add(child);
                    // 重置当前行的宽度
                    lineWidth = childWidth;
                    // The child that did not fit opens the new row with its own width and height.
                    // Example: 300px available, 10px spacing, A=100 and B=100 give lineWidth 200;
                    // C=100 tests 200 + 100 + 20 = 320 > 300, so [A, B] closes and C starts at
                    // 100.
                    lineHeight = childHeight;
                }
            } else {
                // A held oversized child followed by one that fits is closed into its own row
                // before the new child is added.
                if (lineWidth == 0 && views.size() == 1) {
                    // 将当前行的View列表添加至总列表中
                    mAllViewLines.add(views);
                    // 将当前行的高度添加到总高度中
                    height += views.get(0).getMeasuredHeight();
                    // 记录当前行的高度
                    mLineHeightList.add(views.get(0).getMeasuredHeight());
                    if (mAllViewLines.size() > 1) {
                        height += lineMargin;
                    }
                    // 重置View集合
                    views = new ArrayList<>();
                }
                // 如果当前行的宽度小于最大宽度, 则将当前View加入到当前行中
                lineWidth += childWidth;
                // views.size() is read before the child is appended, so spacing is added only when
                // the row already holds two or more children.
                if (views.size() > 1) {
                    lineWidth += itemMargin;
                }
                // 记录当前行的最大高度
                lineHeight = Math.max(lineHeight, childHeight);
                views.add(child);
            }
        }
        // 将最后一行的View列表添加至总列表中
        mAllViewLines.add(views);
        // 明确最后一行的高度
        if (views.size() == 1 && views.get(0).getMeasuredWidth() + itemMargin * 2 >= widthSize - getPaddingStart() - getPaddingEnd()) {
            // A lone final child as wide as the row takes its own measured height, because
            // lineHeight may still hold an earlier row's value.
            height += views.get(0).getMeasuredHeight();
            mLineHeightList.add(views.get(0).getMeasuredHeight());
        } else {
            // With no children the loop never runs, so this empty final row adds 0 and the
            // measured height is the vertical padding alone.
            height += lineHeight;
            mLineHeightList.add(lineHeight);
        }

        // One extra row spacing is added whenever there are two or more rows.
        setMeasuredDimension(widthMeasureSpec, mAllViewLines.size() > 1 ? height + lineMargin : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each row starts at the left padding. Row i sits below the sum of earlier row heights
        // plus i row spacings, and column j sits right of the earlier children's outer widths plus
        // j item spacings.
        int lineLeft = getPaddingLeft();
        int lineTop = getPaddingTop();
        // 遍历所有View集合
        int lineCount = mAllViewLines.size();
        for (int i = 0; i < lineCount; i++) {
            // 获取当前行的高度
            int lineHeight = mLineHeightList.get(i);
            // 获取当前行的View集合
            List<View> views = mAllViewLines.get(i);
            int viewSize = views.size();
            for (int j = 0; j < viewSize; j++) {
                // 获取当前View
                View child = views.get(j);
                // 获取当前View的Margin
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // 计算每个View的左上右下位置参数
                int left = lineLeft + itemMargin * j + lp.leftMargin;
                int top = lineTop + lineMargin * i + lp.topMargin;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();
                // 将View定位
                child.layout(left, top, right, bottom);
                // 重置左间距
                lineLeft += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // 重置上间距
            lineTop += lineHeight;
            lineLeft = getPaddingLeft();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get MarginLayoutParams, which the casts in onMeasure and
        // onLayout require.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so their margin attributes are read.
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copies the given params into MarginLayoutParams.
        return new MarginLayoutParams(p);
    }

}
