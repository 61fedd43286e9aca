/*
 * Inflates or binds the item_guidance layout and holds typed references to an ImageView, three
 * LinearLayouts and three TextViews. The inflate overloads create the view tree and hand it to
 * bind. bind searches the root's child views for seven ids in a fixed order, stops at the first
 * absent one and throws. Otherwise it passes all seven views, with the root cast to
 * ConstraintLayout, to the private constructor. Every field is final and non-null once an instance
 * exists.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

/**
 * Each instance is tied to one view tree, since its fields are final and set only by the
 * constructor.
 */
public final class ItemGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgServiceType;

  @NonNull
  public final LinearLayout linGuidancePerson;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final TextView tvGuidancePerson;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order matches the lookup order in bind, so a new view has to be added to the field
   * list, this constructor and the call in bind in step.
   */
  private ItemGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgServiceType, @NonNull LinearLayout linGuidancePerson,
      @NonNull LinearLayout linName, @NonNull LinearLayout linTime,
      @NonNull TextView tvGuidancePerson, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgServiceType = imgServiceType;
    this.linGuidancePerson = linGuidancePerson;
    this.linName = linName;
    this.linTime = linTime;
    this.tvGuidancePerson = tvGuidancePerson;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params generated by it; attachment is decided
    // separately below.
    View root = inflater.inflate(R.layout.item_guidance, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidanceBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_service_type;
      ImageView imgServiceType = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceType == null) {
        break missingId;
      }

      // Typed as LinearLayout; a view of another class under lin_guidance_person throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.lin_guidance_person;
      LinearLayout linGuidancePerson = ViewBindings.findChildViewById(rootView, id);
      if (linGuidancePerson == null) {
        break missingId;
      }

      id = R.id.lin_name;
      LinearLayout linName = ViewBindings.findChildViewById(rootView, id);
      if (linName == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.tv_guidance_person;
      TextView tvGuidancePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidancePerson == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGuidanceBinding((ConstraintLayout) rootView, imgServiceType, linGuidancePerson,
          linName, linTime, tvGuidancePerson, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
