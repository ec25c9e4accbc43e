/*
 * Holds an observer through a weak reference and forwards to it while it is reachable. Once it is
 * collected, onChanged does nothing and AbstractObservable uses get to drop the wrapper. Each of
 * call makes a new wrapper, and equality is not overridden, so wrappers are distinct map keys.
 */
package com.google.android.libraries.navigation.internal.observable;

import java.lang.ref.WeakReference;

public final class WeakObserver<T> implements Callback2<T> {
    private final WeakReference<Callback2<T>> reference;

    private WeakObserver(WeakReference<Callback2<T>> weakReference) {
        this.reference = weakReference;
    }

    final Callback2<T> get() {
        return this.reference.get();
    }

    public static <T> WeakObserver<T> of(Callback2<T> callback2) {
        return new WeakObserver(new WeakReference(callback2));
    }

    @Override
    public final void onChanged(CallbackEvent<T> callbackEvent) {
        Callback2<T> callback2 = this.reference.get();
        if (callback2 != null) {
            callback2.onChanged(callbackEvent);
        }
    }
}
