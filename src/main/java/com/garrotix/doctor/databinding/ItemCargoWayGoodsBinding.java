/*
 * Gives typed access to three TextViews of the item_cargo_way_goods layout, whose root is a
 * LinearLayout. inflate creates the view and passes it to bind, which looks up tv_cargo_way_name,
 * tv_name and tv_num in that order. If any of them is missing, bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

public final class ItemCargoWayGoodsBinding implements ViewBinding {
    /**
     * Top LinearLayout of the layout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView tvCargoWayName;
    public final TextView tvName;
    public final TextView tvNum;

    private ItemCargoWayGoodsBinding(LinearLayout rootView, TextView tvCargoWayName, TextView tvName, TextView tvNum) {
        this.rootView = rootView;
        this.tvCargoWayName = tvCargoWayName;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCargoWayGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCargoWayGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.item_cargo_way_goods, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCargoWayGoodsBinding bind(View rootView) {
        // id names the view being looked up. If tv_name is null, the nesting ends with id equal to
        // R.id.tv_name, and tv_num is never looked up.
        int id = R.id.tv_cargo_way_name;
        TextView tvCargoWayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cargo_way_name);
        if (tvCargoWayName != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName != null) {
                id = R.id.tv_num;
                TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
                if (tvNum != null) {
                    // Reached only when all three views were found; the root must be a
                    // LinearLayout for this cast.
                    return new ItemCargoWayGoodsBinding((LinearLayout) rootView, tvCargoWayName, tvName, tvNum);
                }
            }
        }
        // Turns the ID held in id into its full resource name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
