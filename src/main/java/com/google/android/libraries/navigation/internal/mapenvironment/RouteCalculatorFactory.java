/*
 * Produces a RouteController on each call to get. It draws one value from each of seven stored
 * providers and hands them to RouteControllerFactory, which constructs a new RouteControllerImpl.
 * The constructor is private, so create is the only way to build an instance, and it stores the
 * providers without checks. Nothing is cached, so every get creates a new controller and calls get
 * on each provider again.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.navigation.internal.cache.CacheStats;
import com.google.android.libraries.navigation.internal.cache.StorageSupplier;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.routes.Route;
import com.google.android.libraries.navigation.internal.routing.RouteController;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;

public final class RouteCalculatorFactory implements Factory {


  /**
   * The provider's type, not its name, decides which argument it feeds; routeRequestProvider, for
   * example, supplies the CacheStats.
   */
  private final Provider<NavigationComponent2> componentProvider;
  private final Provider<Route> routeProvider;
  private final Provider<CacheStats> routeRequestProvider;
  private final Provider<StorageSupplier> vehicleProvider;
  private final Provider<TileCache> routeDataProvider;
  private final Provider<SerialExecutor> routeConfigProvider;
  private final Provider<Clock> locationProvider;

  private RouteCalculatorFactory(
          Provider<NavigationComponent2> componentProvider,
          Provider<Route> routeProvider,
          Provider<CacheStats> routeRequestProvider,
          Provider<StorageSupplier> vehicleProvider,
          Provider<TileCache> routeDataProvider,
          Provider<SerialExecutor> routeConfigProvider,
          Provider<Clock> locationProvider) {

    this.componentProvider = componentProvider;
    this.routeProvider = routeProvider;
    this.routeRequestProvider = routeRequestProvider;
    this.vehicleProvider = vehicleProvider;
    this.routeDataProvider = routeDataProvider;
    this.routeConfigProvider = routeConfigProvider;
    this.locationProvider = locationProvider;

  }

  private static RouteController createCalculator(
          NavigationComponent2 component,
          Route route,
          CacheStats cacheStats,
          StorageSupplier storage,
          TileCache tileCache,
          SerialExecutor executor,
          Clock clock) {

    // The controller goes through Providers2.checkNotNullFromProvides before get returns it.
    return Providers2.checkNotNullFromProvides(
        RouteControllerFactory.createRouteController(
                component, route, cacheStats, storage, tileCache, executor, clock));
  }

  /**
   * Arguments must follow the constructor order, because each one is matched by position to the
   * createRouteController argument of the same type.
   */
  public static RouteCalculatorFactory create(
          Provider<NavigationComponent2> componentProvider,
          Provider<Route> routeProvider,
          Provider<CacheStats> routeRequestProvider,
          Provider<StorageSupplier> vehicleProvider,
          Provider<TileCache> routeDataProvider,
          Provider<SerialExecutor> routeConfigProvider,
          Provider<Clock> locationProvider) {

    return new RouteCalculatorFactory(componentProvider, routeProvider, routeRequestProvider,
            vehicleProvider, routeDataProvider, routeConfigProvider, locationProvider);
  }

  @Override
  public final Object get() {
    return provideCalculator();
  }

  /**
   * Providers are queried in declaration order, from the component first to the clock last, so any
   * side effects of their get methods happen in that order on every call.
   */
  private final RouteController provideCalculator() {
    return createCalculator(
        componentProvider.get(),
        routeProvider.get(),
        routeRequestProvider.get(),
            vehicleProvider.get(),
            routeDataProvider.get(),
            routeConfigProvider.get(),
            locationProvider.get());
  }

}
