/*
 * Supplies ViewPager2 pages built from a list of Fragment classes, each instantiated by reflection
 * and given the Bundle at the same index of a parallel list. The owner fills both lists through
 * setList and setBundleList, which keep the passed list objects themselves, so recycle clears the
 * caller's lists as well. The page count follows the class list only, and each page's position
 * doubles as its item id.
 */
package com.garrotix.doctor.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FragmentExAdapter extends FragmentStateAdapter {
    List<Class> mList = new ArrayList<>();
    //bundle列表，和页面一一对应
    private List<Bundle> mBundleList = new ArrayList<Bundle>();

    public FragmentExAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        //新建一个fragment实例
        Fragment fragment = createFragment(mList.get(position));
        //把这个页面对应的bundle传给fragment
        if (position < mBundleList.size() && mBundleList.get(position) != null) {
            // Arguments are set only when the bundle list reaches this position and holds a
            // non-null entry: with three classes and two bundles, page 2 gets no arguments.
            fragment.setArguments(mBundleList.get(position));
        }
        return fragment;
    }


    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Stores the adapter position on the page's root view before the base binding runs, so it
        // can be read back with getTag().
        holder.itemView.setTag(position);
        super.onBindViewHolder(holder, position, payloads);
    }


    /**
     * The class needs a visible no-arg constructor. Reflection failures, and a class that is not a
     * Fragment, are rethrown as IllegalStateException, so a bad entry in the class list fails when
     * its page is first created.
     */
    private Fragment createFragment(Class<?> clazz) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) clazz.newInstance();
            return fragment;
        } catch (InstantiationException e) {
            throw new IllegalStateException("Can't instance " + clazz.getName(), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("The constructor of " + clazz.getName() + " is not visible", e);
        } catch (ClassCastException e) {
            throw new IllegalStateException(clazz.getName() + " can not cast to scene", e);
        }
    }


    @Override
    public long getItemId(int position) {
        // FragmentStateAdapter keys created fragments and their saved state by this id, so each
        // page is keyed by its position.
        return position;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setList(List<Class> list) {
        this.mList = list;
    }

    public void setBundleList(List<Bundle> fragmentBundleList) {
        this.mBundleList = fragmentBundleList;
    }

    public void recycle() {
        mBundleList.clear();
        mList.clear();
    }
}
