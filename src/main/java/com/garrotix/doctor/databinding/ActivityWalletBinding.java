/*
 * Binds the activity_wallet layout to typed fields for twenty-one child views plus the root.
 * Either inflate overload creates the view tree and passes it to bind. bind searches for each
 * required ID in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException that carries that ID's resource name. A binding is returned only when every
 * view was found and the root is a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so an instance only ever comes from bind, directly or through
 * inflate, with every field set.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the other fields are views beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields run in alphabetical order of their layout IDs, the same order bind uses for its lookups
   * and the constructor uses for its parameters.
   */
  @NonNull
  public final ConstraintLayout btnCash;

  @NonNull
  public final ConstraintLayout btnHistory;

  @NonNull
  public final ConstraintLayout btnWithdraw;

  @NonNull
  public final ImageView imgCashStart;

  @NonNull
  public final ImageView imgWithdraw;

  @NonNull
  public final ImageView imgWithdrawStart;

  @NonNull
  public final ConstraintLayout loadingParent;

  @NonNull
  public final ProgressBar progLoading;

  /**
   * SmartRefreshLayout from the scwang smart refresh library, found under the ID refreshLayout,
   * which is written in camel case unlike the other IDs here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textAllTitle;

  @NonNull
  public final TextView textAssetsTitle;

  @NonNull
  public final TextView textCash;

  @NonNull
  public final TextView textCashTitle;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textTodayTitle;

  @NonNull
  public final TextView textYesterday;

  @NonNull
  public final TextView textYesterdayTitle;

  /**
   * Looked up with the same R.id.toolbar as the visit record and web bindings; each bind searches
   * only under its own root, so sharing the ID across layouts does not clash.
   */
  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final ConstraintLayout topParent;

  /**
   * Only assigns the fields; the non-null guarantee on every field comes from the checks in bind.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCash, @NonNull ConstraintLayout btnHistory,
      @NonNull ConstraintLayout btnWithdraw, @NonNull ImageView imgCashStart,
      @NonNull ImageView imgWithdraw, @NonNull ImageView imgWithdrawStart,
      @NonNull ConstraintLayout loadingParent, @NonNull ProgressBar progLoading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textAll,
      @NonNull TextView textAllTitle, @NonNull TextView textAssetsTitle, @NonNull TextView textCash,
      @NonNull TextView textCashTitle, @NonNull TextView textLoading, @NonNull TextView textToday,
      @NonNull TextView textTodayTitle, @NonNull TextView textYesterday,
      @NonNull TextView textYesterdayTitle, @NonNull AnimToolBar toolbar,
      @NonNull ConstraintLayout topParent) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnHistory = btnHistory;
    this.btnWithdraw = btnWithdraw;
    this.imgCashStart = imgCashStart;
    this.imgWithdraw = imgWithdraw;
    this.imgWithdrawStart = imgWithdrawStart;
    this.loadingParent = loadingParent;
    this.progLoading = progLoading;
    this.refreshLayout = refreshLayout;
    this.textAll = textAll;
    this.textAllTitle = textAllTitle;
    this.textAssetsTitle = textAssetsTitle;
    this.textCash = textCash;
    this.textCashTitle = textCashTitle;
    this.textLoading = textLoading;
    this.textToday = textToday;
    this.textTodayTitle = textTodayTitle;
    this.textYesterday = textYesterday;
    this.textYesterdayTitle = textYesterdayTitle;
    this.toolbar = toolbar;
    this.topParent = topParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object that bind cast to ConstraintLayout, so callers get the root with its concrete
    // type.
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the XML root are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; doing that would make it return the parent, while
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view leaves the block by break instead of returning, which skips the constructor
    // and falls through to the throw below.
    missingId: {
      // id always holds the ID being looked up, so after a break it names the view that was not
      // found.
      id = R.id.btn_cash;
      // findChildViewById returns null when no view under rootView has this ID.
      ConstraintLayout btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ConstraintLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      ConstraintLayout btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.img_cash_start;
      ImageView imgCashStart = ViewBindings.findChildViewById(rootView, id);
      if (imgCashStart == null) {
        break missingId;
      }

      id = R.id.img_withdraw;
      ImageView imgWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (imgWithdraw == null) {
        break missingId;
      }

      id = R.id.img_withdraw_start;
      ImageView imgWithdrawStart = ViewBindings.findChildViewById(rootView, id);
      if (imgWithdrawStart == null) {
        break missingId;
      }

      id = R.id.loading_parent;
      ConstraintLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.prog_loading;
      ProgressBar progLoading = ViewBindings.findChildViewById(rootView, id);
      if (progLoading == null) {
        break missingId;
      }

      // The ID is spelled refreshLayout in camel case, so R.id.refreshLayout is the name to keep
      // if the layout changes.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_all_title;
      TextView textAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAllTitle == null) {
        break missingId;
      }

      id = R.id.text_assets_title;
      TextView textAssetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAssetsTitle == null) {
        break missingId;
      }

      id = R.id.text_cash;
      TextView textCash = ViewBindings.findChildViewById(rootView, id);
      if (textCash == null) {
        break missingId;
      }

      id = R.id.text_cash_title;
      TextView textCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCashTitle == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
        break missingId;
      }

      id = R.id.text_today_title;
      TextView textTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTodayTitle == null) {
        break missingId;
      }

      id = R.id.text_yesterday;
      TextView textYesterday = ViewBindings.findChildViewById(rootView, id);
      if (textYesterday == null) {
        break missingId;
      }

      id = R.id.text_yesterday_title;
      TextView textYesterdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textYesterdayTitle == null) {
        break missingId;
      }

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

      // Casting rootView to ConstraintLayout throws ClassCastException for any other root type;
      // this is checked only after all twenty-one lookups pass.
      return new ActivityWalletBinding((ConstraintLayout) rootView, btnCash, btnHistory, btnWithdraw,
          imgCashStart, imgWithdraw, imgWithdrawStart, loadingParent, progLoading, refreshLayout,
          textAll, textAllTitle, textAssetsTitle, textCash, textCashTitle, textLoading, textToday,
          textTodayTitle, textYesterday, textYesterdayTitle, toolbar, topParent);
    }
    // Example: if top_parent were the only missing view, the twenty lookups before it would
    // succeed, id would equal R.id.top_parent, and its full resource name would end the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
