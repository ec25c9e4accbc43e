/*
 * Exposes RouteStyleModule's route styles binding through a static provide method; the instance
 * get() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.routestyle;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.decorations.RouteStylesFactory;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers2;

public final class RouteStyleProviderFactory implements Factory {

  public RouteStyleProviderFactory() {}

  public static Optional<RouteStylesFactory> provide() {
    // Each call gets a new RouteStyleProvider wrapped in a present Optional.
    return Providers2.checkNotNull(RouteStyleModule.provideRouteStyleProvider());
  }

  @Override
  public final Object get() {
    throw new NoSuchMethodError();
  }
}
