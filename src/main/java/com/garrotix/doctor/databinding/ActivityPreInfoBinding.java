/*
 * Maps the activity_pre_info layout onto typed Java references so code can reach its views without
 * calling findViewById itself. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required id under that root in a fixed order and
 * stops at the first one it cannot find. When every lookup succeeds, the private constructor
 * stores the root and the found views in final fields, and callers read them directly or get the
 * root through getRoot. A missing view ends binding with a NullPointerException naming that id,
 * instead of leaving a null field behind.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.garrotix.doctor.custom.RotateLayout;

public final class ActivityPreInfoBinding implements ViewBinding {
  /**
   * Private root of the bound tree, handed out only through getRoot; bind fills it by casting the
   * view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with R.id.btn_source and typed as a TextView, so only TextView and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView btnSource;

  @NonNull
  public final ConstraintLayout ctMedicine;

  @NonNull
  public final ImageView imgPreSign;

  @NonNull
  public final ImageView ivMedicineLeft;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout loadingParent;

  @NonNull
  public final NestedScrollView nestParent;

  @NonNull
  public final ProgressBar progLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textAgeTitle;

  @NonNull
  public final TextView textDep;

  @NonNull
  public final TextView textDepTitle;

  @NonNull
  public final TextView textDoc;

  @NonNull
  public final TextView textDocTitle;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textMedicDoc;

  @NonNull
  public final TextView textMedicDocTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameTitle;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textResultTitle;

  @NonNull
  public final TextView textSex;

  @NonNull
  public final TextView textSexTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as the app's AnimToolBar, so the view with id toolbar in the layout must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final ConstraintLayout topParent;

  /**
   * Typed as the app's RotateLayout; the same type rule as for toolbar applies to the view with id
   * view_rotate.
   */
  @NonNull
  public final RotateLayout viewRotate;

  /**
   * Private so the only way to get an instance is bind, called directly or through inflate, which
   * passes a value for every argument only after each one was found.
   */
  private ActivityPreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSource,
      @NonNull ConstraintLayout ctMedicine, @NonNull ImageView imgPreSign,
      @NonNull ImageView ivMedicineLeft, @NonNull View line, @NonNull View line2,
      @NonNull ConstraintLayout loadingParent, @NonNull NestedScrollView nestParent,
      @NonNull ProgressBar progLoading, @NonNull RecyclerView recyclerView, @NonNull TextView textAge,
      @NonNull TextView textAgeTitle, @NonNull TextView textDep, @NonNull TextView textDepTitle,
      @NonNull TextView textDoc, @NonNull TextView textDocTitle, @NonNull TextView textLoading,
      @NonNull TextView textMedicDoc, @NonNull TextView textMedicDocTitle,
      @NonNull TextView textName, @NonNull TextView textNameTitle, @NonNull TextView textResult,
      @NonNull TextView textResultTitle, @NonNull TextView textSex,
      @NonNull TextView textSexTitle, @NonNull TextView textTitle, @NonNull AnimToolBar toolbar,
      @NonNull ConstraintLayout topParent, @NonNull RotateLayout viewRotate) {
    this.rootView = rootView;
    this.btnSource = btnSource;
    this.ctMedicine = ctMedicine;
    this.imgPreSign = imgPreSign;
    this.ivMedicineLeft = ivMedicineLeft;
    this.line = line;
    this.line2 = line2;
    this.loadingParent = loadingParent;
    this.nestParent = nestParent;
    this.progLoading = progLoading;
    this.recyclerView = recyclerView;
    this.textAge = textAge;
    this.textAgeTitle = textAgeTitle;
    this.textDep = textDep;
    this.textDepTitle = textDepTitle;
    this.textDoc = textDoc;
    this.textDocTitle = textDocTitle;
    this.textLoading = textLoading;
    this.textMedicDoc = textMedicDoc;
    this.textMedicDocTitle = textMedicDocTitle;
    this.textName = textName;
    this.textNameTitle = textNameTitle;
    this.textResult = textResult;
    this.textResultTitle = textResultTitle;
    this.textSex = textSex;
    this.textSexTitle = textSexTitle;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.topParent = topParent;
    this.viewRotate = viewRotate;
  }

  /**
   * Every public field refers to a view found under this root, so whatever attaches or shows the
   * root also shows all of them.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes no parent, so the root gets no layout params generated by a parent and is attached
   * nowhere; this fits a view that becomes a whole screen's content.
   */
  @NonNull
  public static ActivityPreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_pre_info, parent, false);
    // Attaching is done here by hand. If attachToParent is true and parent is null, addView throws
    // a NullPointerException, so callers that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the exception is thrown while root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from activity_pre_info. Lookups follow field order, so when
   * several views are missing only the first in that order is reported.
   */
  @NonNull
  public static ActivityPreInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btn_source;
      // findChildViewById returns a generic view type that the assignment casts. An id that exists
      // but holds an incompatible class therefore throws ClassCastException here, not the
      // missing-view exception.
      TextView btnSource = ViewBindings.findChildViewById(rootView, id);
      if (btnSource == null) {
        break missingId;
      }

      id = R.id.ct_medicine;
      ConstraintLayout ctMedicine = ViewBindings.findChildViewById(rootView, id);
      if (ctMedicine == null) {
        break missingId;
      }

      id = R.id.img_pre_sign;
      ImageView imgPreSign = ViewBindings.findChildViewById(rootView, id);
      if (imgPreSign == null) {
        break missingId;
      }

      id = R.id.iv_medicine_left;
      ImageView ivMedicineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicineLeft == null) {
        break missingId;
      }

      // The ids line and line2 are plain View fields, so any view class in the layout satisfies
      // these two lookups.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loading_parent;
      ConstraintLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.nest_parent;
      NestedScrollView nestParent = ViewBindings.findChildViewById(rootView, id);
      if (nestParent == null) {
        break missingId;
      }

      id = R.id.prog_loading;
      ProgressBar progLoading = ViewBindings.findChildViewById(rootView, id);
      if (progLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_age;
      TextView textAge = ViewBindings.findChildViewById(rootView, id);
      if (textAge == null) {
        break missingId;
      }

      id = R.id.text_age_title;
      TextView textAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAgeTitle == null) {
        break missingId;
      }

      id = R.id.text_dep;
      TextView textDep = ViewBindings.findChildViewById(rootView, id);
      if (textDep == null) {
        break missingId;
      }

      id = R.id.text_dep_title;
      TextView textDepTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDepTitle == null) {
        break missingId;
      }

      id = R.id.text_doc;
      TextView textDoc = ViewBindings.findChildViewById(rootView, id);
      if (textDoc == null) {
        break missingId;
      }

      id = R.id.text_doc_title;
      TextView textDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDocTitle == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.text_medic_doc;
      TextView textMedicDoc = ViewBindings.findChildViewById(rootView, id);
      if (textMedicDoc == null) {
        break missingId;
      }

      id = R.id.text_medic_doc_title;
      TextView textMedicDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMedicDocTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_title;
      TextView textNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNameTitle == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_result_title;
      TextView textResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textResultTitle == null) {
        break missingId;
      }

      id = R.id.text_sex;
      TextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.text_sex_title;
      TextView textSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSexTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Checked before top_parent and view_rotate, so if toolbar and view_rotate are both absent
      // the exception names toolbar.
      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_parent;
      ConstraintLayout topParent = ViewBindings.findChildViewById(rootView, id);
      if (topParent == null) {
        break missingId;
      }

      id = R.id.view_rotate;
      RotateLayout viewRotate = ViewBindings.findChildViewById(rootView, id);
      if (viewRotate == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast requires the layout root to
      // be a ConstraintLayout; any other root throws ClassCastException here, after all child
      // lookups have passed.
      return new ActivityPreInfoBinding((ConstraintLayout) rootView, btnSource, ctMedicine,
          imgPreSign, ivMedicineLeft, line, line2, loadingParent, nestParent, progLoading,
          recyclerView, textAge, textAgeTitle, textDep, textDepTitle, textDoc, textDocTitle,
          textLoading, textMedicDoc, textMedicDocTitle, textName, textNameTitle, textResult,
          textResultTitle, textSex, textSexTitle, textTitle, toolbar, topParent, viewRotate);
    }
    // Turns the numeric id saved before the break into its full resource name, in the form
    // package:type/entry. For example, an absent text_age gives a name ending in id/text_age.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of building a binding with null fields keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
