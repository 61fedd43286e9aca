/*
 * Throttles clicks app-wide through one static timestamp. canClick returns true only if more than
 * 300 ms passed since the previous call, whether that call was allowed or refused, so taps every
 * 200 ms are all refused after the first.
 */
package com.garrotix.doctor.utils;

/**
 * <p>
 * 连点处理
 * </p>
 *
 */

public class ClickUtils {
    /**
     * 连点间隔时间
     */
    public static final int CLICK_DURATION = 300;
    /**
     * 上次点击时间戳
     */
    private static long lastClickTime;

    /**
     * 是否可以点击
     */
    public static boolean canClick() {
        long curTime = System.currentTimeMillis();
        if ((curTime - lastClickTime) > CLICK_DURATION) {
            lastClickTime = curTime;
            return true;
        }
        lastClickTime = curTime;
        return false;
    }
}
