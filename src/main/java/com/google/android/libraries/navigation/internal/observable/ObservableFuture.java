/*
 * Observable whose value is read on demand from a supplier. Built without one, it holds a pending
 * bu_2 and is done only when that object reports done or has been dropped. setSupplier hands it
 * the supplier's current value and drops it. After that, future() wraps a fresh supplier read on
 * each call, and value() returns null until a supplier exists.
 */
package com.google.android.libraries.navigation.internal.observable;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;
import com.google.android.libraries.navigation.internal.abn.c_2;

public class ObservableFuture<V> extends AbstractObservable<V> {
    private cc_2<V> supplier;
    private bu_2<V> pending;

    ObservableFuture() {
        this.supplier = null;
        this.pending = new bu_2();
    }

    ObservableFuture(cc_2<V> supplier) {
        this.supplier = supplier;
        this.pending = null;
    }

    final synchronized void setSupplier(cc_2<V> supplier) {
        this.supplier = supplier;
        c_2 pending = this.pending;
        if (pending != null) {
            // The supplier is read once here, inside the lock, to pass its value to the pending
            // object.
            pending.a(supplier.a());
            this.pending = null;
        }
    }

    @Override
    public synchronized boolean isDone() {
        c_2 pending = this.pending;
        return pending == null || pending.isDone();
    }

    @Override
    public synchronized bb_2<V> future() {
        bu_2<V> pending = this.pending;
        if (pending == null) {
            return ap_2.a(this.supplier.a());
        }
        return ap_2.a(pending);
    }

    public final void notifyChanged() {
        synchronized (this) {
            // Only the supplier check holds the monitor; dispatch to observers runs unlocked.
            av_2.b(this.supplier != null);
        }
        dispatchToObservers();
    }

    @Override
    public synchronized V value() {
        cc_2<V> supplier = this.supplier;
        if (supplier == null) {
            return null;
        }
        return supplier.a();
    }
}
