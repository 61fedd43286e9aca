/*
 * Binds the activity_place_order layout: a ConstraintLayout root holding a bottom bar container,
 * two TextImageButton views and a ViewPager2. Inflation always passes through bind. bind looks up
 * these four children in order and returns a binding only when all are present; otherwise it
 * throws with the missing view's resource name.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.TextImageButton;

public final class ActivityPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomAppBar;

  @NonNull
  public final TextImageButton btnIndex;

  @NonNull
  public final TextImageButton btnList;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityPlaceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomAppBar, @NonNull TextImageButton btnIndex,
      @NonNull TextImageButton btnList, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.btnIndex = btnIndex;
    this.btnList = btnList;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent,
    // while the returned view stays the layout root. The root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the absent view. For example,
    // if bottom_app_bar is found but btn_index is missing, id is left at R.id.btn_index.
    int id;
    missingId: {
      id = R.id.bottom_app_bar;
      ConstraintLayout bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btn_index;
      TextImageButton btnIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnIndex == null) {
        break missingId;
      }

      id = R.id.btn_list;
      TextImageButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check, so any other root type fails here
      // with ClassCastException.
      return new ActivityPlaceOrderBinding((ConstraintLayout) rootView, bottomAppBar, btnIndex,
          btnList, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
