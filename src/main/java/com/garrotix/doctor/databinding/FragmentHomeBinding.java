/*
 * Inflates or wraps the home-screen layout and resolves its child views once, so callers reach
 * them through final fields instead of repeated lookups. Control runs from the one-argument
 * inflate to the three-argument inflate, then to bind, and finally to the private constructor.
 * bind can also be called directly on a view that is already inflated. It checks each child id in
 * a fixed order and throws as soon as one is absent, so an instance exists only when every field
 * holds a view. The root is cast to CoordinatorLayout, so the layout's top element must be of that
 * type.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrotix.doctor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each field is assigned exactly once in the constructor and is final, so the set of views a
 * binding points to never changes. A new layout needs a new binding from inflate or bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy, and the only private field; callers reach it through
   * getRoot rather than directly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.app_bar; like every public field below, it is non-null because bind refuses
   * to construct the binding when a lookup fails.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout askFailedParent;

  @NonNull
  public final ConstraintLayout askParent;

  @NonNull
  public final ProgressBar askProgress;

  @NonNull
  public final TextView askTextFailed;

  @NonNull
  public final ImageView btnAskArrow;

  @NonNull
  public final ConstraintLayout btnAskMore;

  @NonNull
  public final ConstraintLayout btnBbs;

  @NonNull
  public final ConstraintLayout btnCheck;

  @NonNull
  public final ImageView btnInquiryArrow;

  @NonNull
  public final ConstraintLayout btnInquiryMore;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final View dividerInquiry;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgBbs;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgInquiryCard;

  /**
   * Declared only as View, so just View methods are available on it without a cast, whatever
   * element the layout places under this id.
   */
  @NonNull
  public final View imgMsgHint;

  @NonNull
  public final ImageView imgSearch;

  /**
   * A MagicIndicator from the net.lucode.hackware library; bind requires the element under
   * R.id.indicator_fun to be assignable to this type.
   */
  @NonNull
  public final MagicIndicator indicatorFun;

  @NonNull
  public final ConstraintLayout inquiryFailedParent;

  @NonNull
  public final ConstraintLayout inquiryFunParent;

  @NonNull
  public final ConstraintLayout inquiryParent;

  @NonNull
  public final ConstraintLayout inquiryPersonParent;

  @NonNull
  public final ImageView inquiryPersonThumb;

  @NonNull
  public final ProgressBar inquiryProgress;

  @NonNull
  public final TextView inquiryTextFailed;

  @NonNull
  public final View lineInquiryFun;

  @NonNull
  public final RecyclerView recyclerAsk;

  /**
   * Declared as ViewPager2 despite its name, because the element under R.id.recycler_fun is read
   * into a ViewPager2 variable; RecyclerView methods are not available on it directly.
   */
  @NonNull
  public final ViewPager2 recyclerFun;

  /**
   * A SmartRefreshLayout from the com.scwang library, looked up under R.id.refresh_layout like the
   * other children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusInquiry;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textAskInfo;

  @NonNull
  public final TextView textAskTitle;

  @NonNull
  public final TextView textBbsInfo;

  @NonNull
  public final TextView textBbsTitle;

  @NonNull
  public final TextView textCheckInfo;

  @NonNull
  public final TextView textCheckTitle;

  @NonNull
  public final TextView textInquiryAge;

  @NonNull
  public final TextView textInquiryAgeTitle;

  @NonNull
  public final TextView textInquiryDesc;

  @NonNull
  public final TextView textInquiryDescLeft;

  @NonNull
  public final TextView textInquiryInfo;

  @NonNull
  public final TextView textInquiryPersonName;

  @NonNull
  public final TextView textInquirySex;

  @NonNull
  public final TextView textInquirySexTitle;

  @NonNull
  public final TextView textInquiryTime;

  @NonNull
  public final TextView textInquiryTitle;

  @NonNull
  public final TextView textInquiryType;

  @NonNull
  public final TextView textInquiryTypeTitle;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final ConstraintLayout viewFunction;

  @NonNull
  public final ConstraintLayout viewSearch;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null.
   * The order of parameters here must match the order of arguments in bind's final call, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout askFailedParent, @NonNull ConstraintLayout askParent,
      @NonNull ProgressBar askProgress, @NonNull TextView askTextFailed,
      @NonNull ImageView btnAskArrow, @NonNull ConstraintLayout btnAskMore,
      @NonNull ConstraintLayout btnBbs, @NonNull ConstraintLayout btnCheck,
      @NonNull ImageView btnInquiryArrow, @NonNull ConstraintLayout btnInquiryMore,
      @NonNull ImageView btnMsg, @NonNull View dividerInquiry, @NonNull ImageView imgBanner,
      @NonNull ImageView imgBbs, @NonNull ImageView imgCheck, @NonNull ImageView imgInquiryCard,
      @NonNull View imgMsgHint, @NonNull ImageView imgSearch, @NonNull MagicIndicator indicatorFun,
      @NonNull ConstraintLayout inquiryFailedParent, @NonNull ConstraintLayout inquiryFunParent,
      @NonNull ConstraintLayout inquiryParent, @NonNull ConstraintLayout inquiryPersonParent,
      @NonNull ImageView inquiryPersonThumb, @NonNull ProgressBar inquiryProgress,
      @NonNull TextView inquiryTextFailed, @NonNull View lineInquiryFun,
      @NonNull RecyclerView recyclerAsk, @NonNull ViewPager2 recyclerFun,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView statusInquiry,
      @NonNull TextView textAppName, @NonNull TextView textAskInfo, @NonNull TextView textAskTitle,
      @NonNull TextView textBbsInfo, @NonNull TextView textBbsTitle,
      @NonNull TextView textCheckInfo, @NonNull TextView textCheckTitle,
      @NonNull TextView textInquiryAge, @NonNull TextView textInquiryAgeTitle,
      @NonNull TextView textInquiryDesc, @NonNull TextView textInquiryDescLeft,
      @NonNull TextView textInquiryInfo, @NonNull TextView textInquiryPersonName,
      @NonNull TextView textInquirySex, @NonNull TextView textInquirySexTitle,
      @NonNull TextView textInquiryTime, @NonNull TextView textInquiryTitle,
      @NonNull TextView textInquiryType, @NonNull TextView textInquiryTypeTitle,
      @NonNull TextView textSearch, @NonNull ConstraintLayout viewFunction,
      @NonNull ConstraintLayout viewSearch) {
    // Plain field assignment with no copying or checks; the binding keeps the same view objects
    // that live in the hierarchy.
    this.rootView = rootView;
    this.appBar = appBar;
    this.askFailedParent = askFailedParent;
    this.askParent = askParent;
    this.askProgress = askProgress;
    this.askTextFailed = askTextFailed;
    this.btnAskArrow = btnAskArrow;
    this.btnAskMore = btnAskMore;
    this.btnBbs = btnBbs;
    this.btnCheck = btnCheck;
    this.btnInquiryArrow = btnInquiryArrow;
    this.btnInquiryMore = btnInquiryMore;
    this.btnMsg = btnMsg;
    this.dividerInquiry = dividerInquiry;
    this.imgBanner = imgBanner;
    this.imgBbs = imgBbs;
    this.imgCheck = imgCheck;
    this.imgInquiryCard = imgInquiryCard;
    this.imgMsgHint = imgMsgHint;
    this.imgSearch = imgSearch;
    this.indicatorFun = indicatorFun;
    this.inquiryFailedParent = inquiryFailedParent;
    this.inquiryFunParent = inquiryFunParent;
    this.inquiryParent = inquiryParent;
    this.inquiryPersonParent = inquiryPersonParent;
    this.inquiryPersonThumb = inquiryPersonThumb;
    this.inquiryProgress = inquiryProgress;
    this.inquiryTextFailed = inquiryTextFailed;
    this.lineInquiryFun = lineInquiryFun;
    this.recyclerAsk = recyclerAsk;
    this.recyclerFun = recyclerFun;
    this.refreshLayout = refreshLayout;
    this.statusInquiry = statusInquiry;
    this.textAppName = textAppName;
    this.textAskInfo = textAskInfo;
    this.textAskTitle = textAskTitle;
    this.textBbsInfo = textBbsInfo;
    this.textBbsTitle = textBbsTitle;
    this.textCheckInfo = textCheckInfo;
    this.textCheckTitle = textCheckTitle;
    this.textInquiryAge = textInquiryAge;
    this.textInquiryAgeTitle = textInquiryAgeTitle;
    this.textInquiryDesc = textInquiryDesc;
    this.textInquiryDescLeft = textInquiryDescLeft;
    this.textInquiryInfo = textInquiryInfo;
    this.textInquiryPersonName = textInquiryPersonName;
    this.textInquirySex = textInquirySex;
    this.textInquirySexTitle = textInquirySexTitle;
    this.textInquiryTime = textInquiryTime;
    this.textInquiryTitle = textInquiryTitle;
    this.textInquiryType = textInquiryType;
    this.textInquiryTypeTitle = textInquiryTypeTitle;
    this.textSearch = textSearch;
    this.viewFunction = viewFunction;
    this.viewSearch = viewSearch;
  }

  /**
   * Part of the ViewBinding contract; it returns the root as its concrete CoordinatorLayout type,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object on every call, and that object is the view that was passed to or
    // produced by bind.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known yet, for example when a caller will add the
   * returned root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout parameters for the root, so the root
    // element's layout_ attributes are ignored until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used so LayoutInflater can build fitting layout parameters for the root;
   * attachToParent decides only whether the root is also added as a child of that parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attaching, because with true it would return
    // the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call below
    // throws NullPointerException before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a lookup failure in bind leaves the view already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains all the required ids and whose own class is
   * CoordinatorLayout. It does not inflate anything, so it can wrap a view that was inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search
    // and its id is reported below.
    int id;
    // The labelled block lets any failed lookup leave with break and skip the return at its end;
    // id always holds the last id tried, which is the one reported after the block.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no descendant has the id. The generic result is cast
      // to the declared type, so a view with a matching id but an incompatible class throws
      // ClassCastException here instead of being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ask_failed_parent;
      ConstraintLayout askFailedParent = ViewBindings.findChildViewById(rootView, id);
      if (askFailedParent == null) {
        break missingId;
      }

      id = R.id.ask_parent;
      ConstraintLayout askParent = ViewBindings.findChildViewById(rootView, id);
      if (askParent == null) {
        break missingId;
      }

      id = R.id.ask_progress;
      ProgressBar askProgress = ViewBindings.findChildViewById(rootView, id);
      if (askProgress == null) {
        break missingId;
      }

      id = R.id.ask_text_failed;
      TextView askTextFailed = ViewBindings.findChildViewById(rootView, id);
      if (askTextFailed == null) {
        break missingId;
      }

      id = R.id.btn_ask_arrow;
      ImageView btnAskArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnAskArrow == null) {
        break missingId;
      }

      id = R.id.btn_ask_more;
      ConstraintLayout btnAskMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMore == null) {
        break missingId;
      }

      id = R.id.btn_bbs;
      ConstraintLayout btnBbs = ViewBindings.findChildViewById(rootView, id);
      if (btnBbs == null) {
        break missingId;
      }

      id = R.id.btn_check;
      ConstraintLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_arrow;
      ImageView btnInquiryArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryArrow == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_more;
      ConstraintLayout btnInquiryMore = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryMore == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      ImageView btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.divider_inquiry;
      View dividerInquiry = ViewBindings.findChildViewById(rootView, id);
      if (dividerInquiry == null) {
        break missingId;
      }

      // Example of the order in use: if the layout lacks img_banner, the thirteen earlier lookups
      // from app_bar through divider_inquiry succeed, this one returns null, and the message names
      // img_banner. Later ids are never checked.
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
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

      id = R.id.img_inquiry_card;
      ImageView imgInquiryCard = ViewBindings.findChildViewById(rootView, id);
      if (imgInquiryCard == null) {
        break missingId;
      }

      // Read into a plain View, so any element type under R.id.img_msg_hint satisfies this check.
      id = R.id.img_msg_hint;
      View imgMsgHint = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgHint == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view message, if the element under this id
      // is present but is not a MagicIndicator.
      id = R.id.indicator_fun;
      MagicIndicator indicatorFun = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFun == null) {
        break missingId;
      }

      id = R.id.inquiry_failed_parent;
      ConstraintLayout inquiryFailedParent = ViewBindings.findChildViewById(rootView, id);
      if (inquiryFailedParent == null) {
        break missingId;
      }

      id = R.id.inquiry_fun_parent;
      ConstraintLayout inquiryFunParent = ViewBindings.findChildViewById(rootView, id);
      if (inquiryFunParent == null) {
        break missingId;
      }

      id = R.id.inquiry_parent;
      ConstraintLayout inquiryParent = ViewBindings.findChildViewById(rootView, id);
      if (inquiryParent == null) {
        break missingId;
      }

      id = R.id.inquiry_person_parent;
      ConstraintLayout inquiryPersonParent = ViewBindings.findChildViewById(rootView, id);
      if (inquiryPersonParent == null) {
        break missingId;
      }

      id = R.id.inquiry_person_thumb;
      ImageView inquiryPersonThumb = ViewBindings.findChildViewById(rootView, id);
      if (inquiryPersonThumb == null) {
        break missingId;
      }

      id = R.id.inquiry_progress;
      ProgressBar inquiryProgress = ViewBindings.findChildViewById(rootView, id);
      if (inquiryProgress == null) {
        break missingId;
      }

      id = R.id.inquiry_text_failed;
      TextView inquiryTextFailed = ViewBindings.findChildViewById(rootView, id);
      if (inquiryTextFailed == null) {
        break missingId;
      }

      id = R.id.line_inquiry_fun;
      View lineInquiryFun = ViewBindings.findChildViewById(rootView, id);
      if (lineInquiryFun == null) {
        break missingId;
      }

      id = R.id.recycler_ask;
      RecyclerView recyclerAsk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAsk == null) {
        break missingId;
      }

      // The layout element under R.id.recycler_fun must be a ViewPager2 or a subclass of it for
      // this assignment to succeed.
      id = R.id.recycler_fun;
      ViewPager2 recyclerFun = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFun == null) {
        break missingId;
      }

      // Each check depends only on rootView, so the order matters solely for which id gets
      // reported when several are missing at once.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_inquiry;
      TextView statusInquiry = ViewBindings.findChildViewById(rootView, id);
      if (statusInquiry == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_ask_info;
      TextView textAskInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAskInfo == null) {
        break missingId;
      }

      id = R.id.text_ask_title;
      TextView textAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAskTitle == null) {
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

      id = R.id.text_inquiry_age;
      TextView textInquiryAge = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryAge == null) {
        break missingId;
      }

      id = R.id.text_inquiry_age_title;
      TextView textInquiryAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryAgeTitle == null) {
        break missingId;
      }

      id = R.id.text_inquiry_desc;
      TextView textInquiryDesc = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryDesc == null) {
        break missingId;
      }

      id = R.id.text_inquiry_desc_left;
      TextView textInquiryDescLeft = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryDescLeft == null) {
        break missingId;
      }

      id = R.id.text_inquiry_info;
      TextView textInquiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryInfo == null) {
        break missingId;
      }

      id = R.id.text_inquiry_person_name;
      TextView textInquiryPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryPersonName == null) {
        break missingId;
      }

      id = R.id.text_inquiry_sex;
      TextView textInquirySex = ViewBindings.findChildViewById(rootView, id);
      if (textInquirySex == null) {
        break missingId;
      }

      id = R.id.text_inquiry_sex_title;
      TextView textInquirySexTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInquirySexTitle == null) {
        break missingId;
      }

      id = R.id.text_inquiry_time;
      TextView textInquiryTime = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryTime == null) {
        break missingId;
      }

      id = R.id.text_inquiry_title;
      TextView textInquiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryTitle == null) {
        break missingId;
      }

      id = R.id.text_inquiry_type;
      TextView textInquiryType = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryType == null) {
        break missingId;
      }

      id = R.id.text_inquiry_type_title;
      TextView textInquiryTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryTypeTitle == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.view_function;
      ConstraintLayout viewFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewFunction == null) {
        break missingId;
      }

      // Last of the 54 child lookups; reaching the line after this check means every required view
      // was found.
      id = R.id.view_search;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all lookups succeed, so a root of another
      // type passes every check and then fails here with ClassCastException.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, askFailedParent,
          askParent, askProgress, askTextFailed, btnAskArrow, btnAskMore, btnBbs, btnCheck,
          btnInquiryArrow, btnInquiryMore, btnMsg, dividerInquiry, imgBanner, imgBbs, imgCheck,
          imgInquiryCard, imgMsgHint, imgSearch, indicatorFun, inquiryFailedParent, inquiryFunParent,
          inquiryParent, inquiryPersonParent, inquiryPersonThumb, inquiryProgress, inquiryTextFailed,
          lineInquiryFun, recyclerAsk, recyclerFun, refreshLayout, statusInquiry, textAppName,
          textAskInfo, textAskTitle, textBbsInfo, textBbsTitle, textCheckInfo, textCheckTitle,
          textInquiryAge, textInquiryAgeTitle, textInquiryDesc, textInquiryDescLeft,
          textInquiryInfo, textInquiryPersonName, textInquirySex, textInquirySexTitle,
          textInquiryTime, textInquiryTitle, textInquiryType, textInquiryTypeTitle, textSearch,
          viewFunction, viewSearch);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so the message points at the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, and the views already looked up are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
