/*
 * Wraps the view_time_picker layout, whose ConstraintLayout root holds hour, minute and
 * day-of-month WheelCenterPicker wheels. It also holds two ConstraintLayout views with the ids
 * hour_picker_parent and minute_picker_parent, plus hour and minute text views. inflate builds the
 * layout, optionally adds it to a parent, and hands the root to bind. bind resolves all seven
 * views by id in field order and builds the binding only when every one is found.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.picker.widget.WheelCenterPicker;

public final class ViewTimePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WheelCenterPicker hourPicker;

    @NonNull
    public final ConstraintLayout hourPickerParent;

    @NonNull
    public final WheelCenterPicker minutePicker;

    @NonNull
    public final ConstraintLayout minutePickerParent;

    @NonNull
    public final WheelCenterPicker monthDayPicker;

    @NonNull
    public final TextView textHour;

    @NonNull
    public final TextView textMinute;

    private ViewTimePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull WheelCenterPicker hourPicker,
            @NonNull ConstraintLayout hourPickerParent,
            @NonNull WheelCenterPicker minutePicker,
            @NonNull ConstraintLayout minutePickerParent,
            @NonNull WheelCenterPicker monthDayPicker, @NonNull TextView textHour,
            @NonNull TextView textMinute) {
        this.rootView = rootView;
        this.hourPicker = hourPicker;
        this.hourPickerParent = hourPickerParent;
        this.minutePicker = minutePicker;
        this.minutePickerParent = minutePickerParent;
        this.monthDayPicker = monthDayPicker;
        this.textHour = textHour;
        this.textMinute = textMinute;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false in this call so that addView below does the attaching.
        // The parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.view_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in the order the fields are declared. The first one that finds nothing
        // breaks out with id set to its id, so later views go unchecked.
        missingId: {
            id = R.id.hour_picker;
            WheelCenterPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            // findChildViewById is typed by the receiving variable, so a view with this id that is
            // not a ConstraintLayout throws ClassCastException here rather than reaching the
            // constructor.
            id = R.id.hour_picker_parent;
            ConstraintLayout hourPickerParent = ViewBindings.findChildViewById(rootView, id);
            if (hourPickerParent == null) {
                break missingId;
            }

            id = R.id.minute_picker;
            WheelCenterPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

            id = R.id.minute_picker_parent;
            ConstraintLayout minutePickerParent = ViewBindings.findChildViewById(rootView, id);
            if (minutePickerParent == null) {
                break missingId;
            }

            id = R.id.month_day_picker;
            WheelCenterPicker monthDayPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthDayPicker == null) {
                break missingId;
            }

            id = R.id.text_hour;
            TextView textHour = ViewBindings.findChildViewById(rootView, id);
            if (textHour == null) {
                break missingId;
            }

            id = R.id.text_minute;
            TextView textMinute = ViewBindings.findChildViewById(rootView, id);
            if (textMinute == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout; the cast fails for any other root.
            return new ViewTimePickerBinding((ConstraintLayout) rootView, hourPicker,
                    hourPickerParent, minutePicker, minutePickerParent, monthDayPicker, textHour,
                    textMinute);
        }
        // For example, if only text_minute is absent, id ends as R.id.text_minute and the message
        // ends with a name of the form com.garrotix.doctor:id/text_minute.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
