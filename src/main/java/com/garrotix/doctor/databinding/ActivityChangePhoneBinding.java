/*
 * Gives typed access to the root and ten child views of the activity_change_phone layout. Either
 * inflate overload inflates the layout and passes the root to bind, and bind checks that every
 * required id exists under it before building the instance. A lookup that finds nothing stops bind
 * and turns into an exception that names the resource. As a result, a returned binding always has
 * all ten fields set.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityChangePhoneBinding implements ViewBinding {
    /**
     * Private root, handed out only by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnGetSmsCode;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final EditText editPhoneCode;
    @NonNull
    public final TextView textCode;
    @NonNull
    public final TextView textPhone;
    @NonNull
    public final AnimToolBar toolbar;
    /**
     * view1, view2 and viewStub are exposed as plain View, so using anything beyond View methods
     * needs a cast by the caller.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View viewStub;

    /**
     * Only bind calls this constructor, after every lookup has returned a non-null view. It just
     * stores the references.
     */
    private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetSmsCode,
            @NonNull TextView btnSubmit, @NonNull EditText editPhone, @NonNull EditText editPhoneCode,
            @NonNull TextView textCode, @NonNull TextView textPhone, @NonNull AnimToolBar toolbar, @NonNull View view1,
            @NonNull View view2, @NonNull View viewStub) {
        this.rootView = rootView;
        this.btnGetSmsCode = btnGetSmsCode;
        this.btnSubmit = btnSubmit;
        this.editPhone = editPhone;
        this.editPhoneCode = editPhoneCode;
        this.textCode = textCode;
        this.textPhone = textPhone;
        this.toolbar = toolbar;
        this.view1 = view1;
        this.view2 = view2;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is not attached to anything, so its layout_ attributes are not turned into layout
     * params here.
     */
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, since parent.addView is called
     * directly otherwise.
     */
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is kept false so that the call returns the inflated root rather than parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The order matters only for the message: if both edit_phone and text_code were missing,
        // only edit_phone would be reported.
        missingId: {
            id = R.id.btn_get_sms_code;
            // The found view is assigned unchecked to TextView, so a different view class under
            // this id throws ClassCastException.
            TextView btnGetSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetSmsCode == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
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

            id = R.id.text_phone;
            TextView textPhone = ViewBindings.findChildViewById(rootView, id);
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.toolbar;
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

            id = R.id.view_stub;
            View viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after all ten lookups have
            // succeeded.
            return new ActivityChangePhoneBinding((ConstraintLayout) rootView, btnGetSmsCode, btnSubmit, editPhone,
                    editPhoneCode, textCode, textPhone, toolbar, view1, view2, viewStub);
        }
        // id here is the last id assigned before the break, so the message names the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
