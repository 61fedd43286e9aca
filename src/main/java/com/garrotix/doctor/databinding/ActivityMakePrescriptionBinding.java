/*
 * Holds typed references to the views of the activity_make_prescription layout, including a
 * RecyclerView, a signature image and several action views. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves every required child in a fixed order, throws
 * naming the first absent id, and otherwise hands all of them to the private constructor. Once
 * built, the object only exposes final fields and the ConstraintLayout root, and it does no work
 * of its own on the views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

/**
 * Construction only happens inside bind because the constructor is private, so every field of an
 * existing instance refers to a view that was found.
 */
public final class ActivityMakePrescriptionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the incoming root to ConstraintLayout, so a
   * layout whose top element is of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPreview;

  /**
   * Held as a ConstraintLayout, not a TextView like the other two btn fields, so the view with id
   * btn_sign must be a ConstraintLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout btnSign;

  @NonNull
  public final TextView btnSubmitPrescription;

  @NonNull
  public final ConstraintLayout ctDiagnosis;

  @NonNull
  public final ConstraintLayout ctInfo;

  @NonNull
  public final ConstraintLayout ctMedicine;

  /**
   * Typed as TextView here, while the diagnosis binding holds the view with this id as an
   * EditText. Any EditText in this layout still matches, because EditText extends TextView.
   */
  @NonNull
  public final TextView etPreDiagnosis;

  @NonNull
  public final TextView etSuggest;

  @NonNull
  public final ImageView ivDocSign;

  @NonNull
  public final ImageView ivMedicineLeft;

  @NonNull
  public final ImageView ivZhenduanLeft;

  @NonNull
  public final ImageView ivZhenduanLeft2;

  @NonNull
  public final ImageView ivZhenduanLeft3;

  /**
   * This class only finds and stores the list. It sets no adapter or layout manager, so the caller
   * has to supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final TextView tvAddMedicine;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeLeft;

  @NonNull
  public final TextView tvDocSuggestion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvPreDiag;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvServiceTypeLeft;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexLeft;

  /**
   * Only assigns the views that bind already resolved. Its parameter order must match the argument
   * order in bind, because several parameters share a type and a swap would still compile.
   */
  private ActivityMakePrescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPreview, @NonNull ConstraintLayout btnSign,
      @NonNull TextView btnSubmitPrescription, @NonNull ConstraintLayout ctDiagnosis,
      @NonNull ConstraintLayout ctInfo, @NonNull ConstraintLayout ctMedicine,
      @NonNull TextView etPreDiagnosis, @NonNull TextView etSuggest, @NonNull ImageView ivDocSign,
      @NonNull ImageView ivMedicineLeft, @NonNull ImageView ivZhenduanLeft,
      @NonNull ImageView ivZhenduanLeft2, @NonNull ImageView ivZhenduanLeft3,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull AnimToolBar toolbar, @NonNull TextView tvAddMedicine, @NonNull TextView tvAge,
      @NonNull TextView tvAgeLeft, @NonNull TextView tvDocSuggestion, @NonNull TextView tvName,
      @NonNull TextView tvNameLeft, @NonNull TextView tvPreDiag, @NonNull TextView tvServiceType,
      @NonNull TextView tvServiceTypeLeft, @NonNull TextView tvSex, @NonNull TextView tvSexLeft) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSign = btnSign;
    this.btnSubmitPrescription = btnSubmitPrescription;
    this.ctDiagnosis = ctDiagnosis;
    this.ctInfo = ctInfo;
    this.ctMedicine = ctMedicine;
    this.etPreDiagnosis = etPreDiagnosis;
    this.etSuggest = etSuggest;
    this.ivDocSign = ivDocSign;
    this.ivMedicineLeft = ivMedicineLeft;
    this.ivZhenduanLeft = ivZhenduanLeft;
    this.ivZhenduanLeft2 = ivZhenduanLeft2;
    this.ivZhenduanLeft3 = ivZhenduanLeft3;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAddMedicine = tvAddMedicine;
    this.tvAge = tvAge;
    this.tvAgeLeft = tvAgeLeft;
    this.tvDocSuggestion = tvDocSuggestion;
    this.tvName = tvName;
    this.tvNameLeft = tvNameLeft;
    this.tvPreDiag = tvPreDiag;
    this.tvServiceType = tvServiceType;
    this.tvServiceTypeLeft = tvServiceTypeLeft;
    this.tvSex = tvSex;
    this.tvSexLeft = tvSexLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // All public fields are descendants of this view, so it is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityMakePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so root layout params from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching through LayoutInflater would return the parent
    // rather than the layout root that bind expects. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_make_prescription, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePrescriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: a failed lookup breaks out with id left on the missing view. Falling off the
    // end is impossible, because the block ends in a return, so any exit from the block leads to
    // the throw.
    missingId: {
      // Views are resolved in field-name order. If several are missing, only the first in this
      // order, starting with btn_preview, appears in the exception.
      id = R.id.btn_preview;
      // The generic result of findChildViewById is cast to TextView at this assignment, so a
      // non-null view of an unrelated class throws ClassCastException before the null check runs.
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      ConstraintLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_submit_prescription;
      TextView btnSubmitPrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPrescription == null) {
        break missingId;
      }

      id = R.id.ct_diagnosis;
      ConstraintLayout ctDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (ctDiagnosis == null) {
        break missingId;
      }

      id = R.id.ct_info;
      ConstraintLayout ctInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctInfo == null) {
        break missingId;
      }

      id = R.id.ct_medicine;
      ConstraintLayout ctMedicine = ViewBindings.findChildViewById(rootView, id);
      if (ctMedicine == null) {
        break missingId;
      }

      id = R.id.et_pre_diagnosis;
      TextView etPreDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (etPreDiagnosis == null) {
        break missingId;
      }

      id = R.id.et_suggest;
      TextView etSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etSuggest == null) {
        break missingId;
      }

      id = R.id.iv_doc_sign;
      ImageView ivDocSign = ViewBindings.findChildViewById(rootView, id);
      if (ivDocSign == null) {
        break missingId;
      }

      id = R.id.iv_medicine_left;
      ImageView ivMedicineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicineLeft == null) {
        break missingId;
      }

      id = R.id.iv_zhenduan_left;
      ImageView ivZhenduanLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivZhenduanLeft == null) {
        break missingId;
      }

      id = R.id.iv_zhenduan_left2;
      ImageView ivZhenduanLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivZhenduanLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_zhenduan_left3;
      ImageView ivZhenduanLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (ivZhenduanLeft3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Found and type-checked like the others. A view with this id that is not a RecyclerView
      // fails here with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_medicine;
      TextView tvAddMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedicine == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_left;
      TextView tvAgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLeft == null) {
        break missingId;
      }

      id = R.id.tv_doc_suggestion;
      TextView tvDocSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDocSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_pre_diag;
      TextView tvPreDiag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDiag == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_service_type_left;
      TextView tvServiceTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTypeLeft == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_left;
      TextView tvSexLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSexLeft == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. The root cast relies on the layout's top
      // element being a ConstraintLayout.
      return new ActivityMakePrescriptionBinding((ConstraintLayout) rootView, btnPreview, btnSign,
          btnSubmitPrescription, ctDiagnosis, ctInfo, ctMedicine, etPreDiagnosis, etSuggest,
          ivDocSign, ivMedicineLeft, ivZhenduanLeft, ivZhenduanLeft2, ivZhenduanLeft3, recyclerView,
          scrollView, toolbar, tvAddMedicine, tvAge, tvAgeLeft, tvDocSuggestion, tvName, tvNameLeft,
          tvPreDiag, tvServiceType, tvServiceTypeLeft, tvSex, tvSexLeft);
    }
    // Converts the leftover int id to its full resource name. For example, if only tv_add_medicine
    // is absent, every earlier lookup succeeds, id stays R.id.tv_add_medicine, and the message
    // ends with com.garrotix.doctor:id/tv_add_medicine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
