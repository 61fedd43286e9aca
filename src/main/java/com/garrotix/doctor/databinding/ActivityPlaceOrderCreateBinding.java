/*
 * Binds the views of the activity_place_order_create layout to typed final fields, so callers
 * reach them without making their own findViewById calls. Both inflate methods build the view tree
 * from that layout and pass its root to bind. bind looks up each of the 40 child views by its R.id
 * and passes them, along with the root cast to ConstraintLayout, to the private constructor. Once
 * built, the object holds fixed references and no other state, and getRoot returns the tree's top
 * view. If the layout lacks any required id, bind throws instead of returning a partly filled
 * binding.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

/**
 * Implementing ViewBinding only requires getRoot. Every other member is either a view reference or
 * a factory method that ends in bind.
 */
public final class ActivityPlaceOrderCreateBinding implements ViewBinding {
  /**
   * This is private, unlike the other fields, and is reachable only through getRoot. bind fills it
   * by casting the view it was given, so it is the layout's top view itself rather than a child
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amountParent;

  @NonNull
  public final TextView bottomPhoneStub;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnDel;

  /**
   * This is declared as a TextView, so bind only requires the view under btn_subscribe to be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout countParent;

  @NonNull
  public final ConstraintLayout editParent;

  /**
   * This is the only EditText among the fields, so it is the only view here declared as taking
   * typed input.
   */
  @NonNull
  public final EditText editProve;

  /**
   * This is declared with RoundCornerImageView from the tencent tuicore library. If the layout
   * puts a view of another class under img_detail, the typed assignment in bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundCornerImageView imgDetail;

  @NonNull
  public final ImageView imgNameArrow;

  @NonNull
  public final ImageView imgServiceNameArrow;

  @NonNull
  public final ImageView imgTimeArrow;

  @NonNull
  public final ImageView imgTypeArrow;

  @NonNull
  public final ConstraintLayout itemDetailParent;

  @NonNull
  public final ConstraintLayout itemNameParent;

  @NonNull
  public final ConstraintLayout mainParent;

  @NonNull
  public final NestedScrollView nestParent;

  @NonNull
  public final ConstraintLayout priceParent;

  @NonNull
  public final ConstraintLayout proveParent;

  @NonNull
  public final ConstraintLayout serviceParent;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountStart;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textCountStart;

  @NonNull
  public final TextView textDetailStart;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameStart;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceStart;

  @NonNull
  public final TextView textProveStart;

  @NonNull
  public final TextView textServiceName;

  @NonNull
  public final TextView textServiceNameStart;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeStart;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textTypeStart;

  @NonNull
  public final ConstraintLayout timeParent;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final ConstraintLayout typeParent;

  /**
   * The constructor is private, so instances come only from bind, which passes its arguments in
   * the same order as these parameters. Adding a view means adding a field, a parameter, an
   * assignment and a lookup in matching positions. Many neighbouring parameters share a type, so a
   * swapped pair would still compile.
   */
  private ActivityPlaceOrderCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountParent, @NonNull TextView bottomPhoneStub,
      @NonNull ImageView btnAdd, @NonNull ImageView btnDel, @NonNull TextView btnSubscribe,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout countParent,
      @NonNull ConstraintLayout editParent, @NonNull EditText editProve,
      @NonNull RoundCornerImageView imgDetail, @NonNull ImageView imgNameArrow,
      @NonNull ImageView imgServiceNameArrow, @NonNull ImageView imgTimeArrow,
      @NonNull ImageView imgTypeArrow, @NonNull ConstraintLayout itemDetailParent,
      @NonNull ConstraintLayout itemNameParent, @NonNull ConstraintLayout mainParent,
      @NonNull NestedScrollView nestParent, @NonNull ConstraintLayout priceParent,
      @NonNull ConstraintLayout proveParent, @NonNull ConstraintLayout serviceParent,
      @NonNull TextView textAmount, @NonNull TextView textAmountStart, @NonNull TextView textCount,
      @NonNull TextView textCountStart, @NonNull TextView textDetailStart, @NonNull TextView textName,
      @NonNull TextView textNameStart, @NonNull TextView textPrice, @NonNull TextView textPriceStart,
      @NonNull TextView textProveStart, @NonNull TextView textServiceName,
      @NonNull TextView textServiceNameStart, @NonNull TextView textTime,
      @NonNull TextView textTimeStart, @NonNull TextView textType, @NonNull TextView textTypeStart,
      @NonNull ConstraintLayout timeParent, @NonNull AnimToolBar toolbar,
      @NonNull ConstraintLayout typeParent) {
    // These are plain assignments with no checks. The non-null guarantee comes from bind, which
    // breaks out before reaching the constructor call whenever a lookup returns null.
    this.rootView = rootView;
    this.amountParent = amountParent;
    this.bottomPhoneStub = bottomPhoneStub;
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.btnSubscribe = btnSubscribe;
    this.conBottom = conBottom;
    this.countParent = countParent;
    this.editParent = editParent;
    this.editProve = editProve;
    this.imgDetail = imgDetail;
    this.imgNameArrow = imgNameArrow;
    this.imgServiceNameArrow = imgServiceNameArrow;
    this.imgTimeArrow = imgTimeArrow;
    this.imgTypeArrow = imgTypeArrow;
    this.itemDetailParent = itemDetailParent;
    this.itemNameParent = itemNameParent;
    this.mainParent = mainParent;
    this.nestParent = nestParent;
    this.priceParent = priceParent;
    this.proveParent = proveParent;
    this.serviceParent = serviceParent;
    this.textAmount = textAmount;
    this.textAmountStart = textAmountStart;
    this.textCount = textCount;
    this.textCountStart = textCountStart;
    this.textDetailStart = textDetailStart;
    this.textName = textName;
    this.textNameStart = textNameStart;
    this.textPrice = textPrice;
    this.textPriceStart = textPriceStart;
    this.textProveStart = textProveStart;
    this.textServiceName = textServiceName;
    this.textServiceNameStart = textServiceNameStart;
    this.textTime = textTime;
    this.textTimeStart = textTimeStart;
    this.textType = textType;
    this.textTypeStart = textTypeStart;
    this.timeParent = timeParent;
    this.toolbar = toolbar;
    this.typeParent = typeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same ConstraintLayout that bind received. The covariant return type lets
    // callers use it as a ConstraintLayout without casting it from View.
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to derive layout params from, and the root stays
    // detached. The caller must therefore attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so the inflater returns the layout's own root rather than the
    // parent. When a parent is given, LayoutInflater still uses it to build layout params for that
    // root. Attaching is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_place_order_create, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly. When attachToParent is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a lookup then fails, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderCreateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block acts as a single failure exit. Any break skips the remaining lookups and
    // the return, landing after the block with id still holding the id that failed. On success the
    // method leaves only through the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.amount_parent;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared type at this assignment, so a view of the wrong class throws a
      // ClassCastException here instead of reaching the break.
      ConstraintLayout amountParent = ViewBindings.findChildViewById(rootView, id);
      if (amountParent == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null, so only one missing id is ever
      // reported. For example, if both bottom_phone_stub and btn_add are absent, the message names
      // bottom_phone_stub and btn_add is never searched.
      id = R.id.bottom_phone_stub;
      TextView bottomPhoneStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomPhoneStub == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_del;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.count_parent;
      ConstraintLayout countParent = ViewBindings.findChildViewById(rootView, id);
      if (countParent == null) {
        break missingId;
      }

      id = R.id.edit_parent;
      ConstraintLayout editParent = ViewBindings.findChildViewById(rootView, id);
      if (editParent == null) {
        break missingId;
      }

      id = R.id.edit_prove;
      EditText editProve = ViewBindings.findChildViewById(rootView, id);
      if (editProve == null) {
        break missingId;
      }

      id = R.id.img_detail;
      RoundCornerImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.img_name_arrow;
      ImageView imgNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgNameArrow == null) {
        break missingId;
      }

      id = R.id.img_service_name_arrow;
      ImageView imgServiceNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceNameArrow == null) {
        break missingId;
      }

      id = R.id.img_time_arrow;
      ImageView imgTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeArrow == null) {
        break missingId;
      }

      id = R.id.img_type_arrow;
      ImageView imgTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeArrow == null) {
        break missingId;
      }

      id = R.id.item_detail_parent;
      ConstraintLayout itemDetailParent = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailParent == null) {
        break missingId;
      }

      id = R.id.item_name_parent;
      ConstraintLayout itemNameParent = ViewBindings.findChildViewById(rootView, id);
      if (itemNameParent == null) {
        break missingId;
      }

      id = R.id.main_parent;
      ConstraintLayout mainParent = ViewBindings.findChildViewById(rootView, id);
      if (mainParent == null) {
        break missingId;
      }

      // Like every other lookup, this only needs some view under rootView with the id. It does not
      // check where that view sits in the tree, so bind does not verify which views are nested
      // inside nest_parent.
      id = R.id.nest_parent;
      NestedScrollView nestParent = ViewBindings.findChildViewById(rootView, id);
      if (nestParent == null) {
        break missingId;
      }

      id = R.id.price_parent;
      ConstraintLayout priceParent = ViewBindings.findChildViewById(rootView, id);
      if (priceParent == null) {
        break missingId;
      }

      id = R.id.prove_parent;
      ConstraintLayout proveParent = ViewBindings.findChildViewById(rootView, id);
      if (proveParent == null) {
        break missingId;
      }

      id = R.id.service_parent;
      ConstraintLayout serviceParent = ViewBindings.findChildViewById(rootView, id);
      if (serviceParent == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_amount_start;
      TextView textAmountStart = ViewBindings.findChildViewById(rootView, id);
      if (textAmountStart == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_count_start;
      TextView textCountStart = ViewBindings.findChildViewById(rootView, id);
      if (textCountStart == null) {
        break missingId;
      }

      id = R.id.text_detail_start;
      TextView textDetailStart = ViewBindings.findChildViewById(rootView, id);
      if (textDetailStart == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_start;
      TextView textNameStart = ViewBindings.findChildViewById(rootView, id);
      if (textNameStart == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_start;
      TextView textPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (textPriceStart == null) {
        break missingId;
      }

      id = R.id.text_prove_start;
      TextView textProveStart = ViewBindings.findChildViewById(rootView, id);
      if (textProveStart == null) {
        break missingId;
      }

      id = R.id.text_service_name;
      TextView textServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textServiceName == null) {
        break missingId;
      }

      id = R.id.text_service_name_start;
      TextView textServiceNameStart = ViewBindings.findChildViewById(rootView, id);
      if (textServiceNameStart == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_time_start;
      TextView textTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (textTimeStart == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_type_start;
      TextView textTypeStart = ViewBindings.findChildViewById(rootView, id);
      if (textTypeStart == null) {
        break missingId;
      }

      id = R.id.time_parent;
      ConstraintLayout timeParent = ViewBindings.findChildViewById(rootView, id);
      if (timeParent == null) {
        break missingId;
      }

      // The AnimToolBar type comes from the app's custom package. It is found with the same
      // generic lookup as the platform views and takes effect only through the cast at this
      // assignment.
      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its check means all 40 views were found and no break
      // fired.
      id = R.id.type_parent;
      ConstraintLayout typeParent = ViewBindings.findChildViewById(rootView, id);
      if (typeParent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. The root cast here is
      // the only place the top view's class is checked.
      return new ActivityPlaceOrderCreateBinding((ConstraintLayout) rootView, amountParent,
          bottomPhoneStub, btnAdd, btnDel, btnSubscribe, conBottom, countParent, editParent,
          editProve, imgDetail, imgNameArrow, imgServiceNameArrow, imgTimeArrow, imgTypeArrow,
          itemDetailParent, itemNameParent, mainParent, nestParent, priceParent, proveParent,
          serviceParent, textAmount, textAmountStart, textCount, textCountStart, textDetailStart,
          textName, textNameStart, textPrice, textPriceStart, textProveStart, textServiceName,
          textServiceNameStart, textTime, textTimeStart, textType, textTypeStart, timeParent,
          toolbar, typeParent);
    }
    // The id always comes from R.id, so the name resolves in the "package:type/entry" form. For
    // example, a missing amount_parent yields "com.garrotix.doctor:id/amount_parent".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException as soon as bind runs, so no field is
    // ever left null. The local missingId reuses the label's name, which Java permits because
    // labels and variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
