/*
 * Wraps the views of the activity_with_draw layout so callers reach them as typed fields instead
 * of repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up seventeen child views by id in a fixed order and passes them to the private
 * constructor. A caller holding an existing view tree can skip inflation and call bind directly.
 * If any id is missing, binding stops with a NullPointerException naming that id, so a partly
 * filled binding is never returned.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityWithDrawBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnWithdrawAll;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editWithdraw;

  @NonNull
  public final ConstraintLayout inputParent;

  @NonNull
  public final ConstraintLayout loadingParent;

  @NonNull
  public final NestedScrollView mainParent;

  @NonNull
  public final ProgressBar progLoading;

  @NonNull
  public final TextView textAlipay;

  @NonNull
  public final TextView textCash;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWithdrawCount;

  @NonNull
  public final TextView textWithdrawTitle;

  /**
   * Typed as AnimToolBar, so the view with id toolbar must be of that class or a subclass;
   * otherwise the assignment in bind throws a ClassCastException instead of breaking out.
   */
  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final View viewStub;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field is non-null. Many
   * parameters share the TextView, EditText or ConstraintLayout type, so swapping two arguments in
   * bind's call would still compile yet wire fields to the wrong views.
   */
  private ActivityWithDrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView btnWithdrawAll, @NonNull EditText editName, @NonNull EditText editWithdraw,
      @NonNull ConstraintLayout inputParent, @NonNull ConstraintLayout loadingParent,
      @NonNull NestedScrollView mainParent, @NonNull ProgressBar progLoading,
      @NonNull TextView textAlipay, @NonNull TextView textCash, @NonNull TextView textLoading,
      @NonNull TextView textName, @NonNull TextView textWithdrawCount,
      @NonNull TextView textWithdrawTitle, @NonNull AnimToolBar toolbar, @NonNull View view,
      @NonNull View viewStub) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnWithdrawAll = btnWithdrawAll;
    this.editName = editName;
    this.editWithdraw = editWithdraw;
    this.inputParent = inputParent;
    this.loadingParent = loadingParent;
    this.mainParent = mainParent;
    this.progLoading = progLoading;
    this.textAlipay = textAlipay;
    this.textCash = textCash;
    this.textLoading = textLoading;
    this.textName = textName;
    this.textWithdrawCount = textWithdrawCount;
    this.textWithdrawTitle = textWithdrawTitle;
    this.toolbar = toolbar;
    this.view = view;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received; every field view sits somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but with attach set to false, so a non-null parent can still
    // supply layout params for the root while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes id before it searches, so when a break leaves this labeled block, id
    // still holds the id that was not found. The return inside is reached only when all seventeen
    // lookups succeed. For example, if both text_cash and toolbar were absent, the break at
    // text_cash fires first and the message names only text_cash.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the children of rootView, not rootView itself, so an id set on
      // the root element is not found. If rootView is not a ViewGroup, this first lookup yields
      // null and binding fails here.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_all;
      TextView btnWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawAll == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_withdraw;
      EditText editWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (editWithdraw == null) {
        break missingId;
      }

      id = R.id.input_parent;
      ConstraintLayout inputParent = ViewBindings.findChildViewById(rootView, id);
      if (inputParent == null) {
        break missingId;
      }

      id = R.id.loading_parent;
      ConstraintLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.main_parent;
      NestedScrollView mainParent = ViewBindings.findChildViewById(rootView, id);
      if (mainParent == null) {
        break missingId;
      }

      id = R.id.prog_loading;
      ProgressBar progLoading = ViewBindings.findChildViewById(rootView, id);
      if (progLoading == null) {
        break missingId;
      }

      id = R.id.text_alipay;
      TextView textAlipay = ViewBindings.findChildViewById(rootView, id);
      if (textAlipay == null) {
        break missingId;
      }

      id = R.id.text_cash;
      TextView textCash = ViewBindings.findChildViewById(rootView, id);
      if (textCash == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_withdraw_count;
      TextView textWithdrawCount = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawCount == null) {
        break missingId;
      }

      id = R.id.text_withdraw_title;
      TextView textWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of any other type than ConstraintLayout
      // throws a ClassCastException at this point.
      return new ActivityWithDrawBinding((ConstraintLayout) rootView, btnSubmit, btnWithdrawAll,
          editName, editWithdraw, inputParent, loadingParent, mainParent, progLoading, textAlipay,
          textCash, textLoading, textName, textWithdrawCount, textWithdrawTitle, toolbar, view,
          viewStub);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // as a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
