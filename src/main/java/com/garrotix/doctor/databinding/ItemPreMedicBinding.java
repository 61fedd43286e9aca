/*
 * Binds the four text views of the item_pre_medic layout to final fields under a ConstraintLayout
 * root. The inflate methods create the view tree and pass it to bind, which looks up text_count,
 * text_name, text_use and text_use_title in that order. bind builds the binding only when all four
 * are present, and otherwise throws a NullPointerException with the resource name of the first
 * missing one.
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

public final class ItemPreMedicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUse;

  @NonNull
  public final TextView textUseTitle;

  /**
   * Private and unchecked; bind supplies four views it has already confirmed are non-null.
   */
  private ItemPreMedicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textCount,
      @NonNull TextView textName, @NonNull TextView textUse, @NonNull TextView textUseTitle) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textName = textName;
    this.textUse = textUse;
    this.textUseTitle = textUseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreMedicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes, since no LayoutParams type
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreMedicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here. With attachToParent true the parent must be non-null, because it
    // receives addView.
    View root = inflater.inflate(R.layout.item_pre_medic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMedicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the id of the first failure available for the error
      // message below.
      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_use;
      TextView textUse = ViewBindings.findChildViewById(rootView, id);
      if (textUse == null) {
        break missingId;
      }

      id = R.id.text_use_title;
      TextView textUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUseTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. A different root type throws a ClassCastException
      // after all lookups pass.
      return new ItemPreMedicBinding((ConstraintLayout) rootView, textCount, textName, textUse,
          textUseTitle);
    }
    // For example, if text_use is absent, id is R.id.text_use and its qualified resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
