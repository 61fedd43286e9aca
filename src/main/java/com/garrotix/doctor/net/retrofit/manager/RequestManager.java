package com.garrotix.doctor.net.retrofit.manager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The running requests by tag, so they can be cancelled. A later request under the same tag takes
 * the place of the earlier one.
 */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    private final Map<String, Disposable> mRequests = new HashMap<>();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    private RequestManager() {
    }

    public synchronized void add(String tag, Disposable disposable) {
        mRequests.put(tag, disposable);
    }

    public synchronized void remove(String tag) {
        mRequests.remove(tag);
    }

    public synchronized void cancel(String tag) {
        Disposable disposable = mRequests.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public synchronized void cancelAll() {
        for (Disposable disposable : mRequests.values()) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        mRequests.clear();
    }
}
