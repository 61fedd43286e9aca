/*
 * Gives typed access to the two TextViews of the item_check_service layout, whose root is a
 * ConstraintLayout. inflate creates the view and hands it to bind, which looks up text_name and
 * then text_price. If either is missing, bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

public final class ItemCheckServiceBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView textName;
    public final TextView textPrice;

    private ItemCheckServiceBinding(ConstraintLayout rootView, TextView textName, TextView textPrice) {
        this.rootView = rootView;
        this.textName = textName;
        this.textPrice = textPrice;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemCheckServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCheckServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; a non-null parent only supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.item_check_service, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckServiceBinding bind(View rootView) {
        // If text_name is found but text_price is null, id already equals R.id.text_price when
        // control reaches the throw.
        int id = R.id.text_name;
        TextView textName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_name);
        if (textName != null) {
            id = R.id.text_price;
            TextView textPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_price);
            if (textPrice != null) {
                // Reached only when both views exist; the cast requires a ConstraintLayout root.
                return new ItemCheckServiceBinding((ConstraintLayout) rootView, textName, textPrice);
            }
        }
        // The message names the full resource name of the ID still held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
