/*
 * Keeps observers in insertion order, each wrapped in an ObserverDispatcher with its executor,
 * behind a read-write lock. A notification pass takes the read lock to enqueue every live
 * dispatcher into a per-thread queue. It then drops weakly held observers that were collected,
 * using the write lock, and drains the queue with no lock held. Subclasses provide future(),
 * isDone() and value(), and may hook beforeObserverAdded.
 */
package com.google.android.libraries.navigation.internal.observable;

import com.google.android.libraries.navigation.internal.aak.av_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

abstract class AbstractObservable<V> implements CallbackEvent<V> {
    /**
     * Filled during the read-locked pass and drained only after every lock is released.
     */
    private final ThreadLocal<ObserverQueue<V>> pendingDispatches = new ThreadQueue();
    /**
     * Read lock for notification passes; write lock for adding, removing and pruning observers.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Keyed by callback, so each callback can be registered at most once, and notified in the
     * order it was added.
     */
    private final Map<Callback2<? super V>, ObserverDispatcher<V>> observers = new LinkedHashMap();
    /**
     * True on a thread only while ObserverDispatcher is running a callback there.
     */
    private final ThreadLocal<Boolean> dispatching = new DispatchingFlag();

    /**
     * addObserver calls this while already holding the write lock. That works because
     * ReentrantReadWriteLock lets the holder take the write lock again.
     */
    private final void register(Callback2<? super V> callback2, Executor executor) {
        av_2.a(callback2);
        av_2.a(executor);
        this.lock.writeLock().lock();
        try {
            if (this.observers.containsKey(callback2)) {
                throw new IllegalArgumentException("Observer already added");
            }
            this.observers.put(callback2, new ObserverDispatcher(callback2, executor));
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    @Override
    public void addObserver(Callback2<? super V> callback2, Executor executor) {
        // The hook runs before the duplicate check, so it still runs when registration then
        // throws.
        beforeObserverAdded();
        ObserverDispatcher<V> observerDispatcher;
        this.lock.writeLock().lock();
        try {
            register(callback2, executor);
            observerDispatcher = this.observers.get(callback2);
        } finally {
            this.lock.writeLock().unlock();
        }
        // An observer added once the value is available is notified right away.
        if (future().isDone() && observerDispatcher != null) {
            // Dispatch happens after the lock is released, and only to the newly added observer.
            observerDispatcher.dispatch(this);
        }
    }

    @Override
    public void addObserverSilently(Callback2<? super V> callback2, Executor executor) {
        beforeObserverAdded();
        register(callback2, executor);
    }

    @Override
    public void removeObserver(Callback2<? super V> callback2) {
        av_2.a(callback2);
        this.lock.writeLock().lock();
        try {
            ObserverDispatcher observerDispatcher = this.observers.get(callback2);
            if (observerDispatcher == null) {
                throw new IllegalArgumentException("removeObserver can only be called after addObserver is called");
            }
            // Runs already handed to an executor check this flag and skip the callback. Removing
            // the map entry alone would only stop later passes.
            observerDispatcher.removed = true;
            this.observers.remove(callback2);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    final void setDispatching(boolean z) {
        this.dispatching.set(Boolean.valueOf(z));
    }

    protected void beforeObserverAdded() {
    }

    protected final void dispatchToObservers() {
        // Notifying from inside an observer callback is not allowed.
        av_2.b(!this.dispatching.get().booleanValue());
        List list = null;
        this.lock.readLock().lock();
        try {
            for (Map.Entry entry : this.observers.entrySet()) {
                Callback2 callback2 = (Callback2) entry.getKey();
                if (callback2 instanceof WeakObserver) {
                    if (((WeakObserver) callback2).get() == null) {
                        // The weakly held observer has been collected; drop it.
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(callback2);
                        continue;
                    }
                }
                this.pendingDispatches.get().enqueue((ObserverDispatcher) entry.getValue());
            }
        } finally {
            this.lock.readLock().unlock();
        }
        // Pruning waits until the read lock is released because ReentrantReadWriteLock cannot
        // upgrade a read lock to a write lock.
        if (list != null) {
            this.lock.writeLock().lock();
            try {
                this.observers.keySet().removeAll(list);
            } finally {
                this.lock.writeLock().unlock();
            }
        }
        // Each dispatcher submits to its own executor. Observers added after the read pass are not
        // part of this pass.
        this.pendingDispatches.get().drain(this);
    }

    @Override
    public void addWeakObserver(Callback2<? super V> callback2, Executor executor) {
        addObserver(WeakObserver.of(callback2), executor);
    }
}
