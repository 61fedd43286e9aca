package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of space pixels between the cells of a picture grid, none on its outer edges. Each column
 * gives up the same width, so the cells stay equally wide.
 */
public class ImgListDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public ImgListDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.set(column * mSpace / spanCount, position >= spanCount ? mSpace : 0,
                mSpace - (column + 1) * mSpace / spanCount, 0);
    }
}
