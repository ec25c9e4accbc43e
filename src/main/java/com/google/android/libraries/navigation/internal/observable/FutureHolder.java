/*
 * Wraps an ObservableFuture built with a supplier. Replacing the supplier changes what later
 * value() and future() calls read.
 */
package com.google.android.libraries.navigation.internal.observable;

import com.google.android.libraries.navigation.internal.aak.cc_2;

public final class FutureHolder<V> {
    public final ObservableFuture<V> observable;

    public FutureHolder(cc_2<V> supplier) {
        this.observable = new ObservableFuture(supplier);
    }

    public final void setSupplier(cc_2<V> supplier) {
        this.observable.setSupplier(supplier);
    }
}
