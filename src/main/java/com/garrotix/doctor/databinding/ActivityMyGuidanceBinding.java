/*
 * Binds the my-guidance layout to typed view references, including a TabLayout. inflate creates
 * R.layout.activity_my_guidance and forwards the root to bind. bind searches for seven child views
 * by id in a set sequence, and calls the private constructor only after all of them are found. The
 * fields are final, so a binding stays fixed to one view tree. bind requires a ConstraintLayout
 * root that contains every one of the seven ids, and throws otherwise.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Seven views are public final fields; the root is kept private behind getRoot.
 */
public final class ActivityMyGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout failedParent;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A Material Components TabLayout found by the id tab_layout. bind fails unless the layout
   * provides it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textFailed;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Private; bind calls it only when every lookup has returned a view, and each argument is stored
   * as given.
   */
  private ActivityMyGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout failedParent, @NonNull ImageView imgFailed,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView textFailed, @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.failedParent = failedParent;
    this.imgFailed = imgFailed;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.textFailed = textFailed;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this method returns the layout root. Attaching is done
    // below by addView only when requested.
    View root = inflater.inflate(R.layout.activity_my_guidance, parent, false);
    // parent has to be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGuidanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first absent view ends the block. The error then names just that id, e.g.
      // "com.garrotix.doctor:id/tab_layout", even if later ones are missing too.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // tab_layout is checked after refreshLayout and before text_failed. If it is missing, the
      // text_failed and toolbar lookups never run.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_failed;
      TextView textFailed = ViewBindings.findChildViewById(rootView, id);
      if (textFailed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityMyGuidanceBinding((ConstraintLayout) rootView, failedParent, imgFailed,
          recyclerView, refreshLayout, tabLayout, textFailed, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so callers never see a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
