/*
 * Binds the dialog_desc_hint layout, whose ten child fields are all TextViews. Either inflate
 * overload creates the tree and forwards its root to bind. bind checks each id in field order and
 * calls the private constructor only when all ten are found. Otherwise it throws a
 * NullPointerException carrying the name of the first id that was not found.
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

public final class DialogDescHintBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts it to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textDescTitle;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textResultTitle;

  @NonNull
  public final TextView textSuggest;

  @NonNull
  public final TextView textSuggestTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleInfo;

  /**
   * Only bind calls this, after all ten lookups succeed. Every parameter after the root is a
   * TextView, so the compiler cannot catch a swapped argument; the order in bind's call must match
   * this list exactly or, for example, textResult could end up holding the view for
   * text_result_title.
   */
  private DialogDescHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView textDesc, @NonNull TextView textDescTitle,
      @NonNull TextView textResult, @NonNull TextView textResultTitle,
      @NonNull TextView textSuggest, @NonNull TextView textSuggestTitle,
      @NonNull TextView textTitle, @NonNull TextView textTitleInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.textDesc = textDesc;
    this.textDescTitle = textDescTitle;
    this.textResult = textResult;
    this.textResultTitle = textResultTitle;
    this.textSuggest = textSuggest;
    this.textSuggestTitle = textSuggestTitle;
    this.textTitle = textTitle;
    this.textTitleInfo = textTitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDescHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDescHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a non-null parent lends layout params without attaching; the attach step
    // follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_desc_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDescHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id just tried, so a break lands at the throw with the missing one. For
    // example, if text_suggest and text_title are both absent, six lookups pass, the seventh
    // breaks at text_suggest, and text_title is never checked.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.text_desc;
      // The search covers the children of rootView only; an id placed on the root element itself
      // is not found and breaks out.
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_desc_title;
      TextView textDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDescTitle == null) {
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

      id = R.id.text_suggest;
      TextView textSuggest = ViewBindings.findChildViewById(rootView, id);
      if (textSuggest == null) {
        break missingId;
      }

      id = R.id.text_suggest_title;
      TextView textSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_info;
      TextView textTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTitleInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all ten
      // views have been found.
      return new DialogDescHintBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, textDesc,
          textDescTitle, textResult, textResultTitle, textSuggest, textSuggestTitle, textTitle,
          textTitleInfo);
    }
    // getResourceName gives the full package:type/entry form, so the message names the layout id
    // rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
