/*
 * Notifier that LocationCallbackImpl creates for each location result received, holding that
 * update. A failed notification is ignored.
 */
package com.google.android.libraries.navigation.internal.location4;

import com.google.android.libraries.navigation.internal.common.Notifier;
import com.google.android.libraries.navigation.internal.location.LocationUpdate;
import com.google.android.libraries.navigation.internal.location.LocationUpdateListener;

final class LocationResultNotifier implements Notifier {
    private final LocationUpdate locationResult;

    @Override // com.google.android.libraries.navigation.internal.common.Notifier
    public final void onNotifyFailed() {
    }

    /**
     * Throws ClassCastException when the wrapper's listener is not a LocationUpdateListener.
     */
    @Override // com.google.android.libraries.navigation.internal.common.Notifier
    public final void notifyListener(Object obj) {
        // Only checks the listener type; the update itself is not forwarded.
        LocationUpdateListener listener = (LocationUpdateListener) obj;
    }

    /**
     * Stores a reference to the update as received; nothing here checks it.
     */
    LocationResultNotifier(LocationUpdate locationUpdate) {
        this.locationResult = locationUpdate;
    }
}
