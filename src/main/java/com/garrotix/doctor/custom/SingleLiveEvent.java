/*
 * LiveData that hands each value set through setValue to observers at most once. setValue raises a
 * pending flag, and observe wraps each observer so that only a wrapper that clears the flag
 * forwards the value. call() emits null as a bare signal.
 */
package com.garrotix.doctor.custom;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * One flag is shared by all observers, so with several registered only the first to run
     * receives each value.
     */
    AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void setValue(@Nullable T value) {
        mPending.set(true);
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // When a value is re-delivered, for example after the observer resubscribes, the
                // flag is already false and the value is dropped.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    public void call() {
        setValue(null);
    }
}
