/*
 * Wraps the view_time_year_picker layout, a ConstraintLayout root with five WheelCenterPicker
 * wheels for hour, minute, day of month, month and year. The one-argument inflate passes a null
 * parent and no attachment to the three-argument overload, which inflates, optionally attaches,
 * and calls bind. bind fills every field or throws, so a constructed binding never holds a null
 * wheel.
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

public final class ViewTimeYearPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WheelCenterPicker hourPicker;

    @NonNull
    public final WheelCenterPicker minutePicker;

    @NonNull
    public final WheelCenterPicker monthDayPicker;

    @NonNull
    public final WheelCenterPicker monthPicker;

    @NonNull
    public final WheelCenterPicker yearPicker;

    private ViewTimeYearPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull WheelCenterPicker hourPicker, @NonNull WheelCenterPicker minutePicker,
            @NonNull WheelCenterPicker monthDayPicker, @NonNull WheelCenterPicker monthPicker,
            @NonNull WheelCenterPicker yearPicker) {
        this.rootView = rootView;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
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
    public static ViewTimeYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The returned root is detached, and the caller
        // must add it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimeYearPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_time_year_picker, parent, false);
        // parent is used here without a null check, so passing attachToParent true with a null
        // parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimeYearPickerBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id before searching, so if the block is left, id identifies
        // exactly the view that was not found. For example, with hour_picker present and
        // minute_picker absent, the block stops at the second step with id equal to
        // R.id.minute_picker.
        missingId: {
            id = R.id.hour_picker;
            WheelCenterPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = R.id.minute_picker;
            WheelCenterPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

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

            // The root is cast rather than searched, so it must be a ConstraintLayout; only the
            // views beneath it are looked up by id.
            return new ViewTimeYearPickerBinding((ConstraintLayout) rootView, hourPicker,
                    minutePicker, monthDayPicker, monthPicker, yearPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
