/*
 * Wraps the activity_workforce layout as eight typed fields, among them a CalendarLayout and
 * CalendarView from the com.haibin.calendarview library, a RecyclerView and an AnimToolBar. Either
 * inflate overload builds the tree and passes its root to bind. bind looks each view up by id and
 * constructs the binding only once all eight are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityWorkforceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The ids calendarLayout, calendarView and recyclerView are camel case, unlike the snake-case
   * ids of the other fields, and bind must use them exactly as spelled.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final TextView tvMonthDay;

  /**
   * Reached only from bind with every argument non-null. btnSubmit and tvMonthDay are both
   * TextView, so swapping them in bind's call would compile yet wire each field to the other's
   * view.
   */
  private ActivityWorkforceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout conBottom, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTool, @NonNull AnimToolBar toolbar, @NonNull TextView tvMonthDay) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.conBottom = conBottom;
    this.recyclerView = recyclerView;
    this.rlTool = rlTool;
    this.toolbar = toolbar;
    this.tvMonthDay = tvMonthDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkforceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkforceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so a non-null parent only supplies layout params; any attaching happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_workforce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkforceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id keeps the last id tried, and a break skips the return and reaches the throw below with
    // that id. For example, if only tv_month_day were missing, seven lookups pass and the eighth
    // break reports tv_month_day.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      // The library type is applied when the result is assigned, so a view with this id of another
      // class throws a ClassCastException rather than breaking out.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after every lookup has passed.
      return new ActivityWorkforceBinding((ConstraintLayout) rootView, btnSubmit, calendarLayout,
          calendarView, conBottom, recyclerView, rlTool, toolbar, tvMonthDay);
    }
    // Builds the message from the readable resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
