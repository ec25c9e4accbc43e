/*
 * An ObservableFuture whose value comes from the given supplier and which notifies its own
 * observers when any source changes. Sources are wrapped in CombiningSource at construction. They
 * are subscribed only when the first observer is added, each with a ForwardingObserver on the
 * shared executor.
 */
package com.google.android.libraries.navigation.internal.observable;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.concurrent.Executor;

public final class CombiningObservable<V> extends ObservableFuture<V> {
    private final eb_2<CombiningSource<?>> sources;
    private boolean started = false;
    private final Executor executor;

    public CombiningObservable(cc_2<V> supplier, Executor executor, CallbackEvent<?>... callbackEventArr) {
        super(supplier);
        this.sources = createSources(callbackEventArr);
        this.executor = executor;
    }

    private static eb_2<CombiningSource<?>> createSources(CallbackEvent<?>[] callbackEventArr) {
        dt_2 builder = eb_2.a(callbackEventArr.length);
        for (CallbackEvent callbackEvent : callbackEventArr) {
            builder.a(new CombiningSource(callbackEvent));
        }
        return (eb_2) builder.a();
    }

    final void onSourceChanged() {
        // Source changes that arrive while this observable is not done are dropped, not queued.
        if (isDone()) {
            notifyChanged();
        }
    }

    // Subscribes to all sources once, when the first observer is added.
    @Override
    protected final void beforeObserverAdded() {
        // The flag is set under the monitor so only the first caller subscribes. The subscription
        // loop then runs outside it.
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
        }
        eb_2<CombiningSource<?>> sources = this.sources;
        int size = sources.size();
        for (int i = 0; i < size; i++) {
            ((CombiningSource) sources.get(i)).start(new ForwardingObserver(this), this.executor);
        }
    }
}
