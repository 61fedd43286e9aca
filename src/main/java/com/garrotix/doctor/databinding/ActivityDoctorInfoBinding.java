/*
 * Binds the activity_doctor_info layout to typed view references. Either inflate overload builds
 * the view tree and passes its root to bind, which finds each required child by id in a fixed
 * order and throws on the first one absent. Only a complete set reaches the private constructor.
 * The root ConstraintLayout is kept private behind getRoot, and every child is a public final
 * field, so callers read views straight from the binding.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityDoctorInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. getRoot is its only
   * accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnDep;

  @NonNull
  public final ConstraintLayout btnHis;

  @NonNull
  public final ConstraintLayout btnLevel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editGoodAt;

  @NonNull
  public final ConstraintLayout editParent;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDep;

  @NonNull
  public final TextView textGoodAt;

  @NonNull
  public final TextView textHis;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameTitle;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The constructor
   * itself checks nothing and just stores the references.
   */
  private ActivityDoctorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDep, @NonNull ConstraintLayout btnHis,
      @NonNull ConstraintLayout btnLevel, @NonNull TextView btnSubmit, @NonNull EditText editGoodAt,
      @NonNull ConstraintLayout editParent, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull TextView textCount,
      @NonNull TextView textDep, @NonNull TextView textGoodAt, @NonNull TextView textHis,
      @NonNull TextView textLevel, @NonNull TextView textName, @NonNull TextView textNameTitle,
      @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.btnDep = btnDep;
    this.btnHis = btnHis;
    this.btnLevel = btnLevel;
    this.btnSubmit = btnSubmit;
    this.editGoodAt = editGoodAt;
    this.editParent = editParent;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.textCount = textCount;
    this.textDep = textDep;
    this.textGoodAt = textGoodAt;
    this.textHis = textHis;
    this.textLevel = textLevel;
    this.textName = textName;
    this.textNameTitle = textNameTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object on every call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params come from the layout file alone and nothing is
   * attached.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false even when a parent is given, so the parent only
   * supplies LayoutParams for the root. Any attaching happens afterwards through addView. Calling
   * this with attachToParent true and a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doctor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes only once the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so it can still be read after a break, where it holds the id that
    // failed.
    int id;
    // The lookups run in a fixed order inside this labeled block. The first null breaks out past
    // the return, so only the first missing view is reported. Example: if both text_dep and
    // toolbar are absent, the message names text_dep.
    missingId: {
      id = R.id.btn_dep;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at this assignment instead of giving null.
      ConstraintLayout btnDep = ViewBindings.findChildViewById(rootView, id);
      if (btnDep == null) {
        break missingId;
      }

      id = R.id.btn_his;
      ConstraintLayout btnHis = ViewBindings.findChildViewById(rootView, id);
      if (btnHis == null) {
        break missingId;
      }

      id = R.id.btn_level;
      ConstraintLayout btnLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnLevel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_good_at;
      EditText editGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (editGoodAt == null) {
        break missingId;
      }

      id = R.id.edit_parent;
      ConstraintLayout editParent = ViewBindings.findChildViewById(rootView, id);
      if (editParent == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_dep;
      TextView textDep = ViewBindings.findChildViewById(rootView, id);
      if (textDep == null) {
        break missingId;
      }

      id = R.id.text_good_at;
      TextView textGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (textGoodAt == null) {
        break missingId;
      }

      id = R.id.text_his;
      TextView textHis = ViewBindings.findChildViewById(rootView, id);
      if (textHis == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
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

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here, after every child was found.
      return new ActivityDoctorInfoBinding((ConstraintLayout) rootView, btnDep, btnHis, btnLevel,
          btnSubmit, editGoodAt, editParent, line1, line2, line3, line4, textCount, textDep,
          textGoodAt, textHis, textLevel, textName, textNameTitle, toolbar);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.garrotix.doctor:id/btn_dep", so
    // the message names the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind or inflate need no try block. Naming
    // both the label and this local missingId is legal because labels have their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
