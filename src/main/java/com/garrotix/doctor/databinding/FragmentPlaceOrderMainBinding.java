/*
 * Gives typed access to the views of the fragment_place_order_main layout, created either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind. bind looks up ten child views by ID in a fixed order, with one nested null check per
 * view, and constructs the binding only when all ten are found. The ID of the first view that
 * comes back null is kept in a local and named in the NullPointerException that bind throws.
 * Callers reach the top view through getRoot and the children through public final fields that
 * never change after construction.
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
import com.garrotix.doctor.custom.AnimToolBar;

/**
 * The constructor is private, so instances come only from bind, and every field of a returned
 * binding is non-null.
 */
public final class FragmentPlaceOrderMainBinding implements ViewBinding {
    public final ConstraintLayout btnCheck;
    public final ConstraintLayout btnMedic;
    public final ConstraintLayout btnUse;
    public final ConstraintLayout funParent;
    /**
     * Top ConstraintLayout of the layout, kept private and handed out through getRoot as the
     * ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;
    public final TextView textFunCheckSec;
    public final TextView textFunMedicSec;
    public final TextView textFunUseSec;
    public final TextView textPlaceSecTitle;
    public final TextView textPlaceTitle;
    public final AnimToolBar toolbar;

    /**
     * Stores the views exactly as bind passes them and checks nothing itself.
     */
    private FragmentPlaceOrderMainBinding(ConstraintLayout rootView, ConstraintLayout btnCheck, ConstraintLayout btnMedic, ConstraintLayout btnUse, ConstraintLayout funParent, TextView textFunCheckSec, TextView textFunMedicSec, TextView textFunUseSec, TextView textPlaceSecTitle, TextView textPlaceTitle, AnimToolBar toolbar) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnMedic = btnMedic;
        this.btnUse = btnUse;
        this.funParent = funParent;
        this.textFunCheckSec = textFunCheckSec;
        this.textFunMedicSec = textFunMedicSec;
        this.textFunUseSec = textFunUseSec;
        this.textPlaceSecTitle = textPlaceSecTitle;
        this.textPlaceTitle = textPlaceTitle;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    public static FragmentPlaceOrderMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPlaceOrderMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is always passed, so the inflater never attaches the root itself. A non-null
        // parent still supplies layout params, and attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_place_order_main, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    public static FragmentPlaceOrderMainBinding bind(View rootView) {
        // id is set before each lookup, so when a check fails it names that view. For example, if
        // btn_check and btn_medic are found but btn_use is null, control falls out of the nesting
        // with id equal to R.id.btn_use.
        int id = R.id.btn_check;
        // A view with this ID but of another class fails the cast with a ClassCastException
        // instead of the missing-view message.
        ConstraintLayout btnCheck = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_check);
        if (btnCheck != null) {
            id = R.id.btn_medic;
            ConstraintLayout btnMedic = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_medic);
            if (btnMedic != null) {
                id = R.id.btn_use;
                ConstraintLayout btnUse = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_use);
                if (btnUse != null) {
                    id = R.id.fun_parent;
                    ConstraintLayout funParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fun_parent);
                    if (funParent != null) {
                        id = R.id.text_fun_check_sec;
                        TextView textFunCheckSec = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_fun_check_sec);
                        if (textFunCheckSec != null) {
                            id = R.id.text_fun_medic_sec;
                            TextView textFunMedicSec = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_fun_medic_sec);
                            if (textFunMedicSec != null) {
                                id = R.id.text_fun_use_sec;
                                TextView textFunUseSec = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_fun_use_sec);
                                if (textFunUseSec != null) {
                                    id = R.id.text_place_sec_title;
                                    TextView textPlaceSecTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_place_sec_title);
                                    if (textPlaceSecTitle != null) {
                                        id = R.id.text_place_title;
                                        TextView textPlaceTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_place_title);
                                        if (textPlaceTitle != null) {
                                            id = R.id.toolbar;
                                            AnimToolBar toolbar = (AnimToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                // Reached only when all ten lookups returned views;
                                                // the root must itself be a ConstraintLayout or this
                                                // cast throws.
                                                return new FragmentPlaceOrderMainBinding((ConstraintLayout) rootView, btnCheck, btnMedic, btnUse, funParent, textFunCheckSec, textFunMedicSec, textFunUseSec, textPlaceSecTitle, textPlaceTitle, toolbar);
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
        // getResourceName turns the numeric ID still held in id into its full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
