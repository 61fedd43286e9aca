/*
 * Turns the fragment_message layout into one object whose final fields hold its eight required
 * child views. inflate inflates the layout, adds it to parent if asked, and passes the root to
 * bind. bind looks up each child by ID in a fixed order and calls the private constructor only
 * once all eight are found. The first missing ID ends the lookup with a NullPointerException
 * naming that ID.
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
import com.garrotix.doctor.custom.TextImageButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextImageButton btnInquiry;

  @NonNull
  public final TextImageButton btnSystem;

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

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageButton btnInquiry, @NonNull TextImageButton btnSystem,
      @NonNull ConstraintLayout failedParent, @NonNull ImageView imgFailed,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textFailed, @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnSystem = btnSystem;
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

  /**
   * Same as the three-argument inflate with no parent and no attaching; the caller must add the
   * returned root to a hierarchy.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which bind requires;
    // attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated fragment_message root; a root that is not a ConstraintLayout
   * fails at the cast before the constructor runs.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed check breaks to the lines after this block, with id set to the ID just tried;
    // for example, it holds R.id.failed_parent when both buttons exist but failed_parent does not.
    missingId: {
      id = R.id.btn_inquiry;
      // The lookup result is assigned to the declared type, so a view under btn_inquiry of another
      // class fails here with ClassCastException and never reaches the null check.
      TextImageButton btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.btn_system;
      TextImageButton btnSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnSystem == null) {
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

      return new FragmentMessageBinding((ConstraintLayout) rootView, btnInquiry, btnSystem,
          failedParent, imgFailed, recyclerView, refreshLayout, textFailed, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, so the message
    // points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
