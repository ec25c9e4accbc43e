package com.google.android.libraries.navigation.internal.routing6;

import android.location.Location;

import com.google.android.libraries.navigation.internal.location.LocationUpdate2;

/** Interface to get location updates. */
public interface LocationListener {
   /**
    * Called when the location of the user changes.
    *
    * @param location Latest location.
    */
   public void onLocationChanged(Location location);

   /**
    * Called when location availability changes; false means no location is currently available.
    */
   public void onAvailabilityChanged(boolean availability);

   /**
    * Called with a full location update rather than a bare location.
    */
   public void onLocationUpdate(LocationUpdate2 locationUpdate);
}
