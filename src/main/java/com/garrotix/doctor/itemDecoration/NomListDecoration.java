/*
 * Gives each item of a list a gap of mLineSpace raw pixels above it, the first item included, so
 * the list also starts with a gap.
 */
package com.garrotix.doctor.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 非网格分布
 */
public class NomListDecoration extends RecyclerView.ItemDecoration {

    private int mLineSpace;

    public NomListDecoration(int lineSpace) {
        mLineSpace = lineSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        // No adapter or no items leaves the zero offsets set by the superclass.
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Both branches set the same top gap, so position does not change the result.
        if (position == itemCount - 1) {
            outRect.set(0, mLineSpace, 0, 0);
        } else {
            outRect.set(0, mLineSpace, 0, 0);
        }
    }

}
