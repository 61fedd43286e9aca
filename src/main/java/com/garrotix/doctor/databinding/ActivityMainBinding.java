/*
 * Binds the views of the main layout into one object of typed final fields, in the same way the
 * login binding does for its layout. Either inflate overload builds the tree from
 * R.layout.activity_main and passes its root to bind. bind looks up 11 ids in a fixed order and
 * constructs the binding only if every one is found. A missing id ends the lookups and is reported
 * through a NullPointerException that names that id, so no field is ever null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.TextImageButton;

/**
 * Fields are assigned once in the private constructor and never reassigned, so holders of the
 * binding can keep references to any of them.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavBar;

  @NonNull
  public final TextImageButton btnBbs;

  @NonNull
  public final TextImageButton btnHome;

  @NonNull
  public final TextImageButton btnMyConsultingRoom;

  @NonNull
  public final TextImageButton btnMyMessage;

  @NonNull
  public final TextImageButton btnPersonalCenter;

  /**
   * A ConstraintLayout below the root. The lookup searches the whole subtree, so img_failed and
   * text_failed are found from rootView whether or not they sit inside it.
   */
  @NonNull
  public final ConstraintLayout failedParent;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textFailed;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it; this binding only hands over the
   * view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order must match the call in bind: five parameters are TextImageButton and three
   * are ConstraintLayout, so a swapped pair would compile without error.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavBar, @NonNull TextImageButton btnBbs,
      @NonNull TextImageButton btnHome, @NonNull TextImageButton btnMyConsultingRoom,
      @NonNull TextImageButton btnMyMessage, @NonNull TextImageButton btnPersonalCenter,
      @NonNull ConstraintLayout failedParent, @NonNull ImageView imgFailed,
      @NonNull TextView textCount, @NonNull TextView textFailed, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.btnBbs = btnBbs;
    this.btnHome = btnHome;
    this.btnMyConsultingRoom = btnMyConsultingRoom;
    this.btnMyMessage = btnMyMessage;
    this.btnPersonalCenter = btnPersonalCenter;
    this.failedParent = failedParent;
    this.imgFailed = imgFailed;
    this.textCount = textCount;
    this.textFailed = textFailed;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not built from any container and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since that branch calls parent.addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; passing true would return parent
    // and make bind search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view inflated from activity_main works here, provided its top element is a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the first missing id. For example,
    // if btn_home is missing, bottom_nav_bar and btn_bbs were found, the remaining eight lookups
    // are skipped, and the message names btn_home.
    missingId: {
      id = R.id.bottom_nav_bar;
      ConstraintLayout bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.btn_bbs;
      TextImageButton btnBbs = ViewBindings.findChildViewById(rootView, id);
      if (btnBbs == null) {
        break missingId;
      }

      id = R.id.btn_home;
      TextImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_my_consulting_room;
      TextImageButton btnMyConsultingRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnMyConsultingRoom == null) {
        break missingId;
      }

      id = R.id.btn_my_message;
      TextImageButton btnMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMessage == null) {
        break missingId;
      }

      id = R.id.btn_personal_center;
      TextImageButton btnPersonalCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalCenter == null) {
        break missingId;
      }

      id = R.id.failed_parent;
      ConstraintLayout failedParent = ViewBindings.findChildViewById(rootView, id);
      if (failedParent == null) {
        break missingId;
      }

      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_failed;
      TextView textFailed = ViewBindings.findChildViewById(rootView, id);
      if (textFailed == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all 11 lookups found a view.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavBar, btnBbs, btnHome,
          btnMyConsultingRoom, btnMyMessage, btnPersonalCenter, failedParent, imgFailed, textCount,
          textFailed, viewPager);
    }
    // For example, a missing view_pager yields "Missing required view with ID:
    // com.garrotix.doctor:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
