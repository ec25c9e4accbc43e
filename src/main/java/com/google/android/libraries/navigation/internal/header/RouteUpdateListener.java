/*
 * Sends the route's distance unit, formatted, to the model's HeaderController whenever the
 * observed distance-unit value changes.
 */
package com.google.android.libraries.navigation.internal.header;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.callbacks.Callback2;
import com.google.android.libraries.navigation.internal.callbacks.Observable;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;

final class RouteUpdateListener implements Callback2<Optional<DistanceSettings.DistanceUnit>> {

  private final HeaderViewModel2 model;

  @Override
  public final void onChanged(Observable<Optional<DistanceSettings.DistanceUnit>> update) {
    // The observed value itself is not read, and the change is skipped while the controller,
    // formatter or route is missing.
    if (HeaderViewModel2.getHeaderController(model) == null
        || HeaderViewModel2.getDistanceFormatter(model) == null
        || HeaderViewModel2.getRoute(model) == null) {
      return;
    }
    HeaderViewModel2.getHeaderController(model).setDistanceUnits(
        HeaderViewModel2.getDistanceFormatter(model).format(
            HeaderViewModel2.getRoute(model).navState.distanceUnit));
  }

  RouteUpdateListener(HeaderViewModel2 model) {
    this.model = model;
  }
}
