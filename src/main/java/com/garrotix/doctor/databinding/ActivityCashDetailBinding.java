/*
 * Binds the activity_cash_detail layout to twelve typed fields. Among them are a RecyclerView, a
 * SmartRefreshLayout, separate result and failure containers with their texts and image, and the
 * toolbar. The static inflate methods create the view tree from the layout resource and pass its
 * root to bind, which can also be called directly on an existing tree. bind resolves each id in
 * turn, stops at the first one it cannot find and throws a NullPointerException with that id's
 * resource name. Only a complete set reaches the private constructor.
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

/**
 * Layout file: activity_cash_detail.xml
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class ActivityCashDetailBinding implements ViewBinding {
  // Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
  // ConstraintLayout.
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View Name: btn_time
   */
  @NonNull
  public final ConstraintLayout btnTime;

  /**
   * View Name: failed_parent
   */
  @NonNull
  public final ConstraintLayout failedParent;

  /**
   * View Name: img_failed
   */
  @NonNull
  public final ImageView imgFailed;

  /**
   * View Name: recyclerview
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * View Name: refreshLayout
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * View Name: result_parent
   */
  @NonNull
  public final ConstraintLayout resultParent;

  /**
   * View Name: text_failed
   */
  @NonNull
  public final TextView textFailed;

  /**
   * View Name: text_result
   */
  @NonNull
  public final TextView textResult;

  /**
   * View Name: text_result_time
   */
  @NonNull
  public final TextView textResultTime;

  /**
   * View Name: text_time
   */
  @NonNull
  public final TextView textTime;

  /**
   * View Name: text_title
   */
  @NonNull
  public final TextView textTitle;

  /**
   * View Name: toolbar
   */
  @NonNull
  public final AnimToolBar toolbar;

  // Only stores its arguments; all null checking has already happened in bind, so the NonNull
  // marks on the fields hold for every instance.
  private ActivityCashDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnTime, @NonNull ConstraintLayout failedParent,
      @NonNull ImageView imgFailed, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout resultParent,
      @NonNull TextView textFailed, @NonNull TextView textResult, @NonNull TextView textResultTime,
      @NonNull TextView textTime, @NonNull TextView textTitle, @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.failedParent = failedParent;
    this.imgFailed = imgFailed;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.resultParent = resultParent;
    this.textFailed = textFailed;
    this.textResult = textResult;
    this.textResultTime = textResultTime;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  // Returns the root stored at construction, the same object that was passed to bind.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Same as the three-argument form with a null parent and no attaching.
  @NonNull
  public static ActivityCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.activity_cash_detail, parent, false);
    // The root is added to parent only when the caller asks for it; otherwise placing the root is
    // left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCashDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each lookup below assigns id first, so at any break id names exactly the view that came back
    // null.
    missingId: {
      id = R.id.btn_time;
      ConstraintLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // refreshLayout is looked up after recyclerview, so a layout missing both would report
      // recyclerview in the error.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.result_parent;
      ConstraintLayout resultParent = ViewBindings.findChildViewById(rootView, id);
      if (resultParent == null) {
        break missingId;
      }

      id = R.id.text_failed;
      TextView textFailed = ViewBindings.findChildViewById(rootView, id);
      if (textFailed == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_result_time;
      TextView textResultTime = ViewBindings.findChildViewById(rootView, id);
      if (textResultTime == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all twelve fields are set when the
      // constructor runs.
      return new ActivityCashDetailBinding((ConstraintLayout) rootView, btnTime, failedParent,
          imgFailed, recyclerview, refreshLayout, resultParent, textFailed, textResult,
          textResultTime, textTime, textTitle, toolbar);
    }
    // getResourceName gives the full package:type/entry name for id, and that is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a mismatch between the layout and this class shows up as soon as bind
    // runs, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
