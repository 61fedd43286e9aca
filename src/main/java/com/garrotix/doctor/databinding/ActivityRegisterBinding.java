/*
 * Maps the activity_register layout onto typed Java references for its input fields, buttons,
 * titles and divider views. inflate builds the tree from the layout resource and passes its root
 * to bind, which looks up each required id under that root in field order. Only when every lookup
 * succeeds does the private constructor store the views in final fields. The first missing id
 * instead ends binding with a NullPointerException that carries that id's resource name. Callers
 * read the public fields directly and get the root through getRoot.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private root of the tree; bind fills it by casting the given view to ConstraintLayout once all
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with R.id.btn_access and typed as an ImageView, unlike btnGetSmsCode, btnLogin and
   * btnRegister, which are TextViews.
   */
  @NonNull
  public final ImageView btnAccess;

  @NonNull
  public final TextView btnGetSmsCode;

  @NonNull
  public final TextView btnLogin;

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

  /**
   * The one EditText field without the edit prefix; it is looked up with R.id.invite_code, so
   * renaming the id in the layout changes both the lookup and this field.
   */
  @NonNull
  public final EditText inviteCode;

  @NonNull
  public final TextView textAccess;

  @NonNull
  public final TextView textCodeTitle;

  @NonNull
  public final TextView textConfirmPassTitle;

  @NonNull
  public final TextView textInviteTitle;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textPass;

  @NonNull
  public final TextView textPhoneStart;

  @NonNull
  public final TextView textPhoneTitle;

  /**
   * Typed as the app's AnimToolBar, so the layout's toolbar view must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewConfirmPass;

  @NonNull
  public final View viewInvite;

  @NonNull
  public final View viewPass;

  @NonNull
  public final View viewPhone;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStub;

  /**
   * Private so instances come only from bind, which calls it after confirming that every argument
   * was found.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAccess, @NonNull TextView btnGetSmsCode, @NonNull TextView btnLogin,
      @NonNull TextView btnRegister, @NonNull ImageView btnShowConfirmPass,
      @NonNull ImageView btnShowPass, @NonNull EditText editCode, @NonNull EditText editConfirmPass,
      @NonNull EditText editPass, @NonNull EditText editPhone, @NonNull EditText inviteCode,
      @NonNull TextView textAccess, @NonNull TextView textCodeTitle,
      @NonNull TextView textConfirmPassTitle, @NonNull TextView textInviteTitle,
      @NonNull TextView textLogin, @NonNull TextView textPass, @NonNull TextView textPhoneStart,
      @NonNull TextView textPhoneTitle, @NonNull AnimToolBar toolbar, @NonNull View viewCode,
      @NonNull View viewConfirmPass, @NonNull View viewInvite, @NonNull View viewPass,
      @NonNull View viewPhone, @NonNull View viewStub) {
    this.rootView = rootView;
    this.btnAccess = btnAccess;
    this.btnGetSmsCode = btnGetSmsCode;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnShowConfirmPass = btnShowConfirmPass;
    this.btnShowPass = btnShowPass;
    this.editCode = editCode;
    this.editConfirmPass = editConfirmPass;
    this.editPass = editPass;
    this.editPhone = editPhone;
    this.inviteCode = inviteCode;
    this.textAccess = textAccess;
    this.textCodeTitle = textCodeTitle;
    this.textConfirmPassTitle = textConfirmPassTitle;
    this.textInviteTitle = textInviteTitle;
    this.textLogin = textLogin;
    this.textPass = textPass;
    this.textPhoneStart = textPhoneStart;
    this.textPhoneTitle = textPhoneTitle;
    this.toolbar = toolbar;
    this.viewCode = viewCode;
    this.viewConfirmPass = viewConfirmPass;
    this.viewInvite = viewInvite;
    this.viewPass = viewPass;
    this.viewPhone = viewPhone;
    this.viewStub = viewStub;
  }

  /**
   * All public fields refer to views under this root, so attaching or showing it brings all of
   * them on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // parent, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand. attachToParent set to true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing view throws while root may already sit in parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from activity_register. The lookup order below decides which id is
   * reported when more than one is absent.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btn_access;
      // The generic result is cast on assignment, so an id that holds a view of an incompatible
      // class throws ClassCastException here rather than being reported as missing.
      ImageView btnAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAccess == null) {
        break missingId;
      }

      id = R.id.btn_get_sms_code;
      TextView btnGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.invite_code;
      EditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.text_access;
      TextView textAccess = ViewBindings.findChildViewById(rootView, id);
      if (textAccess == null) {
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

      id = R.id.text_invite_title;
      TextView textInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInviteTitle == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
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

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      // The same type rule as for btnAccess applies, with AnimToolBar as the required class.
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

      id = R.id.view_invite;
      View viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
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
      // Because this field is a plain View, any view class with id view_stub passes this lookup.
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast needs the layout root to be a
      // ConstraintLayout or it throws ClassCastException, even though every child was found.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnAccess, btnGetSmsCode,
          btnLogin, btnRegister, btnShowConfirmPass, btnShowPass, editCode, editConfirmPass,
          editPass, editPhone, inviteCode, textAccess, textCodeTitle, textConfirmPassTitle,
          textInviteTitle, textLogin, textPass, textPhoneStart, textPhoneTitle, toolbar, viewCode,
          viewConfirmPass, viewInvite, viewPass, viewPhone, viewStub);
    }
    // Converts the saved numeric id into its package:type/entry resource name, for example one
    // ending in id/edit_phone when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every public @NonNull field non-null in any binding that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
