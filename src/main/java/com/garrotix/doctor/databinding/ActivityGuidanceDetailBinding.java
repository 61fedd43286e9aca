/*
 * Connects the activity_guidance_detail layout to a toolbar field and six TextView fields. inflate
 * creates the tree and passes the root to bind, which checks each id in turn and throws on the
 * first absent one. A complete lookup reaches the private constructor, and getRoot then returns
 * the root ConstraintLayout.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityGuidanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final TextView tvFixedPointHospital;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvVisitPerson;

  /**
   * Private and unchecked. bind alone calls it, and only after every lookup has returned a view.
   */
  private ActivityGuidanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimToolBar toolbar, @NonNull TextView tvFixedPointHospital,
      @NonNull TextView tvPatientName, @NonNull TextView tvRecordContent,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTitle,
      @NonNull TextView tvVisitPerson) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvFixedPointHospital = tvFixedPointHospital;
    this.tvPatientName = tvPatientName;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
    this.tvVisitPerson = tvVisitPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, then binds.
   */
  @NonNull
  public static ActivityGuidanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView runs on it after inflating with
   * attachToRoot false.
   */
  @NonNull
  public static ActivityGuidanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guidance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidanceDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // Order matters only for reporting: a missing toolbar is named before any absent TextView,
      // and the lookups after it are skipped.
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

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_record_content;
      TextView tvRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_person;
      TextView tvVisitPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPerson == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGuidanceDetailBinding((ConstraintLayout) rootView, toolbar,
          tvFixedPointHospital, tvPatientName, tvRecordContent, tvRecordTime, tvRecordTitle,
          tvVisitPerson);
    }
    // Yields e.g. "com.garrotix.doctor:id/tv_record_time" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind signals the broken layout to its caller at once instead of returning a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
