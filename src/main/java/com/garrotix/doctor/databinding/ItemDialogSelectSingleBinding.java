/*
 * Inflates or wraps the item_dialog_select_single view tree and exposes its SelectImageButton as
 * imgSelect and its TextView as textName. The static inflate methods delegate to bind, which
 * either returns a fully populated instance or throws, so the public fields are set once and are
 * non-null.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.SelectImageButton;

public final class ItemDialogSelectSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectImageButton imgSelect;

  @NonNull
  public final TextView textName;

  private ItemDialogSelectSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectImageButton imgSelect, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root from the layout's
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_select_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectSingleBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // img_select is looked up first, so if both views are missing only img_select is named in
      // the exception.
      id = R.id.img_select;
      SelectImageButton imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemDialogSelectSingleBinding((ConstraintLayout) rootView, imgSelect, textName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
