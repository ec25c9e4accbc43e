/*
 * Binder callback for device orientation changes that forwards each change, as a
 * LocationListenerNotifier, through whichever listener wrapper is current.
 * GoogleLocationManagerClient keeps one per listener key and swaps or releases its wrapper under
 * this object's lock.
 */
package com.google.android.libraries.navigation.internal.location4;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.common.ListenerWrapper;
import com.google.android.libraries.navigation.internal.location.DeviceOrientationListener;
import com.google.android.libraries.navigation.internal.location.DeviceOrientationListenerStub;
import com.google.android.libraries.navigation.internal.location.PassPointConverter;

final class ListenerRegistrationCallback extends DeviceOrientationListenerStub {
    @GuardedBy("this")
    private ListenerWrapper<DeviceOrientationListener> registration;

    ListenerRegistrationCallback(ListenerWrapper<DeviceOrientationListener> wrapper) {
        registration = wrapper;
    }

    final synchronized void release() {
        registration.release();
    }

    @Override // com.google.android.libraries.navigation.internal.location.DeviceOrientationListenerStub
    public final void onDeviceOrientationChanged(PassPointConverter orientation) {
        ListenerWrapper<DeviceOrientationListener> current;
        synchronized (this) {
            current = registration;
        }
        current.notifyListener(new LocationListenerNotifier(orientation));
    }

    /**
     * The same wrapper again is a no-op; a different one releases the old wrapper first.
     */
    final synchronized void setListenerRegistration(ListenerWrapper<DeviceOrientationListener> wrapper) {
        if (registration != wrapper) {
            registration.release();
            registration = wrapper;
        }
    }
}
