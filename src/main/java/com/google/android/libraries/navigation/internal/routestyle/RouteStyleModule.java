/*
 * Holds two static binding methods, which the two Factory classes in this package call from their
 * provide methods. Each method wraps a newly created object in Optional.of, so the result is
 * present, and no instance is cached between calls.
 */
package com.google.android.libraries.navigation.internal.routestyle;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.decorations.RouteDecorationListenerFactory;
import com.google.android.libraries.navigation.internal.decorations.RouteStylesFactory;
import com.google.android.libraries.navigation.internal.provider.DataProvider;
import com.google.android.libraries.navigation.internal.routedecor.RouteDecorationListenerProvider;
import com.google.android.libraries.navigation.internal.routedecor.RouteStyleProvider;
import com.google.android.libraries.navigation.internal.settings.StateFlags;
import com.google.android.libraries.navigation.internal.settings.UnitSettings;

public class RouteStyleModule {

  public RouteStyleModule() {}

  /**
   * Creates a new listener provider around the given context and providers on each call.
   */
  static Optional<RouteDecorationListenerFactory> provideRouteDecorationListener(
      Context context,
      DataProvider<StateFlags> stateProvider,
      DataProvider<UnitSettings> configProvider) {
    return Optional.of(
        RouteDecorationListenerProvider.create(context, stateProvider, configProvider));
  }

  /**
   * Returns a new stateless RouteStyleProvider; any two of them build render targets the same way.
   */
  static Optional<RouteStylesFactory> provideRouteStyleProvider() {
    return Optional.of(new RouteStyleProvider());
  }
}
