/*
 * Returns a float read again from the route config provider on each a() call, by casting the
 * provided value to af_2 and taking its d field. The controller builds one from its route config
 * provider.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.messages6.af_2;
import com.google.android.libraries.navigation.internal.pi.bb_2;

final class TripMetricSupplier implements bb_2 {
  private final com.google.android.libraries.navigation.internal.aig.a_2 routeStateProvider;

  @Override
  public final float a() {
    return ((af_2)
        this.routeStateProvider.a())
        .d;
  }

  TripMetricSupplier(
      com.google.android.libraries.navigation.internal.aig.a_2 routeStateProvider) {
    this.routeStateProvider = routeStateProvider;
  }
}
