/*
 * Builds MapModel instances from injected providers. The constructor stores twelve providers after
 * rejecting any that is null. create calls get on each provider, adds the caller's view host and
 * options, and passes all fourteen arguments to the MapModel constructor. Every argument is
 * null-checked together with its position, so a failure names which dependency was missing.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.analytics.Analytics;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.camera.CameraController;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.clocksource.ClockSource;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.navsource.NavigationSource;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.routestore.RouteFetcher;
import com.google.android.libraries.navigation.internal.routestore.RouteStore;
import com.google.android.libraries.navigation.internal.traffic.TrafficProvider;
import com.google.android.libraries.navigation.internal.trafficservice.TrafficService;

import java.util.concurrent.Executor;

/**
 * Factory for creating view model related objects.
 */
public final class ViewModelFactory {

  /**
   * Providers are stored rather than resolved, so nothing is fetched from them until create runs.
   */
  private final Provider2<Analytics> analyticsProvider;
  private final Provider2<CameraController> cameraProvider;
  private final Provider2<Clock> clockProvider;
  private final Provider2<EventBus2> eventBusProvider;
  private final Provider2<Executor> executorProvider;
  private final Provider2<RouteFetcher> mapProvider;
  private final Provider2<ClockSource> sensorProvider;
  private final Provider2<NavigationSource> navigationProvider;
  private final Provider2<RouteStore> routeProvider;
  private final Provider2<TrafficProvider> trafficProvider;
  private final Provider2<NavState> settingsProvider;
  private final Provider2<Optional<TrafficService>> resourceProvider;

  public ViewModelFactory(
      Provider2<EventBus2> eventBusProvider,
      Provider2<NavState> settingsProvider,
      Provider2<Clock> clockProvider,
      Provider2<Analytics> analyticsProvider,
      Provider2<Executor> executorProvider,
      Provider2<RouteStore> routeProvider,

      Provider2<RouteFetcher> mapProvider,
      Provider2<CameraController> cameraProvider,
      Provider2<NavigationSource> navigationProvider,
      Provider2<TrafficProvider> trafficProvider,
      Provider2<ClockSource> sensorProvider,
      Provider2<Optional<TrafficService>> resourceProvider) {
    // The numbers are parameter positions out of 12; for example, a null trafficProvider fails
    // with "Argument 10 of 12".
    this.eventBusProvider = checkArgumentNotNull(eventBusProvider, 1, 12);
    this.settingsProvider = checkArgumentNotNull(settingsProvider, 2, 12);
    this.clockProvider = checkArgumentNotNull(clockProvider, 3, 12);
    this.analyticsProvider = checkArgumentNotNull(analyticsProvider, 4, 12);
    this.executorProvider = checkArgumentNotNull(executorProvider, 5, 12);
    this.routeProvider = checkArgumentNotNull(routeProvider, 6, 12);
    this.mapProvider = checkArgumentNotNull(mapProvider, 7, 12);
    this.cameraProvider = checkArgumentNotNull(cameraProvider, 8, 12);
    this.navigationProvider = checkArgumentNotNull(navigationProvider, 9, 12);
    this.trafficProvider = checkArgumentNotNull(trafficProvider, 10, 12);
    this.sensorProvider = checkArgumentNotNull(sensorProvider, 11, 12);
    this.resourceProvider = checkArgumentNotNull(resourceProvider, 12, 12);
  }

  public final MapModel create(ViewHost viewPresenter, MapModel.Options options) {
    // Indices 1 to 14 follow the MapModel argument order, so after position 9 they differ from the
    // constructor's numbering. trafficProvider's value is argument 12 of 14 here but 10 of 12 in
    // the constructor, because viewPresenter and options take 10 and 11. A provider whose get
    // returns null is caught here as well as a null provider.
    return new MapModel(
        checkArgumentNotNull(eventBusProvider.get(), 1, 14),
        checkArgumentNotNull(settingsProvider.get(), 2, 14),
        checkArgumentNotNull(clockProvider.get(), 3, 14),
        checkArgumentNotNull(analyticsProvider.get(), 4, 14),
        checkArgumentNotNull(executorProvider.get(), 5, 14),
        checkArgumentNotNull(routeProvider.get(), 6, 14),

        checkArgumentNotNull(mapProvider.get(), 7, 14),
        checkArgumentNotNull(cameraProvider.get(), 8, 14),
        checkArgumentNotNull(navigationProvider.get(), 9, 14),
        checkArgumentNotNull(viewPresenter, 10, 14),
        checkArgumentNotNull(options, 11, 14),
        checkArgumentNotNull(trafficProvider.get(), 12, 14),
        checkArgumentNotNull(sensorProvider.get(), 13, 14),
        checkArgumentNotNull(resourceProvider.get(), 14, 14));
  }

  /** Throws if the argument at {@code index} of {@code count} is null. */
  private static <T> T checkArgumentNotNull(T value, int index, int count) {
    // Returns the value unchanged so that calls can sit inside assignments and constructor
    // arguments; only null stops it.
    if (value == null) {
      // The message carries only the position and the total; for example, null options in create
      // gives "Argument 11 of 14".
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + index + " of " + count);
    }
    return value;
  }
}
