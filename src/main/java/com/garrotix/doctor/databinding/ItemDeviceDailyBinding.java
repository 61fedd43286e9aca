/*
 * Gives typed access to four TextViews of the item_device_daily layout, whose root is a
 * ConstraintLayout. inflate creates the view and passes it to bind, which looks up text_data,
 * text_date, text_title and text_unit in that order. The binding is built only if every view is
 * found; otherwise bind throws a NullPointerException naming the first missing ID.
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

public final class ItemDeviceDailyBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView textData;
    public final TextView textDate;
    public final TextView textTitle;
    public final TextView textUnit;

    private ItemDeviceDailyBinding(ConstraintLayout rootView, TextView textData, TextView textDate, TextView textTitle, TextView textUnit) {
        this.rootView = rootView;
        this.textData = textData;
        this.textDate = textDate;
        this.textTitle = textTitle;
        this.textUnit = textUnit;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemDeviceDailyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDeviceDailyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. A non-null parent still supplies layout params,
        // and attaching is left to the addView below.
        View root = inflater.inflate(R.layout.item_device_daily, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDeviceDailyBinding bind(View rootView) {
        // id is reassigned before each lookup. If text_data and text_date are found but text_title
        // is null, id equals R.id.text_title at the throw, and text_unit is never looked up.
        int id = R.id.text_data;
        TextView textData = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_data);
        if (textData != null) {
            id = R.id.text_date;
            TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_date);
            if (textDate != null) {
                id = R.id.text_title;
                TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
                if (textTitle != null) {
                    id = R.id.text_unit;
                    TextView textUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_unit);
                    if (textUnit != null) {
                        // Reached only when all four lookups succeed; a root that is not a
                        // ConstraintLayout fails this cast.
                        return new ItemDeviceDailyBinding((ConstraintLayout) rootView, textData, textDate, textTitle, textUnit);
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the ID held in id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
