/*
 * Holds typed references to the views of the activity_make_diagnosis layout, so callers read them
 * as fields instead of searching by id. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child and throws, naming the id, at the first one
 * that is absent. Otherwise it passes all of them to the private constructor. The resulting object
 * never changes afterwards: every field is final and set once, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

/**
 * Instances can only come from bind, because the constructor is private. An instance therefore
 * never has a null field, since bind throws before construction when any view is absent.
 */
public final class ActivityMakeDiagnosisBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view passed to bind, cast to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmitDiagnosis;

  @NonNull
  public final ConstraintLayout ctDiagnosis;

  @NonNull
  public final ConstraintLayout ctInfo;

  /**
   * Typed as EditText, so its text is editable on this screen. The prescription binding holds the
   * view with the same id as a plain TextView.
   */
  @NonNull
  public final EditText etPreDiagnosis;

  @NonNull
  public final EditText etSuggest;

  @NonNull
  public final ImageView ivZhenduanLeft;

  @NonNull
  public final ImageView ivZhenduanLeft2;

  @NonNull
  public final ImageView ivZhenduanLeft3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AnimToolBar toolbar;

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
   * Despite its tv prefix this field is an EditText. The view with id tv_sick_description must
   * therefore be an EditText or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvSickDescription;

  @NonNull
  public final TextView tvSickDescriptionTitle;

  /**
   * Only stores the views already resolved by bind and does no lookup or checking of its own. The
   * non-null guarantee on every field rests entirely on bind.
   */
  private ActivityMakeDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmitDiagnosis, @NonNull ConstraintLayout ctDiagnosis,
      @NonNull ConstraintLayout ctInfo, @NonNull EditText etPreDiagnosis,
      @NonNull EditText etSuggest, @NonNull ImageView ivZhenduanLeft,
      @NonNull ImageView ivZhenduanLeft2, @NonNull ImageView ivZhenduanLeft3,
      @NonNull NestedScrollView scrollView, @NonNull AnimToolBar toolbar, @NonNull TextView tvAge,
      @NonNull TextView tvAgeLeft, @NonNull TextView tvDocSuggestion, @NonNull TextView tvName,
      @NonNull TextView tvNameLeft, @NonNull TextView tvPreDiag, @NonNull TextView tvServiceType,
      @NonNull TextView tvServiceTypeLeft, @NonNull TextView tvSex, @NonNull TextView tvSexLeft,
      @NonNull EditText tvSickDescription, @NonNull TextView tvSickDescriptionTitle) {
    this.rootView = rootView;
    this.btnSubmitDiagnosis = btnSubmitDiagnosis;
    this.ctDiagnosis = ctDiagnosis;
    this.ctInfo = ctInfo;
    this.etPreDiagnosis = etPreDiagnosis;
    this.etSuggest = etSuggest;
    this.ivZhenduanLeft = ivZhenduanLeft;
    this.ivZhenduanLeft2 = ivZhenduanLeft2;
    this.ivZhenduanLeft3 = ivZhenduanLeft3;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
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
    this.tvSickDescription = tvSickDescription;
    this.tvSickDescriptionTitle = tvSickDescriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Every public field is a descendant of this view, so it is the view that has to be displayed
    // for the fields to be on screen.
    return rootView;
  }

  @NonNull
  public static ActivityMakeDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent instead of the layout root. A non-null parent here only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_make_diagnosis, parent, false);
    // Attaching is done by hand after inflating. Parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeDiagnosisBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the view that was not
    // found. Only reaching the return at the end of the block skips the throw below.
    missingId: {
      // Lookups follow field-name order, so when several views are missing, only the first in this
      // order is reported.
      id = R.id.btn_submit_diagnosis;
      // findChildViewById searches beneath rootView. Its generic result is cast to the variable's
      // type, so a view with this id but of an unrelated class throws ClassCastException instead
      // of reaching the null check.
      TextView btnSubmitDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDiagnosis == null) {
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

      id = R.id.et_pre_diagnosis;
      EditText etPreDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (etPreDiagnosis == null) {
        break missingId;
      }

      id = R.id.et_suggest;
      EditText etSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etSuggest == null) {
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

      id = R.id.tv_sick_description;
      EditText tvSickDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSickDescription == null) {
        break missingId;
      }

      id = R.id.tv_sick_description_title;
      TextView tvSickDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSickDescriptionTitle == null) {
        break missingId;
      }

      // All views found above are passed in the constructor's parameter order, and the root cast
      // assumes the layout's top element is a ConstraintLayout.
      return new ActivityMakeDiagnosisBinding((ConstraintLayout) rootView, btnSubmitDiagnosis,
          ctDiagnosis, ctInfo, etPreDiagnosis, etSuggest, ivZhenduanLeft, ivZhenduanLeft2,
          ivZhenduanLeft3, scrollView, toolbar, tvAge, tvAgeLeft, tvDocSuggestion, tvName,
          tvNameLeft, tvPreDiag, tvServiceType, tvServiceTypeLeft, tvSex, tvSexLeft,
          tvSickDescription, tvSickDescriptionTitle);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if ct_info
    // is absent, the two earlier lookups succeed, id is left as R.id.ct_info, and the message ends
    // with com.garrotix.doctor:id/ct_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
