/*
 * Gives each item of a vertical list a gap of mLineSpace raw pixels below it, the last item
 * included.
 */
package com.garrotix.doctor.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NomListBottomDecoration extends RecyclerView.ItemDecoration {


    private int mLineSpace;

    public NomListBottomDecoration(int lineSpace) {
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
        // Both branches set the same bottom gap, so the last item is spaced like the rest.
        if (position == itemCount - 1) {
            outRect.set(0, 0, 0, mLineSpace);
        } else {
            outRect.set(0, 0, 0, mLineSpace);
        }
    }

}
