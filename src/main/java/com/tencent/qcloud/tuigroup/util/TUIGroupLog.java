/*
 * Logging facade for the group module: every level method prepends "TUIGroup-" to the tag and
 * forwards to the same-level IMLog method.
 */
package com.tencent.qcloud.tuigroup.util;

import com.tencent.imsdk.common.IMLog;

public class TUIGroupLog extends IMLog {

    private static final String PRE = "TUIGroup-";

    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String msg) {
        IMLog.v(mixTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        IMLog.d(mixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        IMLog.i(mixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        IMLog.w(mixTag(tag), msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        // Only the throwable's message is kept, appended right after msg with no separator; its
        // stack trace is not logged.
        IMLog.w(mixTag(tag), msg + tr.getMessage());
    }

    public static void e(String tag, String msg) {
        IMLog.e(mixTag(tag), msg);
    }
}
