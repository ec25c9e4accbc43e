/*
 * FIFO of dispatchers for one thread. drain polls until the queue is empty, so entries added
 * during a drain are dispatched too, in order.
 */
package com.google.android.libraries.navigation.internal.observable;

import java.util.ArrayDeque;
import java.util.Queue;

final class ObserverQueue<T> {
    private final Queue<ObserverDispatcher<T>> queue = new ArrayDeque();

    final void drain(AbstractObservable<T> abstractObservable) {
        while (true) {
            ObserverDispatcher observerDispatcher = this.queue.poll();
            if (observerDispatcher != null) {
                observerDispatcher.dispatch(abstractObservable);
            } else {
                return;
            }
        }
    }

    final void enqueue(ObserverDispatcher<T> observerDispatcher) {
        this.queue.offer(observerDispatcher);
    }
}
