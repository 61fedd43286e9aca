/*
 * Inflates or binds the item_family_person layout and exposes its RoundCornerImageView as imgThumb
 * and its TextView as textName. bind is the only path to an instance, and it checks the children
 * in declaration order before casting the root to ConstraintLayout.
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
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

public final class ItemFamilyPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imgThumb;

  @NonNull
  public final TextView textName;

  private ItemFamilyPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imgThumb, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result is detached, and the caller must
    // add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_person, parent, false);
    if (attachToParent) {
      // Attaching here rather than in inflater.inflate keeps root as the bound view; inflating
      // with attach set to true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyPersonBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_thumb;
      // A view under img_thumb of a different type throws ClassCastException at this assignment,
      // not the missing-view NullPointerException.
      RoundCornerImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemFamilyPersonBinding((ConstraintLayout) rootView, imgThumb, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
