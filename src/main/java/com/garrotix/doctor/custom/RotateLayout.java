/*
 * Lays out a single child at its natural size and draws it turned by a fixed angle read from the
 * angle attribute, centred in this layout's padded area. Measuring sizes the child with width and
 * height swapped when the turn is a quarter, then takes the bounding box of the turned child plus
 * padding as this layout's size. Layout builds one matrix mapping the child's frame onto the
 * screen and its inverse; drawing applies the matrix and touch dispatch applies the inverse, so
 * both must be rebuilt together in onLayout.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotix.doctor.R;

/**
 * 旋转布局：把唯一的子View按angle（度，顺时针）旋转后显示，居中放在自身范围内，触摸按旋转换算回子View
 */
public class RotateLayout extends ViewGroup {
    /**
     * Degrees, fixed at inflation; it cannot be changed later.
     */
    private final int mAngle;
    // Maps the child's own coordinates onto this layout, and back for touches.
    private final Matrix mMatrix = new Matrix();
    /**
     * Inverse of mMatrix, turning screen touch coordinates back into the child's frame.
     */
    private final Matrix mInverse = new Matrix();
    /**
     * Reused in onMeasure to hold the child's box and then its turned bounding box.
     */
    private final RectF mRect = new RectF();

    public RotateLayout(@NonNull Context context) {
        this(context, null);
    }

    public RotateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateLayout);
        mAngle = a.getInt(R.styleable.RotateLayout_angle, 0);
        a.recycle();
        // The padding clip would fall in the child's turned coordinates and cut it.
        setClipToPadding(false);
    }

    private boolean isSideways() {
        // True for 90, 270, -90 and -270 degrees, including odd multiples such as 450; 45 or 180
        // count as upright for measuring.
        return Math.abs(mAngle) % 180 == 90;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null || child.getVisibility() == GONE) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        // Turned a quarter, the child's width is bounded by this layout's height, less its top and
        // bottom padding, and the reverse.
        if (isSideways()) {
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.width),
                    getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.height));
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // The child's measured box is turned and its axis-aligned bounds taken; for a 100x40 child
        // at 90 degrees this gives 40x100, and at 45 degrees about 99x99, each rounded up before
        // padding is added.
        mRect.set(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        Matrix m = new Matrix();
        m.setRotate(mAngle);
        m.mapRect(mRect);
        int w = (int) Math.ceil(mRect.width()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(mRect.height()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return;
        }
        int cw = child.getMeasuredWidth();
        int ch = child.getMeasuredHeight();
        // The child keeps its frame at the origin so that its own hit test and drawing use
        // unturned coordinates; all placement comes from the matrix.
        child.layout(0, 0, cw, ch);
        // Turned about its centre, then centred in this layout's padded area.
        float cx = getPaddingLeft() + (r - l - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (b - t - getPaddingTop() - getPaddingBottom()) / 2f;
        mMatrix.setTranslate(-cw / 2f, -ch / 2f);
        mMatrix.postRotate(mAngle);
        mMatrix.postTranslate(cx, cy);
        // Example: a 100x40 child in a 60x120 layout without padding is shifted to (-50,-20),
        // turned 90 degrees, and moved to (30,60), so it fills the layout upright as 40x100.
        mMatrix.invert(mInverse);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The child is drawn through the same matrix, so it appears turned and centred even though
        // its frame sits at the origin.
        canvas.concat(mMatrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A copy is transformed so the caller's event keeps its screen coordinates; the copy is
        // recycled once dispatch is done.
        MotionEvent event = MotionEvent.obtain(ev);
        event.transform(mInverse);
        boolean handled = super.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }
}
