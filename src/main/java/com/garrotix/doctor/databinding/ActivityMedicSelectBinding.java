/*
 * Binds the medic-select layout to typed view references. inflate builds
 * R.layout.activity_medic_select and hands the root to bind. bind looks up twenty-two child views
 * by id in a fixed sequence and passes them, with the root, to the private constructor. Every
 * field is final and set once, so an instance stays tied to one view tree. Whether the view tree
 * comes from inflate or from the caller, its root must be a ConstraintLayout that holds all
 * twenty-two ids, or bind throws before any instance is created.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.garrotix.doctor.custom.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The individual views
 * are exposed as public final fields rather than getters.
 */
public final class ActivityMedicSelectBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView btnClean;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ConstraintLayout cartList;

  @NonNull
  public final ConstraintLayout cartListParent;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ConstraintLayout failedParent;

  @NonNull
  public final FlowLayout flowParent;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView recyclerCart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final TextView textFailed;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Private, so an instance exists only after bind has found every view. Each argument is stored
   * unchanged, and the parameter order must match the argument list built at the end of bind.
   */
  private ActivityMedicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView btnClean, @NonNull ImageView btnClose,
      @NonNull TextView btnConfirm, @NonNull ImageView btnDelete, @NonNull ConstraintLayout cartList,
      @NonNull ConstraintLayout cartListParent, @NonNull EditText editSearch,
      @NonNull ConstraintLayout failedParent, @NonNull FlowLayout flowParent,
      @NonNull Group groupHistory, @NonNull ImageView imgCar, @NonNull TextView imgCount,
      @NonNull ImageView imgFailed, @NonNull ImageView imgSearch, @NonNull RecyclerView recyclerCart,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchParent, @NonNull TextView textFailed,
      @NonNull TextView textSearch, @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnClean = btnClean;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.cartList = cartList;
    this.cartListParent = cartListParent;
    this.editSearch = editSearch;
    this.failedParent = failedParent;
    this.flowParent = flowParent;
    this.groupHistory = groupHistory;
    this.imgCar = imgCar;
    this.imgCount = imgCount;
    this.imgFailed = imgFailed;
    this.imgSearch = imgSearch;
    this.recyclerCart = recyclerCart;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchParent = searchParent;
    this.textFailed = textFailed;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The parent is still passed so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_medic_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same lookups as an external bind call, so a layout lacking any id fails
    // here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityMedicSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      ImageView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if btn_confirm is absent, bottom_bar, btn_clean and btn_close are found first. id
      // is left as R.id.btn_confirm, and the break skips every later lookup and the constructor.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cart_list;
      ConstraintLayout cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.cart_list_parent;
      ConstraintLayout cartListParent = ViewBindings.findChildViewById(rootView, id);
      if (cartListParent == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.failed_parent;
      ConstraintLayout failedParent = ViewBindings.findChildViewById(rootView, id);
      if (failedParent == null) {
        break missingId;
      }

      id = R.id.flow_parent;
      FlowLayout flowParent = ViewBindings.findChildViewById(rootView, id);
      if (flowParent == null) {
        break missingId;
      }

      // The Group is found by id like the visible views, so it too must be present in the layout,
      // or bind fails on group_history.
      id = R.id.group_history;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recycler_cart;
      RecyclerView recyclerCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCart == null) {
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

      id = R.id.search_parent;
      ConstraintLayout searchParent = ViewBindings.findChildViewById(rootView, id);
      if (searchParent == null) {
        break missingId;
      }

      id = R.id.text_failed;
      TextView textFailed = ViewBindings.findChildViewById(rootView, id);
      if (textFailed == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null, so every @NonNull field of the
      // new binding refers to a real view.
      return new ActivityMedicSelectBinding((ConstraintLayout) rootView, bottomBar, btnClean,
          btnClose, btnConfirm, btnDelete, cartList, cartListParent, editSearch, failedParent,
          flowParent, groupHistory, imgCar, imgCount, imgFailed, imgSearch, recyclerCart,
          recyclerView, refreshLayout, searchParent, textFailed, textSearch, toolbar);
    }
    // Reports the full resource name, for example "com.garrotix.doctor:id/toolbar", rather than the
    // raw int, so the message points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
