/*
 * Binder callback that receives location callbacks from the service and relays each through the
 * current wrapper of its ListenerHolder: results as LocationResultNotifier, availability as
 * LocationAvailabilityNotifier, and flush completion as ListenerRegistrationClearer, which
 * deactivates that holder. GoogleLocationManagerClient keeps one per listener key.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.common.ListenerWrapper;
import com.google.android.libraries.navigation.internal.location.LocationAvailabilityUpdate;
import com.google.android.libraries.navigation.internal.location5.LocationCallbackStub;
import com.google.android.libraries.navigation.internal.location.LocationUpdate;
import com.google.android.libraries.navigation.internal.location.LocationUpdateListener;

    final class LocationCallbackImpl extends LocationCallbackStub
    {
        /**
         * Read on every callback, so a wrapper swapped in through replaceRegistration takes effect
         * from the next event.
         */
        public final ListenerHolder<LocationUpdateListener> listenerHolder;

        LocationCallbackImpl(final ListenerHolder<LocationUpdateListener> listenerHolder) {
            this.listenerHolder = listenerHolder;
        }

        /**
         * Returns this so the caller keeps the same binder, which the service already knows, while
         * only the wrapper changes.
         */
        final LocationCallbackImpl replaceRegistration(final ListenerWrapper<LocationUpdateListener> wrapper) {
            this.listenerHolder.setListenerRegistration(wrapper);
            return this;
        }

        @Override
        public final void onLocationResult(final LocationUpdate locationUpdate) throws RemoteException {
            this.listenerHolder.getListenerRegistration().notifyListener(new LocationResultNotifier(locationUpdate));
        }

        @Override
        public final void onLocationAvailability(final LocationAvailabilityUpdate availability) throws RemoteException {
            this.listenerHolder.getListenerRegistration().notifyListener(new LocationAvailabilityNotifier(availability));
        }

        @Override
        public final void onFlushComplete() {
            this.listenerHolder.getListenerRegistration().notifyListener(new ListenerRegistrationClearer(this));
        }

        /**
         * Called by GoogleLocationManagerClient when the key is removed; it releases only the
         * wrapper current at that moment.
         */
        final void release() {
            this.listenerHolder.getListenerRegistration().release();
        }
    }
