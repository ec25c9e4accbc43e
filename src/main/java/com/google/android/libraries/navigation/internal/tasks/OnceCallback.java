/*
 * Holds the wrapped callback in an AtomicReference. Each result or failure takes it with
 * getAndSet(null), so under races only the first caller sees it.
 */
package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.abn.aq_2;

import java.util.concurrent.atomic.AtomicReference;

/** Forwards at most one result to the wrapped callback; later results are dropped. */
public final class OnceCallback<T> implements aq_2<T> {
    private final AtomicReference<aq_2<T>> delegate = new AtomicReference();

    public OnceCallback(aq_2<T> callback) {
        this.delegate.set(callback);
    }

    /**
     * Clears the reference, so any later result or failure is dropped.
     */
    public final void cancel() {
        this.delegate.set(null);
    }

    @Override
    public final void a(Throwable th) {
        aq_2<T> callback = this.delegate.getAndSet(null);
        if (callback != null) {
            callback.a(th);
        }
    }

    @Override
    public final void a(T t) {
        aq_2<T> callback = this.delegate.getAndSet(null);
        if (callback != null) {
            callback.a(t);
        }
    }
}
