/*
 * Gives each thread its own ObserverQueue, created on first use.
 */
package com.google.android.libraries.navigation.internal.observable;

final class ThreadQueue extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new ObserverQueue();
    }
}
