package com.garrotix.doctor.net.retrofit;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Supplies the ui, io and trampoline schedulers.
 */
interface BaseSchedulerProvider {

    Scheduler ui();

    Scheduler io();

    Scheduler trampoline();
}
