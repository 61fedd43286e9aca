/*
 * Static wrappers over android.util.Log that use a fixed tag whenever the caller gives none.
 */
package com.garrotix.doctor.utils;

import android.util.Log;

public class L {
    private static final String TAG = "log--->";
    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Appending "" turns a null message into the text "null" before it reaches Log.
        Log.e(tag, msg + "");
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg + "");
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg + "");
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg + "");
    }
}
