/*
 * Binds the dialog_captcha layout, exposing an ImageView, an EditText, a ConstraintLayout and
 * three TextViews as typed fields. inflate produces the tree and passes it to bind, which looks up
 * the six ids in order: btn_cancel, btn_confirm, edit_content, edit_parent, img, text_title. Only
 * when all six are found does it construct the binding. Otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class DialogCaptchaBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; bind casts the root to ConstraintLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed EditText, so callers read or change the entered text without a cast.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final ConstraintLayout editParent;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, once every view exists. btnCancel, btnConfirm and textTitle share the
   * TextView type, so argument order in bind's call must match this list exactly.
   */
  private DialogCaptchaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText editContent,
      @NonNull ConstraintLayout editParent, @NonNull ImageView img, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editContent = editContent;
    this.editParent = editParent;
    this.img = img;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params; attaching then
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, if
    // edit_content is absent, btn_cancel and btn_confirm are found, the third lookup breaks, and
    // the message names edit_content.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_parent;
      ConstraintLayout editParent = ViewBindings.findChildViewById(rootView, id);
      if (editParent == null) {
        break missingId;
      }

      id = R.id.img;
      // A view with id img that is not an ImageView throws a ClassCastException at this assignment
      // rather than breaking out.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws a ClassCastException here.
      return new DialogCaptchaBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          editContent, editParent, img, textTitle);
    }
    // The message uses the resource name of the failed id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
