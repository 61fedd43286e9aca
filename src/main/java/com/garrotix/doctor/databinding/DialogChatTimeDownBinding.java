/*
 * Binds the dialog_chat_time_down layout, giving typed access to a confirm TextView, an ImageView
 * and two more TextViews. Both inflate overloads end in bind, which finds the four children by id
 * and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id, in the order btn_confirm, img_top, text_hint,
 * text_title.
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

import com.garrotix.doctor.R;

public final class DialogChatTimeDownBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind with all arguments non-null. Three parameters are TextView, so a
   * reordering in bind's call would compile but swap which view each field holds.
   */
  private DialogChatTimeDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView imgTop, @NonNull TextView textHint,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgTop = imgTop;
    this.textHint = textHint;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatTimeDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatTimeDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_chat_time_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatTimeDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break carries the id just tried to the throw after this block. If text_hint alone were
    // missing, btn_confirm and img_top pass and the third break reports text_hint.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, even after all four
      // lookups succeed.
      return new DialogChatTimeDownBinding((ConstraintLayout) rootView, btnConfirm, imgTop,
          textHint, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
