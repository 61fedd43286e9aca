/*
 * Tracks the soft keyboard on an activity's decor view and mirrors it with a stub view that is
 * sized to the keyboard and shown or hidden with it. Two layout listeners share this instance's
 * state. mGlobalLayoutListener measures the keyboard each time it appears, stores the height in
 * the static keyboardHeight and resizes the stub. mChangeGlobalLayoutListener compares visible
 * heights to toggle the stub and notify the KeyboardShowListener. Call register after
 * construction, and unRegister before recycle, because recycle clears the activity reference that
 * unRegister needs.
 */
package com.garrotix.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

public class KeyboardStubUtil {
    /**
     * Static, so the last measured height is shared by all instances. It stays 0 until the
     * keyboard has been seen once.
     */
    public static int keyboardHeight = 0;

    public interface KeyboardShowListener {
        void onShow();
        void onHide();
    }

    /**
     * Baseline visible frame height; 0 means no baseline has been recorded yet.
     */
    private int rootViewVisibleHeight = 0;
    private boolean isShowKeyboard = false;
    private KeyboardShowListener mListener;

    /**
     * Set after the stub is resized, so that the change listener skips exactly one following pass
     * instead of reading the resize as a keyboard change.
     */
    private volatile boolean isSetHeight = false;
    private WeakReference<Activity> mReferenceActivity;
    private WeakReference<View> mReferenceView;

    boolean isVisibleForLast = false;

    public KeyboardStubUtil(Activity activity, View keyboardStubView) {
        mReferenceActivity = new WeakReference<>(activity);
        mReferenceView = new WeakReference<>(keyboardStubView);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener mChangeGlobalLayoutListener = () -> {
        if (mReferenceActivity.get() == null) {
            return;
        }
        if (isSetHeight) {
            isSetHeight = false;
            return;
        }

        checkKeyboardShown(mReferenceActivity.get().getWindow().getDecorView());
    };


    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        if (mReferenceActivity.get() == null)
            return;
        View rootView = mReferenceActivity.get().getWindow().getDecorView();
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int visibleBottom = r.bottom;
        int visibleTop = r.top;
        int totalHeight = rootView.getHeight();
        // The keyboard counts as visible when under 80% of the decor height is visible; for
        // example, 1400 of 2400 px is about 0.58.
        boolean isVisible = ((double) (visibleBottom - visibleTop) / totalHeight < 0.8);//键盘是否显示
        int statusBarHeight = getStatusBarHeight(mReferenceActivity.get());
        if (isVisible) {
            if (isVisible != isVisibleForLast) {
                // Measured only on a hidden-to-visible transition. With a total of 2400 and 1400
                // visible this gives 1000. The navigation bar height is then subtracted (for
                // example 130, giving 870), or the status bar height when the navigation bar
                // lookup returns 0.
                keyboardHeight = totalHeight - (visibleBottom - visibleTop);
                int height = getHeightOfNavigationBar(mReferenceActivity.get());
                if (height == 0){
                    keyboardHeight -= statusBarHeight;
                } else {
                    keyboardHeight -= height;
                }
                L.e("keyboardHeight == ", String.valueOf(keyboardHeight));
                setBottomHeight();
                isSetHeight = true;
            }
        }
        isVisibleForLast = isVisible;
    };

    public void register() {
        if (mReferenceActivity.get() != null) {
            mReferenceActivity.get().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mChangeGlobalLayoutListener);
            mReferenceActivity.get().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    public void unRegister() {
        if (mReferenceActivity.get() != null) {
            mReferenceActivity.get().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mChangeGlobalLayoutListener);
            mReferenceActivity.get().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    private void checkKeyboardShown(View rootView) {
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        final int visibleHeight = r.height();

        // The first call only records the baseline and changes nothing.
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight;
            return;
        }

        if (rootViewVisibleHeight == visibleHeight) {
            return;
        }

        if (mReferenceView.get() == null)
            return;
        // Changes of 200 px or less are ignored and leave the baseline unchanged. A drop from 2300
        // to 1400 is 900, so the stub is shown.
        if (rootViewVisibleHeight - visibleHeight > 200) {
            isShowKeyboard = true;
            mReferenceView.get().setVisibility(View.VISIBLE);
            rootViewVisibleHeight = visibleHeight;

            if (mListener != null)
                mListener.onShow();
            return;
        }
        if (visibleHeight - rootViewVisibleHeight > 200) {
            isShowKeyboard = false;
            mReferenceView.get().setVisibility(View.GONE);
            rootViewVisibleHeight = visibleHeight;

            if (mListener != null)
                mListener.onHide();

        }
    }

    private void setBottomHeight() {
        if (mReferenceView.get() == null)
            return;
        // The cast requires the stub's parent to be a ConstraintLayout; other layout params would
        // throw ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mReferenceView.get().getLayoutParams();
        layoutParams.height = keyboardHeight;
        mReferenceView.get().setLayoutParams(layoutParams);
    }


    public static int getStatusBarHeight(Context context) {
        int   resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 获取虚拟导航栏高度
     */
    public static int getHeightOfNavigationBar(Activity context) {
        int result = 0;
        if (context == null){
            return 0;
        }
        // Returns 0 whenever this global setting is nonzero, skipping the resource lookup.
        if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0){
            return 0;
        }

        Resources resources = null;
        resources = context.getResources();

        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, which leaves the result at 0.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * After this, both listeners return at their first null check, and unRegister can no longer
     * remove them.
     */
    public void recycle() {
        mReferenceView.clear();
        mReferenceActivity.clear();
        mListener = null;
    }

    public void setListener(KeyboardShowListener listener) {
        mListener = listener;
    }
}
