/*
 * Carries one orientation value from ListenerRegistrationCallback to a DeviceOrientationListener's
 * onDeviceOrientationChanged. notifyListener throws ClassCastException for other listener types,
 * and a failed notification is ignored.
 */
package com.google.android.libraries.navigation.internal.location4;

import com.google.android.libraries.navigation.internal.common.Notifier;
import com.google.android.libraries.navigation.internal.location.DeviceOrientationListener;
import com.google.android.libraries.navigation.internal.location.PassPointConverter;

final class LocationListenerNotifier implements Notifier {
    private final PassPointConverter request;

    @Override // com.google.android.libraries.navigation.internal.common.Notifier
    public final void onNotifyFailed() {
    }

    @Override // com.google.android.libraries.navigation.internal.common.Notifier
    public final void notifyListener(Object obj) {
        ((DeviceOrientationListener) obj).onDeviceOrientationChanged(this.request);
    }

    /**
     * One is built for each orientation change received.
     */
    LocationListenerNotifier(PassPointConverter orientation) {
        request = orientation;
    }
}
