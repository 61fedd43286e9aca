/*
 * Binds the views of the activity_inquiry_detail layout to typed fields so callers can reach them
 * without lookups by id. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child, stops at the first one absent and throws, and otherwise passes
 * all of them to the private constructor. The resulting object only holds references set once, so
 * it reflects whichever tree it was bound to, and getRoot gives back that tree's top view.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

/**
 * Instances come only from bind, after every child has been found, so each public field is
 * non-null for the life of the object and points into the single tree under rootView.
 */
public final class ActivityInquiryDetailBinding implements ViewBinding {
  /**
   * Top view of the bound tree; it stays private and is exposed through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctInfo;

  @NonNull
  public final TextView ctTitle;

  @NonNull
  public final ConstraintLayout descParent;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final TextView etPreDiagnosis;

  @NonNull
  public final TextView etSuggest;

  /**
   * A constraint Group applies its visibility to all the views it references, so showing or hiding
   * this one field changes several views in the layout at once.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final ImageView imgPreArrow;

  @NonNull
  public final ImageView ivZhenduanLeft;

  @NonNull
  public final ImageView ivZhenduanLeft2;

  @NonNull
  public final ImageView ivZhenduanLeft3;

  @NonNull
  public final ConstraintLayout preParent;

  @NonNull
  public final ConstraintLayout resultParent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textPreStatus;

  @NonNull
  public final TextView textResultStatus;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeLeft;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvDepLeft;

  @NonNull
  public final TextView tvDocSuggestion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLeft;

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

  @NonNull
  public final TextView tvSickDescription;

  /**
   * Takes the root and every child in field order. It is private so nothing outside bind can build
   * a binding with a missing or null view.
   */
  private ActivityInquiryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctInfo, @NonNull TextView ctTitle,
      @NonNull ConstraintLayout descParent, @NonNull TextView descTitle,
      @NonNull TextView etPreDiagnosis, @NonNull TextView etSuggest, @NonNull Group groupResult,
      @NonNull ImageView imgPre, @NonNull ImageView imgPreArrow, @NonNull ImageView ivZhenduanLeft,
      @NonNull ImageView ivZhenduanLeft2, @NonNull ImageView ivZhenduanLeft3,
      @NonNull ConstraintLayout preParent, @NonNull ConstraintLayout resultParent,
      @NonNull NestedScrollView scrollView, @NonNull TextView textPreStatus,
      @NonNull TextView textResultStatus, @NonNull AnimToolBar toolbar, @NonNull TextView tvAge,
      @NonNull TextView tvAgeLeft, @NonNull TextView tvDep, @NonNull TextView tvDepLeft,
      @NonNull TextView tvDocSuggestion, @NonNull TextView tvName, @NonNull TextView tvNameLeft,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneLeft, @NonNull TextView tvPreDiag,
      @NonNull TextView tvServiceType, @NonNull TextView tvServiceTypeLeft,
      @NonNull TextView tvSex, @NonNull TextView tvSexLeft, @NonNull TextView tvSickDescription) {
    // These assignments only copy references and touch no view, so constructing the binding has no
    // effect on the tree itself.
    this.rootView = rootView;
    this.ctInfo = ctInfo;
    this.ctTitle = ctTitle;
    this.descParent = descParent;
    this.descTitle = descTitle;
    this.etPreDiagnosis = etPreDiagnosis;
    this.etSuggest = etSuggest;
    this.groupResult = groupResult;
    this.imgPre = imgPre;
    this.imgPreArrow = imgPreArrow;
    this.ivZhenduanLeft = ivZhenduanLeft;
    this.ivZhenduanLeft2 = ivZhenduanLeft2;
    this.ivZhenduanLeft3 = ivZhenduanLeft3;
    this.preParent = preParent;
    this.resultParent = resultParent;
    this.scrollView = scrollView;
    this.textPreStatus = textPreStatus;
    this.textResultStatus = textResultStatus;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvAgeLeft = tvAgeLeft;
    this.tvDep = tvDep;
    this.tvDepLeft = tvDepLeft;
    this.tvDocSuggestion = tvDocSuggestion;
    this.tvName = tvName;
    this.tvNameLeft = tvNameLeft;
    this.tvPhone = tvPhone;
    this.tvPhoneLeft = tvPhoneLeft;
    this.tvPreDiag = tvPreDiag;
    this.tvServiceType = tvServiceType;
    this.tvServiceTypeLeft = tvServiceTypeLeft;
    this.tvSex = tvSex;
    this.tvSexLeft = tvSexLeft;
    this.tvSickDescription = tvSickDescription;
  }

  /**
   * Returns the same root instance on every call. When inflate was asked not to attach, this is
   * the view a caller must add to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root's layout_ attributes have no parent to
   * resolve against and the caller places getRoot wherever it needs.
   */
  @NonNull
  public static ActivityInquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from the parent's type,
   * while the actual add happens separately below. If attachToParent is true and parent is null,
   * execution reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching. Attaching inside inflate would make the
    // call return parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_inquiry_detail, parent, false);
    // The root is added only after inflation, to the same parent that shaped its layout params, so
    // it joins that parent exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a missing view surfaces from inflate as the same exception
    // bind throws.
    return bind(root);
  }

  /**
   * Works on any already-built tree, as long as its top view is a ConstraintLayout and it contains
   * every id below. Lookups run in the order listed, so when several views are missing only the
   * first in that order is named; for example, missing both tv_age and tv_sex reports tv_age.
   */
  @NonNull
  public static ActivityInquiryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Reaching the return at the end of this labeled block means every view was found, and the
    // method exits there. A break jumps past the block, so the statements after its closing brace
    // run only on failure.
    missingId: {
      id = R.id.ct_info;
      // The generic lookup result is cast to the declared type at this assignment. A view of
      // another class under this id therefore throws ClassCastException here instead of leading to
      // a break.
      ConstraintLayout ctInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctInfo == null) {
        break missingId;
      }

      id = R.id.ct_title;
      TextView ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.desc_parent;
      ConstraintLayout descParent = ViewBindings.findChildViewById(rootView, id);
      if (descParent == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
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

      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.img_pre_arrow;
      ImageView imgPreArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPreArrow == null) {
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

      id = R.id.pre_parent;
      ConstraintLayout preParent = ViewBindings.findChildViewById(rootView, id);
      if (preParent == null) {
        break missingId;
      }

      id = R.id.result_parent;
      ConstraintLayout resultParent = ViewBindings.findChildViewById(rootView, id);
      if (resultParent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_pre_status;
      TextView textPreStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPreStatus == null) {
        break missingId;
      }

      id = R.id.text_result_status;
      TextView textResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (textResultStatus == null) {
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

      id = R.id.tv_dep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tv_dep_left;
      TextView tvDepLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDepLeft == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_left;
      TextView tvPhoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLeft == null) {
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
      TextView tvSickDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSickDescription == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException, but if a child is also missing, the missing
      // child is reported instead.
      return new ActivityInquiryDetailBinding((ConstraintLayout) rootView, ctInfo, ctTitle,
          descParent, descTitle, etPreDiagnosis, etSuggest, groupResult, imgPre, imgPreArrow,
          ivZhenduanLeft, ivZhenduanLeft2, ivZhenduanLeft3, preParent, resultParent, scrollView,
          textPreStatus, textResultStatus, toolbar, tvAge, tvAgeLeft, tvDep, tvDepLeft,
          tvDocSuggestion, tvName, tvNameLeft, tvPhone, tvPhoneLeft, tvPreDiag, tvServiceType,
          tvServiceTypeLeft, tvSex, tvSexLeft, tvSickDescription);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName returns the
    // full form, e.g. "com.garrotix.doctor:id/tv_sex", which names the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, and NullPointerException is the
    // type callers of bind and inflate see for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
