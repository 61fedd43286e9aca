/*
 * Wraps the view_time_day_picker layout, a ConstraintLayout root holding three WheelCenterPicker
 * wheels for day of month, month and year, and exposes them as final fields. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up each wheel by id and throws
 * a NullPointerException naming the first one it cannot find.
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

public final class ViewTimeDayPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WheelCenterPicker monthDayPicker;

    @NonNull
    public final WheelCenterPicker monthPicker;

    @NonNull
    public final WheelCenterPicker yearPicker;

    private ViewTimeDayPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull WheelCenterPicker monthDayPicker, @NonNull WheelCenterPicker monthPicker,
            @NonNull WheelCenterPicker yearPicker) {
        this.rootView = rootView;
        this.monthDayPicker = monthDayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimeDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimeDayPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params without
        // attaching the view. The view is added below only when asked, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_time_day_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimeDayPickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: day, then month, then year. On the first view not found,
        // the block is left with id still set to that view's id.
        missingId: {
            id = R.id.month_day_picker;
            WheelCenterPicker monthDayPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthDayPicker == null) {
                break missingId;
            }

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

            // The cast requires the bound root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ViewTimeDayPickerBinding((ConstraintLayout) rootView, monthDayPicker,
                    monthPicker, yearPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
