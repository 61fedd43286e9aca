/*
 * Binds the views of the item_my_service layout to typed, non-null fields so callers can reach
 * them without looking each one up again. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up every view id under the root in a fixed order and calls the private
 * constructor only after all of them are found, so a binding never exists with a field unset. If
 * an id is absent, no binding is built and a NullPointerException naming that id is thrown
 * instead.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

public final class ItemMyServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linPatient;

  @NonNull
  public final LinearLayout linPatientPhone;

  @NonNull
  public final LinearLayout linServiceName;

  @NonNull
  public final LinearLayout linSignTime;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHealthRecord;

  @NonNull
  public final TextView tvLaunchInquiry;

  @NonNull
  public final TextView tvMyGuidance;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientPhone;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so bind is the only way to build an instance. It checks nothing itself and relies on
   * bind having found all seventeen child views.
   */
  private ItemMyServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout linAddress, @NonNull LinearLayout linPatient,
      @NonNull LinearLayout linPatientPhone, @NonNull LinearLayout linServiceName,
      @NonNull LinearLayout linSignTime, @NonNull View line, @NonNull TextView tvAddress,
      @NonNull TextView tvHealthRecord, @NonNull TextView tvLaunchInquiry,
      @NonNull TextView tvMyGuidance, @NonNull TextView tvPatientName,
      @NonNull TextView tvPatientPhone, @NonNull TextView tvServiceName,
      @NonNull TextView tvSignTime, @NonNull TextView tvType, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linAddress = linAddress;
    this.linPatient = linPatient;
    this.linPatientPhone = linPatientPhone;
    this.linServiceName = linServiceName;
    this.linSignTime = linSignTime;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvHealthRecord = tvHealthRecord;
    this.tvLaunchInquiry = tvLaunchInquiry;
    this.tvMyGuidance = tvMyGuidance;
    this.tvPatientName = tvPatientName;
    this.tvPatientPhone = tvPatientPhone;
    this.tvServiceName = tvServiceName;
    this.tvSignTime = tvSignTime;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build LayoutParams of the parent's type, and the attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.item_my_service, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the same error path after it. The return
    // inside the block is the only normal exit.
    missingId: {
      // id is assigned before each lookup, so when a lookup fails and the block is left, id still
      // holds the id that was not found. Lookups run top to bottom, so only the first missing view
      // is reported.
      id = R.id.img_icon;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id. The assignment to an ImageView local fails with a ClassCastException if the view found
      // has another type.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.lin_patient;
      LinearLayout linPatient = ViewBindings.findChildViewById(rootView, id);
      if (linPatient == null) {
        break missingId;
      }

      id = R.id.lin_patient_phone;
      LinearLayout linPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPatientPhone == null) {
        break missingId;
      }

      id = R.id.lin_service_name;
      LinearLayout linServiceName = ViewBindings.findChildViewById(rootView, id);
      if (linServiceName == null) {
        break missingId;
      }

      id = R.id.lin_sign_time;
      LinearLayout linSignTime = ViewBindings.findChildViewById(rootView, id);
      if (linSignTime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_health_record;
      TextView tvHealthRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRecord == null) {
        break missingId;
      }

      id = R.id.tv_launch_inquiry;
      TextView tvLaunchInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchInquiry == null) {
        break missingId;
      }

      id = R.id.tv_my_guidance;
      TextView tvMyGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGuidance == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone;
      TextView tvPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, and only after all seventeen lookups have succeeded.
      return new ItemMyServiceBinding((ConstraintLayout) rootView, imgIcon, linAddress, linPatient,
          linPatientPhone, linServiceName, linSignTime, line, tvAddress, tvHealthRecord,
          tvLaunchInquiry, tvMyGuidance, tvPatientName, tvPatientPhone, tvServiceName, tvSignTime,
          tvType, tvTypeName);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tv_type is reported by that qualified name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so a layout that lacks a required view surfaces as that
    // exception type at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
