/*
 * Wraps the view_time_month_picker layout, a ConstraintLayout root with month and year
 * WheelCenterPicker wheels. The no-parent inflate delegates to the three-argument overload. That
 * overload inflates the layout, optionally attaches the root, and passes it to bind, which
 * resolves both wheels by id into final fields.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.picker.widget.WheelCenterPicker;

public final class ViewTimeMonthPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WheelCenterPicker monthPicker;

    @NonNull
    public final WheelCenterPicker yearPicker;

    private ViewTimeMonthPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull WheelCenterPicker monthPicker, @NonNull WheelCenterPicker yearPicker) {
        this.rootView = rootView;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimeMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from XML are not turned into layout
        // params, so the caller must supply them when adding the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimeMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_time_month_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimeMonthPickerBinding bind(@NonNull View rootView) {
        int id;
        // If the month wheel is not found, the year wheel is never checked, so the error names
        // month_picker whenever the month wheel is absent, even if both are.
        missingId: {
            id = R.id.month_picker;
            WheelCenterPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = R.id.year_picker;
            WheelCenterPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            return new ViewTimeMonthPickerBinding((ConstraintLayout) rootView, monthPicker,
                    yearPicker);
        }
        // getResourceName turns the int id back into its full resource name for the message. For
        // example, when only the year wheel is absent, the message ends with
        // com.garrotix.doctor:id/year_picker.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
