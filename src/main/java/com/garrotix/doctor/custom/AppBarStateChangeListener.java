/*
 * Turns AppBarLayout offset callbacks into two simpler notifications: a state change between
 * expanded, collapsed and in between, and a scroll fraction from 0 (expanded) to 1 (collapsed).
 * Each callback is posted to the app bar's queue and handled there. The last state and the last
 * reported fraction are kept, so a state change fires once per transition and small fraction
 * changes are skipped.
 */
package com.garrotix.doctor.custom;

import com.google.android.material.appbar.AppBarLayout;

/**
 * @Description AppBar状态变化监听类，用于判断是由(展开状态，折叠状态,中间态状态)
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {EXPANDED, COLLAPSED, IDLE}

    /**
     * The fraction must change by more than this to be reported: with 0.30 last reported, 0.38 is
     * skipped and 0.42 is sent.
     */
    public static final float RATE = 0.1f;

    private float mLastPer;
    /**
     * Starting as IDLE means a first offset of 0 reports EXPANDED, while a first offset in between
     * reports no state change.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (verticalOffset == 0) {
                    if (mCurrentState != State.EXPANDED) {
                        onStateChanged(appBarLayout, State.EXPANDED);
                    }
                    // The endpoints are always reported, even when unchanged, so listeners reach
                    // exactly 0 and 1 despite the RATE threshold.
                    onScrollPercent(0);
                    mLastPer = 0;
                    mCurrentState = State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != State.COLLAPSED) {
                        onStateChanged(appBarLayout, State.COLLAPSED);
                    }
                    onScrollPercent(1);
                    mLastPer = 1;
                    mCurrentState = State.COLLAPSED;
                } else {
                    if (mCurrentState != State.IDLE) {
                        onStateChanged(appBarLayout, State.IDLE);
                    }
                    // For example, an offset of -150 with a scroll range of 300 gives 0.5.
                    float per = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                    if (Math.abs(mLastPer - per) > RATE) {
                        mLastPer = per;
                        onScrollPercent(per);
                    }
                    mCurrentState = State.IDLE;
                }
            }
        });
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onScrollPercent(float percent);

}
