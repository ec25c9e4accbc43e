/*
 * Builds a NavigatorCore from thirteen dependencies by passing them in the same order to
 * EnvironmentModule.createNavigatorCore and returning the result through k_2.b. Unlike most
 * providers here, it stores no holders and has no create method. Callers resolve every argument
 * themselves and call the static provide, while the instance method a() only throws
 * NoSuchMethodError. The directions fetcher is the only argument passed as an a_2, from the aig
 * package, so createNavigatorCore receives it unresolved.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsReporter;
import com.google.android.libraries.navigation.internal.clock.ClockController;
import com.google.android.libraries.navigation.internal.clock.ClockSource;
import com.google.android.libraries.navigation.internal.core.NavigatorCore;
import com.google.android.libraries.navigation.internal.daynight.DayOverride;
import com.google.android.libraries.navigation.internal.directions.DirectionsFetcher;
import com.google.android.libraries.navigation.internal.directions.DirectionsManager;
import com.google.android.libraries.navigation.internal.dispatch.EventDispatcher;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.location2.MyLocationController;
import com.google.android.libraries.navigation.internal.navconfig.NavigationConfig;
import com.google.android.libraries.navigation.internal.messages3.Probe;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public final class NavigatorCoreProvider implements g_2 {
  /**
   * All arguments except directionsFetcher arrive already resolved, and this method adds no
   * defaults of its own.
   */
  public static NavigatorCore provide(
      NavigationConfig navigationConfig,
      Probe probe,
      EventBus2 eventBus2,
      ClockSource clockSource,
      Clock clock,
      AnalyticsReporter analyticsReporter,
      EventDispatcher eventDispatcher,
      DirectionsManager directionsManager,
      a_2<DirectionsFetcher> directionsFetcher,
      DayOverride dayOverride,
      Executor executor,
      MyLocationController myLocationController,
      ClockController clockController) {
    return k_2.b(
        EnvironmentModule.createNavigatorCore(navigationConfig, probe, eventBus2, clockSource, clock,
            analyticsReporter, eventDispatcher, directionsManager, directionsFetcher, dayOverride,
            executor, myLocationController, clockController));
  }

  // Only the static provide method is used; this factory is never asked for an instance.
  @Override
  public final Object a() {
    throw new NoSuchMethodError();
  }
}
