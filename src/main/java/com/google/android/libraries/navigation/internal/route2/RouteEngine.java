/*
 * Builds RouteFetcher2 objects from ten injected providers plus three per-call arguments. The
 * constructor rejects any null provider. create resolves every provider anew on each call and
 * checks each resolved value before passing it on. The location and the two timer sessions fill
 * positions 10 to 12 of the RouteFetcher2 constructor without checks. As a result, error messages
 * number arguments out of 10 in the constructor but out of 13 in create.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.connectivity.ClientConfig;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestHandler;
import com.google.android.libraries.navigation.internal.directions4.ExecutorFactory;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.metrics2.TimerSession;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.providers2.Provider;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.tracking2.ResultCallback;

import java.util.concurrent.Executor;

/** A factory that creates {@link RouteFetcher2}s. */
final class RouteEngine {

  private final Provider<Application> application;
  private final Provider<Clock> clock;
  private final Provider<ClientConfig> preferences;
  private final Provider<DirectionsRequestHandler> requestHandler;
  private final Provider<ExecutorFactory> executorFactory;
  private final Provider<ScheduledExecutor> scheduler;
  private final Provider<Executor> executor;
  private final Provider<MapController> mapController;
  private final Provider<DirectionsDataExchange> dataExchange;
  private final Provider<ResultCallback> resultCallback;

  RouteEngine(
      Provider<Application> application,
      Provider<Clock> clock,
      Provider<ClientConfig> preferences,
      Provider<DirectionsRequestHandler> requestHandler,
      Provider<ExecutorFactory> executorFactory,
      Provider<ScheduledExecutor> scheduler,
      Provider<Executor> executor,
      Provider<MapController> mapController,
      Provider<DirectionsDataExchange> dataExchange,
      Provider<ResultCallback> resultCallback) {
    // Indices follow constructor order out of 10; a null scheduler provider, for example, fails
    // with Argument 6 of 10.
    this.application = checkNotNull(application, 1, 10);
    this.clock = checkNotNull(clock, 2, 10);
    this.preferences = checkNotNull(preferences, 3, 10);
    this.requestHandler = checkNotNull(requestHandler, 4, 10);
    this.executorFactory = checkNotNull(executorFactory, 5, 10);
    this.scheduler = checkNotNull(scheduler, 6, 10);
    this.executor = checkNotNull(executor, 7, 10);
    this.mapController = checkNotNull(mapController, 8, 10);
    this.dataExchange = checkNotNull(dataExchange, 9, 10);
    this.resultCallback = checkNotNull(resultCallback, 10, 10);
  }

  RouteFetcher2 create(
      LocationUpdate2 location,
      TimerSession latencySession,
      TimerSession clientLatencySession) {
    // Indices here are positions in this RouteFetcher2 call out of 13, so resultCallback is
    // reported as 13 even though it is the tenth provider.
    return new RouteFetcher2(
        checkNotNull(application.get(), 1, 13),
        checkNotNull(clock.get(), 2, 13),
        checkNotNull(preferences.get(), 3, 13),
        checkNotNull(requestHandler.get(), 4, 13),
        checkNotNull(executorFactory.get(), 5, 13),
        checkNotNull(scheduler.get(), 6, 13),
        checkNotNull(executor.get(), 7, 13),
        checkNotNull(mapController.get(), 8, 13),
        checkNotNull(dataExchange.get(), 9, 13),
        location,
        latencySession,
        clientLatencySession,
        checkNotNull(resultCallback.get(), 13, 13));
  }

  /**
   * Returns arg unchanged when it is non-null; otherwise throws NullPointerException with the
   * given position and total.
   */
  private static <T> T checkNotNull(T arg, int index, int size) {
    if (arg == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + index
              + " of "
              + size);
    }
    return arg;
  }
}
