/*
 * Gives typed access to the views of the fragment_repeated_my layout, either by inflating it or by
 * binding an existing root. It looks up the same eleven IDs in the same order as the binding for
 * fragment_repeated_index. Both inflate overloads hand the new root to bind, which nests one null
 * check per lookup and constructs the binding only after the last view is found. Whichever ID
 * first returns null is kept in a local and named in a NullPointerException. The resulting fields
 * are final and reached directly or, for the root, through getRoot.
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
 * Only bind calls the private constructor, so a binding never holds a null view.
 */
public final class FragmentRepeatedMyBinding implements ViewBinding {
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
     * rootView is assigned here before its declaration below, which Java permits inside a
     * constructor.
     */
    private FragmentRepeatedMyBinding(ConstraintLayout rootView, ImageView btnClean, EditText editSearch, ConstraintLayout failedParent, ImageView imgFailed, ImageView imgSearch, ImageView imgTop, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ConstraintLayout searchParent, TextView textFailed, AnimToolBar toolbar) {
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
     * Root ConstraintLayout passed to bind and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and the root receives no container
     * layout params.
     */
    public static FragmentRepeatedMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRepeatedMyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. A non-null parent here only shapes the
        // root's layout params, and the addView below attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_repeated_my, parent, false);
        // attachToParent true with a null parent throws at addView, so callers must supply parent
        // in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already attached.
        return bind(root);
    }

    public static FragmentRepeatedMyBinding bind(View rootView) {
        // id tracks the ID currently being looked up. If btn_clean, edit_search and failed_parent
        // are found but img_failed is null, the nesting exits with id equal to R.id.img_failed,
        // and that name goes into the message.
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
                                // A view found under this ID that is not a RecyclerView fails the
                                // cast with a ClassCastException, not the missing-view message.
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                if (recyclerView != null) {
                                    id = R.id.refreshLayout;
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
                                                    // Reached only after every one of the eleven checks
                                                    // passed; the root must be a ConstraintLayout for
                                                    // this cast.
                                                    return new FragmentRepeatedMyBinding((ConstraintLayout) rootView, btnClean, editSearch, failedParent, imgFailed, imgSearch, imgTop, recyclerView, refreshLayout, searchParent, textFailed, toolbar);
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
        // Converts the ID held in id to its full resource name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
