/*
 * Binds the activity_visit_record layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each of the twenty-one required child
 * views by ID and hands them, with the root, to the private constructor. Because every field is
 * final and non-null, an instance exists only when every lookup succeeded; otherwise bind throws a
 * NullPointerException naming the first ID it could not find.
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

/**
 * Instances come only from bind, since the constructor is private, and both inflate overloads end
 * in a call to bind.
 */
public final class ActivityVisitRecordBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and bind lookups all follow the same alphabetical order of
   * layout IDs, from cb_be_hospitalized to tv_visit_date.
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
  public final LinearLayout conChoose;

  @NonNull
  public final ConstraintLayout conPhoto;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final LinearLayout linBody;

  /**
   * Sortable photo grid from the bingoogolapple photopicker library, found under the ID
   * snpl_moment_add_photos.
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
   * Stores the references without checking them, relying on bind having already rejected every
   * null lookup.
   */
  private ActivityVisitRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectImageButton cbBeHospitalized, @NonNull SelectImageButton cbHome,
      @NonNull SelectImageButton cbInternet, @NonNull SelectImageButton cbRefuse,
      @NonNull LinearLayout conChoose, @NonNull ConstraintLayout conPhoto,
      @NonNull EditText edRemark, @NonNull ImageView imgArrowRight, @NonNull LinearLayout linBody,
      @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos, @NonNull AnimToolBar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvDisease,
      @NonNull TextView tvDoctor, @NonNull TextView tvHospital, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPhotoLabel,
      @NonNull TextView tvVisitDate) {
    this.rootView = rootView;
    this.cbBeHospitalized = cbBeHospitalized;
    this.cbHome = cbHome;
    this.cbInternet = cbInternet;
    this.cbRefuse = cbRefuse;
    this.conChoose = conChoose;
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
    // Returns the same ConstraintLayout that bind received, as the ViewBinding interface requires.
    return rootView;
  }

  @NonNull
  public static ActivityVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not resolved against any
    // container, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters; attaching is done separately
    // below, so bind gets the layout's own root rather than the parent that the inflater returns
    // when it attaches.
    View root = inflater.inflate(R.layout.activity_visit_record, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID, so
    // only a complete set of views reaches the return statement.
    missingId: {
      // id is set before every lookup; this order is what lets the code after the block report
      // which view was missing.
      id = R.id.cb_be_hospitalized;
      // A null result means no view under rootView carries this ID, or the search did not reach
      // it.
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

      id = R.id.con_choose;
      LinearLayout conChoose = ViewBindings.findChildViewById(rootView, id);
      if (conChoose == null) {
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

      id = R.id.tv_visit_date;
      TextView tvVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs only after all lookups succeed.
      return new ActivityVisitRecordBinding((ConstraintLayout) rootView, cbBeHospitalized, cbHome,
          cbInternet, cbRefuse, conChoose, conPhoto, edRemark, imgArrowRight, linBody,
          snplMomentAddPhotos, toolbar, tvAddress, tvDate, tvDisease, tvDoctor, tvHospital,
          tvIdCard, tvName, tvPhone, tvPhotoLabel, tvVisitDate);
    }
    // Reached only through a break. For example, if cb_home is absent, id equals R.id.cb_home, and
    // getResourceName returns its full package:id/cb_home name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
