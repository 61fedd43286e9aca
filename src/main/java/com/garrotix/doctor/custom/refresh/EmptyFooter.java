/*
 * Supplies a footer for a SmartRefreshLayout that shows nothing and reacts to nothing. Every
 * callback from the layout is ignored, and the few queries it answers return fixed values. The
 * layout gets the view through getView, which hands back this empty FrameLayout, and places it
 * with the FixedBehind spinner style.
 */
package com.garrotix.doctor.custom.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class EmptyFooter extends FrameLayout implements RefreshFooter {
    public EmptyFooter(Context context) {
        super(context);
    }

    public EmptyFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false tells the layout this footer takes no sideways drag, so onHorizontalDrag
     * below has nothing to do.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * Returns false whatever flag is passed, so the footer never reports that it has taken on a
     * no-more-data state.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    /**
     * Returns 0 as the finish animation time, so the layout has no footer animation to wait for.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
