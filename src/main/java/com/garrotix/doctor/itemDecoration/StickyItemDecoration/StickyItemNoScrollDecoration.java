/*
 * Draws a group header above the first visible item of each group in a RecyclerView, using a
 * StickCheckInterface for group boundaries and titles. The header is glued to its item's top and
 * scrolls away with it instead of pinning at the top. getItemOffsets reserves mDecorationHeight
 * above each group's first item so the header drawn in onDrawOver has room. onDrawOver also
 * shortens long titles and fills an optional gap below each group's last item, while onDraw adds
 * nothing of its own.
 */
package com.garrotix.doctor.itemDecoration.StickyItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

public class StickyItemNoScrollDecoration extends RecyclerView.ItemDecoration {
    private Paint mRectPaint;//背景画笔
    private Paint mDividerRectPaint;//分隔区画笔

    /**
     * Header height in pixels, 28 dp by default; setDecorationHeight replaces it from a dp value.
     */
    private float mDecorationHeight = DpUtils.dp2px(28);//高度
    private float mTextPaddingStart;//文本内容距左边距离

    private Paint mTextPaint;//文字画笔
    private int mDecorationColor = ResourcesCompat.getColor(AppContext.sInstance.getResources(), R.color.default_background,null);
    private int mGroupTagTextSize = DpUtils.sp2px(14);//文字大小
    private int mGroupTagTextColor = ResourcesCompat.getColor(AppContext.sInstance.getResources(), R.color.text_black,null);//GroupTag文字颜色
    /**
     * Zero turns off the gap painted below a group's last item; setGroupDecorationHeight turns it
     * on.
     */
    private float mGroupDecorationHeight = 0.0F;//GroupDecoration高度
    private int mGroupDecorationColor = ResourcesCompat.getColor(AppContext.sInstance.getResources(), R.color.default_background,null);//分隔线颜色

    private StickCheckInterface mCheckInterface;//检验接口
    private StickyItemDecoration.ChangeListener mListener;//回调
    private String currentStr;//当前Str
    /**
     * Titles longer than this many characters are cut to this length, with "..." added.
     */
    private int maxShowTextLength = 22;

    /**
     * Describe: 显示悬浮的ItemDecoration
     *
     * @param callback the callback 检验接口
     */
    public StickyItemNoScrollDecoration(StickCheckInterface callback) {
        this.mCheckInterface = callback;
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setColor(mDecorationColor);

        mDividerRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerRectPaint.setStyle(Paint.Style.FILL);
        mDividerRectPaint.setColor(mGroupDecorationColor);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mGroupTagTextSize);
        mTextPaint.setColor(mGroupTagTextColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        int itemCount = state.getItemCount();
        float left = parent.getPaddingStart();
        float right = parent.getWidth() - parent.getPaddingEnd();
        // Because empty titles end the loop, the first visible child always differs from this and
        // gets a header, even when it sits mid-group.
        String preName = "";
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            String groupName = mCheckInterface.getGroupTitle(position);
            if (TextUtils.isEmpty(groupName)) {
                // One untitled child stops drawing for every later child in this frame.
                return;
            }
            //关于分组内，在最下方分隔的地方
            // Describe: 如果是末尾Item画上
            if (mCheckInterface.isLastPosition(position) && mGroupDecorationHeight != 0) {
                // Painted in the overlay pass, from the child's bottom down by
                // mGroupDecorationHeight pixels.
                float top = view.getBottom();
                float bottom = view.getBottom() + mGroupDecorationHeight;
                c.drawRect(left, top, right, bottom, mDividerRectPaint);
            }
            // Describe: 判断当前组名和上一组是否不同 则画悬浮GroupTag
            if (!groupName.equals(preName)) {

                // There is no clamping, so the header moves with the child. With an 84 px header,
                // a group's first item at top 84 gets 0..84, inside its reserved offset, while a
                // mid-group child at top 10 gets -74..10, mostly off screen.
                float viewTop = view.getTop();
                String groupTag = mCheckInterface.getGroupTitle(position);
                float groupBottom = view.getBottom();
                // With the default 22, a 30-character title becomes its first 22 characters plus
                // "...", 25 in all; substring counts UTF-16 units.
                if (groupTag.length() > maxShowTextLength) {
                    groupTag = groupTag.substring(0, maxShowTextLength) + "...";
                }
                if (++position < itemCount) {
                    //获取当前组和下一组的tag
                    String nextGroupName = mCheckInterface.getGroupTitle(position);
                }
                //画悬浮
                c.drawRect(left, viewTop - mDecorationHeight, right, viewTop, mRectPaint);
                // Describe: 画GroupTag文本
                float offY = mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top;
                // The middle of viewTop - h..viewTop, plus half the font's full height, minus the
                // descent, gives a baseline that centres the text.
                float baseLine = (viewTop + viewTop - mDecorationHeight) / 2 + offY / 2 - mTextPaint.getFontMetrics().descent;
                c.drawText(groupTag, left + mTextPaddingStart, baseLine, mTextPaint);
            }
            preName = groupName;
        }
    }

    /**
     * Describe: 设置回调
     *
     * @param listener the listener 回调
     */

    public void setListener(StickyItemDecoration.ChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置分组第一个item背景色，
     *
     * @param decorationColor
     */
    public void setDecorationColor(int decorationColor) {
        mDecorationColor = decorationColor;
        // Recolours the header background paint, so the next frame uses the new color.
        mRectPaint.setColor(decorationColor);
    }

    public void setMaxShowTextLength(int maxShowTextLength) {
        // Read on every draw, so the new limit applies from the next frame.
        this.maxShowTextLength = maxShowTextLength;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves only the header's top space; nothing is added below a group's last item.
        int pos = parent.getChildAdapterPosition(view);
        if (mCheckInterface.isFirstPosition(pos)) {
            //第一个item 添加悬浮高度
            outRect.top = (int) mDecorationHeight;
        }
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
        mGroupTagTextSize = DpUtils.sp2px(groupTagTextSize);
        mTextPaint.setTextSize(mGroupTagTextSize);
    }
    /**
     * 设置分组文本颜色，
     *
     * @param color
     */
    public void setGroupTagTextColor(int color) {
        mGroupTagTextColor = color;
        mTextPaint.setColor(mGroupTagTextColor);
    }
    /**
     * Describe: 设置decorationHeight
     *
     * @param textDecorationHeight the decoration height
     */
    public void setDecorationHeight(int textDecorationHeight) {
        // Takes dp; it changes both the reserved top offset and where each header's top edge is
        // drawn.
        mDecorationHeight = DpUtils.dp2px(textDecorationHeight);
    }

    public void setGroupDecorationColor(int groupDecorationColor) {
        mGroupDecorationColor = groupDecorationColor;
        // Recolours the gap painted below each group's last item.
        mDividerRectPaint.setColor(groupDecorationColor);
    }

    public void setGroupDecorationHeight(int groupDecorationHeight) {
        // Takes dp; any value that converts to a nonzero pixel height turns the gap on.
        mGroupDecorationHeight = DpUtils.dp2px(groupDecorationHeight);
    }

    /**
     * Describe: 回调接口
     */
    public interface ChangeListener {
        /**
         * Same shape as StickyItemDecoration.ChangeListener; setListener in this class takes that
         * outer type.
         */
        void onChange(String groupTag);
    }
}
