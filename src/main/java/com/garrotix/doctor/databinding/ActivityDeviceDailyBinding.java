/*
 * Holds typed references to the views of the activity_device_daily layout so callers can reach
 * them without repeated lookups by id. An instance comes from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or from calling bind directly on a view tree that
 * is already inflated. bind looks up seventeen child views by id in a fixed order and builds the
 * object only when all are found; otherwise it throws, naming the first absent id. Once built,
 * every field is final and non-null, and getRoot returns the top ConstraintLayout.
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
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDeviceDailyBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; it is the same
   * object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view from the MPAndroidChart library. Like every public field here, it is assigned once
   * in the constructor and never reassigned, so it keeps pointing at the view found during bind
   * even if the hierarchy changes later.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout dataAll;

  @NonNull
  public final ConstraintLayout dataAverage;

  @NonNull
  public final ConstraintLayout failedParent;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textAverageUnit;

  @NonNull
  public final TextView textData;

  @NonNull
  public final TextView textDataAll;

  @NonNull
  public final TextView textDataAverage;

  @NonNull
  public final TextView textDataUnit;

  @NonNull
  public final TextView textFailed;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityDeviceDailyBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull ConstraintLayout dataAll, @NonNull ConstraintLayout dataAverage,
      @NonNull ConstraintLayout failedParent, @NonNull ImageView imgFailed,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textAverage, @NonNull TextView textAverageUnit, @NonNull TextView textData,
      @NonNull TextView textDataAll, @NonNull TextView textDataAverage,
      @NonNull TextView textDataUnit, @NonNull TextView textFailed, @NonNull AnimToolBar toolbar,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.chart = chart;
    this.dataAll = dataAll;
    this.dataAverage = dataAverage;
    this.failedParent = failedParent;
    this.imgFailed = imgFailed;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.textAverage = textAverage;
    this.textAverageUnit = textAverageUnit;
    this.textData = textData;
    this.textDataAll = textDataAll;
    this.textDataAverage = textDataAverage;
    this.textDataUnit = textDataUnit;
    this.textFailed = textFailed;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the root of the inflated layout rather than one of the children found by id; this is
   * the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached; the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityDeviceDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityDeviceDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, while parent still supplies layout parameters for that root. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_device_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_device_daily and must be a ConstraintLayout. Otherwise
   * the cast at the end throws ClassCastException, and it does so only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityDeviceDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, with both
      // data_all and text_failed absent, only data_all is reported, and the ids after it are never
      // searched.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.data_all;
      ConstraintLayout dataAll = ViewBindings.findChildViewById(rootView, id);
      if (dataAll == null) {
        break missingId;
      }

      id = R.id.data_average;
      ConstraintLayout dataAverage = ViewBindings.findChildViewById(rootView, id);
      if (dataAverage == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_average;
      TextView textAverage = ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
        break missingId;
      }

      id = R.id.text_average_unit;
      TextView textAverageUnit = ViewBindings.findChildViewById(rootView, id);
      if (textAverageUnit == null) {
        break missingId;
      }

      id = R.id.text_data;
      TextView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.text_data_all;
      TextView textDataAll = ViewBindings.findChildViewById(rootView, id);
      if (textDataAll == null) {
        break missingId;
      }

      id = R.id.text_data_average;
      TextView textDataAverage = ViewBindings.findChildViewById(rootView, id);
      if (textDataAverage == null) {
        break missingId;
      }

      id = R.id.text_data_unit;
      TextView textDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (textDataUnit == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the arguments follow the
      // constructor's order.
      return new ActivityDeviceDailyBinding((ConstraintLayout) rootView, chart, dataAll,
          dataAverage, failedParent, imgFailed, recycler, refreshLayout, textAverage,
          textAverageUnit, textData, textDataAll, textDataAverage, textDataUnit, textFailed,
          toolbar, view1, view2);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // e.g. "com.garrotix.doctor:id/chart" when the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, in keeping with the
    // @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
