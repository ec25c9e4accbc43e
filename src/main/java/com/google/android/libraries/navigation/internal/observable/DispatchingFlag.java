/*
 * Thread-local flag that starts false on each thread.
 */
package com.google.android.libraries.navigation.internal.observable;

final class DispatchingFlag extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return Boolean.FALSE;
    }
}
