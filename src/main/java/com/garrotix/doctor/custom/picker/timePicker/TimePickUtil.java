/*
 * Shows a bottom-anchored popup holding one of four date or time wheel pickers, previews the
 * picked value in a text line as the wheels move, and hands the final string and epoch millis to
 * the caller only on confirm. Each show method inflates its own layout and wires the picker's
 * change listener to the preview. It wires the cancel and confirm buttons to a delayed dismiss and
 * fades the host activity's window from alpha 1.0 to 0.7 while the popup is up. Every dismissal
 * runs the dismiss listener, which fades the window back to 1.0 through setWindowAlpha, so the
 * context passed in must be a BaseActivity.
 */
package com.garrotix.doctor.custom.picker.timePicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;

public class TimePickUtil {
    /**
     * Shows the combined date, hour and minute picker. A time of 0 leaves the picker at the moment
     * it was built; any other value is read as epoch millis. The listener may be null, in which
     * case confirming just closes the popup.
     */
    public static void showTimePicker(Context context, String title, long time, final TimePicker.TimeSelectListener listener) {
        // Inflated with a null parent, so the PopupWindow's own MATCH_PARENT width and
        // WRAP_CONTENT height decide the size, not layout params on the XML root.
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_time, null);
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets a touch outside the popup close it, and that path
        // also goes through the dismiss listener below.
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Set after the popup is already showing, so this style reaches the window only through
        // the update() call at the end of the method.
        mPopupWindow.setAnimationStyle(R.style.city_popwindow_anim_style);

        TextView title_v = view.findViewById(R.id.text_title);
        title_v.setText(title);
        TextView time_v = view.findViewById(R.id.text_time);

        TimePicker picker = view.findViewById(R.id.picker);
        // 0 is treated as "no preset", so a real instant of exactly 0 millis cannot be preselected
        // this way.
        if (time != 0) {
            picker.setDate(time);
        }
        // This internal listener only mirrors each change into the preview text; the caller's
        // listener is not called from here. Because setListener runs updateValue straight away,
        // the preview is filled as soon as this is set.
        picker.setListener(new TimePicker.TimeSelectListener() {
            @Override
            public void onSelect(String timeStr, long time) {
                time_v.setText(timeStr);
            }
        });

        // Cancel closes the popup without reporting anything to the caller.
        view.findViewById(R.id.btn_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal waits 200 ms after the tap; the window's fade back to full alpha
                // starts only when dismiss actually runs.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The caller sees the value only here, read from the picker at the moment of
                    // the tap; the popup closes 200 ms later either way.
                    listener.onSelect(picker.getSelectTimeStr(), picker.getSelectTime());
                }
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        // Runs for every dismissal, whether from cancel, confirm or an outside touch, and fades
        // the activity window from 0.7 back to 1.0 over 200 ms.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.0f);
                valueAnimator.setDuration(200);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> setWindowAlpha(context, (float) animation.getAnimatedValue()));
                valueAnimator.start();

            }
        });
        // Fades the host window from fully opaque to 0.7 over 200 ms on a linear curve, so at 100
        // ms alpha is 0.85; the reverse animator in onDismiss undoes it.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.7f);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> setWindowAlpha(context, (float) animation.getAnimatedValue()));
        valueAnimator.start();
        // update() pushes state changed after showAtLocation, including the animation style, to
        // the window already on screen.
        mPopupWindow.update();
    }

    /**
     * Same flow as showTimePicker, but with the pop_time_year layout and a TimeYearPicker. For
     * this wiring that picker has to offer setDate, setListener taking a
     * TimePicker.TimeSelectListener, getSelectTimeStr and getSelectTime.
     */
    public static void showTimeYearPicker(Context context, String title, long time, final TimePicker.TimeSelectListener listener) {
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_time_year, null);
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.city_popwindow_anim_style);

        TextView title_v = view.findViewById(R.id.text_title);
        title_v.setText(title);
        TextView time_v = view.findViewById(R.id.text_time);

        TimeYearPicker picker = view.findViewById(R.id.picker);
        // 0 keeps whatever starting value the year picker sets for itself.
        if (time != 0) {
            picker.setDate(time);
        }
        picker.setListener(new TimePicker.TimeSelectListener() {
            @Override
            public void onSelect(String timeStr, long time) {
                time_v.setText(timeStr);
            }
        });

        view.findViewById(R.id.btn_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the year picker's current string and millis at tap time and reports
                    // them before the delayed dismiss.
                    listener.onSelect(picker.getSelectTimeStr(), picker.getSelectTime());
                }
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        // Restores the window alpha from 0.7 to 1.0 for any dismissal of this popup.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.0f);
                valueAnimator.setDuration(200);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> setWindowAlpha(context, (float) animation.getAnimatedValue()));
                valueAnimator.start();

            }
        });
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.7f);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> setWindowAlpha(context, (float) animation.getAnimatedValue()));
        valueAnimator.start();
        // Applies the animation style set after showing.
        mPopupWindow.update();
    }

    /**
     * Same flow as showTimePicker, but with the pop_time_day layout and a TimeDayPicker that
     * offers the same four calls.
     */
    public static void showTimeDayPicker(Context context, String title, long time, final TimePicker.TimeSelectListener listener) {
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_time_day, null);
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.city_popwindow_anim_style);

        TextView title_v = view.findViewById(R.id.text_title);
        title_v.setText(title);
        TextView time_v = view.findViewById(R.id.text_time);

        TimeDayPicker picker = view.findViewById(R.id.picker);
        // 0 keeps the day picker's own starting value.
        if (time != 0) {
            picker.setDate(time);
        }
        picker.setListener(new TimePicker.TimeSelectListener() {
            @Override
            public void onSelect(String timeStr, long time) {
                time_v.setText(timeStr);
            }
        });

        view.findViewById(R.id.btn_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The caller's listener fires only on confirm; preview updates never reach it.
                    listener.onSelect(picker.getSelectTimeStr(), picker.getSelectTime());
                }
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        // Fades the window back to 1.0 whenever this popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.0f);
                valueAnimator.setDuration(200);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> setWindowAlpha(context, (float) animation.getAnimatedValue()));
                valueAnimator.start();

            }
        });
        // Dims the host window to 0.7 while the day popup is showing.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.7f);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> setWindowAlpha(context, (float) animation.getAnimatedValue()));
        valueAnimator.start();
        mPopupWindow.update();
    }

    /**
     * Same flow as showTimePicker, but with the pop_time_month layout and a TimeMonthPicker that
     * offers the same four calls.
     */
    public static void showTimeMonthPicker(Context context, String title, long time, final TimePicker.TimeSelectListener listener) {
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_time_month, null);
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.city_popwindow_anim_style);

        TextView title_v = view.findViewById(R.id.text_title);
        title_v.setText(title);
        TextView time_v = view.findViewById(R.id.text_time);

        TimeMonthPicker picker = view.findViewById(R.id.picker);
        // 0 keeps the month picker's own starting value.
        if (time != 0) {
            picker.setDate(time);
        }
        picker.setListener(new TimePicker.TimeSelectListener() {
            @Override
            public void onSelect(String timeStr, long time) {
                time_v.setText(timeStr);
            }
        });

        view.findViewById(R.id.btn_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the month picker's current string and millis, then closes 200 ms
                    // later.
                    listener.onSelect(picker.getSelectTimeStr(), picker.getSelectTime());
                }
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        // Fades the window back to 1.0 whenever this popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.0f);
                valueAnimator.setDuration(200);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> setWindowAlpha(context, (float) animation.getAnimatedValue()));
                valueAnimator.start();

            }
        });
        // Dims the host window to 0.7 while the month popup is showing.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.7f);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> setWindowAlpha(context, (float) animation.getAnimatedValue()));
        valueAnimator.start();
        mPopupWindow.update();
    }

    /**
     * Casts the context, so any context that is not a BaseActivity throws ClassCastException here.
     * The alpha applies to the whole activity window, not to the popup. setAttributes is the step
     * that hands the changed params back to the window so the new alpha shows. The dim flag is
     * added again on every animation frame.
     */
    public static void setWindowAlpha(Context context, float bgAlpha) {
        BaseActivity activity = (BaseActivity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
