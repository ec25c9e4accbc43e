/*
 * Future handed back to each retry caller. It completes with the outcome of the attempt chain, and
 * when cancelled it gives back its reference on the owning RetryingFuture. When that was the last
 * outstanding reference, it cancels the trials in flight up to its own generation, so no work
 * continues once every caller has given up. While pending, pendingToString describes the callable
 * and the current trial.
 */
package com.google.android.libraries.navigation.internal.retry;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ResultCallback;
import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;

final class RetryTrial<T> extends ResultCallback<T> {
    private RetryingFuture<T> owner;
    private final int generation;

    RetryTrial(RetryingFuture<T> owner, int generation) {
        this.owner = owner;
        this.generation = generation;
    }

    @Override
    protected final void interruptTask() {
        // Reading owner and then nulling it makes a repeated interrupt return early instead of
        // releasing again.
        RetryingFuture<T> maybeUsrFut = this.owner;
        this.owner = null;
        if (maybeUsrFut == null) {
            return;
        }
        if (maybeUsrFut.release()) {
            // Each pass cancels the installed trial and tries to clear the slot. If a newer trial
            // replaced it in the meantime, the loop looks again. It stops at an empty slot or at a
            // trial from a later generation.
            while (true) {
                Trial<T> trial = maybeUsrFut.currentTrial.get();
                if (trial == null) break;
                if (trial.generation > this.generation) break;
                trial.cancel(true);
                if (AtomicRefs.clearIf(maybeUsrFut.currentTrial, trial, null)) break;
            }
        }
    }

    @Override
    protected final String pendingToString() {
        String description;
        RetryingFuture<T> owner = this.owner;
        if (owner == null) {
            description = null;
        } else {
            // Null once the result is done and the holder has cleared its callable, so no
            // description is given then.
            AsyncCallable<T> callable = owner.input.callable;
            if (callable == null) {
                description = null;
            } else {
                description = "callable=[" + callable + "]";
                Trial<T> trial = this.owner.currentTrial.get();
                if (trial != null) {
                    description = description + ", trial=[" + trial + "]";
                }
            }
        }
        return description;
    }

    @Override
    protected final boolean setFuture(ListenableFuture<? extends T> future) {
        return super.setFuture(future);
    }
}
