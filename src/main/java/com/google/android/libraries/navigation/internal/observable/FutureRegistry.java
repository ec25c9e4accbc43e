/*
 * Creates one ObservableFuture per key on first request and lets callers notify it by key. Both
 * public methods synchronize on the registry, so concurrent first requests for a key get one
 * instance. The supplier passed for an existing key is ignored.
 */
package com.google.android.libraries.navigation.internal.observable;

import com.google.android.libraries.navigation.internal.aak.cc_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FutureRegistry<K> {
    private final Map<K, ObservableFuture<?>> observables = new ConcurrentHashMap();

    public final synchronized <V> CallbackEvent<V> getOrCreate(K k, cc_2<V> supplier) {
        ObservableFuture observable = lookup(k);
        if (observable == null) {
            observable = new ObservableFuture(supplier);
            this.observables.put(k, observable);
        }
        return observable;
    }

    public final synchronized void notifyChanged(K k) {
        ObservableFuture observable = lookup(k);
        // Notifying an unknown key does nothing and creates no entry.
        if (observable != null) {
            observable.notifyChanged();
        }
    }

    private final <V> ObservableFuture<V> lookup(K k) {
        return (ObservableFuture<V>) this.observables.get(k);
    }
}
