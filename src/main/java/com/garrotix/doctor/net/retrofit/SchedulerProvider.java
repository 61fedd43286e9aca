package com.garrotix.doctor.net.retrofit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The schedulers HttpClient composes its requests with: the request always runs on io; the
 * answer comes back on the main thread (applySchedulers), on io (applySchedulersAllIO) or on the
 * thread that handles the answer (applySchedulersCurrent).
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    private SchedulerProvider() {
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler trampoline() {
        return Schedulers.trampoline();
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(io()).observeOn(ui());
    }

    public <T> ObservableTransformer<T, T> applySchedulersAllIO() {
        return upstream -> upstream.subscribeOn(io()).observeOn(io());
    }

    public <T> ObservableTransformer<T, T> applySchedulersCurrent() {
        return upstream -> upstream.subscribeOn(io()).observeOn(trampoline());
    }
}
