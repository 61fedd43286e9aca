/*
 * Supplies a refresh header for a SmartRefreshLayout that draws nothing. Its drag, release,
 * animation and state callbacks all have empty bodies, and its queries return fixed answers. It
 * mirrors the empty footer beside it, so a layout can be given a header and a footer that both
 * show nothing.
 */
package com.garrotix.doctor.custom.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class EmptyHeader extends FrameLayout implements RefreshHeader {

  /**
   * The shorter constructors chain down to the three-argument one with a null attribute set and a
   * zero default style, so all setup goes through one super call.
   */
  public EmptyHeader(Context context) {
    this(context, null);
  }

  public EmptyHeader(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onMoving(
      boolean isDragging, float percent, int offset, int height, int maxDragHeight) {}

  @Override
  public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {}

  @Override
  public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {}

  @Override
  public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {}

  /**
   * Returns 0 as the finish animation time, so the layout waits for nothing before closing.
   */
  @Override
  public int onFinish(RefreshLayout refreshLayout, boolean success) {
    return 0;
  }

  @Override
  public void setPrimaryColors(@ColorInt int... colors) {}

  /**
   * Returns this empty FrameLayout as the view the layout places; despite the Nullable mark, it is
   * never null.
   */
  @Nullable @Override
  public View getView() {
    return this;
  }

  @Nullable @Override
  public SpinnerStyle getSpinnerStyle() {
    return SpinnerStyle.FixedBehind;
  }

  @Override
  public void onStateChanged(
      @NonNull RefreshLayout refreshLayout,
      @NonNull RefreshState oldState,
      @NonNull RefreshState newState) {}

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {}
}
