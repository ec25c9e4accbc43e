/*
 * Completes a shared future after a fixed number of bitmap loads report completion, by counting
 * down on each callback and, on the call that reaches zero, scheduling the future's completion on
 * an executor.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.icons.BitmapSource;

import java.util.concurrent.Executor;

final class CountdownBarrier implements BitmapSource.Listener, Runnable {
    private final Executor executor;
    private final SettableFuture<Void> future;
    private int remaining;

    CountdownBarrier(final Executor executor, final SettableFuture<Void> future, final int remaining) {
        // A count of zero or less would never be reached by decrementing, so it is rejected up
        // front.
        Preconditions.checkArgument(remaining > 0, "BackgroundBarrier given a count <= 0: %s", remaining);
        this.executor = executor;
        this.future = future;
        this.remaining = remaining;
    }

    @Override
    public final void onComplete(final BitmapSource bitmapSource) {
        boolean go = false;
        synchronized (this) {
            // Only the call that moves the count from 1 to 0 sets go, so the future is scheduled
            // once; extra calls drive the count negative and do nothing.
            if (--this.remaining == 0) {
                go = true;
            }
        }
        if (go) {
            // Runs outside the lock so that listeners on the future are not run while this object
            // is locked.
            this.executor.execute(this);
        }
    }

    @Override
    public final void run() {
        this.future.set(null);
    }
}
