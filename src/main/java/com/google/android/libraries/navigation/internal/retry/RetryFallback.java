/*
 * Fallback that runs when a previous attempt's future fails: it starts a new trial for the
 * generation it was created with and returns that trial's future, so the chain continues.
 */
package com.google.android.libraries.navigation.internal.retry;

import com.google.android.libraries.navigation.internal.concurrent.FallbackFunction;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

public final class RetryFallback implements FallbackFunction {
    private RetryingFuture owner;
    private int generation;

    public RetryFallback(RetryingFuture owner, int generation) {
        this.owner = owner;
        this.generation = generation;
    }

    @Override
    public final ListenableFuture apply(Object throwable) {
        Throwable t = (Throwable)throwable;
        // startTrial returns a cancelled future if the generation has since advanced, which ends
        // this chain.
        return this.owner.startTrial(this.generation);
    }
}
