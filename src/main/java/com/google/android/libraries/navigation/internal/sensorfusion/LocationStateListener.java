/*
 * Feeds route updates into the owning SensorFusionController: only camera-related updates count, a
 * non-null travel mode from the route replaces the owner's mode, and the owner then re-picks its
 * provider.
 */
package com.google.android.libraries.navigation.internal.sensorfusion;

import com.google.android.libraries.navigation.internal.guidance.RouteChangeType;
import com.google.android.libraries.navigation.internal.guidance.RouteGuidanceListener;
import com.google.android.libraries.navigation.internal.routes.NavigationRoute;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;

final class LocationStateListener implements RouteGuidanceListener {
  private final SensorFusionController owner;

  @Override
  public final void onRouteUpdated(NavigationRoute route,
                      RouteChangeType changeType,
                      boolean relatedToCameras) {
    if (!relatedToCameras) {
      return;
    }
    TravelMode2 mode = route.details.travelMode();
    // A route without a travel mode keeps the previous mode, but the provider is still
    // re-evaluated below.
    if (mode != null) {
      owner.travelMode = mode;
    }
    owner.updateProvider();
  }

  LocationStateListener(SensorFusionController owner) {
    this.owner = owner;
  }
}
