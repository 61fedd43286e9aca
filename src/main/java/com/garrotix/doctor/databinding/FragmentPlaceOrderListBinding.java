/*
 * Binds the fragment_place_order_list layout to typed references for its button, failure panel
 * views, list, refresh container and toolbar. Both inflate overloads inflate the layout without
 * attaching and pass the root to bind, which resolves each required child by id in a fixed order.
 * The first absent id ends the lookups and is reported by resource name in a NullPointerException;
 * otherwise the private constructor stores every view and getRoot returns the ConstraintLayout
 * root.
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

public final class FragmentPlaceOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ConstraintLayout failedParent;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout entry under refreshLayout must be
   * that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textFailed;

  @NonNull
  public final AnimToolBar toolbar;

  private FragmentPlaceOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAdd, @NonNull ConstraintLayout failedParent,
      @NonNull ImageView imgFailed, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textFailed,
      @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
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
  public static FragmentPlaceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root bind casts;
    // attaching, when asked, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_place_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the name of the absent view in id for the
    // message after the block.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      // Looked up by the ids recyclerView and refreshLayout exactly as declared in R, unlike the
      // underscore ids around them.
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

      // Reached only when all seven lookups returned non-null, so no field is left null.
      return new FragmentPlaceOrderListBinding((ConstraintLayout) rootView, btnAdd, failedParent,
          imgFailed, recyclerView, refreshLayout, textFailed, toolbar);
    }
    // For example, with failed_parent absent, btn_add is found, then id becomes R.id.failed_parent
    // and the message names that id in package:id/failed_parent form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
