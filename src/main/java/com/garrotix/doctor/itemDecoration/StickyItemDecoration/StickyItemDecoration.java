/*
 * Draws sticky group headers and group separators over a RecyclerView, asking a
 * StickCheckInterface which items open or close a group and what each group's title is.
 * getItemOffsets reserves header space above each group's first item and, while dividers are on, a
 * gap below its last item. onDraw draws a thin line above every visible child, and onDrawOver then
 * paints the gaps and headers on top. The topmost visible group's header stays pinned at the top
 * until the next group's boundary pushes it up, and currentStr keeps the last reported title
 * across frames so ChangeListener is not called twice in a row for the same title.
 */
package com.garrotix.doctor.itemDecoration.StickyItemDecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

/**
 * 悬浮Decoration
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mRectPaint;//悬浮GroupTag背景画笔
    private Paint mDividerPaint;//分隔线画笔
    /**
     * Header height in pixels, 28 dp by default; it is both the top offset reserved in
     * getItemOffsets and the bottom edge of a header pinned at the top.
     */
    private float mDecorationHeight = DpUtils.dp2px(28);//悬浮GroupTag高度
    private float mTextPaddingStart;//悬浮GroupTag内文本内容距左边距离
    /**
     * Defaults to false, so divider lines, the gap below last items and that gap's offset all stay
     * off until setShowDivider(true).
     */
    private boolean mShowDivider;//是否显示分隔线
    private Paint mTextPaint;//GroupTag文字画笔
    private int mGroupTagTextSize = DpUtils.sp2px(14);//GroupTag文字大小
    private int mGroupTagTextColor = ResourcesCompat.getColor(AppContext.sInstance.getResources(), R.color.text_black,null);//GroupTag文字颜色
    private float mGroupDecorationHeight = DpUtils.dp2px(8);//GroupDecoration高度
    private int mGroupDecorationColor = ResourcesCompat.getColor(AppContext.sInstance.getResources(), R.color.C2C, null);//分隔线颜色
    private int mGroupDecorationRectColor = ResourcesCompat.getColor(AppContext.sInstance.getResources(), R.color.CF3, null);//分隔区颜色
    private Paint mDividerRectPaint;//分隔区画笔

    private StickCheckInterface mCheckInterface;//检验接口
    private ChangeListener mListener;//回调
    /**
     * Last title passed to the listener; it starts null, so the first title that qualifies is
     * always reported.
     */
    private String currentStr;//当前Str

    /**
     * Describe: 显示悬浮GroupTag的ItemDecoration
     *
     * @param callback the callback 检验接口
     */
    public StickyItemDecoration(StickCheckInterface callback) {
        this.mCheckInterface = callback;
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setColor(Color.parseColor("#FFFFFF"));

        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setColor(mGroupDecorationColor);
        mDividerPaint.setStrokeWidth(0.1f);

        mDividerRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerRectPaint.setStyle(Paint.Style.FILL);
        mDividerRectPaint.setColor(mGroupDecorationRectColor);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mGroupTagTextSize);
        mTextPaint.setColor(mGroupTagTextColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mShowDivider) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                final float left = mTextPaddingStart + parent.getPaddingStart();
                final int right = parent.getWidth() - parent.getPaddingEnd();
                // The line sits 0.1 dp above the child's top, starting after the text padding so
                // it lines up with the header text.
                float top = view.getTop() - DpUtils.dp2px(0.1F);
                c.drawLine(left, top, right, top, mDividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        int itemCount = state.getItemCount();
        float left = parent.getPaddingStart();
        float right = parent.getWidth() - parent.getPaddingEnd();
        // Because an empty title ends the loop, the first visible child always differs from this
        // and always gets a header.
        String preName = "";
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            String groupName = mCheckInterface.getGroupTitle(position);
            if (TextUtils.isEmpty(groupName)) {
                // One untitled child stops drawing for every later child in this frame, not just
                // for itself.
                return;
            }
            // Describe: 如果是末尾Item画上GroupDecoration

            if (mCheckInterface.isLastPosition(position) && mShowDivider) {
                // Fills the bottom offset reserved in getItemOffsets, with a line along each edge.
                float top = view.getBottom();
                float bottom = view.getBottom() + mGroupDecorationHeight;
                c.drawRect(left, top, right, bottom, mDividerRectPaint);
                c.drawLine(left, top, right, top, mDividerPaint);
                c.drawLine(left, bottom, right, bottom, mDividerPaint);
            }

            // Describe: 判断当前组名和上一组是否不同 则画悬浮GroupTag
            if (!groupName.equals(preName)) {
                // Header bottom edge: the child's top when the header fits above it, clamped to
                // mDecorationHeight so it stays pinned. With an 84 px header, a child at top -30
                // gives 84, so the header spans 0..84.
                float viewBottom = Math.max(mDecorationHeight, view.getTop());
                float groupTop;
                String groupTag = mCheckInterface.getGroupTitle(position);
                float groupBottom = view.getBottom();
                if (++position < itemCount) {
                    //获取当前组和下一组的tag
                    String nextGroupName = mCheckInterface.getGroupTitle(position);
                    // Describe: 若是上一组则开始移动、推移
                    if (!nextGroupName.equals(groupName)) {
                        // This child closes its group, so its bottom is where the next group
                        // starts. If that edge is above the pinned bottom, the header follows it
                        // up: a bottom of 50 moves an 84 px header to -34..50, and the next title
                        // is reported.
                        groupTop = groupBottom;
                        if (groupTop < viewBottom) {
                            viewBottom = groupTop;
                            if (!nextGroupName.equals(currentStr)) {
                                currentStr = nextGroupName;
                                if (mListener != null) {
                                    mListener.onChange(nextGroupName);
                                }
                            }
                        } else {
                            // Not pushed: when the header sits exactly at the top (child top at
                            // most mDecorationHeight), this group's own title is reported, so
                            // scrolling back from a push restores it.
                            if ((mDecorationHeight - viewBottom) == 0 && !groupTag.equals(currentStr)) {
                                currentStr = groupTag;
                                if (mListener != null) {
                                    mListener.onChange(groupTag);
                                }
                            }
                            viewBottom = Math.max(mDecorationHeight, view.getTop());
                        }
                    }
                }
                //画悬浮
                c.drawRect(left, viewBottom - mDecorationHeight, right, viewBottom, mRectPaint);
                // Describe: 画悬浮GroupTag的分隔线
                if (mShowDivider) {
                    float top = viewBottom + DpUtils.dp2px(0.1F);
                    c.drawLine(left + mTextPaddingStart, top, right, top, mDividerPaint);
                }
                // Describe: 画GroupTag文本
                float offY = mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top;
                // The header's middle is viewBottom minus half its height; adding half the font's
                // full height and subtracting the descent gives a baseline that centres the text.
                float baseLine = (viewBottom + viewBottom - mDecorationHeight) / 2 + offY / 2 - mTextPaint.getFontMetrics().descent;
                c.drawText(groupTag, left + mTextPaddingStart, baseLine, mTextPaint);
            }
            preName = groupName;
        }
    }

    /**
     * Describe: 设置回调
     *
     * @param mListener the m listener 回调
     */

    public void setListener(ChangeListener mListener) {
        this.mListener = mListener;
    }

    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // This top offset is the room the header is drawn in above each group's first item.
        if (mCheckInterface.isFirstPosition(pos)) {
            outRect.top = (int) mDecorationHeight;
        }
        if (mCheckInterface.isLastPosition(pos) && mShowDivider) {
            outRect.bottom = (int) mGroupDecorationHeight;
        }
    }

    /**
     * Describe: 变更GroupDecorationColor
     *
     * @param groupDecorationColor the group decoration color
     */

    public void setGroupDecorationColor(int groupDecorationColor) {
        // Recolours only the lines drawn with mDividerPaint; the gap rectangle keeps its own
        // paint's color.
        mGroupDecorationColor = groupDecorationColor;
        mDividerPaint.setColor(groupDecorationColor);
    }

    /**
     * Describe: 变更GroupDecorationHeight
     *
     * @param groupDecorationHeight the group decoration height
     */
    public void setGroupDecorationHeight(int groupDecorationHeight) {
        // Takes dp and stores pixels; it sizes both the reserved bottom offset and the painted
        // gap.
        mGroupDecorationHeight = DpUtils.dp2px(groupDecorationHeight);
    }

    /**
     * Describe: 变更TextPaddingStart
     *
     * @param textPaddingStart the text padding start
     */
    public void setTextPaddingStart(int textPaddingStart) {
        mTextPaddingStart = DpUtils.dp2px(textPaddingStart);
    }

    /**
     * Describe: 变更GroupTagTextSize
     *
     * @param groupTagTextSize the group tag text size
     */
    public void setGroupTagTextSize(int groupTagTextSize) {
        // Takes sp; the paint is updated here so the next draw uses the new size.
        mGroupTagTextSize = DpUtils.sp2px(groupTagTextSize);
        mTextPaint.setTextSize(mGroupTagTextSize);
    }

    /**
     * Describe: 设置decorationHeight
     *
     * @param textDecorationHeight the decoration height
     */
    public void setDecorationHeight(int textDecorationHeight) {
        // Takes dp; it changes both the reserved top space and the pinned header's bottom edge.
        mDecorationHeight = DpUtils.dp2px(textDecorationHeight);
    }


    /**
     * Describe: 回调接口
     */
    public interface ChangeListener {
        /**
         * Receives the title now shown at the top: the next group's while a header is being
         * pushed, or the current group's once it settles.
         */
        void onChange(String groupTag);
    }
}
