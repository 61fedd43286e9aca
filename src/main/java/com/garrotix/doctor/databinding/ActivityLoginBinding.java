/*
 * Binds the views of the login layout into one object, so callers reach each widget through a
 * typed final field instead of repeated id lookups. Either inflate overload builds the view tree
 * from R.layout.activity_login and hands its root to bind. bind looks up 34 child ids in a fixed
 * order and calls the private constructor only when every one is found. The first id that cannot
 * be found stops the lookups and becomes the message of a NullPointerException, so a binding
 * object never holds a null view. The fields are set once in the constructor, and getRoot returns
 * the same root view that bind received.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.TextImageButton;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot without knowing any of this layout's fields.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind is the only caller of the private constructor and passes
   * its own argument here, so this is the top view of the bound tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions itself at the outer edge of the views it references
   * and draws nothing of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnAccess;

  @NonNull
  public final TextImageButton btnAlipay;

  @NonNull
  public final TextView btnForgetPass;

  @NonNull
  public final TextView btnGetSmsCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLoginCode;

  @NonNull
  public final TextView btnLoginPass;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextImageButton btnSec;

  @NonNull
  public final ImageView btnShowPass;

  @NonNull
  public final TextImageButton btnWechat;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPhoneCode;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, so one call can show or hide a whole set of views instead of touching each field.
   */
  @NonNull
  public final Group groupCode;

  /**
   * A separate Group from groupCode, so changing the visibility of one group does not change the
   * visibility of the other.
   */
  @NonNull
  public final Group groupPass;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View linePass;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textAccess;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textPass;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneStart;

  @NonNull
  public final TextView textRegister;

  @NonNull
  public final TextView textThirdLogin;

  /**
   * An Android Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewPass;

  @NonNull
  public final View viewPhone;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View viewStub;

  @NonNull
  public final View viewThirdLoginEnd;

  @NonNull
  public final View viewThirdLoginStart;

  /**
   * Private so that bind is the only way to build a binding, which keeps every field non-null. The
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView btnAccess, @NonNull TextImageButton btnAlipay,
      @NonNull TextView btnForgetPass, @NonNull TextView btnGetSmsCode, @NonNull TextView btnLogin,
      @NonNull TextView btnLoginCode, @NonNull TextView btnLoginPass, @NonNull TextView btnRegister,
      @NonNull TextImageButton btnSec, @NonNull ImageView btnShowPass,
      @NonNull TextImageButton btnWechat, @NonNull EditText editPass, @NonNull EditText editPhone,
      @NonNull EditText editPhoneCode, @NonNull Group groupCode, @NonNull Group groupPass,
      @NonNull View lineCode, @NonNull View linePass, @NonNull NestedScrollView scrollView,
      @NonNull TextView textAccess, @NonNull TextView textCode, @NonNull TextView textPass,
      @NonNull TextView textPhone, @NonNull TextView textPhoneStart, @NonNull TextView textRegister,
      @NonNull TextView textThirdLogin, @NonNull Space topSpace, @NonNull View viewCode,
      @NonNull View viewPass, @NonNull View viewPhone, @NonNull View viewStub,
      @NonNull View viewThirdLoginEnd, @NonNull View viewThirdLoginStart) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAccess = btnAccess;
    this.btnAlipay = btnAlipay;
    this.btnForgetPass = btnForgetPass;
    this.btnGetSmsCode = btnGetSmsCode;
    this.btnLogin = btnLogin;
    this.btnLoginCode = btnLoginCode;
    this.btnLoginPass = btnLoginPass;
    this.btnRegister = btnRegister;
    this.btnSec = btnSec;
    this.btnShowPass = btnShowPass;
    this.btnWechat = btnWechat;
    this.editPass = editPass;
    this.editPhone = editPhone;
    this.editPhoneCode = editPhoneCode;
    this.groupCode = groupCode;
    this.groupPass = groupPass;
    this.lineCode = lineCode;
    this.linePass = linePass;
    this.scrollView = scrollView;
    this.textAccess = textAccess;
    this.textCode = textCode;
    this.textPass = textPass;
    this.textPhone = textPhone;
    this.textPhoneStart = textPhoneStart;
    this.textRegister = textRegister;
    this.textThirdLogin = textThirdLogin;
    this.topSpace = topSpace;
    this.viewCode = viewCode;
    this.viewPass = viewPass;
    this.viewPhone = viewPhone;
    this.viewStub = viewStub;
    this.viewThirdLoginEnd = viewThirdLoginEnd;
    this.viewThirdLoginStart = viewThirdLoginStart;
  }

  /**
   * Returns the root captured in bind; after an inflate call it is the freshly inflated view,
   * never the parent that was passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the inflater then uses parent only to build layout
    // params and returns the inflated root itself, whereas true would make it return parent, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from activity_login by any route. The root must be a ConstraintLayout,
   * or the cast at the end throws ClassCastException; that cast is reached only after all 34
   * lookups succeed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before it searches, so when a break leaves this block, id holds the id
    // that was not found and the ids after it are never tried. For example, if btn_access is
    // absent, barrier has already been found, btn_alipay onward are skipped, and id is
    // R.id.btn_access.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no view below rootView carries this id, which the
      // check that follows tests. Its result type is inferred from the variable, so a view of
      // another class under this id fails with ClassCastException rather than returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_access;
      ImageView btnAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAccess == null) {
        break missingId;
      }

      id = R.id.btn_alipay;
      TextImageButton btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_forget_pass;
      TextView btnForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPass == null) {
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

      id = R.id.btn_login_code;
      TextView btnLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCode == null) {
        break missingId;
      }

      id = R.id.btn_login_pass;
      TextView btnLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginPass == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_sec;
      TextImageButton btnSec = ViewBindings.findChildViewById(rootView, id);
      if (btnSec == null) {
        break missingId;
      }

      id = R.id.btn_show_pass;
      ImageView btnShowPass = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPass == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextImageButton btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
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

      id = R.id.group_code;
      // The lookup only fetches the Group object; which views it controls is fixed by the layout,
      // not by this binding.
      Group groupCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.group_pass;
      Group groupPass = ViewBindings.findChildViewById(rootView, id);
      if (groupPass == null) {
        break missingId;
      }

      id = R.id.line_code;
      View lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.line_pass;
      View linePass = ViewBindings.findChildViewById(rootView, id);
      if (linePass == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_access;
      // The search covers the whole subtree, so views inside scroll_view are found from rootView
      // the same way as views placed directly under the root.
      TextView textAccess = ViewBindings.findChildViewById(rootView, id);
      if (textAccess == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_pass;
      TextView textPass = ViewBindings.findChildViewById(rootView, id);
      if (textPass == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_phone_start;
      TextView textPhoneStart = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneStart == null) {
        break missingId;
      }

      id = R.id.text_register;
      TextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.text_third_login;
      TextView textThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (textThirdLogin == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.view_code;
      View viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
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

      id = R.id.view_third_login_end;
      View viewThirdLoginEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdLoginEnd == null) {
        break missingId;
      }

      id = R.id.view_third_login_start;
      View viewThirdLoginStart = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdLoginStart == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned a view. The cast assumes that activity_login's
      // top element is a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, barrier, btnAccess, btnAlipay,
          btnForgetPass, btnGetSmsCode, btnLogin, btnLoginCode, btnLoginPass, btnRegister, btnSec,
          btnShowPass, btnWechat, editPass, editPhone, editPhoneCode, groupCode, groupPass,
          lineCode, linePass, scrollView, textAccess, textCode, textPass, textPhone, textPhoneStart,
          textRegister, textThirdLogin, topSpace, viewCode, viewPass, viewPhone, viewStub,
          viewThirdLoginEnd, viewThirdLoginStart);
    }
    // getResourceName gives the full resource name. For example, a missing btn_login yields
    // "Missing required view with ID: com.garrotix.doctor:id/btn_login".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, makes a layout that lacks a
    // required id fail at bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
