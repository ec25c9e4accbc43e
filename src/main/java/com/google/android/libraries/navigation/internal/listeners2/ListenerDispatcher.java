/*
 * Maps each listener to its ListenerCall, guarded by the dispatcher's monitor. forEachListener
 * passes the map to ef_2.a while holding the lock, then iterates the result and dispatches with no
 * lock held. remove takes the entry out first and then cancels it.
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

public final class ListenerDispatcher<T> {
    private final HashMap<T, ListenerCall<T>> calls = new HashMap();

    public final void add(T t, Executor executor, boolean alwaysNotify) {
        // The ListenerCall is built before taking the lock. If the listener is already present,
        // the new call is discarded and the existing registration stays.
        ListenerCall listenerCall = new ListenerCall(t, executor, alwaysNotify);
        synchronized (this) {
            if (this.calls.putIfAbsent(t, listenerCall) != null) {
                throw new IllegalArgumentException("Listener is already registered.");
            }
        }
    }

    public final void forEachListener(bl_2<T> action) {
        ef_2 snapshot;
        synchronized (this) {
            snapshot = ef_2.a(this.calls);
        }
        Iterator it = (mq_2) ((ex_2) snapshot.entrySet()).iterator();
        while (it.hasNext()) {
            ((ListenerCall) ((Map.Entry) it.next()).getValue()).dispatch(action);
        }
    }

    public final void remove(T t) {
        ListenerCall<T> listenerCall;
        synchronized (this) {
            listenerCall = this.calls.remove(t);
        }
        // Removing an unknown listener does nothing. cancel runs outside the dispatcher lock, so
        // it waits only on that call's own monitor.
        if (listenerCall != null) {
            listenerCall.cancel();
        }
    }
}
