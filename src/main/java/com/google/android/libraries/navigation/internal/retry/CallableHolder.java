/*
 * Holds the callable and executor that a retrying future uses to start each trial. run is
 * registered as a listener on the final result and drops both.
 */
package com.google.android.libraries.navigation.internal.retry;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;

import java.util.concurrent.Executor;

final class CallableHolder<T> implements Runnable {
    public AsyncCallable<T> callable;
    public Executor executor;

    CallableHolder(AsyncCallable<T> callable, Executor executor) {
        this.callable = Checks.checkNotNull(callable);
        this.executor = Checks.checkNotNull(executor);
    }

    @Override
    public final void run() {
        // With both fields null, startTrial ties new trials to the finished result instead of
        // calling again.
        this.callable = null;
        this.executor = null;
    }
}
