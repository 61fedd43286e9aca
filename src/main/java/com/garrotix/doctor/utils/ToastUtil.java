/*
 * Shows short toasts through the application context, posting each one to the app's main handler
 * so callers on any thread can use it. Null or empty text is shown as an empty string.
 */
package com.garrotix.doctor.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.garrotix.doctor.AppContext;

public class ToastUtil {
    public static void show( int resId) {
        show(WordUtil.getString(resId));
    }

    public static void show(String message) {
        String msg = TextUtils.isEmpty(message) ? "" : message;
        AppContext.sInstance.getMainHandler().post(()->{
            Toast.makeText(AppContext.sInstance, msg, Toast.LENGTH_SHORT).show();
        });
    }
}
