/*
 * A FrameLayout toolbar that shows one inflated layout chosen by style: the main layout with back
 * and more buttons, or the sub layout with cancel and select-all buttons. The constructor reads
 * the style and both layout resource ids from XML attributes, then calls setStyle, which clears
 * the children and inflates the matching layout. While inflating, it wires whichever of the known
 * buttons that layout contains to this view's onClick. The setters look up child views by id in
 * the current layout, and several of them do nothing unless the style matches. Clicks go to one
 * ToolBarClickListener, gated by ClickUtils.canClick.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.ClickUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 工具栏
 */
public class AnimToolBar extends FrameLayout implements View.OnClickListener {
    public AnimToolBar(@NonNull Context context) {
        this(context, null);
    }

    public AnimToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private String title;
    private String subTitile;
    private int btnBackVisibility;
    private int subTitleVisibility;
    /**
     * -1 marks an unset id; menuRes is set only by setMenuIcon, and both layout ids are always
     * overwritten in the constructor with a read value or a default layout.
     */
    private int menuRes = -1;
    private int subLayoutRes = -1;
    private int mainLayoutRes = -1;
    /**
     * The current style; setRightTitle, setSubTitle and the visibility setters check it so they
     * ignore calls that don't fit the loaded layout.
     */
    private int mStyle;
    private LayoutInflater mInflater;

    public static final int BAR_STYLE_MAIN = 0;
    public static final int BAR_STYLE_SUB = 1;

    private ToolBarClickListener mListener;

    /**
     * Attribute index 0 is read as the style.
     * Layouts default to toolbar_title and toolbar_select.
     */
    public AnimToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimToolBar);
        mStyle = a.getInt(0, 0);
        //主标题栏布局ID
        mainLayoutRes = a.getResourceId(R.styleable.AnimToolBar_title_layout, R.layout.toolbar_title);
        //子标题栏布局ID
        subLayoutRes = a.getResourceId(R.styleable.AnimToolBar_sub_layout, R.layout.toolbar_select);
        // Every attribute is read before recycling, since the TypedArray must not be used
        // afterwards.
        a.recycle();
        mInflater = LayoutInflater.from(context);
        // Must come last because it needs mInflater and both layout ids; a style value other than
        // 0 or 1 inflates nothing.
        setStyle(mStyle);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void hideMenu(boolean hide) {
        View v = findViewById(R.id.btn_more);
        // The button is found now, but its visibility changes later in a runnable posted to the
        // view's queue; if the current layout has no btn_more, nothing happens.
        if (v != null) post(() -> v.setVisibility(hide ? GONE : VISIBLE));
    }

    /**
     * 设置标题栏样式
     *
     * @param style
     */
    public void setStyle(@BarStyle int style) {
        mStyle = style;
        // Only the two known styles load a layout; any other value still updates mStyle but leaves
        // the existing children in place.
        switch (style) {
            case BAR_STYLE_MAIN:
                loadTitleLayout();
                break;
            case BAR_STYLE_SUB:
                loadSelectLayout();
                break;
        }
    }


    //载入标题栏布局
    private void loadTitleLayout() {
        // Clearing first makes the new layout replace the old one instead of being drawn on top of
        // it inside the FrameLayout.
        if (getChildCount() > 0) removeAllViews();
        // attachToRoot is false so the root's layout params are built for this parent, and addView
        // then attaches it once.
        View v = mInflater.inflate(mainLayoutRes, this, false);
        // Each button is optional; only the buttons present in the inflated layout get this view
        // as their click listener.
        if (v.findViewById(R.id.btn_back) != null) v.findViewById(R.id.btn_back).setOnClickListener(this);
        if (v.findViewById(R.id.btn_more) != null) v.findViewById(R.id.btn_more).setOnClickListener(this);
        addView(v);
    }


    //载入选择栏布局
    private void loadSelectLayout() {
        if (getChildCount() > 0) removeAllViews();
        View v = mInflater.inflate(subLayoutRes, this, false);
        if (v.findViewById(R.id.btn_cancel) != null) v.findViewById(R.id.btn_cancel).setOnClickListener(this);
        if (v.findViewById(R.id.btn_select_all) != null) v.findViewById(R.id.btn_select_all).setOnClickListener(this);
        addView(v);
    }

    public void setTitle(String title) {
        this.title = title;
        ((TextView) findViewById(R.id.text_title)).setText(title);
    }

    /**
     * colorId is a color resource id, not a color value, and it is resolved with no theme.
     */
    public void setTitleColor(int colorId) {
        ((TextView) findViewById(R.id.text_title)).setTextColor(getResources().getColor(colorId, null));
    }

    public void setRightTitle(String rightTitle) {
        // Applies only in sub style and only when the select-all view is a TextView; otherwise the
        // call is ignored.
        if (mStyle == BAR_STYLE_SUB && findViewById(R.id.btn_select_all) instanceof TextView)
            ((TextView) findViewById(R.id.btn_select_all)).setText(rightTitle);
    }

    public void setRightTitleColor(int colorId) {
        if (mStyle == BAR_STYLE_SUB && findViewById(R.id.btn_select_all) instanceof TextView)
            ((TextView) findViewById(R.id.btn_select_all)).setTextColor(ResourcesCompat.getColor(getResources(), colorId, null));
    }

    public void setMenuIcon(int id) {
        this.menuRes = id;
        // The cast assumes btn_more, when present, is an ImageView.
        ImageView v = (ImageView) findViewById(R.id.btn_more);
        if (v != null) v.setImageResource(menuRes);
    }

    public void setSubTitle(String subTitle) {
        // Ignored in sub style, and the stored value is not re-applied when setStyle later reloads
        // the main layout.
        if (mStyle != BAR_STYLE_MAIN) return;
        this.subTitile = subTitle;
        // The lookup happens inside the posted runnable, so it acts on whichever layout is current
        // when the runnable runs.
        this.post(() -> {
            if (findViewById(R.id.text_subtitle) == null) return;
            ((TextView) findViewById(R.id.text_subtitle)).setText(subTitle);
        });
    }

    public void setBtnBackVisibility(int visibility) {
        if (mStyle != BAR_STYLE_MAIN) return;
        this.btnBackVisibility = visibility;
        this.post(() -> {
            if (findViewById(R.id.btn_back) == null) return;
            findViewById(R.id.btn_back).setVisibility(visibility);
        });
    }

    public void setSubtitleVisibility(int visibility) {
        if (mStyle != BAR_STYLE_MAIN) return;
        this.subTitleVisibility = visibility;
        this.post(() -> {
            if (findViewById(R.id.text_subtitle) == null) return;
            findViewById(R.id.text_subtitle).setVisibility(visibility);
        });
    }

    public void setListener(ToolBarClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A click is dropped when no listener is set or when ClickUtils.canClick returns false.
        if (mListener == null || !ClickUtils.canClick()) return;
        // Maps the clicked view's id to one callback; views with other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_back:
                mListener.onBackClick();
                break;
            case R.id.btn_more:
                mListener.onMoreClick();
                break;
            case R.id.btn_cancel:
                mListener.onCancelClick();
                break;
            case R.id.btn_select_all:
                mListener.onSelectAllClick();
                break;
        }
    }


    /**
     * Bar样式
     */
    @IntDef({BAR_STYLE_MAIN, BAR_STYLE_SUB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BarStyle {

    }

    public interface ToolBarCustomListener {
        void custom(View v);
    }

    /**
     * onBackClick and onMoreClick come from main-layout buttons; onCancelClick and
     * onSelectAllClick come from sub-layout buttons.
     */
    public interface ToolBarClickListener {
        void onBackClick();

        void onMoreClick();

        void onCancelClick();

        void onSelectAllClick();

    }

}
