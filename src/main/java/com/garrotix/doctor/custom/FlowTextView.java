/*
 * Shows a list of items as clickable single-line text chips flowing inside FlowLayout. setTextList
 * stores the list, rebuilds one TextView per item with text from the Binder, and tags each view
 * with its index. The shared click handler reads that tag back, looks the item up in the stored
 * list, and passes it to the listener given to setListener.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.ClickUtils;
import com.garrotix.doctor.utils.DpUtils;

import java.util.List;

public class FlowTextView<T> extends FlowLayout {

    private static final int DEFAULT_PADDING_START = (int) DpUtils.dp2px(12.0F);
    private static final int DEFAULT_PADDING_END = (int) DpUtils.dp2px(12.0F);
    private static final int DEFAULT_PADDING_TOP = (int) DpUtils.dp2px(5.0F);
    private static final int DEFAULT_PADDING_BOTTOM = (int) DpUtils.dp2px(5.0F);

    public FlowTextView(Context context) {
        this(context, null);
    }

    public FlowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept by reference and indexed by each view's tag on click, so it must stay in step with the
     * current children.
     */
    List<T> mList;

    /**
     * The list must not be null because its size is read; an empty list leaves no children. The
     * binder is called once per item, in order.
     */
    public void setTextList(List<T> list, Binder<T> binder) {
        mList = list;
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            T t = list.get(i);
            TextView textView = createTextView(binder.getShowText(t), i);
            addView(textView, getChildCount());
        }
        requestLayout();
    }

    private TextView createTextView(String text, int position) {
        TextView textView = new TextView(getContext());
        // Every chip gets 12sp green text on a rounded ripple background, and long text is cut
        // with an end ellipsis on one line.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        textView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.green_main, null));
        textView.setBackgroundResource(R.drawable.ripple_green_sm_round_2);
        textView.setOnClickListener(mClickListener);
        textView.setSingleLine(true);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(DEFAULT_PADDING_START, DEFAULT_PADDING_TOP, DEFAULT_PADDING_END, DEFAULT_PADDING_BOTTOM);
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        textView.setText(text);
        // 记录位置, 点击时据此取出对应的数据
        textView.setTag(position);
        return textView;
    }

    /**
     * One instance serves every chip; a click is dropped when ClickUtils.canClick() returns false
     * or no listener is set.
     */
    private final OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!ClickUtils.canClick()) return;
            int position = (int) v.getTag();
            if (mListener != null) {
                T t = mList.get(position);
                mListener.onClick(t);
            }
        }
    };

    public interface Binder<T> {
        String getShowText(T t);
    }

    private ClickListener<T> mListener;

    /**
     * Takes a raw ClickListener, so the item type is not checked at compile time.
     */
    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener<T> {
        void onClick(T t);
    }

}
