/*
 * Spaces the cells of a grid RecyclerView with mLineCount columns: half the column margin goes on
 * each inner side of a cell, and every row after the first gets the line space above it. Both
 * spacings are given in dp and converted to pixels once in the constructor.
 */
package com.garrotix.doctor.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.utils.DpUtils;

public class NomItemDecoration extends RecyclerView.ItemDecoration {

    private int mLineSpace;
    private int mLineCount;// 每行个数

    private int mItemMargin;// 列间距

    public NomItemDecoration(int lineCount, int itemMargin, int lineSpace) {
        mLineSpace = (int) DpUtils.dp2px(lineSpace);
        mItemMargin = (int) DpUtils.dp2px(itemMargin);
        mLineCount = lineCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();

        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            // No adapter or no items keeps the zero offsets from the superclass call.
            return;
        }
        int position = parent.getChildAdapterPosition(view);

        int index;

        // Positions below mLineCount form the first row, which gets no top gap.
        if (position < mLineCount) {//顶部
            // E.g. with 3 columns, position 4 is index 1, a middle cell with half margins on both
            // sides; edge columns get a half margin only on their inner side, so two neighbours
            // together make one full margin. With one column every cell takes the index 0 branch
            // and gets a right half margin.
            index = position % mLineCount;

            if (index == 0) {// 最左列只设置右侧间隔
                outRect.set(0, 0, mItemMargin / 2, 0);
            } else if (index == mLineCount - 1) {// 最右列只设置左侧间隔
                outRect.set(mItemMargin / 2, 0, 0, 0);
            } else {
                outRect.set(mItemMargin / 2, 0, mItemMargin / 2, 0);
            }
        } else {
            index = position % mLineCount;

            if (index == 0) {// 最左列只设置右侧间隔
                outRect.set(0, mLineSpace, mItemMargin / 2, 0);
            } else if (index == mLineCount - 1) {// 最右列只设置左侧间隔
                outRect.set(mItemMargin / 2, mLineSpace, 0, 0);
            } else {
                outRect.set(mItemMargin / 2, mLineSpace, mItemMargin / 2, 0);
            }
        }
    }

}
