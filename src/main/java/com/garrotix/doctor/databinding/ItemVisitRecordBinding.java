/*
 * Binds the seven text views of the item_visit_record layout to final fields under a LinearLayout
 * root. inflate creates the tree and passes it to bind; bind can also be called alone on an
 * inflated tree. bind looks up the ids in a fixed order and builds the binding only when all seven
 * are found, otherwise throwing a NullPointerException with the first missing id's resource name.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

public final class ItemVisitRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView despite the btn prefix, so the view under btn_call_phone must be a TextView
   * or one of its subclasses.
   */
  @NonNull
  public final TextView btnCallPhone;

  @NonNull
  public final TextView btnVisitRecord;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ItemVisitRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCallPhone,
      @NonNull TextView btnVisitRecord, @NonNull TextView tvDate, @NonNull TextView tvDisease,
      @NonNull TextView tvDoctor, @NonNull TextView tvHospital, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCallPhone = btnCallPhone;
    this.btnVisitRecord = btnVisitRecord;
    this.tvDate = tvDate;
    this.tvDisease = tvDisease;
    this.tvDoctor = tvDoctor;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must size the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent, when given, is used only to build
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.item_visit_record, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the shared error path after it. The return
    // inside is the only normal exit.
    missingId: {
      // Assigning id before each lookup leaves the failing id in place when the block is exited
      // early.
      id = R.id.btn_call_phone;
      TextView btnCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPhone == null) {
        break missingId;
      }

      id = R.id.btn_visit_record;
      TextView btnVisitRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitRecord == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      // Last lookup; a layout missing several views reports only the earliest in this order.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. A ConstraintLayout or other root
      // throws a ClassCastException here.
      return new ItemVisitRecordBinding((LinearLayout) rootView, btnCallPhone, btnVisitRecord,
          tvDate, tvDisease, tvDoctor, tvHospital, tvName);
    }
    // For example, a missing tv_hospital leaves id as R.id.tv_hospital, and its qualified name is
    // put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
