/*
 * Runs one observer on its executor per notification. The removed flag is read inside the
 * submitted task, so a run queued before removeObserver is skipped.
 */
package com.google.android.libraries.navigation.internal.observable;

import java.util.concurrent.Executor;

final class ObserverDispatcher<T> {
    public volatile boolean removed = false;
    private final Callback2<T> observer;
    private final Executor executor;

    ObserverDispatcher(Callback2<T> callback2, Executor executor) {
        this.observer = callback2;
        this.executor = executor;
    }

    final void dispatch(AbstractObservable<T> abstractObservable) {
        this.executor.execute(() -> {
            if (!removed) {
                // Lets dispatchToObservers detect a notification made from inside the callback.
                // The finally block clears the flag even if the callback throws.
                abstractObservable.setDispatching(true);
                try {
                    observer.onChanged(abstractObservable);
                } finally {
                    abstractObservable.setDispatching(false);
                }
            }
        });
    }
}
