/*
 * Sends runnables to one cached pool shared by the whole process. The pool makes threads as needed
 * and reuses idle ones.
 */
package com.garrotix.doctor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One shared pool for background work.
 */
public class ThreadPoolUtil {

    private static final ExecutorService sPool = Executors.newCachedThreadPool();

    public static Future<?> submit(Runnable runnable) {
        return sPool.submit(runnable);
    }
}
