/*
 * Binds the views of the activity_invite layout to typed fields, including a refresh container, a
 * list, a progress bar and several text and image views. inflate builds the tree and passes its
 * root to bind. bind resolves each required child in a fixed order and either constructs the
 * binding or throws an exception naming the first absent id. After that the binding only holds
 * references, so callers read its fields and getRoot without further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

/**
 * Every public field is non-null once constructed, because the private constructor is reached only
 * from bind after each lookup has succeeded.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout codeParent;

  @NonNull
  public final ImageView imgMyInviteIcon;

  /**
   * Typed as RoundCornerImageView rather than ImageView, so the cast at lookup throws
   * ClassCastException if the layout puts a plain ImageView under img_thumb.
   */
  @NonNull
  public final RoundCornerImageView imgThumb;

  @NonNull
  public final ImageView imgWxCode;

  @NonNull
  public final ConstraintLayout loadingParent;

  @NonNull
  public final ConstraintLayout mainParent;

  @NonNull
  public final ProgressBar progLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textHos;

  @NonNull
  public final TextView textInviteCode;

  @NonNull
  public final TextView textInviteCodeTitle;

  @NonNull
  public final TextView textInvitePersonTitle;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPersonCount;

  @NonNull
  public final AnimToolBar toolbar;

  /**
   * Declared as plain View, so bind accepts any view class under view_list_header, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View viewListHeader;

  /**
   * Parameters arrive in alphabetical field order, matching the lookups in bind. Reordering one
   * side without the other would still compile wherever types line up, and would swap fields such
   * as two TextViews.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeParent, @NonNull ImageView imgMyInviteIcon,
      @NonNull RoundCornerImageView imgThumb, @NonNull ImageView imgWxCode,
      @NonNull ConstraintLayout loadingParent, @NonNull ConstraintLayout mainParent,
      @NonNull ProgressBar progLoading, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView text1,
      @NonNull TextView textHos, @NonNull TextView textInviteCode,
      @NonNull TextView textInviteCodeTitle, @NonNull TextView textInvitePersonTitle,
      @NonNull TextView textLoading, @NonNull TextView textName,
      @NonNull TextView textPersonCount, @NonNull AnimToolBar toolbar,
      @NonNull View viewListHeader) {
    this.rootView = rootView;
    this.codeParent = codeParent;
    this.imgMyInviteIcon = imgMyInviteIcon;
    this.imgThumb = imgThumb;
    this.imgWxCode = imgWxCode;
    this.loadingParent = loadingParent;
    this.mainParent = mainParent;
    this.progLoading = progLoading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.text1 = text1;
    this.textHos = textHos;
    this.textInviteCode = textInviteCode;
    this.textInviteCodeTitle = textInviteCodeTitle;
    this.textInvitePersonTitle = textInvitePersonTitle;
    this.textLoading = textLoading;
    this.textName = textName;
    this.textPersonCount = textPersonCount;
    this.toolbar = toolbar;
    this.viewListHeader = viewListHeader;
  }

  /**
   * Returns the same root object on every call. It is the view to add to a hierarchy when inflate
   * did not attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent, and nothing is attached.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or parent.addView throws
   * NullPointerException. With false, parent only shapes the root's layout params.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because attaching inside inflate would return parent rather than the
    // layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nineteen children in order, from code_parent through view_list_header, stopping at the
   * first absent one. For example, if text_hos and toolbar are both missing, only text_hos is
   * reported.
   */
  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block for the code after it, which runs only on failure. Completing all
    // lookups returns from inside the block.
    missingId: {
      id = R.id.code_parent;
      ConstraintLayout codeParent = ViewBindings.findChildViewById(rootView, id);
      if (codeParent == null) {
        break missingId;
      }

      id = R.id.img_my_invite_icon;
      ImageView imgMyInviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMyInviteIcon == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      RoundCornerImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.img_wx_code;
      ImageView imgWxCode = ViewBindings.findChildViewById(rootView, id);
      if (imgWxCode == null) {
        break missingId;
      }

      id = R.id.loading_parent;
      ConstraintLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.main_parent;
      ConstraintLayout mainParent = ViewBindings.findChildViewById(rootView, id);
      if (mainParent == null) {
        break missingId;
      }

      id = R.id.prog_loading;
      ProgressBar progLoading = ViewBindings.findChildViewById(rootView, id);
      if (progLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_hos;
      TextView textHos = ViewBindings.findChildViewById(rootView, id);
      if (textHos == null) {
        break missingId;
      }

      id = R.id.text_invite_code;
      TextView textInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (textInviteCode == null) {
        break missingId;
      }

      id = R.id.text_invite_code_title;
      TextView textInviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.text_invite_person_title;
      TextView textInvitePersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInvitePersonTitle == null) {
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

      id = R.id.text_person_count;
      TextView textPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (textPersonCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_list_header;
      // Because the declared type is View, no cast can fail for this id; only absence stops bind
      // here.
      View viewListHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewListHeader == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new ActivityInviteBinding((ConstraintLayout) rootView, codeParent, imgMyInviteIcon,
          imgThumb, imgWxCode, loadingParent, mainParent, progLoading, recyclerView, refreshLayout,
          text1, textHos, textInviteCode, textInviteCodeTitle, textInvitePersonTitle, textLoading,
          textName, textPersonCount, toolbar, viewListHeader);
    }
    // Reached only after a break, with id holding the first id not found, reported like
    // "com.garrotix.doctor:id/text_1".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or either inflate overload receive this NullPointerException, with the
    // resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
