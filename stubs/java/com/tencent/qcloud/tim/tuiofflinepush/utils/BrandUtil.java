/* Stand-in for Tencent's TUIOfflinePush plug-in (com.tencent.qcloud.tim.tuiofflinepush), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.os.Build;

/** Tells the phone's maker from the system's brand and manufacturer. */
public class BrandUtil {

    public static boolean isBrandHuawei() {
        return is("huawei");
    }

    public static boolean isBrandHonor() {
        return is("honor");
    }

    private static boolean is(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
