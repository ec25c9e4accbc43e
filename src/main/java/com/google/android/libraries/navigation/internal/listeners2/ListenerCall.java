/*
 * Pairs one listener with its executor and a cancel flag. Each dispatch hands the action to that
 * executor. Unless alwaysNotify is set, the task checks the flag under the call's monitor, so
 * nothing runs once cancel has returned.
 */
package com.google.android.libraries.navigation.internal.listeners2;

import com.google.android.libraries.navigation.internal.aak.bl_2;

import java.util.concurrent.Executor;

final class ListenerCall<T> {
    private volatile boolean cancelled = false;
    private final T listener;
    private final Executor executor;
    private final boolean alwaysNotify;

    public ListenerCall(T listener, Executor executor, boolean alwaysNotify) {
        this.listener = listener;
        this.executor = executor;
        this.alwaysNotify = alwaysNotify;
    }

    public final synchronized void cancel() {
        this.cancelled = true;
    }

    public final void dispatch(bl_2<T> action) {
        this.executor.execute(() -> {
            // With alwaysNotify the listener runs with neither the lock nor the flag check, so it
            // can still be called after cancel.
            if (alwaysNotify) {
                action.a(listener);
                return;
            }
            // Holding the lock keeps cancel() from completing while the listener runs.
            synchronized (this) {
                if (!cancelled) {
                    action.a(listener);
                }
            }
        });
    }
}
