/*
 * Gives typed access to the five child views of the item_add_medicine layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view and pass it to bind, which looks up each
 * child by ID in a fixed order and builds the binding only if none is null. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

/**
 * Constructed only by bind through the private constructor, so every field of an instance is
 * non-null.
 */
public final class ItemAddMedicineBinding implements ViewBinding {
    public final EditText etUse;
    public final ImageView ivMedicineSub;
    /**
     * Top view of the layout, exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView tvCount;
    public final TextView tvMedicineName;
    public final TextView tvUseTitle;

    private ItemAddMedicineBinding(ConstraintLayout rootView, EditText etUse, ImageView ivMedicineSub, TextView tvCount, TextView tvMedicineName, TextView tvUseTitle) {
        this.rootView = rootView;
        this.etUse = etUse;
        this.ivMedicineSub = ivMedicineSub;
        this.tvCount = tvCount;
        this.tvMedicineName = tvMedicineName;
        this.tvUseTitle = tvUseTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemAddMedicineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAddMedicineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. A non-null parent still supplies the root's
        // layout params, and attaching is left to addView.
        View root = inflater.inflate(R.layout.item_add_medicine, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddMedicineBinding bind(View rootView) {
        // id is updated before each lookup. If et_use and iv_medicine_sub are found but tv_count
        // is null, id is R.id.tv_count when the nesting falls through to the throw.
        int id = R.id.et_use;
        EditText etUse = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_use);
        if (etUse != null) {
            id = R.id.iv_medicine_sub;
            ImageView ivMedicineSub = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_medicine_sub);
            if (ivMedicineSub != null) {
                id = R.id.tv_count;
                TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
                if (tvCount != null) {
                    id = R.id.tv_medicine_name;
                    TextView tvMedicineName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_medicine_name);
                    if (tvMedicineName != null) {
                        id = R.id.tv_use_title;
                        TextView tvUseTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_use_title);
                        if (tvUseTitle != null) {
                            // Reached only when all five views exist; a root that is not a
                            // ConstraintLayout fails this cast.
                            return new ItemAddMedicineBinding((ConstraintLayout) rootView, etUse, ivMedicineSub, tvCount, tvMedicineName, tvUseTitle);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
