/*
 * Binds the activity_verify layout to typed fields for its twelve child views and its root. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves each id in turn
 * and builds the binding only when every view was found. A missing view ends bind with a
 * NullPointerException naming that view's id, and a view of the wrong class fails with a
 * ClassCastException at its lookup.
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
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnVerifyDoc;

  @NonNull
  public final TextView btnVerifyPerson;

  @NonNull
  public final ImageView imgDoc;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final TextView textDocInfo;

  @NonNull
  public final TextView textDocTitle;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPersonInfo;

  @NonNull
  public final TextView textPersonTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Held as a plain View, so bind accepts any view class carrying this id; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View viewStub;

  /**
   * Arguments follow the order bind looks the views up, which is alphabetical by id name; adding a
   * view means changing the field list, this signature, the assignments and the final return
   * together.
   */
  private ActivityVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnVerifyDoc,
      @NonNull TextView btnVerifyPerson, @NonNull ImageView imgDoc, @NonNull ImageView imgPerson,
      @NonNull TextView textDocInfo, @NonNull TextView textDocTitle, @NonNull TextView textInfo,
      @NonNull TextView textPersonInfo, @NonNull TextView textPersonTitle,
      @NonNull TextView textTitle, @NonNull AnimToolBar toolbar, @NonNull View viewStub) {
    this.rootView = rootView;
    this.btnVerifyDoc = btnVerifyDoc;
    this.btnVerifyPerson = btnVerifyPerson;
    this.imgDoc = imgDoc;
    this.imgPerson = imgPerson;
    this.textDocInfo = textDocInfo;
    this.textDocTitle = textDocTitle;
    this.textInfo = textInfo;
    this.textPersonInfo = textPersonInfo;
    this.textPersonTitle = textPersonTitle;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which bind
    // needs; parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, whichever check breaks, it still holds the id
    // that was just searched for.
    missingId: {
      id = R.id.btn_verify_doc;
      TextView btnVerifyDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyDoc == null) {
        break missingId;
      }

      id = R.id.btn_verify_person;
      TextView btnVerifyPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPerson == null) {
        break missingId;
      }

      id = R.id.img_doc;
      ImageView imgDoc = ViewBindings.findChildViewById(rootView, id);
      if (imgDoc == null) {
        break missingId;
      }

      id = R.id.img_person;
      ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.text_doc_info;
      TextView textDocInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDocInfo == null) {
        break missingId;
      }

      id = R.id.text_doc_title;
      TextView textDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDocTitle == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_person_info;
      TextView textPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPersonInfo == null) {
        break missingId;
      }

      id = R.id.text_person_title;
      TextView textPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPersonTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the other bindings in this package, but the search stays
      // within rootView's subtree, so only this layout's toolbar can be found.
      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; if img_doc and text_title were both absent,
      // the block would break at img_doc and this return is skipped.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, btnVerifyDoc, btnVerifyPerson,
          imgDoc, imgPerson, textDocInfo, textDocTitle, textInfo, textPersonInfo, textPersonTitle,
          textTitle, toolbar, viewStub);
    }
    // getResourceName gives the full name (package, type and entry) for the numeric id, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
