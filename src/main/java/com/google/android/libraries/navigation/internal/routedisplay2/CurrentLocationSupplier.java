/*
 * Supplies, on each get(), the LatLng2 of the latest LocationUpdate2 from the given Clock; the
 * value is read fresh on every call rather than cached.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.gps.Clock;

final class CurrentLocationSupplier implements Supplier {

  private final Clock locationSource;

  private LatLng2 currentLocation() {
    LocationUpdate2 update = locationSource.getLastUpdate();
    // Without a last update this yields null, so consumers must accept a missing position.
    if (update != null) {
      return update.getLatLng();
    }
    return null;
  }

  CurrentLocationSupplier(Clock locationSource) {
    this.locationSource = locationSource;
  }

  @Override
  public final Object get() {
    return currentLocation();
  }
}
