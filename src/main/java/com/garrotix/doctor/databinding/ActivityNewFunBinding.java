/*
 * Binds the activity_new_fun layout, a ConstraintLayout root holding an image view and an
 * AnimToolBar, into one object. The inflate overloads build the tree and pass it to bind. bind
 * requires both children and throws, naming the missing ID, if either is absent.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;

public final class ActivityNewFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AnimToolBar toolbar;

  private ActivityNewFunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull AnimToolBar toolbar) {
    this.rootView = rootView;
    this.img = img;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the view returned by getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFunBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view. For example, with
    // img present but toolbar absent, the message reports the resource name of R.id.toolbar.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNewFunBinding((ConstraintLayout) rootView, img, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
