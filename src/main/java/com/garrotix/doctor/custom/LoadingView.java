/*
 * A spinner: a tinted image from view_loading turns continuously while the view is attached to a
 * window. The child is inflated at most once, on finishing XML inflation, on attach or on
 * setColor, whichever comes first; the animator is built on attach and torn down on detach.
 */
package com.garrotix.doctor.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;

public class LoadingView extends ConstraintLayout {
    private ImageView mImageView;
    private ValueAnimator mAnimator;
    private LayoutInflater mInflater;
    private int mColor;
    /**
     * Turns the image to the animator's current angle on each frame.
     */
    private final ValueAnimator.AnimatorUpdateListener mUpdateListener = (animation) -> mImageView.setRotation((float) animation.getAnimatedValue());

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        // loadingTint is read as a colour, defaulting to white, and applied when the child is
        // inflated.
        mColor = ta.getColor(R.styleable.LoadingView_loadingTint, ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child layout is inflated here, after XML inflation, or on first use when the view is
        // built in code. mImageView must exist before setColor or the rotation listener runs.
        ensureInflated();
    }

    private void ensureInflated() {
        // The null check keeps repeated calls from inflating view_loading a second time.
        if (mImageView == null) {
            mInflater.inflate(R.layout.view_loading, this, true);
            mImageView = findViewById(R.id.img);
            mImageView.setImageTintList(ColorStateList.valueOf(mColor));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureInflated();
        if (mAnimator == null) {
            // Animates 0 to 360 degrees every 400 ms, repeating without end at a steady rate.
            mAnimator = ValueAnimator.ofFloat(0f, 360f);
            mAnimator.setDuration(400);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(mUpdateListener);
        }
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
        }
        // Dropping the animator makes the next attach build a fresh one with the listener added
        // again, since the listeners were removed.
        mAnimator = null;
    }

    public void setColor(int color) {
        // Takes a colour resource id, not a colour value, and resolves it before tinting.
        mColor = ResourcesCompat.getColor(getContext().getResources(), color, null);
        ensureInflated();
        mImageView.setImageTintList(ColorStateList.valueOf(mColor));
    }
}
