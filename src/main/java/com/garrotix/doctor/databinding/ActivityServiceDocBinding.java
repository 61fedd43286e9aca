/*
 * Wraps the activity_service_doc layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads lead to bind, and bind is the only caller of the
 * private constructor. bind looks up 38 child ids in a fixed order. It either returns an object
 * whose every field is non-null, or throws NullPointerException naming the first id it could not
 * find. Nothing here changes after construction: each field keeps the reference bind found, and
 * getRoot exposes the layout's outermost view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.garrotix.doctor.custom.SelectImageButton;

/**
 * Holds one final reference per looked-up view, so a screen can read and change them without
 * calling findViewById again. The references stay valid only while that view tree is in use.
 */
public final class ActivityServiceDocBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnEditPrice;

  @NonNull
  public final ConstraintLayout btnEditTime;

  @NonNull
  public final SelectImageButton btnInquirySwitch;

  @NonNull
  public final ConstraintLayout btnText;

  @NonNull
  public final ConstraintLayout btnVideo;

  @NonNull
  public final ConstraintLayout btnVoice;

  @NonNull
  public final ConstraintLayout dataParent;

  @NonNull
  public final ConstraintLayout failedParent;

  /**
   * A ConstraintLayout Group rather than a visible view. Changing its visibility applies to every
   * view it references in the layout, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView iconText;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final ImageView iconVoice;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final ImageView imgPriceEdit;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final ImageView imgTimeEdit;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ProgressBar progLoading;

  @NonNull
  public final TextView textFailed;

  @NonNull
  public final TextView textInquiryPrice;

  @NonNull
  public final TextView textInquiryTime;

  @NonNull
  public final TextView textPriceStart;

  @NonNull
  public final TextView textPriceTitle;

  @NonNull
  public final TextView textSwitchTitle;

  @NonNull
  public final TextView textTextInfo;

  @NonNull
  public final TextView textTextTitle;

  @NonNull
  public final TextView textTimeStart;

  @NonNull
  public final TextView textTimeTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleInfo;

  @NonNull
  public final TextView textVideoInfo;

  @NonNull
  public final TextView textVideoTitle;

  @NonNull
  public final TextView textVoiceInfo;

  @NonNull
  public final TextView textVoiceTitle;

  @NonNull
  public final AnimToolBar toolbar;

  private ActivityServiceDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnEditPrice, @NonNull ConstraintLayout btnEditTime,
      @NonNull SelectImageButton btnInquirySwitch, @NonNull ConstraintLayout btnText,
      @NonNull ConstraintLayout btnVideo, @NonNull ConstraintLayout btnVoice,
      @NonNull ConstraintLayout dataParent, @NonNull ConstraintLayout failedParent,
      @NonNull Group groupTime, @NonNull ImageView iconText, @NonNull ImageView iconVideo,
      @NonNull ImageView iconVoice, @NonNull ImageView imgFailed, @NonNull ImageView imgPriceEdit,
      @NonNull ImageView imgText, @NonNull ImageView imgTimeEdit, @NonNull ImageView imgVideo,
      @NonNull ImageView imgVoice, @NonNull View line1, @NonNull View line2,
      @NonNull ProgressBar progLoading, @NonNull TextView textFailed,
      @NonNull TextView textInquiryPrice, @NonNull TextView textInquiryTime,
      @NonNull TextView textPriceStart, @NonNull TextView textPriceTitle,
      @NonNull TextView textSwitchTitle, @NonNull TextView textTextInfo,
      @NonNull TextView textTextTitle, @NonNull TextView textTimeStart,
      @NonNull TextView textTimeTitle, @NonNull TextView textTitle, @NonNull TextView textTitleInfo,
      @NonNull TextView textVideoInfo, @NonNull TextView textVideoTitle,
      @NonNull TextView textVoiceInfo, @NonNull TextView textVoiceTitle,
      @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.btnEditPrice = btnEditPrice;
    this.btnEditTime = btnEditTime;
    this.btnInquirySwitch = btnInquirySwitch;
    this.btnText = btnText;
    this.btnVideo = btnVideo;
    this.btnVoice = btnVoice;
    this.dataParent = dataParent;
    this.failedParent = failedParent;
    this.groupTime = groupTime;
    this.iconText = iconText;
    this.iconVideo = iconVideo;
    this.iconVoice = iconVoice;
    this.imgFailed = imgFailed;
    this.imgPriceEdit = imgPriceEdit;
    this.imgText = imgText;
    this.imgTimeEdit = imgTimeEdit;
    this.imgVideo = imgVideo;
    this.imgVoice = imgVoice;
    this.line1 = line1;
    this.line2 = line2;
    this.progLoading = progLoading;
    this.textFailed = textFailed;
    this.textInquiryPrice = textInquiryPrice;
    this.textInquiryTime = textInquiryTime;
    this.textPriceStart = textPriceStart;
    this.textPriceTitle = textPriceTitle;
    this.textSwitchTitle = textSwitchTitle;
    this.textTextInfo = textTextInfo;
    this.textTextTitle = textTextTitle;
    this.textTimeStart = textTimeStart;
    this.textTimeTitle = textTimeTitle;
    this.textTitle = textTitle;
    this.textTitleInfo = textTitleInfo;
    this.textVideoInfo = textVideoInfo;
    this.textVideoTitle = textVideoTitle;
    this.textVoiceInfo = textVoiceInfo;
    this.textVoiceTitle = textVoiceTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view to hand to setContentView or to a parent. The ViewBinding interface uses this
   * method to expose the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, the root's own
   * layout params from the XML are not resolved against any container.
   */
  @NonNull
  public static ActivityServiceDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only to build correct layout params during inflation; whether
   * the root ends up inside it depends on attachToParent alone.
   */
  @NonNull
  public static ActivityServiceDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself rather than the parent. bind
    // needs that root to search under and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_service_doc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout lacking any required id fails
    // here with the same NullPointerException.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, for example one created by another inflater.
   * The view must be a ConstraintLayout and must contain all 38 ids below it, or this throws.
   */
  @NonNull
  public static ActivityServiceDocBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The labeled block lets every failed check jump straight to the throw after it, skipping the
    // return. id always holds the value tried last. For example, if btn_edit_price is found but
    // btn_edit_time is not, id equals R.id.btn_edit_time when the break runs, and the message
    // names that view.
    missingId: {
      id = R.id.btn_edit_price;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when the id is absent. The assignment also casts the result to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout btnEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPrice == null) {
        break missingId;
      }

      id = R.id.btn_edit_time;
      ConstraintLayout btnEditTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTime == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_switch;
      SelectImageButton btnInquirySwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnInquirySwitch == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ConstraintLayout btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ConstraintLayout btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ConstraintLayout btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.data_parent;
      ConstraintLayout dataParent = ViewBindings.findChildViewById(rootView, id);
      if (dataParent == null) {
        break missingId;
      }

      id = R.id.failed_parent;
      ConstraintLayout failedParent = ViewBindings.findChildViewById(rootView, id);
      if (failedParent == null) {
        break missingId;
      }

      // A Group carries an id like any other view, so it is checked the same way and its absence
      // stops binding.
      id = R.id.group_time;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ImageView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.icon_voice;
      ImageView iconVoice = ViewBindings.findChildViewById(rootView, id);
      if (iconVoice == null) {
        break missingId;
      }

      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
        break missingId;
      }

      id = R.id.img_price_edit;
      ImageView imgPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgPriceEdit == null) {
        break missingId;
      }

      id = R.id.img_text;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.img_time_edit;
      ImageView imgTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeEdit == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      // line1 and line2 are typed as plain View, so any view class under these ids passes the
      // check.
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

      id = R.id.prog_loading;
      ProgressBar progLoading = ViewBindings.findChildViewById(rootView, id);
      if (progLoading == null) {
        break missingId;
      }

      id = R.id.text_failed;
      TextView textFailed = ViewBindings.findChildViewById(rootView, id);
      if (textFailed == null) {
        break missingId;
      }

      id = R.id.text_inquiry_price;
      TextView textInquiryPrice = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryPrice == null) {
        break missingId;
      }

      id = R.id.text_inquiry_time;
      TextView textInquiryTime = ViewBindings.findChildViewById(rootView, id);
      if (textInquiryTime == null) {
        break missingId;
      }

      id = R.id.text_price_start;
      TextView textPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (textPriceStart == null) {
        break missingId;
      }

      id = R.id.text_price_title;
      TextView textPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPriceTitle == null) {
        break missingId;
      }

      id = R.id.text_switch_title;
      TextView textSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchTitle == null) {
        break missingId;
      }

      id = R.id.text_text_info;
      TextView textTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTextInfo == null) {
        break missingId;
      }

      id = R.id.text_text_title;
      TextView textTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTextTitle == null) {
        break missingId;
      }

      id = R.id.text_time_start;
      TextView textTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (textTimeStart == null) {
        break missingId;
      }

      id = R.id.text_time_title;
      TextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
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

      id = R.id.text_video_info;
      TextView textVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVideoInfo == null) {
        break missingId;
      }

      id = R.id.text_video_title;
      TextView textVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoTitle == null) {
        break missingId;
      }

      id = R.id.text_voice_info;
      TextView textVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceInfo == null) {
        break missingId;
      }

      id = R.id.text_voice_title;
      TextView textVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means all 38 ids resolved, so every constructor argument
      // is non-null.
      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated or supplied view is not a
      // ConstraintLayout. That can happen even after every child lookup succeeded.
      return new ActivityServiceDocBinding((ConstraintLayout) rootView, btnEditPrice, btnEditTime,
          btnInquirySwitch, btnText, btnVideo, btnVoice, dataParent, failedParent, groupTime,
          iconText, iconVideo, iconVoice, imgFailed, imgPriceEdit, imgText, imgTimeEdit, imgVideo,
          imgVoice, line1, line2, progLoading, textFailed, textInquiryPrice, textInquiryTime,
          textPriceStart, textPriceTitle, textSwitchTitle, textTextInfo, textTextTitle,
          textTimeStart, textTimeTitle, textTitle, textTitleInfo, textVideoInfo, textVideoTitle,
          textVoiceInfo, textVoiceTitle, toolbar);
    }
    // Reached only through a break, so id is the missing one. getResourceName turns it into its
    // package:type/name form, which points straight to the absent view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of a null return, so callers never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
