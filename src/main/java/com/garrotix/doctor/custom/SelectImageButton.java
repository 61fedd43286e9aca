/*
 * A toggle image button that shows one drawable when selected, another when unselected and a third
 * while disabled, resolving all three from XML attributes with built-in defaults. The selected
 * flag is the single piece of state; every path that redraws picks the image from it. A click
 * first passes the throttle in ClickUtils, then tells the listener which transition is about to
 * happen, flips the flag and redraws. setSelect changes the flag from code without calling the
 * listener, and setEnabled swaps in the disabled image without touching the flag.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.ClickUtils;

public class SelectImageButton extends AppCompatImageButton implements View.OnClickListener {

    private Drawable selectImg;
    private Drawable unSelectImg;
    private Drawable disableImg;

    private boolean isSelect;

    private SelectOrNotListener mListener;


    public SelectImageButton(@NonNull Context context) {
        this(context, null);
    }

    public SelectImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each attribute falls back to a bundled drawable when the layout omits it, so all three
        // resource ids are always valid.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectImageButton);
        isSelect = a.getBoolean(R.styleable.SelectImageButton_is_select, false);
        int selectImgResId = a.getResourceId(R.styleable.SelectImageButton_select_img, R.drawable.ic_y_choose);
        int unSelectImgResId = a.getResourceId(R.styleable.SelectImageButton_unselect_img, R.drawable.ic_n_choose);
        int disableImgResId = a.getResourceId(R.styleable.SelectImageButton_disable_img, R.drawable.ic_choose_disable);
        a.recycle();

        selectImg = ResourcesCompat.getDrawable(context.getResources(), selectImgResId, null);
        unSelectImg = ResourcesCompat.getDrawable(context.getResources(), unSelectImgResId, null);
        disableImg = ResourcesCompat.getDrawable(context.getResources(), disableImgResId, null);
        // Bounds are set from the minimum size for the two toggle drawables only.
        selectImg.setBounds(0, 0, selectImg.getMinimumWidth(), selectImg.getMinimumHeight());
        unSelectImg.setBounds(0, 0, unSelectImg.getMinimumWidth(), unSelectImg.getMinimumHeight());

        main();
    }

    /**
     * Applies the scale type and the image for the initial flag. The click handler is attached
     * here only if a listener already exists; otherwise setListener attaches it.
     */
    private void main() {

        if (mListener != null) {
            setOnClickListener(this);
        }

        setScaleType(ScaleType.CENTER_INSIDE);
        if (isSelect) {
            setImageDrawable(selectImg);
        } else {
            setImageDrawable(unSelectImg);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Registers this view as its own OnClickListener, replacing any other click listener set on
     * it.
     */
    public void setListener(SelectOrNotListener mListener) {
        this.mListener = mListener;
        setOnClickListener(this);
    }

    /**
     * Example: with isSelect false, a tap calls select(), then isSelect becomes true and selectImg
     * is shown. Inside the callback the flag still holds the old value.
     */
    @Override
    public void onClick(View v) {
        // A throttled click returns before the flag flips, so state and image stay as they were.
        if (!ClickUtils.canClick()) return;

        if (mListener != null) {
            if (isSelect) {
                mListener.unSelect();
            } else {
                mListener.select();
            }
        }
        isSelect = !isSelect;

        if (isSelect) {
            setImageDrawable(selectImg);
        } else {
            setImageDrawable(unSelectImg);
        }
    }

    /**
     * A call with the current value returns early and does not redraw; no listener callback is
     * made either way.
     */
    public void setSelect(boolean select) {
        if (isSelect == select) {
            return;
        }
        isSelect = select;
        if (isSelect) {
            setImageDrawable(selectImg);
        } else {
            setImageDrawable(unSelectImg);
        }
    }

    /**
     * The flag is kept while disabled, so re-enabling restores the image matching it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            setImageDrawable(disableImg);
        } else {
            if (isSelect) {
                setImageDrawable(selectImg);
            } else {
                setImageDrawable(unSelectImg);
            }
        }
    }

    /**
     * select() runs on a tap that goes from unselected to selected, unSelect() on the reverse.
     */
    public interface SelectOrNotListener {
        void select();

        void unSelect();
    }
}
