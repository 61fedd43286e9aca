/*
 * A ConstraintLayout with a white Material shape background whose top edge has a bottom-app-bar
 * style circular cutout. The cutout diameter is twice mRoundSize, which comes from the centerRound
 * attribute (default 10dp). Calling setRoundSize rebuilds the whole background with the new size.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class BottomShapeDrawableLayout extends ConstraintLayout {
    private Drawable mDrawable = null;
    private float mRoundSize;

    public BottomShapeDrawableLayout(@NonNull Context context) {
        this(context, null);
    }

    public BottomShapeDrawableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomShapeDrawableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomShapeDrawableLayout);
        mRoundSize = a.getDimension(R.styleable.BottomShapeDrawableLayout_centerRound, DpUtils.dp2px(10));
        a.recycle();
        init();
    }

    private void init() {
        // All three arguments are zero: no margin around the cutout, no rounding where the cutout
        // meets the edge, and no vertical offset.
        BottomAppBarTopEdgeTreatment topEdgeTreatment = new BottomAppBarTopEdgeTreatment(0, 0, 0);
        // The treatment takes a diameter, so a 10dp round size gives a 20dp cutout.
        topEdgeTreatment.setFabDiameter(mRoundSize * 2);
        ShapeAppearanceModel shapeAppearanceModel =
                ShapeAppearanceModel.builder().setTopEdge(topEdgeTreatment).build();
        mDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        ((MaterialShapeDrawable) mDrawable).setTint(ContextCompat.getColor(getContext(), R.color.white));
        setBackground(mDrawable);
    }

    public void setRoundSize(float mRoundSize) {
        this.mRoundSize = mRoundSize;
        // A new drawable is built because the edge treatment is fixed into the shape model when
        // the model is created.
        init();
    }
}
