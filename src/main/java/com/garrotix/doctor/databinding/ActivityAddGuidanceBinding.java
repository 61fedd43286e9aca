/*
 * Holds typed references to the ten required views of the activity_add_guidance layout, so callers
 * need no lookups of their own. Callers either inflate the layout through an inflate method or
 * pass an already built view to bind. Both paths end in bind, which looks up each child by id in a
 * fixed order and only then runs the private constructor. A missing child stops the lookup at once
 * with a NullPointerException naming that id, so a binding exists only when all ten children were
 * found.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

/**
 * Layout file: activity_add_guidance.xml
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class ActivityAddGuidanceBinding implements ViewBinding {
  // Reached only through getRoot. bind casts the view it is given to ConstraintLayout, so a root
  // of another type fails there with a ClassCastException.
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View Name: btn_submit
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * View Name: ed_record_content
   */
  @NonNull
  public final EditText edRecordContent;

  /**
   * View Name: ed_record_title
   */
  @NonNull
  public final EditText edRecordTitle;

  /**
   * View Name: lin_type
   */
  @NonNull
  public final LinearLayout linType;

  /**
   * View Name: toolbar
   */
  @NonNull
  public final AnimToolBar toolbar;

  /**
   * View Name: tv_fixed_point_hospital
   */
  @NonNull
  public final TextView tvFixedPointHospital;

  /**
   * View Name: tv_guidance_type
   */
  @NonNull
  public final TextView tvGuidanceType;

  /**
   * View Name: tv_patient_name
   */
  @NonNull
  public final TextView tvPatientName;

  /**
   * View Name: tv_record_time
   */
  @NonNull
  public final TextView tvRecordTime;

  /**
   * View Name: tv_visit_person
   */
  @NonNull
  public final TextView tvVisitPerson;

  private ActivityAddGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText edRecordContent,
      @NonNull EditText edRecordTitle, @NonNull LinearLayout linType,
      @NonNull AnimToolBar toolbar, @NonNull TextView tvFixedPointHospital,
      @NonNull TextView tvGuidanceType, @NonNull TextView tvPatientName,
      @NonNull TextView tvRecordTime, @NonNull TextView tvVisitPerson) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edRecordContent = edRecordContent;
    this.edRecordTitle = edRecordTitle;
    this.linType = linType;
    this.toolbar = toolbar;
    this.tvFixedPointHospital = tvFixedPointHospital;
    this.tvGuidanceType = tvGuidanceType;
    this.tvPatientName = tvPatientName;
    this.tvRecordTime = tvRecordTime;
    this.tvVisitPerson = tvVisitPerson;
  }

  // Returns the same root view that bind received, typed as ConstraintLayout.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Shortcut with no parent and no attaching, so the inflated root gets no layout parameters from
  // a parent.
  @NonNull
  public static ActivityAddGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters; attaching
    // stays false here and is done by hand below when asked.
    View root = inflater.inflate(R.layout.activity_add_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the id checks run the same way whether the views were
    // inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityAddGuidanceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // On success the block returns from inside. A break skips that return and falls through to the
    // code after the block, with id still holding the id that failed.
    missingId: {
      // The check order decides which id is reported: if both btn_submit and toolbar were absent,
      // the message would name btn_submit, since the lookup stops at the first gap.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_record_content;
      EditText edRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (edRecordContent == null) {
        break missingId;
      }

      id = R.id.ed_record_title;
      EditText edRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (edRecordTitle == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fixed_point_hospital;
      TextView tvFixedPointHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedPointHospital == null) {
        break missingId;
      }

      id = R.id.tv_guidance_type;
      TextView tvGuidanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidanceType == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_person;
      TextView tvVisitPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPerson == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, so every public field is set.
      return new ActivityAddGuidanceBinding((ConstraintLayout) rootView, btnSubmit,
          edRecordContent, edRecordTitle, linType, toolbar, tvFixedPointHospital, tvGuidanceType,
          tvPatientName, tvRecordTime, tvVisitPerson);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
