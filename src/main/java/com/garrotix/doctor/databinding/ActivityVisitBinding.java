/*
 * Binds the activity_visit layout to typed fields for its twenty-four child views and its root.
 * The two inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, then call bind. bind looks up each id in alphabetical order, breaking out at the first
 * null, and constructs the binding only when all twenty-four views are present. The first missing
 * view ends bind with a NullPointerException naming its id. A view whose class does not match its
 * field fails earlier, with a ClassCastException at its lookup. Fields are final, so a binding
 * always refers to the views found at bind time.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.AnimToolBar;
import com.garrotix.doctor.custom.SelectImageButton;

public final class ActivityVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRecord;

  /**
   * This and the next three SelectImageButton fields are found independently; nothing in this
   * class links their states.
   */
  @NonNull
  public final SelectImageButton cbBeHospitalized;

  @NonNull
  public final SelectImageButton cbHome;

  @NonNull
  public final SelectImageButton cbInternet;

  @NonNull
  public final SelectImageButton cbRefuse;

  @NonNull
  public final ConstraintLayout conBottom;

  /**
   * Declared LinearLayout, unlike the ConstraintLayout fields beside it, so the view with id
   * con_choose must be a LinearLayout or bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout conChoose;

  @NonNull
  public final ConstraintLayout conDate;

  @NonNull
  public final ConstraintLayout conPhoto;

  /**
   * The only EditText in this binding; every other text field is a read-only TextView type.
   */
  @NonNull
  public final EditText edRemark;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final LinearLayout linBody;

  /**
   * Photo grid from the bingoogolapple photopicker library; bind only finds it and sets nothing on
   * it.
   */
  @NonNull
  public final BGASortableNinePhotoLayout snplMomentAddPhotos;

  @NonNull
  public final AnimToolBar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhotoLabel;

  @NonNull
  public final TextView tvVisitDate;

  /**
   * Twenty-five arguments, root first and then the views in bind's lookup order; since most share
   * a type, swapping two TextView arguments would compile and silently mix up the fields.
   */
  private ActivityVisitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRecord,
      @NonNull SelectImageButton cbBeHospitalized, @NonNull SelectImageButton cbHome,
      @NonNull SelectImageButton cbInternet, @NonNull SelectImageButton cbRefuse,
      @NonNull ConstraintLayout conBottom, @NonNull LinearLayout conChoose,
      @NonNull ConstraintLayout conDate, @NonNull ConstraintLayout conPhoto,
      @NonNull EditText edRemark, @NonNull ImageView imgArrowRight, @NonNull LinearLayout linBody,
      @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos, @NonNull AnimToolBar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvDisease,
      @NonNull TextView tvDoctor, @NonNull TextView tvHospital, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPhotoLabel,
      @NonNull TextView tvVisitDate) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.cbBeHospitalized = cbBeHospitalized;
    this.cbHome = cbHome;
    this.cbInternet = cbInternet;
    this.cbRefuse = cbRefuse;
    this.conBottom = conBottom;
    this.conChoose = conChoose;
    this.conDate = conDate;
    this.conPhoto = conPhoto;
    this.edRemark = edRemark;
    this.imgArrowRight = imgArrowRight;
    this.linBody = linBody;
    this.snplMomentAddPhotos = snplMomentAddPhotos;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDisease = tvDisease;
    this.tvDoctor = tvDoctor;
    this.tvHospital = tvHospital;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhotoLabel = tvPhotoLabel;
    this.tvVisitDate = tvVisitDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind must receive and cast.
    View root = inflater.inflate(R.layout.activity_visit, parent, false);
    // When attachToParent is true a non-null parent is required, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the twenty-four steps sets id before its lookup, so on any break id still holds the
    // id that failed; e.g. a missing cb_home leaves id at R.id.cb_home even though btn_record was
    // found first.
    missingId: {
      id = R.id.btn_record;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.cb_be_hospitalized;
      SelectImageButton cbBeHospitalized = ViewBindings.findChildViewById(rootView, id);
      if (cbBeHospitalized == null) {
        break missingId;
      }

      id = R.id.cb_home;
      SelectImageButton cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.cb_internet;
      SelectImageButton cbInternet = ViewBindings.findChildViewById(rootView, id);
      if (cbInternet == null) {
        break missingId;
      }

      id = R.id.cb_refuse;
      SelectImageButton cbRefuse = ViewBindings.findChildViewById(rootView, id);
      if (cbRefuse == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_choose;
      LinearLayout conChoose = ViewBindings.findChildViewById(rootView, id);
      if (conChoose == null) {
        break missingId;
      }

      id = R.id.con_date;
      ConstraintLayout conDate = ViewBindings.findChildViewById(rootView, id);
      if (conDate == null) {
        break missingId;
      }

      id = R.id.con_photo;
      ConstraintLayout conPhoto = ViewBindings.findChildViewById(rootView, id);
      if (conPhoto == null) {
        break missingId;
      }

      id = R.id.ed_remark;
      EditText edRemark = ViewBindings.findChildViewById(rootView, id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.lin_body;
      LinearLayout linBody = ViewBindings.findChildViewById(rootView, id);
      if (linBody == null) {
        break missingId;
      }

      id = R.id.snpl_moment_add_photos;
      // The generic return is cast to BGASortableNinePhotoLayout on assignment, so a different
      // view class under this id fails here rather than at the null check.
      BGASortableNinePhotoLayout snplMomentAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (snplMomentAddPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_photo_label;
      TextView tvPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLabel == null) {
        break missingId;
      }

      // Last lookup; getting past it means none of the twenty-four views was null.
      id = R.id.tv_visit_date;
      TextView tvVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDate == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; bind is also public, so a root
      // of another class passed in directly fails here after all lookups succeed.
      return new ActivityVisitBinding((ConstraintLayout) rootView, btnRecord, cbBeHospitalized,
          cbHome, cbInternet, cbRefuse, conBottom, conChoose, conDate, conPhoto, edRemark,
          imgArrowRight, linBody, snplMomentAddPhotos, toolbar, tvAddress, tvDate, tvDisease,
          tvDoctor, tvHospital, tvIdCard, tvName, tvPhone, tvPhotoLabel, tvVisitDate);
    }
    // getResourceName gives the full name (package, type and entry) for the id left in id, so the
    // message names the first missing view and not every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
