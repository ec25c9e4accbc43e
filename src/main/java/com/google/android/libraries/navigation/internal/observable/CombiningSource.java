/*
 * Links one source CallbackEvent to the observer that forwards its changes. The field keeps that
 * observer strongly reachable, since the source only holds it weakly.
 */
package com.google.android.libraries.navigation.internal.observable;

import java.util.concurrent.Executor;

final class CombiningSource<T> {
    private Callback2<T> observer;
    private final CallbackEvent<T> source;

    CombiningSource(CallbackEvent<T> callbackEvent) {
        this.observer = null;
        this.source = callbackEvent;
    }

    final void start(Callback2<T> callback2, Executor executor) {
        synchronized (this) {
            // A second start throws, so each source is subscribed once.
            if (this.observer != null) {
                throw new IllegalStateException("Cannot start already started combining observable.");
            }
            this.observer = callback2;
        }
        this.source.addWeakObserver(callback2, executor);
    }
}
