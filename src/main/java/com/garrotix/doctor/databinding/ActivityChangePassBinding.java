/*
 * Holds typed references to the root and eighteen child views of the activity_change_pass layout,
 * so calling code can use fields instead of looking views up by id. Both inflate overloads inflate
 * that layout and hand the root to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind resolves each id in a fixed order, then either builds the object through the
 * private constructor or throws. Because of that, an instance never holds a null field. All
 * references are final and set once, so they describe the view tree as it was when bind ran.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityChangePassBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnGetSmsCode;
    /**
     * This class attaches no listeners, so any click handling on these image views is set up by
     * whoever holds the binding.
     */
    @NonNull
    public final ImageView btnShowConfirmPass;
    @NonNull
    public final ImageView btnShowPass;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText editConfirmPass;
    @NonNull
    public final EditText editPass;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final EditText editPhoneCode;
    @NonNull
    public final TextView textCode;
    @NonNull
    public final TextView textConfirmPass;
    @NonNull
    public final TextView textNewPass;
    @NonNull
    public final TextView textPhone;
    @NonNull
    public final AnimToolBar toolbar;
    /**
     * view1 to view4 and viewStub are typed as plain View, so callers get only View methods on
     * them unless they cast.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View viewStub;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The constructor only stores the references and does nothing to the views.
     */
    private ActivityChangePassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetSmsCode,
            @NonNull ImageView btnShowConfirmPass, @NonNull ImageView btnShowPass, @NonNull TextView btnSubmit,
            @NonNull EditText editConfirmPass, @NonNull EditText editPass, @NonNull EditText editPhone,
            @NonNull EditText editPhoneCode, @NonNull TextView textCode, @NonNull TextView textConfirmPass,
            @NonNull TextView textNewPass, @NonNull TextView textPhone, @NonNull AnimToolBar toolbar,
            @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
            @NonNull View viewStub) {
        this.rootView = rootView;
        this.btnGetSmsCode = btnGetSmsCode;
        this.btnShowConfirmPass = btnShowConfirmPass;
        this.btnShowPass = btnShowPass;
        this.btnSubmit = btnSubmit;
        this.editConfirmPass = editConfirmPass;
        this.editPass = editPass;
        this.editPhone = editPhone;
        this.editPhoneCode = editPhoneCode;
        this.textCode = textCode;
        this.textConfirmPass = textConfirmPass;
        this.textNewPass = textNewPass;
        this.textPhone = textPhone;
        this.toolbar = toolbar;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.viewStub = viewStub;
    }

    /**
     * Returns the same ConstraintLayout on every call, namely the view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater cannot build layout params for the root, so the root's layout_
     * attributes take effect only once it is added to a container.
     */
    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called without a
     * check.
     */
    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand keeps the parent's layout
        // params on the root while still returning the root. With true, inflate would return
        // parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that contains every listed id among its descendants;
     * otherwise this method throws instead of returning.
     */
    @NonNull
    public static ActivityChangePassBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in this fixed order and stop at the first null. If both btn_submit and
        // edit_pass were absent, the error would name btn_submit only.
        missingId: {
            id = R.id.btn_get_sms_code;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id. The result is assigned to the declared type unchecked, so a view of
            // another class under this id throws ClassCastException here.
            TextView btnGetSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetSmsCode == null) {
                break missingId;
            }

            id = R.id.btn_show_confirm_pass;
            ImageView btnShowConfirmPass = ViewBindings.findChildViewById(rootView, id);
            if (btnShowConfirmPass == null) {
                break missingId;
            }

            id = R.id.btn_show_pass;
            ImageView btnShowPass = ViewBindings.findChildViewById(rootView, id);
            if (btnShowPass == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edit_confirm_pass;
            EditText editConfirmPass = ViewBindings.findChildViewById(rootView, id);
            if (editConfirmPass == null) {
                break missingId;
            }

            id = R.id.edit_pass;
            EditText editPass = ViewBindings.findChildViewById(rootView, id);
            if (editPass == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.edit_phone_code;
            EditText editPhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneCode == null) {
                break missingId;
            }

            id = R.id.text_code;
            TextView textCode = ViewBindings.findChildViewById(rootView, id);
            if (textCode == null) {
                break missingId;
            }

            id = R.id.text_confirm_pass;
            TextView textConfirmPass = ViewBindings.findChildViewById(rootView, id);
            if (textConfirmPass == null) {
                break missingId;
            }

            id = R.id.text_new_pass;
            TextView textNewPass = ViewBindings.findChildViewById(rootView, id);
            if (textNewPass == null) {
                break missingId;
            }

            id = R.id.text_phone;
            TextView textPhone = ViewBindings.findChildViewById(rootView, id);
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The view under R.id.toolbar must be an AnimToolBar, for the same
            // unchecked-assignment reason as the lookups above.
            AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view_stub;
            // Reaching the return after this check means all eighteen lookups found a view.
            View viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            // rootView is cast only here, so a root of the wrong type is reported after the id
            // checks rather than before them.
            return new ActivityChangePassBinding((ConstraintLayout) rootView, btnGetSmsCode, btnShowConfirmPass,
                    btnShowPass, btnSubmit, editConfirmPass, editPass, editPhone, editPhoneCode, textCode,
                    textConfirmPass, textNewPass, textPhone, toolbar, view1, view2, view3, view4, viewStub);
        }
        // Reached only through break, with id still holding the id of the failed lookup.
        // getResourceName turns it into the full package:type/entry form, for example a name
        // ending in id/view3.
        String missingId = rootView.getResources().getResourceName(id);
        // Any caller that inflates or binds a layout lacking one of the listed ids gets this
        // exception at that call, not later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
