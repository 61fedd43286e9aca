/*
 * Ties the activity_edit_work_force layout to typed fields. inflate creates the views from that
 * layout and always finishes in bind. bind resolves each of the twelve required children by id,
 * stopping at the first missing one, and only a full set reaches the private constructor. The
 * binding then gives the root ConstraintLayout through getRoot and each child as a public final
 * field. Every field is final and set once, so each binding belongs to one view tree.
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

public final class ActivityEditWorkForceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so it is always the very
   * object passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout conEndTime;

  @NonNull
  public final ConstraintLayout conStartTime;

  @NonNull
  public final ConstraintLayout conTitle;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final LinearLayout linCalendar;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Reachable only from bind, whose null checks make every argument non-null. Each parameter maps
   * one to one onto the field of the same name.
   */
  private ActivityEditWorkForceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout conEndTime,
      @NonNull ConstraintLayout conStartTime, @NonNull ConstraintLayout conTitle,
      @NonNull EditText edContent, @NonNull LinearLayout linCalendar, @NonNull LinearLayout linTime,
      @NonNull RelativeLayout rlTool, @NonNull AnimToolBar toolbar, @NonNull TextView tvEndTime,
      @NonNull TextView tvMonthDay, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityEditWorkForceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityEditWorkForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. The parent, if given, only shapes the
    // root's LayoutParams, and attaching is handled below.
    View root = inflater.inflate(R.layout.activity_edit_work_force, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWorkForceBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the last value assigned. Example: if con_title is absent, id equals
    // R.id.con_title, and later ids such as ed_content are never looked up.
    missingId: {
      id = R.id.btn_submit;
      // btn_submit is checked first only because of this order. Reordering the blocks changes
      // which id is reported when several are missing, not whether bind fails.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityEditWorkForceBinding((ConstraintLayout) rootView, btnSubmit, conEndTime,
          conStartTime, conTitle, edContent, linCalendar, linTime, rlTool, toolbar, tvEndTime,
          tvMonthDay, tvStartTime);
    }
    // Converts the failing id to its resource name, e.g. "com.garrotix.doctor:id/tv_month_day", so
    // the exception shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure surfaces at the call to inflate or bind, not at a later use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
