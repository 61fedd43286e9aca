/*
 * Binds the fourteen child views of the item_place_order layout to final fields under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, and bind can also be
 * called alone on a tree that is already inflated. bind checks every id in a fixed order and
 * constructs the binding only once all are found; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

public final class ItemPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space from androidx.legacy. The lookup in bind assigns to a Space local, so a view of
   * another type under center_space fails there with a ClassCastException.
   */
  @NonNull
  public final Space centerSpace;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDateTitle;

  @NonNull
  public final TextView textFinish;

  @NonNull
  public final TextView textFinishStart;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlacePerson;

  @NonNull
  public final TextView textPlacePersonTitle;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView textUserStart;

  /**
   * Typed as a plain View, so any widget carrying R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so callers must go through bind. Every argument has already been checked for null
   * there.
   */
  private ItemPlaceOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Space centerSpace,
      @NonNull TextView textDate, @NonNull TextView textDateTitle, @NonNull TextView textFinish,
      @NonNull TextView textFinishStart, @NonNull TextView textName,
      @NonNull TextView textPlacePerson, @NonNull TextView textPlacePersonTitle,
      @NonNull TextView textPrice, @NonNull TextView textStatus, @NonNull TextView textTag,
      @NonNull TextView textUser, @NonNull TextView textUserStart, @NonNull View view) {
    this.rootView = rootView;
    this.centerSpace = centerSpace;
    this.textDate = textDate;
    this.textDateTitle = textDateTitle;
    this.textFinish = textFinish;
    this.textFinishStart = textFinishStart;
    this.textName = textName;
    this.textPlacePerson = textPlacePerson;
    this.textPlacePersonTitle = textPlacePersonTitle;
    this.textPrice = textPrice;
    this.textStatus = textStatus;
    this.textTag = textTag;
    this.textUser = textUser;
    this.textUserStart = textUserStart;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into LayoutParams and the
    // caller must size the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null because
    // addView is called on it right after.
    View root = inflater.inflate(R.layout.item_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the shared error path. Only the return at its
    // end leaves the method normally.
    missingId: {
      // id is updated before each lookup so that it names the failing view if the block is left
      // early.
      id = R.id.center_space;
      // Returns null rather than throwing when no descendant carries the id, which is what the
      // null checks rely on.
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_date_title;
      TextView textDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDateTitle == null) {
        break missingId;
      }

      id = R.id.text_finish;
      TextView textFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFinish == null) {
        break missingId;
      }

      id = R.id.text_finish_start;
      TextView textFinishStart = ViewBindings.findChildViewById(rootView, id);
      if (textFinishStart == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_place_person;
      TextView textPlacePerson = ViewBindings.findChildViewById(rootView, id);
      if (textPlacePerson == null) {
        break missingId;
      }

      id = R.id.text_place_person_title;
      TextView textPlacePersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlacePersonTitle == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.text_user_start;
      TextView textUserStart = ViewBindings.findChildViewById(rootView, id);
      if (textUserStart == null) {
        break missingId;
      }

      // Last of the fourteen checks. A layout missing several views reports only the earliest one
      // in this order.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new ItemPlaceOrderBinding((ConstraintLayout) rootView, centerSpace, textDate,
          textDateTitle, textFinish, textFinishStart, textName, textPlacePerson,
          textPlacePersonTitle, textPrice, textStatus, textTag, textUser, textUserStart, view);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
