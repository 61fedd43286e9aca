/*
 * Maps the activity_repeated_visit layout onto typed references for a pager, a bottom bar holding
 * two TextImageButton buttons, and a failure area with an image and text. inflate builds the tree
 * and hands its root to bind. bind looks up each id under that root and throws a
 * NullPointerException naming the first one missing, so every field of a returned binding is
 * non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.TextImageButton;

public final class ActivityRepeatedVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavBar;

  /**
   * Typed as the app's TextImageButton, so the layout's btn_home view must be that class or a
   * subclass, or bind throws ClassCastException; btnMy follows the same rule.
   */
  @NonNull
  public final TextImageButton btnHome;

  @NonNull
  public final TextImageButton btnMy;

  @NonNull
  public final ConstraintLayout failedParent;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final TextView textFailed;

  /**
   * A ViewPager2, looked up with R.id.view_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRepeatedVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavBar, @NonNull TextImageButton btnHome,
      @NonNull TextImageButton btnMy, @NonNull ConstraintLayout failedParent,
      @NonNull ImageView imgFailed, @NonNull TextView textFailed, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.btnHome = btnHome;
    this.btnMy = btnMy;
    this.failedParent = failedParent;
    this.imgFailed = imgFailed;
    this.textFailed = textFailed;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatedVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatedVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; attaching is done next by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repeated_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first absent id is the one reported.
   */
  @NonNull
  public static ActivityRepeatedVisitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.bottom_nav_bar;
      ConstraintLayout bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.btn_home;
      TextImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_my;
      TextImageButton btnMy = ViewBindings.findChildViewById(rootView, id);
      if (btnMy == null) {
        break missingId;
      }

      id = R.id.failed_parent;
      ConstraintLayout failedParent = ViewBindings.findChildViewById(rootView, id);
      if (failedParent == null) {
        break missingId;
      }

      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
        break missingId;
      }

      id = R.id.text_failed;
      TextView textFailed = ViewBindings.findChildViewById(rootView, id);
      if (textFailed == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // children were found.
      return new ActivityRepeatedVisitBinding((ConstraintLayout) rootView, bottomNavBar, btnHome,
          btnMy, failedParent, imgFailed, textFailed, viewPager);
    }
    // Gives the saved id as a package:type/entry name, for example one ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
