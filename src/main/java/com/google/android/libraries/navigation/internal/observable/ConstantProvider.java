/*
 * Holds a value in an AtomicReference and acts as the supplier of its own ObservableFuture. The
 * no-argument form starts with a future that has no supplier. The first write installs this
 * provider through setSupplier, and later writes only store the value and notify.
 */
package com.google.android.libraries.navigation.internal.observable;

import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ConstantProvider<V> implements cc_2<V> {
    private final AtomicReference<V> value;
    public final ObservableFuture<V> observable;

    public ConstantProvider() {
        this.value = new AtomicReference(null);
        this.observable = new ObservableFuture();
    }

    private final V swap(V v) {
        V previous = this.value.getAndSet(v);
        // Once the future is done, the supplier is not set again.
        if (!this.observable.isDone()) {
            this.observable.setSupplier(this);
        }
        return previous;
    }

    /** Stores the value and notifies observers only if it differs from the previous one. */
    public final synchronized void setIfChanged(V v) {
        if (!ap_2.a(swap(v), v)) {
            this.observable.notifyChanged();
        }
    }

    public final synchronized void set(V v) {
        // Notifies even when the new value equals the old one.
        swap(v);
        this.observable.notifyChanged();
    }

    @Override
    public final V a() {
        return this.value.get();
    }

    public ConstantProvider(V v) {
        this.value = new AtomicReference(v);
        this.observable = new ObservableFuture(this);
    }
}
