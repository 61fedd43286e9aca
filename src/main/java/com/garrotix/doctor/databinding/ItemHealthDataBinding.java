/*
 * Inflates or binds the item_health_data layout and exposes five children, one ImageView and four
 * TextViews, as public final fields. bind looks them up in the order img, text, text_name,
 * text_no_data, text_unit. The first one not found ends the search and is named in a
 * NullPointerException, so a returned binding always has all five set.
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

public final class ItemHealthDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView textUnit;

  private ItemHealthDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView text, @NonNull TextView textName, @NonNull TextView textNoData,
      @NonNull TextView textUnit) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
    this.textName = textName;
    this.textNoData = textNoData;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the returned getRoot() has no
    // parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_data, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation, so inflate still returns the binding for root, not for
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDataBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img;
      // Each lookup assigns id first, so the throw below reports exactly the id being searched; if
      // img is missing, none of the four TextViews is searched.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout and throws ClassCastException
      // for a view of another type.
      return new ItemHealthDataBinding((ConstraintLayout) rootView, img, text, textName,
          textNoData, textUnit);
    }
    // getResourceName resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
