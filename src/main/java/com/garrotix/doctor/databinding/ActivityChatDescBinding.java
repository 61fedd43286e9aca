/*
 * Collects typed references to the root and eighteen child views of the activity_chat_desc layout,
 * among them containers, a RecyclerView, a NestedScrollView and many TextViews. Calling code
 * reaches the layout through inflate, which inflates it and calls bind, or through bind on an
 * already inflated view. bind searches the whole subtree under the root for each id, so views
 * nested inside the scroll view or inner containers are found as well. If any id is absent, bind
 * throws before an instance exists. A binding that exists therefore has all eighteen fields set.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityChatDescBinding implements ViewBinding {
    /**
     * Outer ConstraintLayout, distinct from the inner ConstraintLayout fields below, and exposed
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout ctInfo;
    @NonNull
    public final TextView ctTitle;
    @NonNull
    public final ConstraintLayout descParent;
    @NonNull
    public final TextView descTitle;
    @NonNull
    public final ConstraintLayout picParent;
    @NonNull
    public final TextView picTitle;
    /**
     * This class sets no adapter or layout manager on the RecyclerView; the code that holds the
     * binding has to supply them.
     */
    @NonNull
    public final RecyclerView recyclerview;
    /**
     * Typed as NestedScrollView, so callers can use its scrolling methods without a cast.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AnimToolBar toolbar;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvAgeLeft;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameLeft;
    @NonNull
    public final TextView tvServiceType;
    @NonNull
    public final TextView tvServiceTypeLeft;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSexLeft;
    @NonNull
    public final TextView tvSickDescription;

    /**
     * Reached only from bind once every view has been found, so none of the stored references is
     * null.
     */
    private ActivityChatDescBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctInfo,
            @NonNull TextView ctTitle, @NonNull ConstraintLayout descParent, @NonNull TextView descTitle,
            @NonNull ConstraintLayout picParent, @NonNull TextView picTitle, @NonNull RecyclerView recyclerview,
            @NonNull NestedScrollView scrollView, @NonNull AnimToolBar toolbar, @NonNull TextView tvAge,
            @NonNull TextView tvAgeLeft, @NonNull TextView tvName, @NonNull TextView tvNameLeft,
            @NonNull TextView tvServiceType, @NonNull TextView tvServiceTypeLeft, @NonNull TextView tvSex,
            @NonNull TextView tvSexLeft, @NonNull TextView tvSickDescription) {
        this.rootView = rootView;
        this.ctInfo = ctInfo;
        this.ctTitle = ctTitle;
        this.descParent = descParent;
        this.descTitle = descTitle;
        this.picParent = picParent;
        this.picTitle = picTitle;
        this.recyclerview = recyclerview;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvAge = tvAge;
        this.tvAgeLeft = tvAgeLeft;
        this.tvName = tvName;
        this.tvNameLeft = tvNameLeft;
        this.tvServiceType = tvServiceType;
        this.tvServiceTypeLeft = tvServiceTypeLeft;
        this.tvSex = tvSex;
        this.tvSexLeft = tvSexLeft;
        this.tvSickDescription = tvSickDescription;
    }

    /**
     * Always returns the view bind received, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and stays detached.
     */
    @NonNull
    public static ActivityChatDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it without a
     * check.
     */
    @NonNull
    public static ActivityChatDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so the call returns this layout's root instead of parent, which bind
        // needs to search.
        View root = inflater.inflate(R.layout.activity_chat_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatDescBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The first id that cannot be found ends the block. If both tv_age and tv_sex were
        // missing, only tv_age would be named.
        missingId: {
            id = R.id.ct_info;
            // findChildViewById looks through descendants and returns null when the id is absent.
            // The result is assigned to ConstraintLayout unchecked, so a different view class
            // under ct_info throws ClassCastException.
            ConstraintLayout ctInfo = ViewBindings.findChildViewById(rootView, id);
            if (ctInfo == null) {
                break missingId;
            }

            id = R.id.ct_title;
            TextView ctTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctTitle == null) {
                break missingId;
            }

            id = R.id.desc_parent;
            ConstraintLayout descParent = ViewBindings.findChildViewById(rootView, id);
            if (descParent == null) {
                break missingId;
            }

            id = R.id.desc_title;
            TextView descTitle = ViewBindings.findChildViewById(rootView, id);
            if (descTitle == null) {
                break missingId;
            }

            id = R.id.pic_parent;
            ConstraintLayout picParent = ViewBindings.findChildViewById(rootView, id);
            if (picParent == null) {
                break missingId;
            }

            id = R.id.pic_title;
            TextView picTitle = ViewBindings.findChildViewById(rootView, id);
            if (picTitle == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // Must be a RecyclerView instance under R.id.recyclerview, or the unchecked assignment
            // throws.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // Found even though other views may sit inside it, because each lookup searches the
            // entire subtree under rootView.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_age_left;
            TextView tvAgeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeLeft == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_left;
            TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLeft == null) {
                break missingId;
            }

            id = R.id.tv_service_type;
            TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceType == null) {
                break missingId;
            }

            id = R.id.tv_service_type_left;
            TextView tvServiceTypeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTypeLeft == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_sex_left;
            TextView tvSexLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvSexLeft == null) {
                break missingId;
            }

            // tv_sick_description is the last id checked, so passing this check means all eighteen
            // lookups succeeded.
            id = R.id.tv_sick_description;
            TextView tvSickDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSickDescription == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw, and only after every id
            // has been resolved.
            return new ActivityChatDescBinding((ConstraintLayout) rootView, ctInfo, ctTitle, descParent, descTitle,
                    picParent, picTitle, recyclerview, scrollView, toolbar, tvAge, tvAgeLeft, tvName, tvNameLeft,
                    tvServiceType, tvServiceTypeLeft, tvSex, tvSexLeft, tvSickDescription);
        }
        // Reached only through break, with id left at the failing lookup. getResourceName gives
        // its full package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, raised at inflate or bind time
        // rather than when a field is first read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
