/*
 * Exposes a snapshot of the connection status, an observable stream of its changes and a refresh
 * trigger, and every member is deprecated.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.observable.CallbackEvent;

public interface NavigationSession {
    @Deprecated
    ConnectionStatus getStatus();

    @Deprecated
    CallbackEvent<ConnectionStatus> getStatusFlow();

    @Deprecated
    void refresh();
}
