/*
 * Supplies the trip sharing mode asynchronously. getSession returns a single pending result, while
 * getSessions exposes such futures through a CallbackEvent for observers.
 */
package com.google.android.libraries.navigation.internal.sharing;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.tripdata.TripDataProto;

public interface SessionSource {
   CallbackEvent<ListenableFuture<TripDataProto.SharingMode>> getSessions();

   ListenableFuture<TripDataProto.SharingMode> getSession();
}
