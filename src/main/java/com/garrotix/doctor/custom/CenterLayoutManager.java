/*
 * A LinearLayoutManager that smooth-scrolls a target item to the centre of the list and shrinks
 * items by their distance from the horizontal centre. The scale of every attached child is
 * recomputed after each layout pass and after each horizontal scroll. It goes from 1 at the centre
 * down to 0.7 at 90% of half the width and beyond.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * The largest shrink: children at or past the shrink distance are scaled to 1 - 0.3 = 0.7.
     */
    private final float mShrinkAmount = 0.3f;
    /**
     * The fraction of half the width at which the smallest scale is reached.
     */
    private final float mShrinkDistance = 0.9f;

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and returns the gap between the box centre and the view
            // centre: with a box from 0 to 1000 and a view from 700 to 900, it gives 500 - 800 =
            // -300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In vertical orientation it returns 0 without scrolling.
        if (getOrientation() == HORIZONTAL) {
            // The scroll runs first, so the scaling uses the new child positions.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            // 计算中心
            float parentMidPx = getWidth() / 2f;
            float parentMid = parentMidPx * mShrinkDistance;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // 计算缩放
                float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                // Clamped so scaling stops at parentMid: with a width of 1000, parentMid is 450, a
                // child centred at 200 is 300 away and scales to 1 - 0.3*300/450 = 0.8, and a
                // child centred at 0 is clamped to 450 and scales to 0.7.
                float distanceFromCenter = Math.min(parentMid, Math.abs(parentMidPx - childMid));
                float scale = 1 + (-mShrinkAmount) * (distanceFromCenter - 0) / (parentMid - 0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        return 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 初始化缩放
        super.onLayoutChildren(recycler, state);

        // 计算中心
        float parentMidPx = getWidth() / 2f;
        // Uses the same formula as scrollHorizontallyBy, so scales are correct before any scroll;
        // it runs in either orientation and uses horizontal positions.
        float parentMid = parentMidPx * mShrinkDistance;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 计算缩放
            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distanceFromCenter = Math.min(parentMid, Math.abs(parentMidPx - childMid));
            float scale = 1 + (-mShrinkAmount) * (distanceFromCenter - 0) / (parentMid - 0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
