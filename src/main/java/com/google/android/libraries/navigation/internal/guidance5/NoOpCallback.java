/*
 * Navigation callback whose five overrides do nothing, so activation, map state, pause, resume and
 * deactivation notifications are all ignored. The private constructor makes INSTANCE the only
 * instance.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.callbacks.NavigationCallback;
import com.google.android.libraries.navigation.internal.mapdelegate.MapViewState;

public final class NoOpCallback extends NavigationCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public final void onActivated() throws RemoteException {
    }

    @Override
    public final void onStateChanged(MapViewState mapViewState) throws RemoteException {
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onDeactivated() {
    }
}
