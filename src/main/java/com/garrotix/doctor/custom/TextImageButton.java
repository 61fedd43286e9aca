/*
 * A compound button that stacks an image above a centred text line inside a ConstraintLayout. The
 * constructor reads the image size and a gap from XML attributes, builds both children from the
 * same AttributeSet, and wires them into a vertical chain with a ConstraintSet. Touch handling
 * mirrors the container's press state onto both children, and setEnabled is passed to them too, so
 * their state drawables and colour lists follow the whole button.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

public class TextImageButton extends ConstraintLayout {

    private ImageView mImageView;
    private TextView mTextView;

    public TextImageButton(Context context) {
        this(context, null);
    }

    public TextImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageButton);

        // getDimension returns pixels; the 20dp default is converted by DpUtils so both paths are
        // in pixels.
        float imgHeight = a.getDimension(R.styleable.TextImageButton_img_height, DpUtils.dp2px(20));
        float imgWidth = a.getDimension(R.styleable.TextImageButton_img_width, DpUtils.dp2px(20));
        // Despite the name, this value is used below as the image's bottom margin, the gap between
        // image and text, not as top padding.
        float paddingTop = a.getDimension(R.styleable.TextImageButton_padding_top, 0);
        a.recycle();

        mTextView = new TextView(context, attrs);
        // Fixed ids are required because the ConstraintSet links views only by id.
        mTextView.setId(R.id.img_text);
        mImageView = new ImageView(context, attrs);
        mImageView.setId(R.id.img_img);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTextView.setPadding(0, 0, 0, 0);
        mImageView.setPadding(0, 0, 0, 0);
        mTextView.setBackground(null);
        mImageView.setBackground(null);

        addView(mImageView);
        addView(mTextView);

        // Image bottom to text top and text top to image bottom form a two-way link, which makes
        // the pair a vertical chain between the parent's top and bottom; start and end links to
        // the parent centre both horizontally.
        ConstraintSet cs = new ConstraintSet();
        cs.connect(mImageView.getId(), ConstraintSet.TOP, LayoutParams.PARENT_ID, ConstraintSet.TOP);
        cs.connect(mImageView.getId(), ConstraintSet.BOTTOM, mTextView.getId(), ConstraintSet.TOP);
        cs.connect(mImageView.getId(), ConstraintSet.START, LayoutParams.PARENT_ID, ConstraintSet.START);
        cs.connect(mTextView.getId(), ConstraintSet.START, LayoutParams.PARENT_ID, ConstraintSet.START);
        cs.connect(mImageView.getId(), ConstraintSet.END, LayoutParams.PARENT_ID, ConstraintSet.END);
        cs.connect(mTextView.getId(), ConstraintSet.END, LayoutParams.PARENT_ID, ConstraintSet.END);

        cs.connect(mTextView.getId(), ConstraintSet.TOP, mImageView.getId(), ConstraintSet.BOTTOM);
        cs.connect(mTextView.getId(), ConstraintSet.BOTTOM, LayoutParams.PARENT_ID, ConstraintSet.BOTTOM);

        // A zero value leaves the gap unset, so the views touch.
        if (paddingTop != 0) {
            cs.setMargin(mImageView.getId(), ConstraintSet.BOTTOM, (int) paddingTop);
        }

        // The int cast truncates, so 52.5 pixels becomes 52.
        cs.constrainWidth(mImageView.getId(), (int) imgWidth);
        cs.constrainHeight(mImageView.getId(), (int) imgHeight);
        cs.constrainHeight(mTextView.getId(), ConstraintSet.WRAP_CONTENT);
        cs.constrainWidth(mTextView.getId(), ConstraintSet.WRAP_CONTENT);
        // applyTo must come after addView, since it applies constraints only to children it finds
        // by id.
        cs.applyTo(this);

    }

    /**
     * Each call also forces centred alignment, the bottom-button colour and a size of 12 (sp, the
     * unit of setTextSize(float)), overriding styling from XML.
     */
    public void setText(String text) {
        mTextView.setText(text);
        mTextView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        mTextView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.text_btn_bottom, null));
        mTextView.setTextSize(12);
    }

    public void setImage(int img) {
        mImageView.setImageResource(img);
    }

    /**
     * Sets the container's own top padding and resets left, right and bottom padding to zero; it
     * is independent of the padding_top attribute.
     */
    public void setPaddingTop(float padding) {
        setPadding(0, (int) padding, 0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        mTextView.setEnabled(enabled);
        mImageView.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTextView.setPressed(true);
                mImageView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTextView.setPressed(false);
                mImageView.setPressed(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTextView.setPressed(true);
                mImageView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTextView.setPressed(false);
                mImageView.setPressed(false);
                break;
        }
        return super.onTouchEvent(event);
    }

}
