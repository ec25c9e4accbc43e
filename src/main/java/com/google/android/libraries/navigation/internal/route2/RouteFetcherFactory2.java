/*
 * Injection factory that builds a RouteEngine from ten providers. create stores the providers in a
 * new factory, and each get() call hands them, unresolved, to a freshly constructed RouteEngine.
 * No provider's get() is called anywhere in this class, and nothing is cached, so repeated calls
 * yield distinct engines that share the same providers.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers.Provider2;
import com.google.android.libraries.navigation.internal.directions2.RouteRequestDispatcher;
import com.google.android.libraries.navigation.internal.directions2.RouteRequestFactory;
import com.google.android.libraries.navigation.internal.directions4.ExecutorFactory;
import com.google.android.libraries.navigation.internal.network.ClientConfig;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.tracking2.ResultCallback;

import java.util.concurrent.Executor;

/**
 * get() is declared to return Object, but the value is always a new RouteEngine.
 */
public final class RouteFetcherFactory2 implements Factory {
  /**
   * Each field keeps the provider passed to create at the matching position; none is checked or
   * resolved here.
   */
  private final Provider2<Application> applicationProvider;
  private final Provider2<Clock> clockProvider;
  private final Provider2<ClientConfig> connectivityProvider;
  private final Provider2<RouteRequestDispatcher> requestSenderProvider;
  private final Provider2<ExecutorFactory> cacheProvider;
  private final Provider2<ScheduledExecutor> schedulerProvider;
  private final Provider2<Executor> executorProvider;
  private final Provider2<MapController> eventBusProvider;
  private final Provider2<RouteRequestFactory> requestFactoryProvider;
  private final Provider2<ResultCallback> routeStoreProvider;

  /**
   * Private, so instances come only from create.
   */
  private RouteFetcherFactory2(Provider2<Application> applicationProvider, Provider2<Clock> clockProvider, Provider2<ClientConfig> connectivityProvider, Provider2<RouteRequestDispatcher> requestSenderProvider, Provider2<ExecutorFactory> cacheProvider, Provider2<ScheduledExecutor> schedulerProvider, Provider2<Executor> executorProvider, Provider2<MapController> eventBusProvider, Provider2<RouteRequestFactory> requestFactoryProvider, Provider2<ResultCallback> routeStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.clockProvider = clockProvider;
    this.connectivityProvider = connectivityProvider;
    this.requestSenderProvider = requestSenderProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.routeStoreProvider = routeStoreProvider;
  }

  /**
   * Each provider is passed through in this same order to the constructor and later to
   * RouteEngine; swapping two of the same shape would go unnoticed only where their type
   * parameters also match.
   */
  public static RouteFetcherFactory2 create(Provider2<Application> applicationProvider, Provider2<Clock> clockProvider, Provider2<ClientConfig> connectivityProvider, Provider2<RouteRequestDispatcher> requestSenderProvider, Provider2<ExecutorFactory> cacheProvider, Provider2<ScheduledExecutor> schedulerProvider, Provider2<Executor> executorProvider, Provider2<MapController> eventBusProvider, Provider2<RouteRequestFactory> requestFactoryProvider, Provider2<ResultCallback> routeStoreProvider) {
    return new RouteFetcherFactory2(applicationProvider, clockProvider, connectivityProvider, requestSenderProvider, cacheProvider, schedulerProvider, executorProvider, eventBusProvider, requestFactoryProvider, routeStoreProvider);
  }

  /**
   * Builds a fresh engine from the stored providers on every call; there is no caching between
   * calls.
   */
  private RouteEngine createRouteFetcher() {
    return newInstance(applicationProvider, clockProvider, connectivityProvider, requestSenderProvider, cacheProvider, schedulerProvider, executorProvider, eventBusProvider, requestFactoryProvider, routeStoreProvider);
  }

  /**
   * Static so the construction depends only on its arguments, not on any other state of the
   * factory.
   */
  private static RouteEngine newInstance(Provider2<Application> applicationProvider, Provider2<Clock> clockProvider, Provider2<ClientConfig> connectivityProvider, Provider2<RouteRequestDispatcher> requestSenderProvider, Provider2<ExecutorFactory> cacheProvider, Provider2<ScheduledExecutor> schedulerProvider, Provider2<Executor> executorProvider, Provider2<MapController> eventBusProvider, Provider2<RouteRequestFactory> requestFactoryProvider, Provider2<ResultCallback> routeStoreProvider) {
    return new RouteEngine(applicationProvider, clockProvider, connectivityProvider, requestSenderProvider, cacheProvider, schedulerProvider, executorProvider, eventBusProvider, requestFactoryProvider, routeStoreProvider);
  }

  /**
   * Entry point for the injection framework; returns a new RouteEngine per call.
   */
  @Override
  public final Object get() {
    return this.createRouteFetcher();
  }
}
