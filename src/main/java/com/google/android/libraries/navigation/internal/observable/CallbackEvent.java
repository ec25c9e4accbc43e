package com.google.android.libraries.navigation.internal.observable;

import com.google.android.libraries.navigation.internal.abn.bb_2;

import java.util.concurrent.Executor;

/**
 * An observable value whose observers are called on their own executors when it changes.
 */
public interface CallbackEvent<V> {
    void removeObserver(Callback2<? super V> callback2);

    /** Adds an observer; it is notified at once if the value is already available. */
    void addObserver(Callback2<? super V> callback2, Executor executor);

    /** Adds an observer that is only weakly referenced. */
    @Deprecated
    void addWeakObserver(Callback2<? super V> callback2, Executor executor);

    /**
     * Future of the current value.
     */
    bb_2<V> future();

    /** Adds an observer that is only notified of later changes. */
    void addObserverSilently(Callback2<? super V> callback2, Executor executor);

    V value();

    /**
     * True once a value is available.
     */
    boolean isDone();
}
