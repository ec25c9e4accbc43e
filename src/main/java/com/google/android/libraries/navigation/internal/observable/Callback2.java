/*
 * Receives the observable itself on each change, so it can read it or remove itself.
 */
package com.google.android.libraries.navigation.internal.observable;

public interface Callback2<V> {
    void onChanged(CallbackEvent<V> callbackEvent);
}
