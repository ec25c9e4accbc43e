/*
 * Builds a NavigationSession on demand from twenty-one injected providers. create passes the
 * providers to the private constructor, which stores them in final fields. Each get call goes to
 * buildSession, which calls get on every provider at that moment and hands the results, in a fixed
 * order, to newSession, which calls the NavigationSession constructor. The providers are the
 * factory's only state, so every get call resolves its dependencies afresh and builds a distinct
 * NavigationSession object; nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.tracking2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.sharing.FlagSource;
import com.google.android.libraries.navigation.internal.sharing.SessionSource;
import com.google.android.libraries.navigation.internal.clientparams.ClockProvider;
import com.google.android.libraries.navigation.internal.connectivity.HardwareConfig;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.fb.TrafficService;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.guidance6.LocationManagerHandle;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.logging2.LocationLogger;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.routes.RouteRegistry;
import com.google.android.libraries.navigation.internal.voice2.TrafficSource;

/**
 * Creates {@link NavigationSession} instances from their providers.
 */
public final class SessionFactory implements Factory {

  /**
   * Each field feeds the constructor parameter at the same position in buildSession's call; the
   * field name does not decide where its value goes.
   */
  private final Provider2<Context> contextProvider;
  private final Provider2<HardwareConfig> settingsProvider;
  private final Provider2<TrafficSource> routeProvider;
  private final Provider2<ClientSettings> executorProvider;
  private final Provider2<NavState> handlerProvider;
  private final Provider2<String> nameProvider;
  private final Provider2<LocationManagerHandle> listenerProvider;
  private final Provider2<RouteRegistry> stateProvider;
  /**
   * Two providers of the same type: swapping primaryProvider and secondaryProvider anywhere in the
   * chain would still compile but hand the executors to the wrong NavigationSession parameters.
   */
  private final Provider2<ScheduledExecutor> primaryProvider;
  private final Provider2<ScheduledExecutor> secondaryProvider;
  private final Provider2<DirectionsFeature> cacheProvider;
  private final Provider2<MetricsSession> storeProvider;
  /**
   * Two distinct Clock types are involved: this one is the imported time Clock, while
   * eventProvider supplies the fully qualified timing Clock.
   */
  private final Provider2<Clock> observerProvider;
  private final Provider2<EventBus2> dispatcherProvider;
  private final Provider2<ClockProvider> schedulerProvider;
  private final Provider2<com.google.android.libraries.navigation.internal.timing.Clock> eventProvider;
  private final Provider2<com.google.android.libraries.navigation.internal.carsignal.NavigationSession> policyProvider;
  /**
   * The Optional providers are passed through unchanged; the factory never unwraps or checks them,
   * so absence is carried as the Optional itself.
   */
  private final Provider2<Optional<SessionSource>> firstListProvider;
  private final Provider2<Optional<FlagSource>> secondListProvider;
  private final Provider2<LocationLogger> loaderProvider;
  private final Provider2<Optional<TrafficService>> lastListProvider;

  /**
   * Private, so instances come only from create; the constructor only copies references and calls
   * no provider, so building a factory has no side effects on the providers.
   */
  private SessionFactory(
      Provider2<Context> contextProvider,
      Provider2<HardwareConfig> settingsProvider,
      Provider2<TrafficSource> routeProvider,
      Provider2<ClientSettings> executorProvider,
      Provider2<NavState> handlerProvider,
      Provider2<String> nameProvider,
      Provider2<LocationManagerHandle> listenerProvider,
      Provider2<RouteRegistry> stateProvider,
      Provider2<ScheduledExecutor> primaryProvider,
      Provider2<ScheduledExecutor> secondaryProvider,
      Provider2<DirectionsFeature> cacheProvider,
      Provider2<MetricsSession> storeProvider,
      Provider2<Clock> observerProvider,
      Provider2<EventBus2> dispatcherProvider,
      Provider2<ClockProvider> schedulerProvider,
      Provider2<com.google.android.libraries.navigation.internal.timing.Clock> eventProvider,
      Provider2<com.google.android.libraries.navigation.internal.carsignal.NavigationSession> policyProvider,
      Provider2<Optional<SessionSource>> firstListProvider,
      Provider2<Optional<FlagSource>> secondListProvider,
      Provider2<LocationLogger> loaderProvider,
      Provider2<Optional<TrafficService>> lastListProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.routeProvider = routeProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
    this.nameProvider = nameProvider;
    this.listenerProvider = listenerProvider;
    this.stateProvider = stateProvider;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.observerProvider = observerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventProvider = eventProvider;
    this.policyProvider = policyProvider;
    this.firstListProvider = firstListProvider;
    this.secondListProvider = secondListProvider;
    this.loaderProvider = loaderProvider;
    this.lastListProvider = lastListProvider;
  }

  /**
   * Returns Object to satisfy the Factory interface; callers get a NavigationSession and must
   * cast. Every call runs the full build in buildSession.
   */
  @Override
  public Object get() {
    return buildSession();
  }

  /**
   * Static entry point that forwards its arguments in the same order to the private constructor;
   * the long positional list means two same-typed neighbours, such as the two executor providers,
   * can be reordered without a compile error.
   */
  public static SessionFactory create(
      Provider2<Context> contextProvider,
      Provider2<HardwareConfig> settingsProvider,
      Provider2<TrafficSource> routeProvider,
      Provider2<ClientSettings> executorProvider,
      Provider2<NavState> handlerProvider,
      Provider2<String> nameProvider,
      Provider2<LocationManagerHandle> listenerProvider,
      Provider2<RouteRegistry> stateProvider,
      Provider2<ScheduledExecutor> primaryProvider,
      Provider2<ScheduledExecutor> secondaryProvider,
      Provider2<DirectionsFeature> cacheProvider,
      Provider2<MetricsSession> storeProvider,
      Provider2<Clock> observerProvider,
      Provider2<EventBus2> dispatcherProvider,
      Provider2<ClockProvider> schedulerProvider,
      Provider2<com.google.android.libraries.navigation.internal.timing.Clock> eventProvider,
      Provider2<com.google.android.libraries.navigation.internal.carsignal.NavigationSession> policyProvider,
      Provider2<Optional<SessionSource>> firstListProvider,
      Provider2<Optional<FlagSource>> secondListProvider,
      Provider2<LocationLogger> loaderProvider,
      Provider2<Optional<TrafficService>> lastListProvider) {
    return new SessionFactory(
        contextProvider, settingsProvider, routeProvider, executorProvider, handlerProvider,
        nameProvider, listenerProvider, stateProvider, primaryProvider, secondaryProvider,
        cacheProvider, storeProvider, observerProvider, dispatcherProvider, schedulerProvider,
        eventProvider, policyProvider, firstListProvider, secondListProvider, loaderProvider,
        lastListProvider);
  }

  /**
   * Resolves every provider in declaration order, left to right as Java evaluates arguments, so
   * any provider that has side effects or fails runs at this point; an exception from one get
   * stops the build before NavigationSession is constructed.
   */
  private NavigationSession buildSession() {
    return newSession(
        contextProvider.get(), settingsProvider.get(), routeProvider.get(), executorProvider.get(),
        handlerProvider.get(), nameProvider.get(), listenerProvider.get(), stateProvider.get(),
        primaryProvider.get(), secondaryProvider.get(), cacheProvider.get(), storeProvider.get(),
        observerProvider.get(), dispatcherProvider.get(), schedulerProvider.get(),
        eventProvider.get(), policyProvider.get(), firstListProvider.get(), secondListProvider.get(),
        loaderProvider.get(), lastListProvider.get());
  }

  /**
   * Static and stateless: it takes already resolved dependencies and calls the NavigationSession
   * constructor with them in the same order, which keeps the resolution step in buildSession apart
   * from construction.
   */
  private static NavigationSession newSession(
      Context context,
      HardwareConfig hardwareConfig,
      TrafficSource trafficSource,
      ClientSettings clientSettings,
      NavState navState,
      String name,
      LocationManagerHandle locationManagerHandle,
      RouteRegistry routeRegistry,
      ScheduledExecutor primaryExecutor,
      ScheduledExecutor secondaryExecutor,
      DirectionsFeature directionsFeature,
      MetricsSession metricsSession,
      Clock clock,
      EventBus2 eventBus,
      ClockProvider clockProvider,
      com.google.android.libraries.navigation.internal.timing.Clock eventClock,
      com.google.android.libraries.navigation.internal.carsignal.NavigationSession navigationSession,
      Optional<SessionSource> sessionSource,
      Optional<FlagSource> flagSource,
      LocationLogger locationLogger,
      Optional<TrafficService> trafficService) {
    // Each call creates a new NavigationSession; whether the dependencies inside it are shared
    // between sessions depends only on what each provider returns.
    return new NavigationSession(
        context, hardwareConfig, trafficSource, clientSettings, navState, name,
        locationManagerHandle, routeRegistry, primaryExecutor, secondaryExecutor, directionsFeature,
        metricsSession, clock, eventBus, clockProvider, eventClock, navigationSession,
        sessionSource, flagSource, locationLogger, trafficService);
  }
}
