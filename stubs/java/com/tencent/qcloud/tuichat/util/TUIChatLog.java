/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.util;

import android.util.Log;

/** Writes to Android's log with the kit's tag prefix. */
public class TUIChatLog {

    private static final String PRE = "TUIChat-";

    public static void i(String tag, String msg) {
        Log.i(PRE + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PRE + tag, msg);
    }
}
