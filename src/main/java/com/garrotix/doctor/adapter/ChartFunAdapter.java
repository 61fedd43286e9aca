/*
 * Splits a flat WorkBean list into pages of mPageCount items. Each row holds a nested grid driven
 * by a ChartItemAdapter. The selection is one global index, mCurrentSelect, and mPagePos is the
 * page it falls on. setCurrentSelect notifies the new and old pages with payload 1, and a payload
 * bind only moves the inner highlight without re-slicing the data. Taps in an inner grid reach
 * this adapter's mSelectInterface with the position inside the page, and are then turned into a
 * global index.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.bean.WorkBean;

import java.util.List;

public class ChartFunAdapter extends BaseExAdapter<WorkBean> {
    /**
     * Items per page, which is also the grid's span count.
     */
    private int mPageCount;
    private int mCurrentSelect = 0;
    private int mPagePos = 0;

    public ChartFunAdapter(Context context, int pageCount) {
        super(context, R.layout.item_medic_list_type);
        mPageCount = pageCount;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, List<Object> payloads) {
        RecyclerView recyclerView = holder.findView(R.id.recyclerview);
        if (payloads == null || payloads.isEmpty()) {
            // The layout manager and inner adapter are created once per holder and reused when the
            // holder is recycled.
            if (recyclerView.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(),
                        mPageCount, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }
            if (recyclerView.getAdapter() == null) {
                ChartItemAdapter itemAdapter = new ChartItemAdapter(recyclerView.getContext());
                itemAdapter.setSelectInterface(new AdapterClickListener<WorkBean>() {
                    @Override
                    public void itemClick(WorkBean item, int pos) {
                        if (mSelectInterface != null) {
                            mSelectInterface.itemClick(item, pos);
                        }
                        // Global index = inner position + page × mPageCount. For example, with
                        // mPageCount 4, tapping inner position 1 on page 2 selects 9.
                        setCurrentSelect(pos + holder.getAdapterPosition() * mPageCount);
                    }
                });
                recyclerView.setAdapter(itemAdapter);
            }

            List<WorkBean> dataList;
            // Only the last page can be partial. For example, with 10 items and mPageCount 4, page
            // 2 gets subList(8, 10).
            if (position == getItemCount() - 1) {
                if (mList.size() % mPageCount == 0) {
                    dataList = mList.subList(position * mPageCount, (position + 1) * mPageCount);
                } else {
                    dataList = mList.subList(position * mPageCount,
                            position * mPageCount + mList.size() % mPageCount);
                }
            } else {
                dataList = mList.subList(position * mPageCount, (position + 1) * mPageCount);
            }
            ((BaseExAdapter<WorkBean>) recyclerView.getAdapter()).setList(dataList);
            // The highlight shows only on the selected page, at mCurrentSelect % mPageCount; every
            // other page gets -1. For example, selection 9 with mPageCount 4 highlights position 1
            // on page 2.
            if (mPagePos == position) {
                ((ChartItemAdapter) recyclerView.getAdapter()).setPos(mCurrentSelect % mPageCount);
            } else {
                ((ChartItemAdapter) recyclerView.getAdapter()).setPos(-1);
            }
        } else {
            if (mPagePos == position) {
                ((ChartItemAdapter) recyclerView.getAdapter()).setPos(mCurrentSelect % mPageCount);
            } else {
                ((ChartItemAdapter) recyclerView.getAdapter()).setPos(-1);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        // Rounds up the page count: 10 items in pages of 4 give 3 pages, 8 give 2, and 0 give 0.
        if (mList.size() % mPageCount == 0) {
            return mList.size() / mPageCount;
        } else {
            return mList.size() / mPageCount + 1;
        }
    }

    public int getCurrentSelect() {
        return mCurrentSelect;
    }

    /**
     * Rebinds the new page, then the old one only if it differs. For example, moving from 9 to 2
     * with mPageCount 4 refreshes page 0 and then page 2.
     */
    public void setCurrentSelect(int currentSelect) {
        int oldSelect = mCurrentSelect;
        mCurrentSelect = currentSelect;
        mPagePos = mCurrentSelect / mPageCount;
        notifyItemChanged(mPagePos, 1);
        int oldPagePos = oldSelect / mPageCount;
        if (oldPagePos == mPagePos) {
            return;
        }
        notifyItemChanged(oldPagePos, 1);
    }
}
