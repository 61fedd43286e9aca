/*
 * Gives typed access to the eighteen child views of the activity_person_verify layout, whose root
 * is a ConstraintLayout. Inflation goes through inflate, which always ends in bind. bind looks up
 * each child by ID in a fixed order and constructs the object only once every child is found. Two
 * fields are ConstraintLayout Group helpers, so callers can show or hide every view a group
 * references with one visibility change. All fields are final, so the instance never changes after
 * construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityPersonVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnIndexBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editCard;

  @NonNull
  public final EditText editName;

  /**
   * A Group draws nothing itself. Its visibility is applied to each view it references within the
   * ConstraintLayout.
   */
  @NonNull
  public final Group groupFinish;

  @NonNull
  public final Group groupVerify;

  @NonNull
  public final ImageView imgBottomHint;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView textBottomHint;

  @NonNull
  public final TextView textCard;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVerifySuccess;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Declared as plain View, so whatever view class sits at this ID binds without a cast failure.
   * Callers get only the base View methods.
   */
  @NonNull
  public final View viewCard;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewStub;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPersonVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnIndexBack, @NonNull TextView btnSubmit, @NonNull EditText editCard,
      @NonNull EditText editName, @NonNull Group groupFinish, @NonNull Group groupVerify,
      @NonNull ImageView imgBottomHint, @NonNull ImageView imgSuccess,
      @NonNull TextView textBottomHint, @NonNull TextView textCard, @NonNull TextView textInfo,
      @NonNull TextView textName, @NonNull TextView textTitle, @NonNull TextView textVerifySuccess,
      @NonNull AnimToolBar toolbar, @NonNull View viewCard, @NonNull View viewName,
      @NonNull View viewStub) {
    this.rootView = rootView;
    this.btnIndexBack = btnIndexBack;
    this.btnSubmit = btnSubmit;
    this.editCard = editCard;
    this.editName = editName;
    this.groupFinish = groupFinish;
    this.groupVerify = groupVerify;
    this.imgBottomHint = imgBottomHint;
    this.imgSuccess = imgSuccess;
    this.textBottomHint = textBottomHint;
    this.textCard = textCard;
    this.textInfo = textInfo;
    this.textName = textName;
    this.textTitle = textTitle;
    this.textVerifySuccess = textVerifySuccess;
    this.toolbar = toolbar;
    this.viewCard = viewCard;
    this.viewName = viewName;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root, not parent. parent only
    // lends layout params, and attachToParent decides whether the root is added afterwards.
    View root = inflater.inflate(R.layout.activity_person_verify, parent, false);
    if (attachToParent) {
      // parent is used here without a check, so passing attachToParent as true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // lands on the error path, with id still set to the ID just tried.
    missingId: {
      id = R.id.btn_index_back;
      // The lookup is generic and its result is cast to the declared type. A view of an
      // incompatible class at this ID therefore fails with ClassCastException instead of giving
      // null.
      TextView btnIndexBack = ViewBindings.findChildViewById(rootView, id);
      if (btnIndexBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_card;
      EditText editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.group_finish;
      Group groupFinish = ViewBindings.findChildViewById(rootView, id);
      if (groupFinish == null) {
        break missingId;
      }

      id = R.id.group_verify;
      Group groupVerify = ViewBindings.findChildViewById(rootView, id);
      if (groupVerify == null) {
        break missingId;
      }

      id = R.id.img_bottom_hint;
      ImageView imgBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomHint == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.text_bottom_hint;
      TextView textBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (textBottomHint == null) {
        break missingId;
      }

      id = R.id.text_card;
      TextView textCard = ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_verify_success;
      TextView textVerifySuccess = ViewBindings.findChildViewById(rootView, id);
      if (textVerifySuccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_card;
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // This is the last of the eighteen lookups; getting past it means all of them were found.
      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here even
      // though every child was found.
      return new ActivityPersonVerifyBinding((ConstraintLayout) rootView, btnIndexBack, btnSubmit,
          editCard, editName, groupFinish, groupVerify, imgBottomHint, imgSuccess, textBottomHint,
          textCard, textInfo, textName, textTitle, textVerifySuccess, toolbar, viewCard, viewName,
          viewStub);
    }
    // Example: if the first ten lookups succeed and text_info is absent, id equals R.id.text_info
    // here. The exception message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
