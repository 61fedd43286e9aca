/*
 * Spaces the items of a RecyclerView so the first and last items are pushed in from the edges, by
 * setting each child's layout margins rather than the offset rectangle.
 */
package com.garrotix.doctor.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.utils.DpUtils;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {
    private int mPageMargin;
    private int mLeftPageVisibleWidth;

    public GalleryItemDecoration(int pageMargin) {
        mPageMargin = pageMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Computed once on first call and cached: half of screen width minus 60 dp, e.g. if 60 dp
        // is 180 px on a 1080 px screen this gives 450.
        if (mLeftPageVisibleWidth == 0) {
            mLeftPageVisibleWidth = (int) ((DpUtils.getScreenWidth() - DpUtils.dp2px(60.0F)) / 2.0F);
        }
        int pos = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // Only the first item gets the wide left margin and only the last the wide right one; in a
        // one-item list that item gets both.
        int left = pos == 0 ? mLeftPageVisibleWidth : (int) DpUtils.dp2px(mPageMargin);
        int right = pos == itemCount - 1 ? mLeftPageVisibleWidth : (int) DpUtils.dp2px(mPageMargin);

        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        // Top and bottom margins are a fixed 10 px; the super call afterwards leaves outRect at
        // zero.
        params.setMargins(left, 10, right, 10);
        view.setLayoutParams(params);

        super.getItemOffsets(outRect, view, parent, state);
    }
}
