/*
 * Maps each listener to the executor it runs on, and every method that touches the map holds the
 * registry's monitor. forEachListener passes the map to ef_2.a under that lock, then submits one
 * task per entry outside it. No task checks whether its listener was removed, so a task already
 * submitted still runs after remove.
 */
package com.google.android.libraries.navigation.internal.listeners2;

import com.google.android.libraries.navigation.internal.aak.bl_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.mq_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ListenerRegistry<T> {
    private final HashMap<T, Executor> listeners = new HashMap();

    public final synchronized int size() {
        return this.listeners.size();
    }

    public final synchronized void clear() {
        this.listeners.clear();
    }

    public final synchronized void add(T t, Executor executor) {
        Executor previous = this.listeners.get(t);
        // Executors are compared by identity. Re-adding with the same instance is accepted and
        // changes nothing, while a different instance throws.
        if (previous != null && previous != executor) {
            throw new IllegalArgumentException("Listener already registered with different executor.");
        }
        this.listeners.put(t, executor);
    }

    public final void forEachListener(bl_2<T> action) {
        ef_2 snapshot;
        synchronized (this) {
            snapshot = ef_2.a(this.listeners);
        }
        Iterator iterator = (mq_2) ((ex_2) snapshot.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The key is held in a local so each submitted task keeps its own listener.
            Object key = entry.getKey();
            ((Executor) entry.getValue()).execute(() -> action.a((T) key));
        }
    }

    public final synchronized void remove(T t) {
        this.listeners.remove(t);
    }
}
