package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.config.RemoteConfig;
import com.google.android.libraries.navigation.internal.location.LocationFix;
import com.google.android.libraries.navigation.internal.privacy.LocationMasking;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;

/** Replaces the point of a location with a masked one where masking applies. */
public final class LocationContextFilter {

  // Connect subordinate dependencies.
  private final Context appContext;
  private final ClientSettings deviceInfo;
  private final RemoteConfig settings;

  LocationContextFilter(Context context, ClientSettings deviceInfo, RemoteConfig settings) {
    // The application context is kept so the filter does not hold on to a shorter-lived context.
    this.appContext = context.getApplicationContext();
    this.deviceInfo = deviceInfo;
    this.settings = settings;
  }

  /** Masks the point of the given location if masking applies to it. */
  public final void filterLocation(LocationFix locationFix) {
    MapPoint location = locationFix.getPoint();
    // The fix is changed in place; callers see the masked point afterwards and the original is
    // lost.
    if (LocationMasking.shouldMask(location, appContext)) {
      locationFix
      .setPoint(LocationMasking
          .createMasker(deviceInfo, settings)
          .mask(location));
    }
  }
}
