/*
 * Turns the fragment_inquiry layout into one object whose final fields hold its nineteen required
 * child views, so callers reach them by field instead of searching by ID. The one-argument inflate
 * calls the three-argument inflate, which inflates the layout and passes its root to bind. bind
 * can also be called directly on a root that is already inflated. It looks up every child by
 * resource ID in a fixed order and calls the private constructor only after all nineteen are
 * found, and getRoot returns that same root each time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private; each field holds the view
 * that bind found under its matching ID below the root.
 */
public final class FragmentInquiryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type before storing it; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAll;

  @NonNull
  public final ImageView btnClean;

  @NonNull
  public final ConstraintLayout btnInInquiry;

  @NonNull
  public final ConstraintLayout btnOld;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ConstraintLayout failedParent;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textFailed;

  @NonNull
  public final TextView textInInquiry;

  @NonNull
  public final TextView textOld;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final View viewAllSelect;

  @NonNull
  public final View viewInInquirySelect;

  @NonNull
  public final View viewOldSelect;

  /**
   * Only stores references: bind has already checked every one for null before calling this, so no
   * field is ever null.
   */
  private FragmentInquiryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnAll,
      @NonNull ImageView btnClean, @NonNull ConstraintLayout btnInInquiry,
      @NonNull ConstraintLayout btnOld, @NonNull EditText editSearch,
      @NonNull ConstraintLayout failedParent, @NonNull ImageView imgFailed,
      @NonNull ImageView imgSearch, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout searchParent,
      @NonNull TextView textAll, @NonNull TextView textFailed, @NonNull TextView textInInquiry,
      @NonNull TextView textOld, @NonNull AnimToolBar toolbar, @NonNull View viewAllSelect,
      @NonNull View viewInInquirySelect, @NonNull View viewOldSelect) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnClean = btnClean;
    this.btnInInquiry = btnInInquiry;
    this.btnOld = btnOld;
    this.editSearch = editSearch;
    this.failedParent = failedParent;
    this.imgFailed = imgFailed;
    this.imgSearch = imgSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchParent = searchParent;
    this.textAll = textAll;
    this.textFailed = textFailed;
    this.textInInquiry = textInInquiry;
    this.textOld = textOld;
    this.toolbar = toolbar;
    this.viewAllSelect = viewAllSelect;
    this.viewInInquirySelect = viewInInquirySelect;
    this.viewOldSelect = viewOldSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; when it is false, parent may be null and
   * only supplies layout params.
   */
  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself rather than
    // parent, which is the view bind needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_inquiry, parent, false);
    // Adding the root here gives the same attachment as inflating with attachToRoot true, while
    // the returned view stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from fragment_inquiry; throws NullPointerException when any required
   * child is absent, and ClassCastException at the final cast when the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentInquiryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Every null check breaks out of this block past the return to the throw below, and id still
    // holds the failing ID because each step sets it before its lookup. For example, if btn_all is
    // found but btn_clean is not, the break happens with id equal to R.id.btn_clean and the
    // message names btn_clean.
    missingId: {
      id = R.id.btn_all;
      ConstraintLayout btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      ImageView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_in_inquiry;
      ConstraintLayout btnInInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInInquiry == null) {
        break missingId;
      }

      id = R.id.btn_old;
      ConstraintLayout btnOld = ViewBindings.findChildViewById(rootView, id);
      if (btnOld == null) {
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

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_failed;
      TextView textFailed = ViewBindings.findChildViewById(rootView, id);
      if (textFailed == null) {
        break missingId;
      }

      id = R.id.text_in_inquiry;
      TextView textInInquiry = ViewBindings.findChildViewById(rootView, id);
      if (textInInquiry == null) {
        break missingId;
      }

      id = R.id.text_old;
      TextView textOld = ViewBindings.findChildViewById(rootView, id);
      if (textOld == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_all_select;
      View viewAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewAllSelect == null) {
        break missingId;
      }

      id = R.id.view_in_inquiry_select;
      View viewInInquirySelect = ViewBindings.findChildViewById(rootView, id);
      if (viewInInquirySelect == null) {
        break missingId;
      }

      id = R.id.view_old_select;
      View viewOldSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewOldSelect == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the root of the layout
      // to be a ConstraintLayout.
      return new FragmentInquiryBinding((ConstraintLayout) rootView, btnAll, btnClean,
          btnInInquiry, btnOld, editSearch, failedParent, imgFailed, imgSearch, recyclerView,
          refreshLayout, searchParent, textAll, textFailed, textInInquiry, textOld, toolbar,
          viewAllSelect, viewInInquirySelect, viewOldSelect);
    }
    // The resource name has the full package:type/entry form, for example
    // com.garrotix.doctor:id/btn_all, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
