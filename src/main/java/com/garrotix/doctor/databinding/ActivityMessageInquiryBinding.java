/*
 * Binds the message-inquiry layout to typed view references. inflate builds
 * R.layout.activity_message_inquiry and passes the root to bind. bind finds six child views by id
 * and hands them, with the root, to the private constructor. The fields are final and set once, so
 * each instance stays tied to a single view tree. The root given to bind must be a
 * ConstraintLayout containing all six ids; otherwise bind throws and no instance exists.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageInquiryBinding implements ViewBinding {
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

  @NonNull
  public final TextView textFailed;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Only bind calls this, and only after all six lookups succeed. Each view is stored as given.
   */
  private ActivityMessageInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout failedParent, @NonNull ImageView imgFailed,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textFailed, @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.failedParent = failedParent;
    this.imgFailed = imgFailed;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textFailed = textFailed;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching, when requested, happens through addView below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_message_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInquiryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks stop at the first absent view, so the message names only that id, e.g.
      // "com.garrotix.doctor:id/failed_parent".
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

      // The cast requires a ConstraintLayout root. Any other root type fails here with
      // ClassCastException, even though all six views were found.
      return new ActivityMessageInquiryBinding((ConstraintLayout) rootView, failedParent, imgFailed,
          recyclerView, refreshLayout, textFailed, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than a null result, so code using the
    // binding can read its fields without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
