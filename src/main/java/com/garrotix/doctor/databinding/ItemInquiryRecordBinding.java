/*
 * Inflates or binds the item_inquiry_record layout and keeps typed references to 24 of its child
 * views. These are four TextViews named btn_*, six ImageViews, the TextView imgStatus, a plain
 * View named line, and six text_* views each with a matching text_*_title view. Both inflate
 * overloads hand the new tree to bind, which looks the 24 ids up one by one in declaration order,
 * stops at the first missing one and throws with its resource name. Otherwise bind passes every
 * view, and the root cast to ConstraintLayout, to the private constructor. A binding therefore
 * exists only with all fields set, and they never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

public final class ItemInquiryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four btn* fields are declared TextView, so any TextView subclass under those ids binds,
   * while a view of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnFiles;

  @NonNull
  public final TextView btnPre;

  @NonNull
  public final TextView btnResult;

  @NonNull
  public final TextView btnRoom;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgDep;

  @NonNull
  public final ImageView imgIll;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgService;

  /**
   * Declared TextView, not ImageView like the other img* fields; bind casts the img_status view to
   * TextView.
   */
  @NonNull
  public final TextView imgStatus;

  /**
   * Declared as plain View, so any view type under the line id binds without a cast failure.
   */
  @NonNull
  public final View line;

  /**
   * Each of the six text_* value views pairs with a text_*_title view, and all twelve are separate
   * required lookups.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDateTitle;

  @NonNull
  public final TextView textDep;

  @NonNull
  public final TextView textDepTitle;

  @NonNull
  public final TextView textIll;

  @NonNull
  public final TextView textIllTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameTitle;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneTitle;

  @NonNull
  public final TextView textService;

  @NonNull
  public final TextView textServiceTitle;

  /**
   * Parameters follow the same order as the fields and the lookups in bind; since most types are
   * identical, a swapped argument would still compile, so all three places must change together.
   */
  private ItemInquiryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFiles, @NonNull TextView btnPre, @NonNull TextView btnResult,
      @NonNull TextView btnRoom, @NonNull ImageView imgDate, @NonNull ImageView imgDep,
      @NonNull ImageView imgIll, @NonNull ImageView imgName, @NonNull ImageView imgPhone,
      @NonNull ImageView imgService, @NonNull TextView imgStatus, @NonNull View line,
      @NonNull TextView textDate, @NonNull TextView textDateTitle, @NonNull TextView textDep,
      @NonNull TextView textDepTitle, @NonNull TextView textIll, @NonNull TextView textIllTitle,
      @NonNull TextView textName, @NonNull TextView textNameTitle, @NonNull TextView textPhone,
      @NonNull TextView textPhoneTitle, @NonNull TextView textService,
      @NonNull TextView textServiceTitle) {
    this.rootView = rootView;
    this.btnFiles = btnFiles;
    this.btnPre = btnPre;
    this.btnResult = btnResult;
    this.btnRoom = btnRoom;
    this.imgDate = imgDate;
    this.imgDep = imgDep;
    this.imgIll = imgIll;
    this.imgName = imgName;
    this.imgPhone = imgPhone;
    this.imgService = imgService;
    this.imgStatus = imgStatus;
    this.line = line;
    this.textDate = textDate;
    this.textDateTitle = textDateTitle;
    this.textDep = textDep;
    this.textDepTitle = textDepTitle;
    this.textIll = textIll;
    this.textIllTitle = textIllTitle;
    this.textName = textName;
    this.textNameTitle = textNameTitle;
    this.textPhone = textPhone;
    this.textPhoneTitle = textPhoneTitle;
    this.textService = textService;
    this.textServiceTitle = textServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; parent only supplies layout params, and the
    // addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inquiry_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryRecordBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its id.
    int id;
    // All 24 lookups share this block; the first null breaks out with id naming that view, and the
    // views after it are not searched. Example: if btn_pre is absent, only btn_files has been
    // found, and the message names btn_pre.
    missingId: {
      id = R.id.btn_files;
      TextView btnFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnFiles == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      TextView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_result;
      TextView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.btn_room;
      TextView btnRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnRoom == null) {
        break missingId;
      }

      id = R.id.img_date;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.img_dep;
      ImageView imgDep = ViewBindings.findChildViewById(rootView, id);
      if (imgDep == null) {
        break missingId;
      }

      id = R.id.img_ill;
      ImageView imgIll = ViewBindings.findChildViewById(rootView, id);
      if (imgIll == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_service;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.img_status;
      // The generic lookup returns the type the variable asks for, so a non-TextView under
      // img_status throws ClassCastException here instead of reaching the missing-view throw.
      TextView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.line;
      // Any View matches, so this lookup can fail only because the id is absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_date_title;
      TextView textDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDateTitle == null) {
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

      id = R.id.text_ill;
      TextView textIll = ViewBindings.findChildViewById(rootView, id);
      if (textIll == null) {
        break missingId;
      }

      id = R.id.text_ill_title;
      TextView textIllTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIllTitle == null) {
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

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_phone_title;
      TextView textPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneTitle == null) {
        break missingId;
      }

      id = R.id.text_service;
      TextView textService = ViewBindings.findChildViewById(rootView, id);
      if (textService == null) {
        break missingId;
      }

      id = R.id.text_service_title;
      TextView textServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textServiceTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemInquiryRecordBinding((ConstraintLayout) rootView, btnFiles, btnPre, btnResult,
          btnRoom, imgDate, imgDep, imgIll, imgName, imgPhone, imgService, imgStatus, line,
          textDate, textDateTitle, textDep, textDepTitle, textIll, textIllTitle, textName,
          textNameTitle, textPhone, textPhoneTitle, textService, textServiceTitle);
    }
    // Resolves the failed id to its full resource name, so the exception text shows which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
