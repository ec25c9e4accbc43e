/*
 * Exposes RouteStyleModule's route decoration listener binding through a static provide method.
 * That method passes the module's result through Providers2.checkNotNull. The instance get()
 * always throws NoSuchMethodError, so values come only from provide().
 */
package com.google.android.libraries.navigation.internal.routestyle;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.decorations.RouteDecorationListenerFactory;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers2;
import com.google.android.libraries.navigation.internal.provider.DataProvider;
import com.google.android.libraries.navigation.internal.settings.StateFlags;
import com.google.android.libraries.navigation.internal.settings.UnitSettings;

public final class RouteDecorationListenerProviderFactory implements Factory {

  public RouteDecorationListenerProviderFactory() {}

  public static Optional<RouteDecorationListenerFactory> provide(
      Context context,
      DataProvider<StateFlags> stateProvider,
      DataProvider<UnitSettings> configProvider) {
    // Each call reaches a fresh RouteDecorationListenerProvider through the module and forwards
    // the three arguments unchanged.
    return Providers2.checkNotNull(RouteStyleModule.provideRouteDecorationListener(context, stateProvider, configProvider));
  }

  @Override
  public final Object get() {
    throw new NoSuchMethodError();
  }
}
