/*
 * Supplies FetchControllerFactory instances for injection. The static of method captures six
 * providers. Each get call builds a fresh FetchControllerFactory from the providers themselves,
 * not from their values, so nothing is resolved until that factory's create runs. No null checks
 * happen here; a null provider surfaces when get reaches the FetchControllerFactory constructor,
 * which throws NullPointerException.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.connectivity.ClientConfig;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestHandler;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.providers2.Provider;

import java.util.concurrent.Executor;

/** Provides {@link FetchControllerFactory} instances. */
public final class FetchControllerFactoryProvider implements Factory<FetchControllerFactory> {

  private final Provider<Application> application;
  private final Provider<Clock> clock;
  private final Provider<ClientConfig> clientConfig;
  private final Provider<DirectionsRequestHandler> requestHandler;
  private final Provider<Executor> executor;
  private final Provider<DirectionsDataExchange> dataExchange;

  /**
   * Private, so instances come only from of.
   */
  private FetchControllerFactoryProvider(
      Provider<Application> application,
      Provider<Clock> clock,
      Provider<ClientConfig> clientConfig,
      Provider<DirectionsRequestHandler> requestHandler,
      Provider<Executor> executor,
      Provider<DirectionsDataExchange> dataExchange) {
    this.application = application;
    this.clock = clock;
    this.clientConfig = clientConfig;
    this.requestHandler = requestHandler;
    this.executor = executor;
    this.dataExchange = dataExchange;
  }

  @Override
  public FetchControllerFactory get() {
    // Returns a new factory on every call; nothing is cached here, so a caller that wants one
    // shared factory has to hold on to it.
    return create(application, clock, clientConfig, requestHandler, executor, dataExchange);
  }

  public static FetchControllerFactoryProvider of(
      Provider<Application> application,
      Provider<Clock> clock,
      Provider<ClientConfig> clientConfig,
      Provider<DirectionsRequestHandler> requestHandler,
      Provider<Executor> executor,
      Provider<DirectionsDataExchange> dataExchange) {
    return new FetchControllerFactoryProvider(
        application, clock, clientConfig, requestHandler, executor, dataExchange);
  }

  /**
   * Passes the providers straight through, in the order the FetchControllerFactory constructor
   * expects.
   */
  private static FetchControllerFactory create(
      Provider<Application> application,
      Provider<Clock> clock,
      Provider<ClientConfig> clientConfig,
      Provider<DirectionsRequestHandler> requestHandler,
      Provider<Executor> executor,
      Provider<DirectionsDataExchange> dataExchange) {
    return new FetchControllerFactory(
        application, clock, clientConfig, requestHandler, executor, dataExchange);
  }
}
