/*
 * Binds the activity_change_service_data layout to eight typed child views plus its root. The
 * inflate overloads differ only in whether a parent supplies layout params and whether the root is
 * added to it, and both finish in bind. bind looks up btn_submit through toolbar in order, stops
 * at the first id it cannot find and throws with that id's resource name. Only a complete set of
 * views reaches the private constructor.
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

public final class ActivityChangeServiceDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText editInput;
    /**
     * line is held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final TextView textTypeInfo;
    @NonNull
    public final TextView textTypeTitle;
    @NonNull
    public final TextView textUnit;
    @NonNull
    public final AnimToolBar toolbar;

    /**
     * Stores references passed from bind, which guarantees none of them is null.
     */
    private ActivityChangeServiceDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
            @NonNull EditText editInput, @NonNull View line, @NonNull TextView textHint,
            @NonNull TextView textTypeInfo, @NonNull TextView textTypeTitle, @NonNull TextView textUnit,
            @NonNull AnimToolBar toolbar) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editInput = editInput;
        this.line = line;
        this.textHint = textHint;
        this.textTypeInfo = textTypeInfo;
        this.textTypeTitle = textTypeTitle;
        this.textUnit = textUnit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so no container layout params are applied to the
     * root.
     */
    @NonNull
    public static ActivityChangeServiceDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at parent.addView.
     */
    @NonNull
    public static ActivityChangeServiceDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false means the returned view is this layout's root, not parent, which
        // bind needs to search.
        View root = inflater.inflate(R.layout.activity_change_service_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeServiceDataBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Each missing id breaks out of the block at once. With edit_input and text_unit both
        // absent, only edit_input appears in the error.
        missingId: {
            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edit_input;
            EditText editInput = ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.text_hint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = R.id.text_type_info;
            TextView textTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (textTypeInfo == null) {
                break missingId;
            }

            id = R.id.text_type_title;
            TextView textTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTypeTitle == null) {
                break missingId;
            }

            id = R.id.text_unit;
            // As with the other lookups, the result is assigned unchecked, so a view under
            // text_unit that is not a TextView throws ClassCastException.
            TextView textUnit = ViewBindings.findChildViewById(rootView, id);
            if (textUnit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only at this point, after all eight lookups
            // have succeeded.
            return new ActivityChangeServiceDataBinding((ConstraintLayout) rootView, btnSubmit, editInput, line,
                    textHint, textTypeInfo, textTypeTitle, textUnit, toolbar);
        }
        // getResourceName expands the failing id into its full package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
