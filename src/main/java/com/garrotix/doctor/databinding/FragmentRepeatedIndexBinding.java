/*
 * Gives typed access to the views of the fragment_repeated_index layout, created by inflating that
 * layout or by binding a root that already exists. Both inflate overloads end in bind. bind looks
 * up eleven child views by ID in a fixed order, nesting one null check per view, and builds the
 * binding only when every lookup succeeds. The first missing ID is held in a local and named in
 * the NullPointerException thrown at the end of bind. After construction the root and all children
 * are final, reached through getRoot and the public fields.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, through the private constructor, so every field of a returned
 * binding is non-null.
 */
public final class FragmentRepeatedIndexBinding implements ViewBinding {
    public final ImageView btnClean;
    public final EditText editSearch;
    public final ConstraintLayout failedParent;
    public final ImageView imgFailed;
    public final ImageView imgSearch;
    public final ImageView imgTop;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ConstraintLayout searchParent;
    public final TextView textFailed;
    public final AnimToolBar toolbar;

    /**
     * Assigns rootView although its declaration comes further down; Java allows this, since
     * textual field order does not limit assignment inside a constructor.
     */
    private FragmentRepeatedIndexBinding(ConstraintLayout rootView, ImageView btnClean, EditText editSearch, ConstraintLayout failedParent, ImageView imgFailed, ImageView imgSearch, ImageView imgTop, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ConstraintLayout searchParent, TextView textFailed, AnimToolBar toolbar) {
        this.rootView = rootView;
        this.btnClean = btnClean;
        this.editSearch = editSearch;
        this.failedParent = failedParent;
        this.imgFailed = imgFailed;
        this.imgSearch = imgSearch;
        this.imgTop = imgTop;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchParent = searchParent;
        this.textFailed = textFailed;
        this.toolbar = toolbar;
    }

    /**
     * Root ConstraintLayout of the layout, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument overload with no parent, so the root gets no layout params from a
     * container.
     */
    public static FragmentRepeatedIndexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRepeatedIndexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. A non-null parent only supplies layout params
        // here, and attaching happens through addView when requested.
        View root = inflater.inflate(R.layout.fragment_repeated_index, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already in parent before binding, so a failed lookup throws after the root
        // has been added.
        return bind(root);
    }

    public static FragmentRepeatedIndexBinding bind(View rootView) {
        // id is updated before every lookup and so names the view whose check failed. For example,
        // if edit_search is null, the nesting is left at once with id equal to R.id.edit_search,
        // and no later views are looked up.
        int id = R.id.btn_clean;
        ImageView btnClean = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_clean);
        if (btnClean != null) {
            id = R.id.edit_search;
            EditText editSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_search);
            if (editSearch != null) {
                id = R.id.failed_parent;
                ConstraintLayout failedParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.failed_parent);
                if (failedParent != null) {
                    id = R.id.img_failed;
                    ImageView imgFailed = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_failed);
                    if (imgFailed != null) {
                        id = R.id.img_search;
                        ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_search);
                        if (imgSearch != null) {
                            id = R.id.img_top;
                            ImageView imgTop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_top);
                            if (imgTop != null) {
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                if (recyclerView != null) {
                                    id = R.id.refreshLayout;
                                    // As with every lookup here, a view of the wrong class fails
                                    // this cast with a ClassCastException rather than the
                                    // missing-view message.
                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
                                    if (refreshLayout != null) {
                                        id = R.id.search_parent;
                                        ConstraintLayout searchParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.search_parent);
                                        if (searchParent != null) {
                                            id = R.id.text_failed;
                                            TextView textFailed = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_failed);
                                            if (textFailed != null) {
                                                id = R.id.toolbar;
                                                AnimToolBar toolbar = (AnimToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // Reached only when all eleven views were found; the
                                                    // cast requires the root itself to be a
                                                    // ConstraintLayout.
                                                    return new FragmentRepeatedIndexBinding((ConstraintLayout) rootView, btnClean, editSearch, failedParent, imgFailed, imgSearch, imgTop, recyclerView, refreshLayout, searchParent, textFailed, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of the ID still held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
