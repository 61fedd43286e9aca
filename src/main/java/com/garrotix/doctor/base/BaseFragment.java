/*
 * Base for fragments. onCreateView builds the binding from the subclass's generic type, uses
 * getContentView when none is found, and lets generateContentView wrap the view. main runs once
 * the host activity is created, and each onResume calls loadData, passing true only on the first
 * resume. onDestroy releases the context and the binding.
 */
package com.garrotix.doctor.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.garrotix.doctor.utils.L;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected Context mContext;

    protected View mRootView;

    protected VB mBinding;

    protected volatile boolean mFirstLoad = true;////防止多次进入时重复加载数据

    /**
     * Called from every onResume; isFirstIn is true only the first time for this instance.
     */
    protected abstract void loadData(boolean isFirstIn);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for subclasses and cleared in onDestroy.
        this.mContext = context;
        L.e("fragment context", this.getClass().getName() + " context name: " + context.toString());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated against the container without attaching to it, so the fragment
        // manager adds the returned view itself.
        mBinding = ViewBindingCreator.createFragmentViewBinding(getClass(), getLayoutInflater(), container);
        View contentView = mBinding == null ? getContentView() : mBinding.getRoot();
        mRootView = generateContentView(contentView);
        return mRootView;
    }

    protected View generateContentView(View contentView) {
        return contentView;
    }

    /**
     * 根据vb构建获取不到时，直接使用contentView
     *
     * @return
     */
    protected View getContentView() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        main(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the call, so every later resume passes false.
        loadData(mFirstLoad);
        mFirstLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.e("fragment context", this.getClass().getName() + " context name: " + mContext.toString());
        // Both are null after destruction, so subclasses must not use mContext or mBinding past
        // this point.
        mContext = null;
        mBinding = null;
    }

    protected abstract void main(Bundle savedInstanceState);
}
