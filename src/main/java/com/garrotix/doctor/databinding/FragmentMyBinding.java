/*
 * Binds the fragment_my layout to typed references so callers reach its views without their own id
 * lookups. Both inflate overloads inflate the layout and hand the result to bind, and bind can
 * also be called on a view inflated elsewhere. bind resolves every required child by id in a fixed
 * order, stores each in a public final field through the private constructor, and exposes the
 * ConstraintLayout root through getRoot. A layout lacking any listed id produces no instance: the
 * first absent id stops the lookups and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.garrotix.doctor.custom.SelectImageButton;
import com.github.mikephil.charting.charts.LineChart;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

/**
 * Holds only final view references set once at construction, so an instance reflects the view tree
 * passed to bind and never re-queries it. The constructor is private, so instances come only from
 * inflate or bind.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract returns the same
   * ConstraintLayout that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnDocVerify;

  @NonNull
  public final TextView btnInquiryDataDay;

  @NonNull
  public final TextView btnInquiryDataMonth;

  @NonNull
  public final TextView btnInquiryDataYear;

  @NonNull
  public final TextView btnInquiryRefresh;

  /**
   * Typed as the app's SelectImageButton, so the layout must declare that class under
   * btn_inquiry_switch; a different view type under this id fails at the assignment in bind rather
   * than returning null.
   */
  @NonNull
  public final SelectImageButton btnInquirySwitch;

  @NonNull
  public final ConstraintLayout btnUser;

  @NonNull
  public final ConstraintLayout btnWallet;

  /**
   * Typed as the charting library's LineChart, so chart styling and data calls can be made on it
   * directly without a cast.
   */
  @NonNull
  public final LineChart chartInquiry;

  @NonNull
  public final ConstraintLayout chartParent;

  /**
   * A ConstraintLayout Group has no drawing of its own; changing its visibility applies to the
   * views it references. bind still requires it to be found like any other child.
   */
  @NonNull
  public final Group groupUser;

  @NonNull
  public final ImageView imgBbs;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Typed as the imported RoundCornerImageView, so the layout entry for img_user_thumb must be
   * that class or a subclass of it.
   */
  @NonNull
  public final RoundCornerImageView imgUserThumb;

  @NonNull
  public final ConstraintLayout inquiryFailedParent;

  @NonNull
  public final ProgressBar inquiryProgress;

  @NonNull
  public final ConstraintLayout inquiryStatusParent;

  @NonNull
  public final TextView inquiryTextFailed;

  @NonNull
  public final RecyclerView recyclerFun;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBalanceTitle;

  @NonNull
  public final TextView textBbsInfo;

  @NonNull
  public final TextView textBbsTitle;

  @NonNull
  public final TextView textCheckInfo;

  @NonNull
  public final TextView textCheckTitle;

  @NonNull
  public final TextView textCollection;

  @NonNull
  public final TextView textCollectionTitle;

  @NonNull
  public final TextView textInquiryDataTitle;

  @NonNull
  public final TextView textPost;

  @NonNull
  public final TextView textPostTitle;

  @NonNull
  public final TextView textRewardPoint;

  @NonNull
  public final TextView textRewardPointTitle;

  @NonNull
  public final TextView textUserInfo;

  @NonNull
  public final TextView textUserLogin;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserServiceTitle;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Assigns each argument to its matching field with no checks; bind has already rejected any null
   * lookup before calling, so every field is non-null as annotated.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDocVerify, @NonNull TextView btnInquiryDataDay,
      @NonNull TextView btnInquiryDataMonth, @NonNull TextView btnInquiryDataYear,
      @NonNull TextView btnInquiryRefresh, @NonNull SelectImageButton btnInquirySwitch,
      @NonNull ConstraintLayout btnUser, @NonNull ConstraintLayout btnWallet,
      @NonNull LineChart chartInquiry, @NonNull ConstraintLayout chartParent,
      @NonNull Group groupUser, @NonNull ImageView imgBbs, @NonNull ImageView imgCheck,
      @NonNull RoundCornerImageView imgUserThumb, @NonNull ConstraintLayout inquiryFailedParent,
      @NonNull ProgressBar inquiryProgress, @NonNull ConstraintLayout inquiryStatusParent,
      @NonNull TextView inquiryTextFailed, @NonNull RecyclerView recyclerFun,
      @NonNull TextView textBalance, @NonNull TextView textBalanceTitle,
      @NonNull TextView textBbsInfo, @NonNull TextView textBbsTitle,
      @NonNull TextView textCheckInfo, @NonNull TextView textCheckTitle,
      @NonNull TextView textCollection, @NonNull TextView textCollectionTitle,
      @NonNull TextView textInquiryDataTitle, @NonNull TextView textPost,
      @NonNull TextView textPostTitle, @NonNull TextView textRewardPoint,
      @NonNull TextView textRewardPointTitle, @NonNull TextView textUserInfo,
      @NonNull TextView textUserLogin, @NonNull TextView textUserName,
      @NonNull TextView textUserServiceTitle, @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.btnDocVerify = btnDocVerify;
    this.btnInquiryDataDay = btnInquiryDataDay;
    this.btnInquiryDataMonth = btnInquiryDataMonth;
    this.btnInquiryDataYear = btnInquiryDataYear;
    this.btnInquiryRefresh = btnInquiryRefresh;
    this.btnInquirySwitch = btnInquirySwitch;
    this.btnUser = btnUser;
    this.btnWallet = btnWallet;
    this.chartInquiry = chartInquiry;
    this.chartParent = chartParent;
    this.groupUser = groupUser;
    this.imgBbs = imgBbs;
    this.imgCheck = imgCheck;
    this.imgUserThumb = imgUserThumb;
    this.inquiryFailedParent = inquiryFailedParent;
    this.inquiryProgress = inquiryProgress;
    this.inquiryStatusParent = inquiryStatusParent;
    this.inquiryTextFailed = inquiryTextFailed;
    this.recyclerFun = recyclerFun;
    this.textBalance = textBalance;
    this.textBalanceTitle = textBalanceTitle;
    this.textBbsInfo = textBbsInfo;
    this.textBbsTitle = textBbsTitle;
    this.textCheckInfo = textCheckInfo;
    this.textCheckTitle = textCheckTitle;
    this.textCollection = textCollection;
    this.textCollectionTitle = textCollectionTitle;
    this.textInquiryDataTitle = textInquiryDataTitle;
    this.textPost = textPost;
    this.textPostTitle = textPostTitle;
    this.textRewardPoint = textRewardPoint;
    this.textRewardPointTitle = textRewardPointTitle;
    this.textUserInfo = textUserInfo;
    this.textUserLogin = textUserLogin;
    this.textUserName = textUserName;
    this.textUserServiceTitle = textUserServiceTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view passed to bind, which is the inflated layout root when created through
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not build
   * layout params for the root element, so the caller must supply them when adding the root to a
   * container.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the root get layout params suited to that parent even when it is not
   * attached. attachToParent true requires a non-null parent, since parent.addView is then called
   * on it.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root itself rather
    // than the parent, which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching by hand after inflation gives the same result as attachToRoot true while keeping
    // the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the fragment_my ids. The root must be a ConstraintLayout or
   * the final cast throws ClassCastException; all children found before that point are discarded.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the id that was not
    // found for the error message after the block.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; reaching its end
    // without a break only happens when all lookups succeeded and the method has already returned.
    missingId: {
      id = R.id.btn_doc_verify;
      ConstraintLayout btnDocVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnDocVerify == null) {
        // Lookups stop here, so only the first absent id is reported even if later ones are also
        // absent.
        break missingId;
      }

      id = R.id.btn_inquiry_data_day;
      TextView btnInquiryDataDay = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryDataDay == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_data_month;
      TextView btnInquiryDataMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryDataMonth == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_data_year;
      TextView btnInquiryDataYear = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryDataYear == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_refresh;
      TextView btnInquiryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryRefresh == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_switch;
      SelectImageButton btnInquirySwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnInquirySwitch == null) {
        break missingId;
      }

      id = R.id.btn_user;
      ConstraintLayout btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      ConstraintLayout btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.chart_inquiry;
      LineChart chartInquiry = ViewBindings.findChildViewById(rootView, id);
      if (chartInquiry == null) {
        break missingId;
      }

      id = R.id.chart_parent;
      ConstraintLayout chartParent = ViewBindings.findChildViewById(rootView, id);
      if (chartParent == null) {
        break missingId;
      }

      id = R.id.group_user;
      Group groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.img_bbs;
      ImageView imgBbs = ViewBindings.findChildViewById(rootView, id);
      if (imgBbs == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_user_thumb;
      RoundCornerImageView imgUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgUserThumb == null) {
        break missingId;
      }

      id = R.id.inquiry_failed_parent;
      ConstraintLayout inquiryFailedParent = ViewBindings.findChildViewById(rootView, id);
      if (inquiryFailedParent == null) {
        break missingId;
      }

      id = R.id.inquiry_progress;
      ProgressBar inquiryProgress = ViewBindings.findChildViewById(rootView, id);
      if (inquiryProgress == null) {
        break missingId;
      }

      id = R.id.inquiry_status_parent;
      ConstraintLayout inquiryStatusParent = ViewBindings.findChildViewById(rootView, id);
      if (inquiryStatusParent == null) {
        break missingId;
      }

      id = R.id.inquiry_text_failed;
      TextView inquiryTextFailed = ViewBindings.findChildViewById(rootView, id);
      if (inquiryTextFailed == null) {
        break missingId;
      }

      id = R.id.recycler_fun;
      RecyclerView recyclerFun = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFun == null) {
        break missingId;
      }

      id = R.id.text_balance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.text_balance_title;
      TextView textBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceTitle == null) {
        break missingId;
      }

      id = R.id.text_bbs_info;
      TextView textBbsInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBbsInfo == null) {
        break missingId;
      }

      id = R.id.text_bbs_title;
      TextView textBbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBbsTitle == null) {
        break missingId;
      }

      id = R.id.text_check_info;
      TextView textCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (textCheckInfo == null) {
        break missingId;
      }

      id = R.id.text_check_title;
      TextView textCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCheckTitle == null) {
        break missingId;
      }

      id = R.id.text_collection;
      TextView textCollection = ViewBindings.findChildViewById(rootView, id);
      if (textCollection == null) {
        break missingId;
      }

      id = R.id.text_collection_title;
      TextView textCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionTitle == null) {
        break missingId;
      }

      id = R.id.text_inquiry_data_title;
      TextView textInquiryDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryDataTitle == null) {
        break missingId;
      }

      id = R.id.text_post;
      TextView textPost = ViewBindings.findChildViewById(rootView, id);
      if (textPost == null) {
        break missingId;
      }

      id = R.id.text_post_title;
      TextView textPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPostTitle == null) {
        break missingId;
      }

      id = R.id.text_reward_point;
      TextView textRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (textRewardPoint == null) {
        break missingId;
      }

      id = R.id.text_reward_point_title;
      TextView textRewardPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRewardPointTitle == null) {
        break missingId;
      }

      id = R.id.text_user_info;
      TextView textUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textUserInfo == null) {
        break missingId;
      }

      id = R.id.text_user_login;
      TextView textUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (textUserLogin == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_user_service_title;
      TextView textUserServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUserServiceTitle == null) {
        break missingId;
      }

      // The last lookup; past this check every local is non-null.
      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since several
      // neighbouring parameters share the TextView type and a swap would still compile.
      return new FragmentMyBinding((ConstraintLayout) rootView, btnDocVerify, btnInquiryDataDay,
          btnInquiryDataMonth, btnInquiryDataYear, btnInquiryRefresh, btnInquirySwitch, btnUser,
          btnWallet, chartInquiry, chartParent, groupUser, imgBbs, imgCheck, imgUserThumb,
          inquiryFailedParent, inquiryProgress, inquiryStatusParent, inquiryTextFailed, recyclerFun,
          textBalance, textBalanceTitle, textBbsInfo, textBbsTitle, textCheckInfo, textCheckTitle,
          textCollection, textCollectionTitle, textInquiryDataTitle, textPost, textPostTitle,
          textRewardPoint, textRewardPointTitle, textUserInfo, textUserLogin, textUserName,
          textUserServiceTitle, toolbar);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, if
    // text_post is absent, the lookups through text_inquiry_data_title succeed, id is
    // R.id.text_post, and the message ends with a name of the form package:id/text_post.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see the same failure type as for a null root, with
    // the id name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
