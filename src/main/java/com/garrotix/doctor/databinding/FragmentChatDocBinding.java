/*
 * Binds the fragment_chat_doc layout to typed fields. Its root ConstraintLayout holds a ChatView
 * plus loading and failure views. inflate builds the tree and calls bind, which looks up seven
 * required children by id in a fixed order and hands them to the private constructor. getRoot then
 * returns that root for the fragment to display. The two Group fields are ConstraintLayout
 * helpers, which apply one visibility to all the views they reference. A missing child makes bind
 * throw rather than return a partial binding.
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
import com.tencent.qcloud.tuichat.classicui.widget.ChatView;

public final class FragmentChatDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatView chatLayout;

  @NonNull
  public final Group groupFailed;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final ProgressBar progLoading;

  @NonNull
  public final TextView textFailed;

  @NonNull
  public final TextView textLoading;

  private FragmentChatDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatView chatLayout, @NonNull Group groupFailed, @NonNull Group groupLoading,
      @NonNull ImageView imgFailed, @NonNull ProgressBar progLoading,
      @NonNull TextView textFailed, @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.groupFailed = groupFailed;
    this.groupLoading = groupLoading;
    this.imgFailed = imgFailed;
    this.progLoading = progLoading;
    this.textFailed = textFailed;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so attachment, when requested, happens only through the
    // explicit addView below, after layout params were taken from the parent.
    View root = inflater.inflate(R.layout.fragment_chat_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each writes id first, so whichever child is missing
    // first decides the error. If chat_layout and group_failed exist but group_loading does not,
    // the exception names group_loading and the remaining four ids are never searched.
    missingId: {
      id = R.id.chat_layout;
      ChatView chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.group_failed;
      Group groupFailed = ViewBindings.findChildViewById(rootView, id);
      if (groupFailed == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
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

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout, or a ClassCastException is raised.
      return new FragmentChatDocBinding((ConstraintLayout) rootView, chatLayout, groupFailed,
          groupLoading, imgFailed, progLoading, textFailed, textLoading);
    }
    // id still holds the value from the failed step, and its resource name is placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
