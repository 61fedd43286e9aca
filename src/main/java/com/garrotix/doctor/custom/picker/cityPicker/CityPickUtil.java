/*
 * Shows a bottom-anchored PopupWindow holding a CityPicker filled with the app user's province
 * list, and dims the host activity while the popup is open. The clear and confirm buttons report
 * through CitySelectCallback, then close the popup after 200 ms. On dismiss, the host window fades
 * back to full opacity. The context must be a BaseActivity, because setWindowAlpha casts it.
 * currentSelect is a slash-separated name path, such as "A/B/C", applied once the wheels have
 * data.
 */
package com.garrotix.doctor.custom.picker.cityPicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.custom.picker.cityPicker.pickerInterface.CitySelectCallback;
import com.garrotix.doctor.custom.picker.cityPicker.view.CityPicker;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

/**
 * 描述：显示地址选择器
 */
public class CityPickUtil {

    public static void showCityPicker(Context context, String currentSelect, CitySelectCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_city, null);
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.city_popwindow_anim_style);

        CityPicker picker = view.findViewById(R.id.picker);
        // showData puts a placeholder (id "-1") at index 0 of the list it is given unless one is
        // already there, so opening the picker again does not stack placeholders.
        picker.showData(AppUser.getInstance().getProvList());

        view.findViewById(R.id.btn_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.cleanSelect();
                // The popup closes 200 ms after the callback has run.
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
                // getSelect has already turned any wheel resting on its placeholder into null.
                CityInfoBean[] select = picker.getSelect();
                if (callback != null) {
                    // If every wheel is on its placeholder, the selection counts as cleared. A
                    // partial choice is passed through with nulls: a province with the city wheel
                    // on its placeholder gives selectCity(province, null, null).
                    if (select[0] == null && select[1] == null && select[2] == null) {
                        callback.cleanSelect();
                    } else {
                        callback.selectCity(select[0], select[1], select[2]);
                    }
                }
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 200);
            }
        });

        //添加关闭动画，当关闭PopupWindow的时候
        mPopupWindow.setOnDismissListener(() -> {
            // Undoes the opening dim by animating the window alpha from 0.7 back to 1 over 200 ms.
            ValueAnimator animator1 = ValueAnimator.ofFloat(0.7f, 1f);
            animator1.setDuration(200);
            animator1.setInterpolator(new LinearInterpolator());
            animator1.addUpdateListener(animation -> {
                setWindowAlpha(context, (Float) animation.getAnimatedValue());
            });
            animator1.start();
        });

        // Dims the host window from alpha 1 to 0.7 over 200 ms while the popup appears.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.7f);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> setWindowAlpha(context, (Float) animation.getAnimatedValue()));

        animator.start();
        mPopupWindow.update();

        // This runs only after showData, because the lookup searches the lists already loaded in
        // the wheels.
        if (!TextUtils.isEmpty(currentSelect)) {
            picker.setCurrentSelect(currentSelect);
        }
    }

    /**
     * Casts the context to BaseActivity, so any other context throws ClassCastException. Each call
     * re-adds FLAG_DIM_BEHIND and writes the new alpha into the window attributes.
     */
    public static void setWindowAlpha(Context mContext, float alpha) {
        BaseActivity activity = (BaseActivity) mContext;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

}
