/*
 * A clickable text-and-arrow control that toggles between closed and open. Each click flips the
 * state, recolours the text and arrow, animates the arrow through 180 degrees, and then reports
 * the new state to a HintClickListener. Attributes set the initial text, size, colours and closed
 * flag; the closed flag is only stored until the first setClose applies its colours and rotation.
 * The text and closed flag survive instance-state saves inside a Bundle.
 */
package com.garrotix.doctor.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

public class ArrowHintButton extends ConstraintLayout implements View.OnClickListener {

    private TextView mTextView;
    private ImageView mImgArrow;

    private HintClickListener mHintClickListener;

    /**
     * Created lazily on the first setClose and reused afterwards, so start and reverse always run
     * on the same animation.
     */
    private ValueAnimator mValueAnimator;

    /**
     * true means the arrow sits at 0 degrees and uses mUnSelectColor; the attribute default is
     * true.
     */
    private boolean isClose;
    private String text;
    private boolean bigType;
    /**
     * Held in pixels, because getDimension converts the attribute and the default is 14dp
     * converted with dp2px.
     */
    private float textSize;
    private int mUnSelectColor;
    private int mSelectColor;
    private float mRotate = 0;


    /**
     * When false, a click keeps the state unchanged but still calls the listener with the current
     * isClose.
     */
    private boolean canAnim = true;

    public ArrowHintButton(@NonNull Context context) {
        this(context, null);
    }

    public ArrowHintButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowHintButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArrowHintButton);
        isClose = a.getBoolean(R.styleable.ArrowHintButton_isClose, true);
        text = a.getString(R.styleable.ArrowHintButton_btnText);
        textSize = a.getDimension(R.styleable.ArrowHintButton_btnTextSize, DpUtils.dp2px(14));
        mSelectColor = a.getColor(R.styleable.ArrowHintButton_select_color, ResourcesCompat.getColor(getResources(), R.color.text_black,null));
        mUnSelectColor = a.getColor(R.styleable.ArrowHintButton_unselect_color, ResourcesCompat.getColor(getResources(), R.color.text_black, null));
        bigType = a.getBoolean(R.styleable.ArrowHintButton_bigType, false);
        a.recycle();
        // attachToRoot is true, so the layout's children are added to this view; this must happen
        // before init, whose findViewById calls would otherwise find nothing.
        LayoutInflater.from(context).inflate(R.layout.view_arrow_hint_button, this, true);
        init();
    }




    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state goes inside the Bundle under "super", next to the text and closed
        // flag.
        Bundle bundle = new Bundle();
        Parcelable parcelable = super.onSaveInstanceState();
        bundle.putString("text", text);
        bundle.putBoolean("close", isClose);
        bundle.putParcelable("super", parcelable);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state is the Bundle built in onSaveInstanceState.
        Bundle bundle = (Bundle) state;
        Parcelable parcelable = bundle.getParcelable("super");
        text = bundle.getString("text");
        isClose = bundle.getBoolean("close");
        setText(text);
        // Goes through setClose, so restoring an open state plays the rotation to 180 degrees
        // instead of jumping there.
        setClose(isClose);
        // The superclass receives its own unwrapped state, not the Bundle.
        super.onRestoreInstanceState(parcelable);
    }

    private void init() {
        mImgArrow = (ImageView) findViewById(R.id.img_hint_arrow);
        mTextView = (TextView) findViewById(R.id.text_hint_name);
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
        }
        // Uses pixel units because textSize is already in pixels; sp units would scale it a second
        // time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setOnClickListener(this);
    }

    public HintClickListener getHintClickListener() {
        return mHintClickListener;
    }

    public void setHintClickListener(HintClickListener mHintClickListener) {
        this.mHintClickListener = mHintClickListener;
    }

    @Override
    public void onClick(View v) {
        // The state is flipped before the callback, so the listener receives the new state.
        if (canAnim)
            setClose(!isClose);
        if (mHintClickListener != null) {
            mHintClickListener.hint(this, isClose);
        }
    }

    public void setText(String s) {
        this.text = s;
        // A null or empty string updates the field but keeps the previous label on screen.
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
        }
    }

    public void setArrowShow(boolean visibility) {
        mImgArrow.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setClose(boolean isClose) {
        this.isClose = isClose;
        if (mValueAnimator == null) {
            // Runs from 0 to 180 degrees: start plays forward to the open position, and reverse
            // plays back to 0.
            mValueAnimator = ValueAnimator.ofFloat(0, 180f);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.setDuration(200);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mRotate = (float) (animation.getAnimatedValue());
                    mImgArrow.setRotation(mRotate);
                    mImgArrow.invalidate();
                }
            });
        }

        // The colours switch at once, while the rotation animates over 200 ms.
        mTextView.setTextColor(isClose ? mUnSelectColor : mSelectColor);
        mImgArrow.setColorFilter(isClose ? mUnSelectColor : mSelectColor);
        if (!isClose) {
            mValueAnimator.start();
        } else {
            mValueAnimator.reverse();
        }
    }

    public void setCanAnim(boolean canAnim) {
        this.canAnim = canAnim;
    }

    /**
     * Sets the closed colour and applies it to the text and arrow whatever the current state is.
     */
    public void setDefaultColor(int color) {
        mUnSelectColor = color;
        mTextView.setTextColor(mUnSelectColor);
        mImgArrow.setColorFilter(mUnSelectColor);
        invalidate();
    }

    public interface HintClickListener {
        void hint(View v, boolean isClose);
    }
}
