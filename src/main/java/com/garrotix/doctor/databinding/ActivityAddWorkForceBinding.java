/*
 * Gives typed access to the fourteen required views of the activity_add_work_force layout. These
 * include a CalendarLayout and CalendarView from the haibin calendar library, alongside the
 * toolbar, text fields and layout containers. Every entry point funnels into bind: the inflate
 * methods build the view tree and hand over its root, while code that already has the tree calls
 * bind directly. bind fetches each child by id in a set order and builds the binding only when
 * none is missing. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent id.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Layout file: activity_add_work_force.xml
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class ActivityAddWorkForceBinding implements ViewBinding {
  // Private, so the root is reached through getRoot, which returns this same ConstraintLayout
  // instance on each call.
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View Name: btn_submit
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * View Name: calendarLayout
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * View Name: calendarView
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * View Name: con_end_time
   */
  @NonNull
  public final ConstraintLayout conEndTime;

  /**
   * View Name: con_start_time
   */
  @NonNull
  public final ConstraintLayout conStartTime;

  /**
   * View Name: con_title
   */
  @NonNull
  public final ConstraintLayout conTitle;

  /**
   * View Name: ed_content
   */
  @NonNull
  public final EditText edContent;

  /**
   * View Name: lin_calendar
   */
  @NonNull
  public final LinearLayout linCalendar;

  /**
   * View Name: lin_time
   */
  @NonNull
  public final LinearLayout linTime;

  /**
   * View Name: rl_tool
   */
  @NonNull
  public final RelativeLayout rlTool;

  /**
   * View Name: toolbar
   */
  @NonNull
  public final AnimToolBar toolbar;

  /**
   * View Name: tv_end_time
   */
  @NonNull
  public final TextView tvEndTime;

  /**
   * View Name: tv_month_day
   */
  @NonNull
  public final TextView tvMonthDay;

  /**
   * View Name: tv_start_time
   */
  @NonNull
  public final TextView tvStartTime;

  // Private, so instances come only from bind, which passes fourteen views it has already checked
  // for null.
  private ActivityAddWorkForceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout conEndTime,
      @NonNull ConstraintLayout conStartTime, @NonNull ConstraintLayout conTitle,
      @NonNull EditText edContent, @NonNull LinearLayout linCalendar,
      @NonNull LinearLayout linTime, @NonNull RelativeLayout rlTool, @NonNull AnimToolBar toolbar,
      @NonNull TextView tvEndTime, @NonNull TextView tvMonthDay, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.conEndTime = conEndTime;
    this.conStartTime = conStartTime;
    this.conTitle = conTitle;
    this.edContent = edContent;
    this.linCalendar = linCalendar;
    this.linTime = linTime;
    this.rlTool = rlTool;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvMonthDay = tvMonthDay;
    this.tvStartTime = tvStartTime;
  }

  // Returns the root view unchanged, typed as ConstraintLayout rather than plain View.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent, leaving the root unattached and without parent-supplied layout
  // parameters.
  @NonNull
  public static ActivityAddWorkForceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWorkForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout parameters, while the
    // add itself waits for the flag below.
    View root = inflater.inflate(R.layout.activity_add_work_force, parent, false);
    // When true, the root is added to parent as its last child before the lookups in bind run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWorkForceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The labeled block keeps the success path inline. Each failed lookup breaks to the shared
    // error code after the block, and only a full set of views reaches the return inside.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      // The CalendarView lookup comes after its CalendarLayout; if both were missing, the error
      // would name calendarLayout.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.con_end_time;
      ConstraintLayout conEndTime = ViewBindings.findChildViewById(rootView, id);
      if (conEndTime == null) {
        break missingId;
      }

      id = R.id.con_start_time;
      ConstraintLayout conStartTime = ViewBindings.findChildViewById(rootView, id);
      if (conStartTime == null) {
        break missingId;
      }

      id = R.id.con_title;
      ConstraintLayout conTitle = ViewBindings.findChildViewById(rootView, id);
      if (conTitle == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.lin_calendar;
      LinearLayout linCalendar = ViewBindings.findChildViewById(rootView, id);
      if (linCalendar == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, even after every child was found.
      return new ActivityAddWorkForceBinding((ConstraintLayout) rootView, btnSubmit, calendarLayout,
          calendarView, conEndTime, conStartTime, conTitle, edContent, linCalendar, linTime,
          rlTool, toolbar, tvEndTime, tvMonthDay, tvStartTime);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.tv_month_day if that was the first absent view, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
