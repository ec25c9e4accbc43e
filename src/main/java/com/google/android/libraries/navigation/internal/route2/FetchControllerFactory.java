/*
 * Creates a new FetchController on each create call from six injected providers. Every provider is
 * read anew each time, so each controller gets the values current at that moment. Null providers
 * are rejected in the constructor, and null provided values are rejected in create. Both cases
 * throw a NullPointerException naming the argument's position.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.connectivity.ClientConfig;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestHandler;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.providers2.Provider;

import java.util.concurrent.Executor;

/** A factory that creates {@link FetchController}s. */
final class FetchControllerFactory {

  private final Provider<Application> application;
  private final Provider<Clock> clock;
  private final Provider<ClientConfig> clientConfig;
  private final Provider<DirectionsRequestHandler> requestHandler;
  private final Provider<Executor> executor;
  private final Provider<DirectionsDataExchange> dataExchange;

  FetchControllerFactory(
      Provider<Application> application,
      Provider<Clock> clock,
      Provider<ClientConfig> clientConfig,
      Provider<DirectionsRequestHandler> requestHandler,
      Provider<Executor> executor,
      Provider<DirectionsDataExchange> dataExchange) {
    // Positions count from 1 of 6 in constructor order, which is also the order of the
    // FetchController constructor arguments used in create.
    this.application = checkNotNull(application, 1, 6);
    this.clock = checkNotNull(clock, 2, 6);
    this.clientConfig = checkNotNull(clientConfig, 3, 6);
    this.requestHandler = checkNotNull(requestHandler, 4, 6);
    this.executor = checkNotNull(executor, 5, 6);
    this.dataExchange = checkNotNull(dataExchange, 6, 6);
  }

  FetchController create() {
    return new FetchController(
        checkNotNull(application.get(), 1, 6),
        checkNotNull(clock.get(), 2, 6),
        checkNotNull(clientConfig.get(), 3, 6),
        checkNotNull(requestHandler.get(), 4, 6),
        checkNotNull(executor.get(), 5, 6),
        checkNotNull(dataExchange.get(), 6, 6));
  }

  /**
   * Returns arg unchanged when it is non-null. For example, a null clock fails with a message
   * ending in Argument 2 of 6.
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
