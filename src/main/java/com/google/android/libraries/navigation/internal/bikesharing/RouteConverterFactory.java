/*
 * Creates a RouteConverter on each a() call, taking a BikesharingVehicleConverter from the a_2
 * provider given to of() and passing it to the RouteConverter constructor. The provider is queried
 * once per a() call, and the factory keeps no converter of its own. Its constructor is private, so
 * of() is the only entry point.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

/**
 * Generates a {@link RouteConverter}.
 */
public final class RouteConverterFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<BikesharingVehicleConverter> provider;

  private RouteConverterFactory(
      com.google.android.libraries.navigation.internal.ajg.a_2<BikesharingVehicleConverter> provider) {
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return newRouteConverter();
  }

  private final RouteConverter newRouteConverter() {
    return createConverter(provider.a());
  }

  private static RouteConverter createConverter(BikesharingVehicleConverter step) {
    return new RouteConverter(step);
  }

  public static RouteConverterFactory of(
      com.google.android.libraries.navigation.internal.ajg.a_2<BikesharingVehicleConverter> provider) {
    return new RouteConverterFactory(provider);
  }
}
