/*
 * A generic RecyclerView adapter base that keeps items in mList, inflates one layout per view
 * type, and sends root-view clicks and long clicks to one shared listener. Subclasses provide
 * getViewType and convert. Before each convert, preBind stores the position as the root view's
 * tag, and the shared listeners read that tag back to find the item. Item ids are positions.
 * insertList, refreshData, insert and clearData do nothing until onAttachedToRecyclerView has run;
 * setList works at any time.
 */
package com.garrotix.doctor.adapter;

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

    protected int mItemLayout;

    protected View.OnClickListener mClickListener;
    protected View.OnLongClickListener mLongClickListener;
    protected List<T> mList;
    protected LayoutInflater mLayoutInflater;
    protected AdapterClickListener<T> mSelectInterface;
    /**
     * Held weakly so the adapter does not keep the RecyclerView reachable. It stays null until the
     * adapter is attached, and the list-changing methods treat null as "not attached yet" and
     * return without changing anything.
     */
    private WeakReference<RecyclerView> mRecyclerView;

    //mItemLayout为 item resource的id
    public BaseExAdapter(Context context, int itemLayout) {
        this(context, itemLayout, new ArrayList<>());
    }

    public BaseExAdapter(Context context, int itemLayout, List<T> list) {
        mList = list;
        mItemLayout = itemLayout;
        mLayoutInflater = LayoutInflater.from(context);
        // Returns early when ClickUtils.canClick() is false. A tag outside the list still reaches
        // itemClick, with a null item. For example, with 3 items and tag 5 the call is
        // itemClick(null, 5).
        mClickListener = v -> {
            if (!ClickUtils.canClick()) {
                return;
            }
            if (mSelectInterface != null) {
                Integer tag = (Integer) v.getTag();
                T t = null;
                if (tag < mList.size() && tag >= 0) {
                    t = mList.get(tag);
                }
                mSelectInterface.itemClick(t, tag);
            }
        };
        //长按事件
        mLongClickListener = v -> {
            // The long click reaches the listener only if the object set through
            // setSelectInterface also implements AdapterLongClickListener. Returning true in every
            // case consumes the long press, so no click follows it.
            if (null != mSelectInterface && mSelectInterface instanceof AdapterLongClickListener) {
                Integer tag = (Integer) v.getTag();
                T t = null;
                if (tag < mList.size() && tag >= 0) {
                    t = mList.get(tag);
                }
                ((AdapterLongClickListener<T>) mSelectInterface).itemLongClick(t, tag);
            }
            return true;
        };
        // 使用稳定的id（即位置）
        setHasStableIds(true);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = new WeakReference<>(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        if (mRecyclerView == null) {
            return null;
        }
        return mRecyclerView.get();
    }

    @Override
    public int getItemCount() {
        //返回单元数
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(getItemLayout(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        //设置单元数据
        if (position != mList.size()) {
            holder.preBind(position);
            convert(holder, position, null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder,
                                 int position, @NonNull List<Object> payloads) {
        if (position != mList.size()) {
            holder.preBind(position);
            convert(holder, position, payloads);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * 供RecyclerView判断显示条目的类型, 下面getItemLayout方法需要view的类型来拿layoutId
     *
     * @param position position
     * @return int
     */
    protected abstract int getViewType(int position);

    /**
     * 获取布局
     *
     * @param viewType viewType
     * @return int
     */
    public int getItemLayout(int viewType) {
        return mItemLayout;
    }

    /**
     * 显示新的数据
     *
     * @param list 列表
     */
    public void setList(List<T> list) {
        // Copies the given items into the existing mList object rather than replacing the
        // reference, creating the list first if it is null. A null argument leaves the adapter
        // empty, and the whole list is redrawn.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     *
     * @param list 列表
     */
    public void refreshData(List<T> list) {
        if (mRecyclerView != null) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            // Passing true asks DiffUtil to detect moves. The diff runs against the current
            // contents before mList is overwritten, and a null new list counts as size 0, so the
            // list ends up empty.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<T>(mList, list), true);
            diffResult.dispatchUpdatesTo(this);
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
    }

    /**
     * 追加数据
     *
     * @param list 列表
     */
    public void insertList(List<T> list) {
        if (null != mRecyclerView && mList != null
                && list != null
                && list.size() > 0) {
            // The old size is the first new index. For example, with 5 items, adding 3 calls
            // notifyItemRangeInserted(5, 3).
            int index = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(index, list.size());
        }
    }

    /**
     * 插入
     *
     * @param t t
     */
    public void insert(T t) {
        if (mRecyclerView != null && mList != null && t != null) {
            // Adds the item at the head and redraws everything, because every later position and
            // id shifts by one. A null item is ignored.
            mList.add(0, t);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空内容
     */
    public void clearData() {
        if (mRecyclerView != null && mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list itself, so changes made through it are not followed by any notify
     * call.
     */
    public List<T> getList() {
        return mList;
    }

    public void setSelectInterface(AdapterClickListener<T> selectInterface) {
        mSelectInterface = selectInterface;
    }

    /**
     * 绑定数据
     *
     * @param holder   holder
     * @param position position
     * @param payloads payloads
     */
    protected abstract void convert(BaseViewHolder holder, int position, List<Object> payloads);

    /**
     * Two items count as the same when their runtime classes match, and their contents count as
     * equal when equals holds. Two different beans of one class therefore show up as a changed row
     * rather than as a removal plus an insertion.
     */
    private static class DiffCallback<T> extends DiffUtil.Callback {
        private final List<T> mOldList;
        private final List<T> mNewList;

        public DiffCallback(List<T> oldList, List<T> newList) {
            mOldList = oldList;
            mNewList = newList;
        }

        @Override
        public int getOldListSize() {
            return mOldList != null ? mOldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return mNewList != null ? mNewList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            T oldBean = mOldList.get(oldItemPosition);
            T newBean = mNewList.get(newItemPosition);
            return oldBean.getClass().equals(newBean.getClass());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition));
        }
    }

    /**
     * An inner class, so preBind installs whatever listeners the adapter holds at bind time.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        public BaseViewHolder(View view) {
            super(view);
            mView = view;
        }

        //记录位置并设置根布局的点击、长按事件
        public void preBind(int position) {
            mView.setTag(position);
            mView.setOnClickListener(mClickListener);
            mView.setOnLongClickListener(mLongClickListener);
        }

        /**
         * 根据Viewid获取View
         *
         * @param id id
         * @return View
         */
        @SuppressWarnings("unchecked")
        public <E extends View> E findView(int id) {
            // The cast is unchecked, so asking for the wrong View type fails with
            // ClassCastException at the caller's assignment.
            return (E) mView.findViewById(id);
        }

        public View getRootView() {
            return mView;
        }
    }
}
