/*
 * Converts dp and sp values to pixels and reads screen width, height and density from the display
 * metrics of a given Context or of the application instance.
 */
package com.garrotix.doctor.utils;

import android.content.Context;
import android.util.TypedValue;

import com.garrotix.doctor.AppContext;

/**
 * The methods without a context read the display metrics through AppContext.sInstance, so none
 * of them can run before that instance is set.
 */
public class DpUtils {
    public static float dp2px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, AppContext.sInstance.getResources().getDisplayMetrics());
    }

    /**
     * The float result is not rounded: 10 dp at density 2.75 gives 27.5.
     */
    public static float dp2px(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(float spValue) {
        final float fontScale = AppContext.sInstance.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 14 sp at
        // scaledDensity 2.75 is 38.5, plus 0.5 truncates to 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth() {
        return AppContext.sInstance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.sInstance.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(){
        return AppContext.sInstance.getResources().getDisplayMetrics().density;
    }
}
