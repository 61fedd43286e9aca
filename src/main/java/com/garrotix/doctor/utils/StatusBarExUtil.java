/*
 * Gathers the system-bar settings for one activity through chained setters and applies them all at
 * once in create. The setters only store values; nothing reaches the window until create runs, so
 * they must come first. create colours the status bar, lets the layout run beneath it and, when
 * asked, pushes one view down by the status-bar height. That height comes from the platform's
 * dimension resources through getDimen.
 */
package com.garrotix.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Colours the status bar for a page: the fake bar colour over the status bar, dark icons on a
 * light bar, and a transparent navigation bar.
 */
public class StatusBarExUtil {

    private final Activity mActivity;
    private final View mRootView;
    private boolean mDark;
    private boolean mNavigationTrans;
    private boolean mAddMargin;
    private int mFakeBarColor = Color.TRANSPARENT;
    /**
     * findViewById returns null for NO_ID, so addMargin has no effect until a target id is set.
     */
    private int mTargetId = View.NO_ID;

    public StatusBarExUtil(Activity activity, View rootView) {
        mActivity = activity;
        mRootView = rootView;
    }

    public StatusBarExUtil setDark(boolean dark) {
        mDark = dark;
        return this;
    }

    public StatusBarExUtil setNavigationTrans(boolean navigationTrans) {
        mNavigationTrans = navigationTrans;
        return this;
    }

    public StatusBarExUtil addMargin(boolean addMargin) {
        mAddMargin = addMargin;
        return this;
    }

    public StatusBarExUtil setFakeBarColor(int color) {
        mFakeBarColor = color;
        return this;
    }

    public StatusBarExUtil setTargetId(int targetId) {
        mTargetId = targetId;
        return this;
    }

    /**
     * The page is drawn under the status bar, which takes the fake bar colour; with addMargin the
     * target view is moved down by the bar's height.
     */
    public void create() {
        Window window = mActivity.getWindow();
        window.setStatusBarColor(mFakeBarColor);
        if (mNavigationTrans) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // LAYOUT_FULLSCREEN lets content draw beneath the status bar. LAYOUT_STABLE keeps the
        // insets unchanged when the bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR turns the bar's icons dark, for use over a light fake bar colour.
        window.getDecorView().setSystemUiVisibility(mDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        View target = mRootView == null ? null : mRootView.findViewById(mTargetId);
        // Only views whose layout params carry margins can be moved. The old top margin is
        // replaced, not added to.
        if (mAddMargin && target != null && target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).topMargin = getStatusBarHeight(mActivity);
            // Without requestLayout the new margin would wait for some other layout pass.
            target.requestLayout();
        }
    }

    private static int getStatusBarHeight(Context context) {
        return getDimen(context, "status_bar_height");
    }

    public static int getHeightOfNavigationBar(Context context) {
        return getDimen(context, "navigation_bar_height");
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework has no such boolean, and that is read as no
        // navigation bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    private static int getDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // Returns 0 when the dimension isn't defined. Otherwise it gives pixels, e.g. a 24dp
        // height on an xhdpi screen gives 48.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
