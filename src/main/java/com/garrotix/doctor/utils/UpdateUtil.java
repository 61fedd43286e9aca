/*
 * Starts an update check by submitting a task to ThreadPoolUtil. The task's run shows, via
 * ToastUtil, a fixed message saying the app is already at the latest version.
 */
package com.garrotix.doctor.utils;

import android.content.Context;

public class UpdateUtil {
    public static void checkUpdate(Context context, boolean isShowAllways) {
        new NetRunable(context, isShowAllways);
        ThreadPoolUtil.submit(new NetRunable(context, isShowAllways));
    }

    static class NetRunable implements Runnable {

        private boolean showFeedback;
        private Context mContext;

        public NetRunable(Context context, boolean isShowAllways) {
            showFeedback = isShowAllways;
            mContext=context;
        }

        @Override
        public void run() {
            // Runs on a pool thread; ToastUtil.show hands the toast over to the main handler.
            ToastUtil.show("当前已是最新版本");
        }
    }

}
