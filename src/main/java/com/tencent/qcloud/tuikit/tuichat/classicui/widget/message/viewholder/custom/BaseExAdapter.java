/*
 * Generic RecyclerView adapter that holds its items in a list, inflates one layout for every view
 * type by default, and leaves binding to subclasses through convert. Each bind first stores the
 * row's position as the view's tag and attaches shared click and long-click listeners. Those
 * listeners read the tag to look up the item and pass it to the AdapterClickListener. The list can
 * be replaced, diffed, appended to or prepended to. Every mutator except setList does nothing
 * until the adapter has been attached to a RecyclerView.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.adapter.clickInterface.AdapterLongClickListener;
import com.garrotix.doctor.utils.ClickUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseExAdapter<T> extends RecyclerView.Adapter<BaseExAdapter<T>.BaseViewHolder> {
    /**
     * This may be the very list passed to the constructor. setList and refreshData clear and
     * refill it in place.
     */
    protected List<T> mList;
    protected LayoutInflater mLayoutInflater;
    protected int mItemLayout;
    protected AdapterClickListener<T> mSelectInterface;
    protected View.OnClickListener mClickListener;
    protected View.OnLongClickListener mLongClickListener;
    private WeakReference<RecyclerView> mRecyclerView;

    public BaseExAdapter(Context context, int layout) {
        this(context, layout, new ArrayList<>());
    }

    public BaseExAdapter(Context context, int layout, List<T> list) {
        this.mList = list;
        this.mItemLayout = layout;
        this.mLayoutInflater = LayoutInflater.from(context);
        // One listener instance serves every row. Clicks are dropped when ClickUtils.canClick()
        // returns false. A tag outside 0..size-1 passes a null item together with that position.
        mClickListener = view -> {
            if (!ClickUtils.canClick()) {
                return;
            }
            if (mSelectInterface != null) {
                int pos = (int) view.getTag();
                T item;
                if (pos < mList.size() && pos >= 0) {
                    item = mList.get(pos);
                } else {
                    item = null;
                }
                mSelectInterface.itemClick(item, pos);
            }
        };
        // Acts only when the select interface also implements AdapterLongClickListener. It returns
        // true in every case, so the long press is consumed.
        mLongClickListener = view -> {
            if (mSelectInterface != null && mSelectInterface instanceof AdapterLongClickListener) {
                int pos = (int) view.getTag();
                T item;
                if (pos < mList.size() && pos >= 0) {
                    item = mList.get(pos);
                } else {
                    item = null;
                }
                ((AdapterLongClickListener<T>) mSelectInterface).itemLongClick(item, pos);
            }
            return true;
        };
        // Together with getItemId below, this makes each row's id equal to its position.
        setHasStableIds(true);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A weak reference keeps the adapter from holding the RecyclerView alive. Its presence is
        // what the mutators below check before changing data.
        mRecyclerView = new WeakReference<RecyclerView>(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        if (mRecyclerView == null) {
            return null;
        } else {
            return mRecyclerView.get();
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(getItemLayout(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A position equal to the list size is skipped. Otherwise preBind runs first, so the click
        // tag matches the row being bound.
        if (position != mList.size()) {
            holder.preBind(position);
            convert(holder, position, null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (position != mList.size()) {
            holder.preBind(position);
            convert(holder, position, payloads);
        }
    }

    /**
     * Subclasses fill the row here. payloads is null when called from the two-argument bind.
     */
    protected abstract void convert(BaseViewHolder holder, int position, List<Object> payloads);

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    protected abstract int getViewType(int position);

    /**
     * Copies data into the existing list, so later changes to data are not seen. Null data leaves
     * the list empty.
     */
    public void setList(List<T> data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void refreshData(List<T> data) {
        if (mRecyclerView != null) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            // The callback keeps a reference to mList, not a copy, so the diff must be calculated
            // before mList is cleared and refilled. Rows count as the same item when their classes
            // match and as unchanged when equals holds. Move detection is on.
            DiffCallback diffCallback = new DiffCallback(mList, data);
            DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(this);
            mList.clear();
            mList.addAll(data);
        }
    }

    public void insertList(List<T> list) {
        if (mRecyclerView != null && mList != null && list != null && list.size() > 0) {
            // Appends at the end: with 3 items, adding 2 notifies an insert starting at position 3
            // with count 2.
            int start = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void insert(T t) {
        if (mRecyclerView != null && mList != null && t != null) {
            // Prepends the item, then redraws every row instead of notifying a single insert.
            mList.add(0, t);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (mRecyclerView != null && mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public int getItemLayout(int viewType) {
        return mItemLayout;
    }

    public List<T> getList() {
        return mList;
    }

    public void setSelectInterface(AdapterClickListener<T> selectInterface) {
        this.mSelectInterface = selectInterface;
    }

    /**
     * Inner rather than static, so preBind can attach the adapter's shared listeners.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
        }

        public void preBind(int position) {
            mView.setTag(position);
            mView.setOnClickListener(mClickListener);
            mView.setOnLongClickListener(mLongClickListener);
        }

        public <E extends View> E findView(int id) {
            // An unchecked cast to whatever view type the caller assigns the result to. A
            // mismatched type fails with ClassCastException at that assignment.
            return (E) mView.findViewById(id);
        }

        public View getRootView() {
            return mView;
        }
    }

    private static class DiffCallback<T> extends DiffUtil.Callback {
        private final List<T> mOldList;
        private final List<T> mNewList;

        public DiffCallback(List<T> oldList, List<T> newList) {
            this.mOldList = oldList;
            this.mNewList = newList;
        }

        @Override
        public int getOldListSize() {
            return mOldList.size();
        }

        @Override
        public int getNewListSize() {
            return mNewList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return mOldList.get(oldItemPosition).getClass().equals(mNewList.get(newItemPosition).getClass());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition));
        }
    }
}
