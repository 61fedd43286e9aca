/* Stand-in for the UI kit core (com.tencent.qcloud.tuicore), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts on the main thread, once a chat page has handed in the app's context. */
public class ToastUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void toastShortMessage(String message) {
        if (sContext != null) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
