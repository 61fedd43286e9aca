/*
 * Adds a fixed gap to the right of each item in a horizontal RecyclerView, in raw pixels as passed
 * to the constructor.
 */
package com.garrotix.doctor.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NomHorDecoration extends RecyclerView.ItemDecoration {

    private int mLineSpace;

    public NomHorDecoration(int lineSpace) {
        mLineSpace = lineSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter or no items the rectangle keeps the zero offsets from the superclass
        // call.
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Every item, the last one included, gets the gap on its right side only.
        outRect.set(0, 0, mLineSpace, 0);
    }

}
