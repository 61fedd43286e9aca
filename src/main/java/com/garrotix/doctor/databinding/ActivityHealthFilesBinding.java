/*
 * Gives typed, final access to the views of the activity_health_files layout, so callers need no
 * per-view lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds each required child by id and passes them, with the root, to the private constructor only
 * when every one is present. A missing view ends the lookups at once and throws a
 * NullPointerException naming that id, so a binding either has every field set or is never built.
 * The fields are assigned once and never change, and getRoot returns the same ConstraintLayout
 * that bind received.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

/**
 * Each public field matches one id in the layout and is non-null, because bind refuses to build an
 * instance when any lookup fails.
 */
public final class ActivityHealthFilesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed ConstraintLayout because bind casts the root view to
   * that class before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dataParent;

  @NonNull
  public final RoundCornerImageView imgThumb;

  @NonNull
  public final ConstraintLayout infoParent;

  @NonNull
  public final ConstraintLayout loadingParent;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final ProgressBar progLoading;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final RecyclerView recyclerFamily;

  @NonNull
  public final RecyclerView recyclerFun;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textAbo;

  @NonNull
  public final TextView textAboTitle;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textBirthdayTitle;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textContactPhone;

  @NonNull
  public final TextView textContactPhoneTitle;

  @NonNull
  public final TextView textContactTitle;

  @NonNull
  public final TextView textIdCard;

  @NonNull
  public final TextView textIdCardTitle;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneTitle;

  @NonNull
  public final TextView textSex;

  @NonNull
  public final TextView textSexTitle;

  /**
   * Typed as the app's AnimToolBar, so bind requires the view with id toolbar to be of that class.
   */
  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameters follow the field order.
   */
  private ActivityHealthFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataParent, @NonNull RoundCornerImageView imgThumb,
      @NonNull ConstraintLayout infoParent, @NonNull ConstraintLayout loadingParent,
      @NonNull NestedScrollView nestedView, @NonNull ProgressBar progLoading,
      @NonNull RecyclerView recyclerData, @NonNull RecyclerView recyclerFamily,
      @NonNull RecyclerView recyclerFun, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textAbo, @NonNull TextView textAboTitle, @NonNull TextView textBirthday,
      @NonNull TextView textBirthdayTitle, @NonNull TextView textContact,
      @NonNull TextView textContactPhone, @NonNull TextView textContactPhoneTitle,
      @NonNull TextView textContactTitle, @NonNull TextView textIdCard,
      @NonNull TextView textIdCardTitle, @NonNull TextView textLoading, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull TextView textPhoneTitle, @NonNull TextView textSex,
      @NonNull TextView textSexTitle, @NonNull AnimToolBar toolbar, @NonNull View view1) {
    this.rootView = rootView;
    this.dataParent = dataParent;
    this.imgThumb = imgThumb;
    this.infoParent = infoParent;
    this.loadingParent = loadingParent;
    this.nestedView = nestedView;
    this.progLoading = progLoading;
    this.recyclerData = recyclerData;
    this.recyclerFamily = recyclerFamily;
    this.recyclerFun = recyclerFun;
    this.refreshLayout = refreshLayout;
    this.textAbo = textAbo;
    this.textAboTitle = textAboTitle;
    this.textBirthday = textBirthday;
    this.textBirthdayTitle = textBirthdayTitle;
    this.textContact = textContact;
    this.textContactPhone = textContactPhone;
    this.textContactPhoneTitle = textContactPhoneTitle;
    this.textContactTitle = textContactTitle;
    this.textIdCard = textIdCard;
    this.textIdCardTitle = textIdCardTitle;
    this.textLoading = textLoading;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textPhoneTitle = textPhoneTitle;
    this.textSex = textSex;
    this.textSexTitle = textSexTitle;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_* attributes get no parent to become
   * LayoutParams and the view stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static ActivityHealthFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's layout params; when attachToParent is true it must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityHealthFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's own root
    // rather than parent, which is what bind must receive to cast it.
    View root = inflater.inflate(R.layout.activity_health_files, parent, false);
    // Attaching happens before bind, so if a view is missing the root is already inside parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, but rootView must be a ConstraintLayout or the final
   * cast throws ClassCastException; ViewBindings.findChildViewById returns null when no child has
   * the id.
   */
  @NonNull
  public static ActivityHealthFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss: if text_name and toolbar were both
    // absent, id would still hold R.id.text_name on exit, and only that name is reported.
    missingId: {
      id = R.id.data_parent;
      // The result's type comes from the variable it is assigned to, so a view with this id but of
      // another class fails here with ClassCastException instead of taking the missing-view path.
      ConstraintLayout dataParent = ViewBindings.findChildViewById(rootView, id);
      if (dataParent == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      RoundCornerImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.info_parent;
      ConstraintLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.loading_parent;
      ConstraintLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.prog_loading;
      ProgressBar progLoading = ViewBindings.findChildViewById(rootView, id);
      if (progLoading == null) {
        break missingId;
      }

      id = R.id.recycler_data;
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.recycler_family;
      RecyclerView recyclerFamily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFamily == null) {
        break missingId;
      }

      id = R.id.recycler_fun;
      RecyclerView recyclerFun = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFun == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_abo;
      TextView textAbo = ViewBindings.findChildViewById(rootView, id);
      if (textAbo == null) {
        break missingId;
      }

      id = R.id.text_abo_title;
      TextView textAboTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAboTitle == null) {
        break missingId;
      }

      id = R.id.text_birthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.text_birthday_title;
      TextView textBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.text_contact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.text_contact_phone;
      TextView textContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (textContactPhone == null) {
        break missingId;
      }

      id = R.id.text_contact_phone_title;
      TextView textContactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textContactPhoneTitle == null) {
        break missingId;
      }

      id = R.id.text_contact_title;
      TextView textContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (textContactTitle == null) {
        break missingId;
      }

      id = R.id.text_id_card;
      TextView textIdCard = ViewBindings.findChildViewById(rootView, id);
      if (textIdCard == null) {
        break missingId;
      }

      id = R.id.text_id_card_title;
      TextView textIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIdCardTitle == null) {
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

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_phone_title;
      TextView textPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneTitle == null) {
        break missingId;
      }

      id = R.id.text_sex;
      TextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.text_sex_title;
      TextView textSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSexTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with id view1 passes this check.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view; the cast assumes the inflated root is a
      // ConstraintLayout.
      return new ActivityHealthFilesBinding((ConstraintLayout) rootView, dataParent, imgThumb,
          infoParent, loadingParent, nestedView, progLoading, recyclerData, recyclerFamily,
          recyclerFun, refreshLayout, textAbo, textAboTitle, textBirthday, textBirthdayTitle,
          textContact, textContactPhone, textContactPhoneTitle, textContactTitle, textIdCard,
          textIdCardTitle, textLoading, textName, textPhone, textPhoneTitle, textSex, textSexTitle,
          toolbar, view1);
    }
    // id still holds the lookup that failed, so the message names it in package:type/entry form,
    // e.g. "com.garrotix.doctor:id/text_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true, and the caller never
    // receives a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
