/*
 * Supplies RouteFetcher instances on demand from nine providers. Each call to a() reads the
 * current value of seven providers and constructs a new RouteFetcher, while the two request-sender
 * providers are handed on through d_2.a instead of being read. Factories are obtained only through
 * the static create method, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.directions4.RequestSender;
import com.google.android.libraries.navigation.internal.uu.RouteRerouter;
import com.google.android.libraries.navigation.internal.je.ClientSettings;
import com.google.android.libraries.navigation.internal.hv.ConfigHolder;
import com.google.android.libraries.navigation.internal.routing5.RouteCostModel;
import com.google.android.libraries.navigation.internal.directions2.RouteSolver;

/**
 * Creates {@link RouteFetcher} instances from providers.
 */
public final class RouteFetcherFactory implements g_2 {

  private final a_2<MetricsSession> serviceLocatorProvider;
  private final a_2<RequestSender> primaryDataProviderProvider;
  private final a_2<RequestSender> fallbackDataProviderProvider;
  private final a_2<RouteRerouter> responseFactoryProvider;
  private final a_2<RouteEngine> engineProvider;
  private final a_2<ClientSettings> configFlagsProvider;
  private final a_2<ConfigHolder> timeSourceProvider;
  private final a_2<RouteCostModel> costModelProvider;
  private final a_2<RouteSolver> solverProvider;

  /**
   * Stores the providers only; none is read until a() is called.
   */
  private RouteFetcherFactory(a_2<MetricsSession> serviceLocator,
      a_2<RequestSender> primaryDataProvider,
      a_2<RequestSender> fallbackDataProvider,
      a_2<RouteRerouter> responseFactory,
      a_2<RouteEngine> engine,
      a_2<ClientSettings> configFlags,
      a_2<ConfigHolder> timeSource, 
      a_2<RouteCostModel> costModel,
      a_2<RouteSolver> solver) {
    this.serviceLocatorProvider = serviceLocator;
    this.primaryDataProviderProvider = primaryDataProvider;
    this.fallbackDataProviderProvider = fallbackDataProvider;
    this.responseFactoryProvider = responseFactory;
    this.engineProvider = engine;
    this.configFlagsProvider = configFlags;
    this.timeSourceProvider = timeSource;
    this.costModelProvider = costModel;
    this.solverProvider = solver;
  }

  /**
   * Declared to return Object to match the overridden method; each call builds a separate
   * RouteFetcher, so a caller that needs one shared instance has to keep it.
   */
  @Override
  public final Object a() {
    // The request-sender providers are wrapped with d_2.a, matching RouteFetcher's aig.a_2
    // parameter type, and their values are only requested later in computeRoute.
    return newRouteFetcher(
        this.serviceLocatorProvider.a(),
        d_2.a(this.primaryDataProviderProvider),
        d_2.a(this.fallbackDataProviderProvider),
        this.responseFactoryProvider.a(),
        this.engineProvider.a(),
        this.configFlagsProvider.a(),
        this.timeSourceProvider.a(), 
        this.costModelProvider.a(), 
        this.solverProvider.a());
  }

  /**
   * The engine arrives as Object and is cast to RouteEngine here; a value of any other type fails
   * with ClassCastException before the RouteFetcher is built.
   */
  private static RouteFetcher newRouteFetcher(
      MetricsSession serviceLocator,
      com.google.android.libraries.navigation.internal.aig.a_2<RequestSender> primaryDataProvider,
      com.google.android.libraries.navigation.internal.aig.a_2<RequestSender> fallbackDataProvider,
      RouteRerouter responseFactory,
      Object engine,
      ClientSettings configFlags,
      ConfigHolder timeSource, 
      RouteCostModel costModel, 
      RouteSolver solver) {
    return new RouteFetcher(
        serviceLocator,
        primaryDataProvider,
        fallbackDataProvider,
        responseFactory,
        (RouteEngine) engine,
        configFlags,
        timeSource, 
        costModel,
        solver);
  }

  /**
   * Arguments are stored in the same order as the RouteFetcher constructor parameters.
   */
  public static RouteFetcherFactory create(
      a_2<MetricsSession> serviceLocator,
      a_2<RequestSender> primaryDataProvider,
      a_2<RequestSender> fallbackDataProvider,
      a_2<RouteRerouter> responseFactory,
      a_2<RouteEngine> engine,
      a_2<ClientSettings> configFlags,
      a_2<ConfigHolder> timeSource, 
      a_2<RouteCostModel> costModel, 
      a_2<RouteSolver> solver) {
    return new RouteFetcherFactory(
        serviceLocator,
        primaryDataProvider,
        fallbackDataProvider,
        responseFactory,
        engine,
        configFlags,
        timeSource,
        costModel, 
        solver);
  }
}
