package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.directions2.RouteSolver;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.session.SessionClock;
import com.google.android.libraries.navigation.internal.providers2.Provider;
import com.google.android.libraries.navigation.internal.routing5.RouteCostModel;
import com.google.android.libraries.navigation.internal.voice2.VoiceSelector;

/**
 * Supplies RouteRequestBuilder instances for injection. The static of method captures five
 * providers. Each get call immediately resolves the settings, cost model, route solver and clock,
 * then builds a new builder from them. The voice selector is instead passed still wrapped by
 * Providers.wrap, so RouteRequestBuilder reads it through that DataProvider each time
 * fetchResponse runs. No null checks happen here, and nothing is cached, so repeated get calls
 * produce separate builders. The private constructor and create pass providers and values through
 * unchanged, in the order the RouteRequestBuilder constructor expects.
 */
public final class RouteRequestBuilderProvider implements Factory<RouteRequestBuilder> {

  private final Provider<ClientSettings> requestBuilderDeps;
  private final Provider<RouteCostModel> costModel;
  private final Provider<RouteSolver> routeSolver;
  private final Provider<SessionClock> clock;
  private final Provider<VoiceSelector> voiceSelector;

  private RouteRequestBuilderProvider(
      Provider<ClientSettings> requestBuilderDeps,
      Provider<RouteCostModel> costModel,
      Provider<RouteSolver> routeSolver,
      Provider<SessionClock> clock,
      Provider<VoiceSelector> voiceSelector) {
    this.requestBuilderDeps = requestBuilderDeps;
    this.costModel = costModel;
    this.routeSolver = routeSolver;
    this.clock = clock;
    this.voiceSelector = voiceSelector;
  }

  @Override
  public RouteRequestBuilder get() {
    return create(
        requestBuilderDeps.get(),
        costModel.get(),
        routeSolver.get(),
        clock.get(),
        Providers.wrap(voiceSelector));
  }

  public static RouteRequestBuilderProvider of(
      Provider<ClientSettings> requestBuilderDeps,
      Provider<RouteCostModel> costModel,
      Provider<RouteSolver> routeSolver,
      Provider<SessionClock> clock,
      Provider<VoiceSelector> voiceSelector) {
    return new RouteRequestBuilderProvider(
        requestBuilderDeps, costModel, routeSolver, clock, voiceSelector);
  }

  private static RouteRequestBuilder create(
      ClientSettings requestBuilderDeps,
      RouteCostModel costModel,
      RouteSolver routeSolver,
      SessionClock clock,
      DataProvider<VoiceSelector> voiceSelector) {
    return new RouteRequestBuilder(
        requestBuilderDeps, costModel, routeSolver, clock, voiceSelector);
  }
}
