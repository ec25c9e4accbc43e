/*
 * Carries one availability update from LocationCallbackImpl to a LocationUpdateListener's
 * onLocationAvailability. notifyListener throws ClassCastException for any other listener type,
 * and a failed notification is ignored.
 */
package com.google.android.libraries.navigation.internal.location4;

import com.google.android.libraries.navigation.internal.common.Notifier;
import com.google.android.libraries.navigation.internal.location.LocationAvailabilityUpdate;
import com.google.android.libraries.navigation.internal.location.LocationUpdateListener;

final class LocationAvailabilityNotifier implements Notifier {
    private final LocationAvailabilityUpdate locationAvailability;

    @Override // com.google.android.libraries.navigation.internal.common.Notifier
    public final void onNotifyFailed() {
    }

    /**
     * Called by the listener wrapper with its listener; the update is passed on as received.
     */
    @Override // com.google.android.libraries.navigation.internal.common.Notifier
    public final void notifyListener(Object obj) {
        ((LocationUpdateListener) obj).onLocationAvailability(this.locationAvailability);
    }

    LocationAvailabilityNotifier(LocationAvailabilityUpdate availability) {
        this.locationAvailability = availability;
    }
}
