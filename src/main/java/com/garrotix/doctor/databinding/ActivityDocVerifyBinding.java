/*
 * Binds the activity_doc_verify layout: it finds thirty-seven child views by id and keeps them as
 * final, non-null fields next to the root ConstraintLayout. The two inflate methods inflate the
 * layout and hand its root to bind, while bind can also be called alone on a view tree that is
 * already inflated. bind checks each id in a fixed order and returns an instance only if none is
 * missing; at the first absent view it stops and throws NullPointerException naming that id. The
 * object holds no other state, so its fields stay fixed to the views found at bind time.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class ActivityDocVerifyBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot; it is the argument bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnDep;

  @NonNull
  public final ConstraintLayout btnHis;

  @NonNull
  public final ConstraintLayout btnLevel;

  /**
   * Declared as a TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ConstraintLayout btnSex;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The only EditText among the bound views; user input is read from it, and nothing in this class
   * reads or stores its text.
   */
  @NonNull
  public final EditText editGoodAt;

  @NonNull
  public final ConstraintLayout editParent;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself. Visibility or elevation set on
   * it is applied to the views it references in the layout, so hiding it can hide several other
   * fields' views at once.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final ImageView imgBottomHint;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final ImageView imgUpload;

  /**
   * line1 through line5 are typed as plain View, so only View methods are reachable through them,
   * whatever class the layout gives them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final ConstraintLayout loadingParent;

  /**
   * NestedScrollView holds a single direct child; views inside it are still found by bind, because
   * the lookup searches the whole tree under rootView by id.
   */
  @NonNull
  public final NestedScrollView nestParent;

  /**
   * A ProgressBar; its indeterminate or determinate mode comes from the layout, and this class
   * does not change it.
   */
  @NonNull
  public final ProgressBar progLoading;

  @NonNull
  public final ConstraintLayout resultParent;

  @NonNull
  public final TextView textBottomHint;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDep;

  @NonNull
  public final TextView textGoodAt;

  @NonNull
  public final TextView textHis;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameTitle;

  @NonNull
  public final TextView textSex;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUploadTitle;

  @NonNull
  public final TextView textVerifySuccess;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Typed as plain View whatever its class in the layout, so only View methods are reachable
   * through this field.
   */
  @NonNull
  public final View viewStub;

  /**
   * Takes the thirty-seven children after the root in the same order bind finds them. Swapping two
   * arguments of the same type, such as line1 and line2 or any two TextViews, would still compile
   * but would bind fields to the wrong views.
   */
  private ActivityDocVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDep, @NonNull ConstraintLayout btnHis,
      @NonNull ConstraintLayout btnLevel, @NonNull TextView btnRefresh,
      @NonNull ConstraintLayout btnSex, @NonNull TextView btnSubmit, @NonNull EditText editGoodAt,
      @NonNull ConstraintLayout editParent, @NonNull Group groupMain,
      @NonNull ImageView imgBottomHint, @NonNull ImageView imgSuccess, @NonNull ImageView imgUpload,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull ConstraintLayout loadingParent,
      @NonNull NestedScrollView nestParent, @NonNull ProgressBar progLoading,
      @NonNull ConstraintLayout resultParent, @NonNull TextView textBottomHint,
      @NonNull TextView textCount, @NonNull TextView textDep, @NonNull TextView textGoodAt,
      @NonNull TextView textHis, @NonNull TextView textInfo, @NonNull TextView textLevel,
      @NonNull TextView textLoading, @NonNull TextView textName, @NonNull TextView textNameTitle,
      @NonNull TextView textSex, @NonNull TextView textTitle, @NonNull TextView textUploadTitle,
      @NonNull TextView textVerifySuccess, @NonNull AnimToolBar toolbar, @NonNull View viewStub) {
    this.rootView = rootView;
    this.btnDep = btnDep;
    this.btnHis = btnHis;
    this.btnLevel = btnLevel;
    this.btnRefresh = btnRefresh;
    this.btnSex = btnSex;
    this.btnSubmit = btnSubmit;
    this.editGoodAt = editGoodAt;
    this.editParent = editParent;
    this.groupMain = groupMain;
    this.imgBottomHint = imgBottomHint;
    this.imgSuccess = imgSuccess;
    this.imgUpload = imgUpload;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.loadingParent = loadingParent;
    this.nestParent = nestParent;
    this.progLoading = progLoading;
    this.resultParent = resultParent;
    this.textBottomHint = textBottomHint;
    this.textCount = textCount;
    this.textDep = textDep;
    this.textGoodAt = textGoodAt;
    this.textHis = textHis;
    this.textInfo = textInfo;
    this.textLevel = textLevel;
    this.textLoading = textLoading;
    this.textName = textName;
    this.textNameTitle = textNameTitle;
    this.textSex = textSex;
    this.textTitle = textTitle;
    this.textUploadTitle = textUploadTitle;
    this.textVerifySuccess = textVerifySuccess;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  /**
   * Returns the inflated layout's root, which is the view to pass to setContentView or to add to a
   * container; none of the id-bound children is returned here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without container layout parameters and left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityDocVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is then called on it
   * directly. With a null parent and attachToParent true, NullPointerException is thrown before
   * bind runs.
   */
  @NonNull
  public static ActivityDocVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so that inflate returns the layout root
    // instead of parent; the addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_doc_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a view is missing the root has already been added to
    // parent and stays there when the exception propagates.
    return bind(root);
  }

  /**
   * rootView has to be the root of activity_doc_verify and a ConstraintLayout. A root of another
   * class passes every lookup and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityDocVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_dep is checked first and view_stub last. If btn_dep is present and btn_his is absent,
      // id equals R.id.btn_his at the break and the message names that view, even if later views
      // are also missing.
      id = R.id.btn_dep;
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

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_sex;
      ConstraintLayout btnSex = ViewBindings.findChildViewById(rootView, id);
      if (btnSex == null) {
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

      id = R.id.group_main;
      Group groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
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

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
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

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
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

      id = R.id.result_parent;
      ConstraintLayout resultParent = ViewBindings.findChildViewById(rootView, id);
      if (resultParent == null) {
        break missingId;
      }

      id = R.id.text_bottom_hint;
      TextView textBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (textBottomHint == null) {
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

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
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

      id = R.id.text_sex;
      TextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_upload_title;
      TextView textUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUploadTitle == null) {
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

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Only reachable when all thirty-seven lookups returned non-null; the argument order must
      // match the constructor exactly.
      return new ActivityDocVerifyBinding((ConstraintLayout) rootView, btnDep, btnHis, btnLevel,
          btnRefresh, btnSex, btnSubmit, editGoodAt, editParent, groupMain, imgBottomHint,
          imgSuccess, imgUpload, line1, line2, line3, line4, line5, loadingParent, nestParent,
          progLoading, resultParent, textBottomHint, textCount, textDep, textGoodAt, textHis,
          textInfo, textLevel, textLoading, textName, textNameTitle, textSex, textTitle,
          textUploadTitle, textVerifySuccess, toolbar, viewStub);
    }
    // id holds the value assigned just before the failed lookup, so the message names that view,
    // e.g. "com.garrotix.doctor:id/btn_dep" when that view is absent. The local name missingId does
    // not clash with the block label, since labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException without any dereference, so that a missing view is reported
    // at bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
