/*
 * Installs one process-wide handler for uncaught exceptions. The handler logs the crash and then
 * passes it on to whichever handler was installed before.
 */
package com.garrotix.doctor.utils;

import android.content.Context;

/**
 * Logs an uncaught exception before handing it to the handler that was there before.
 */
public class ErrorHandlerUtil implements Thread.UncaughtExceptionHandler {

    private static ErrorHandlerUtil sInstance;

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Only the first call installs the handler; later calls return the same instance.
     */
    public static synchronized ErrorHandlerUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ErrorHandlerUtil();
        }
        return sInstance;
    }

    /**
     * The old handler must be read before this one is set. In the other order the saved handler
     * would be this object, and uncaughtException would call itself endlessly.
     */
    private ErrorHandlerUtil() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        L.e("crash", thread.getName() + ": " + android.util.Log.getStackTraceString(e));
        // With no earlier handler, logging is all that happens here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, e);
        }
    }
}
