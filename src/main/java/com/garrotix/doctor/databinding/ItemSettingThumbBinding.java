/*
 * Binds the views of the item_setting_thumb layout to final fields under a ConstraintLayout root.
 * It uses the same three ids as item_setting, but text_data is held as a RoundCornerImageView. The
 * inflate methods pass the new tree to bind, which looks up each id in order and builds the
 * binding only when all exist. On the first missing id it throws a NullPointerException naming it.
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
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

public final class ItemSettingThumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Named textData but typed as a RoundCornerImageView. The lookup in bind fails with a
   * ClassCastException if the layout's text_data view is of another type.
   */
  @NonNull
  public final RoundCornerImageView textData;

  @NonNull
  public final TextView textName;

  /**
   * Private; bind passes three views it has already checked for null.
   */
  private ItemSettingThumbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull RoundCornerImageView textData, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.textData = textData;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_setting_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingThumbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path can report which id was absent.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.text_data;
      // The target type is RoundCornerImageView here, unlike the TextView held under the same id
      // by the plain setting row.
      RoundCornerImageView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemSettingThumbBinding((ConstraintLayout) rootView, imgArrow, textData, textName);
    }
    // Produces the qualified resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
