/* Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib), which no registry serves: only the members this app calls. */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is its content and whose other children are menu buttons, laid out
 * beside the content, past its right edge (left swipe) or its left edge. A horizontal drag
 * scrolls them into view; on release the menu opens fully when more than half of it shows and
 * closes otherwise. One menu is open at a time: touching another row closes it, and in iOS mode
 * that touch does nothing else. A tap on the content of an open row only closes the menu.
 */
public class SwipeMenuLayout extends ViewGroup {

    /** A finger is down on some row; a touch on a second row is ignored until it lifts. */
    private static boolean isTouching;
    private static SwipeMenuLayout openedMenu;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    private boolean ios = true;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean blocking;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        requestLayout();
        return this;
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public void smoothClose() {
        scrollSmoothly(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // The library measures and lays out children with their margins; this stub ignores child
        // margins, so margins set in a row's layout have no effect here.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, getMeasuredWidth(), content.getMeasuredHeight());
        int x = leftSwipe ? getMeasuredWidth() : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int width = menu.getMeasuredWidth();
            if (leftSwipe) {
                menu.layout(x, 0, x + width, menu.getMeasuredHeight());
                x += width;
            } else {
                menu.layout(x - width, 0, x, menu.getMeasuredHeight());
                x -= width;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isTouching) {
                    return false;
                }
                isTouching = true;
                dragging = false;
                blocking = false;
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                if (openedMenu != null && openedMenu != this) {
                    openedMenu.smoothClose();
                    blocking = ios;
                }
                if (!blocking) {
                    super.dispatchTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (blocking) {
                    return true;
                }
                float dx = ev.getRawX() - downX;
                if (!dragging && swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    cancelChildren(ev);
                }
                if (dragging) {
                    int max = leftSwipe ? menuWidth : 0;
                    int min = leftSwipe ? 0 : -menuWidth;
                    scrollTo(Math.max(min, Math.min(max, getScrollX() - (int) (ev.getRawX() - lastX))), 0);
                    lastX = ev.getRawX();
                    return true;
                }
                lastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (blocking) {
                    return true;
                }
                if (dragging) {
                    // The library also opens or closes a row on a fast fling and opens past about
                    // 40 percent of the menu width. This stub ignores speed and opens only past
                    // half the width, so a quick short swipe springs back.
                    scrollSmoothly(Math.abs(getScrollX()) > menuWidth / 2 ? (leftSwipe ? menuWidth : -menuWidth) : 0);
                    return true;
                }
                boolean onContent = leftSwipe ? ev.getX() < getWidth() - getScrollX() : ev.getX() > -getScrollX();
                if (getScrollX() != 0 && onContent) {
                    cancelChildren(ev);
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        if (openedMenu == this) {
            openedMenu = null;
        }
        super.onDetachedFromWindow();
    }

    private void cancelChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void scrollSmoothly(int x) {
        if (animator != null) {
            animator.cancel();
        }
        openedMenu = x != 0 ? this : (openedMenu == this ? null : openedMenu);
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }
}
