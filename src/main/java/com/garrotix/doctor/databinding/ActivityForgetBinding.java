/*
 * Maps the activity_forget layout to nineteen typed child fields plus a private root. Construction
 * flows one way: inflate builds the tree from that layout, then bind searches it for each required
 * id, and only a complete match creates the object through the private constructor. A missing
 * child stops bind at once with a NullPointerException that names the resource, so no partly
 * filled binding can exist. After that, callers use getRoot for the whole tree and the public
 * final fields for single views. The fields are never reassigned, so they keep pointing at the
 * views found during bind.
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

/**
 * final, and its only constructor is private, so instances come only from the static factories
 * below.
 */
public final class ActivityForgetBinding implements ViewBinding {
  /**
   * Holds the view handed to bind after its cast to ConstraintLayout. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetSmsCode;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView btnShowConfirmPass;

  @NonNull
  public final ImageView btnShowPass;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editConfirmPass;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView textCodeTitle;

  @NonNull
  public final TextView textConfirmPassTitle;

  @NonNull
  public final TextView textPass;

  @NonNull
  public final TextView textPhoneStart;

  @NonNull
  public final TextView textPhoneTitle;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewConfirmPass;

  @NonNull
  public final View viewPass;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewStub;

  /**
   * Only stores references. The non-null guarantee comes from bind, which never calls this while
   * any lookup has returned null.
   */
  private ActivityForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetSmsCode, @NonNull TextView btnRegister,
      @NonNull ImageView btnShowConfirmPass, @NonNull ImageView btnShowPass,
      @NonNull EditText editCode, @NonNull EditText editConfirmPass, @NonNull EditText editPass,
      @NonNull EditText editPhone, @NonNull TextView textCodeTitle,
      @NonNull TextView textConfirmPassTitle, @NonNull TextView textPass,
      @NonNull TextView textPhoneStart, @NonNull TextView textPhoneTitle,
      @NonNull AnimToolBar toolbar, @NonNull View viewCode, @NonNull View viewConfirmPass,
      @NonNull View viewPass, @NonNull View viewPhone, @NonNull View viewStub) {
    this.rootView = rootView;
    this.btnGetSmsCode = btnGetSmsCode;
    this.btnRegister = btnRegister;
    this.btnShowConfirmPass = btnShowConfirmPass;
    this.btnShowPass = btnShowPass;
    this.editCode = editCode;
    this.editConfirmPass = editConfirmPass;
    this.editPass = editPass;
    this.editPhone = editPhone;
    this.textCodeTitle = textCodeTitle;
    this.textConfirmPassTitle = textConfirmPassTitle;
    this.textPass = textPass;
    this.textPhoneStart = textPhoneStart;
    this.textPhoneTitle = textPhoneTitle;
    this.toolbar = toolbar;
    this.viewCode = viewCode;
    this.viewConfirmPass = viewConfirmPass;
    this.viewPass = viewPass;
    this.viewPhone = viewPhone;
    this.viewStub = viewStub;
  }

  /**
   * Gives back the stored root unchanged. It is the same instance every time and was set once in
   * the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent, so nothing is attached and the root gets no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are separate steps. The layout is never inflated straight into
   * parent, and addView is called only if attachToParent is true. Passing true with a null parent
   * fails with NullPointerException.
   */
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies LayoutParams for the root, because the third argument
    // is always false.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from root whether or not it was attached, so getRoot returns that same
    // view either way.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block because the code after the block reads it to name the failing
    // resource.
    int id;
    // Nineteen lookups run in this fixed order, and the first null jumps past the return to the
    // throw. Example: if edit_code and view_stub are both absent, only edit_code is reported, and
    // the rest of the lookups are skipped.
    missingId: {
      id = R.id.btn_get_sms_code;
      // findChildViewById returns a generic type, so a child under this id that is not a TextView
      // throws ClassCastException here, not the missing-view error below.
      TextView btnGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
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

      id = R.id.text_code_title;
      TextView textCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCodeTitle == null) {
        break missingId;
      }

      id = R.id.text_confirm_pass_title;
      TextView textConfirmPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmPassTitle == null) {
        break missingId;
      }

      id = R.id.text_pass;
      TextView textPass = ViewBindings.findChildViewById(rootView, id);
      if (textPass == null) {
        break missingId;
      }

      id = R.id.text_phone_start;
      TextView textPhoneStart = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneStart == null) {
        break missingId;
      }

      id = R.id.text_phone_title;
      TextView textPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneTitle == null) {
        break missingId;
      }

      // The toolbar is typed AnimToolBar, so the layout entry with this id must be that class or a
      // subclass of it for the assignment to succeed.
      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_code;
      View viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_confirm_pass;
      View viewConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPass == null) {
        break missingId;
      }

      id = R.id.view_pass;
      View viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. Casting rootView needs a ConstraintLayout
      // root, or ClassCastException is thrown.
      return new ActivityForgetBinding((ConstraintLayout) rootView, btnGetSmsCode, btnRegister,
          btnShowConfirmPass, btnShowPass, editCode, editConfirmPass, editPass, editPhone,
          textCodeTitle, textConfirmPassTitle, textPass, textPhoneStart, textPhoneTitle, toolbar,
          viewCode, viewConfirmPass, viewPass, viewPhone, viewStub);
    }
    // getResourceName returns "package:type/entry", e.g. "com.garrotix.doctor:id/edit_phone". An id
    // with no matching resource would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id, so after changing the layout a rerun can
    // fail again on a later id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
