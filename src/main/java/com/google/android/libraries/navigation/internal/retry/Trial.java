/*
 * A single attempt's future, tagged with the generation it was started for, so RetryingFuture and
 * RetryTrial can tell stale attempts from current ones. The overrides make setException and
 * setFuture callable from this package.
 */
package com.google.android.libraries.navigation.internal.retry;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ResultCallback;

final class Trial<T> extends ResultCallback<T> {
    public final int generation;

    Trial(int generation) {
        this.generation = generation;
    }

    @Override
    protected final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    protected final boolean setFuture(ListenableFuture<? extends T> future) {
        return super.setFuture(future);
    }

    static int generationOf(Trial trial) {
        return trial.generation;
    }
}
