/*
 * Binds the activity_sign layout to typed fields so callers reach its seven child views without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up every child id in a fixed order and only then calls the private constructor, so a built
 * binding holds all seven views. If a lookup comes back null, bind stops at that id and throws a
 * NullPointerException carrying its resource name.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.garrotix.doctor.custom.RotateLayout;
import com.garrotix.doctor.custom.SignatureView;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, cast to ConstraintLayout, so a layout whose root is
   * another class fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClear;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView textClear;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final RotateLayout viewBottom;

  @NonNull
  public final SignatureView viewSign;

  private ActivitySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClear, @NonNull TextView btnConfirm,
      @NonNull ImageView imgClear, @NonNull TextView textClear, @NonNull AnimToolBar toolbar,
      @NonNull RotateLayout viewBottom, @NonNull SignatureView viewSign) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.imgClear = imgClear;
    this.textClear = textClear;
    this.toolbar = toolbar;
    this.viewBottom = viewBottom;
    this.viewSign = viewSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, while parent
    // still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_clear;
      // The lookup is generic, so a view with this id but of another class throws a
      // ClassCastException here instead of reaching the null check.
      ConstraintLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.text_clear;
      TextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RotateLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_sign;
      SignatureView viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      return new ActivitySignBinding((ConstraintLayout) rootView, btnClear, btnConfirm, imgClear,
          textClear, toolbar, viewBottom, viewSign);
    }
    // Turns the numeric id left in id into its full resource name, so the message names the first
    // view not found; if btn_confirm and view_sign were both absent, only btn_confirm is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
