/*
 * Supplies RerouteEtaControllerFactory objects through the Factory interface. The static create
 * stores the fifteen service providers without checking them. Each get call builds a new factory
 * from those providers. Null checks therefore happen in the factory's constructor at get time, not
 * when this object is created. Providers are passed through unresolved, so no service value is
 * fetched until the factory's own create runs.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.content.Context;

import com.google.android.libraries.navigation.internal.client.EventBusClient;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ClientSettings;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.map.MapState;
import com.google.android.libraries.navigation.internal.network.NetworkClient;
import com.google.android.libraries.navigation.internal.prefs.Preferences;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

/**
 * get returns Object, so callers must cast the result to RerouteEtaControllerFactory.
 */
public final class RerouteEtaControllerFactoryProvider implements Factory {
  /**
   * These fifteen fields appear in the same order as the factory constructor's parameters, and
   * that order must be kept when the list changes.
   */
  private final Provider2<EventBus2> eventBusProvider;
  private final Provider2<Preferences> preferencesProvider;
  private final Provider2<Clock> clockProvider;
  private final Provider2<Context> contextProvider;
  private final Provider2<NavState> navStateProvider;
  private final Provider2<MapController> mapControllerProvider;
  private final Provider2<ViewBinderProvider> viewBinderProviderProvider;
  private final Provider2<NavigationSession> sessionProvider;
  private final Provider2<ScheduledExecutor> scheduledExecutorProvider;
  private final Provider2<Executor> executorProvider;
  private final Provider2<NetworkClient> networkClientProvider;
  private final Provider2<EventBusClient> eventBusClientProvider;
  private final Provider2<Boolean> isGm3Provider;
  private final Provider2<MapState> mapStateProvider;
  private final Provider2<ClientSettings> clientSettingsProvider;

  /**
   * Private, so instances come only from the static create; no argument is null-checked here.
   */
  private RerouteEtaControllerFactoryProvider(Provider2<EventBus2> eventBusProvider,
			   Provider2<Preferences> preferencesProvider,
			   Provider2<Clock> clockProvider,
			   Provider2<Context> contextProvider,
			   Provider2<NavState> navStateProvider,
			   Provider2<MapController> mapControllerProvider,
			   Provider2<ViewBinderProvider> viewBinderProviderProvider,
			   Provider2<NavigationSession> sessionProvider,
			   Provider2<ScheduledExecutor> scheduledExecutorProvider,
			   Provider2<Executor> executorProvider,
			   Provider2<NetworkClient> networkClientProvider,
			   Provider2<EventBusClient> eventBusClientProvider,
			   Provider2<Boolean> isGm3Provider,
			   Provider2<MapState> mapStateProvider,
			   Provider2<ClientSettings> clientSettingsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
    this.navStateProvider = navStateProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.viewBinderProviderProvider = viewBinderProviderProvider;
    this.sessionProvider = sessionProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
    this.executorProvider = executorProvider;
    this.networkClientProvider = networkClientProvider;
    this.eventBusClientProvider = eventBusClientProvider;
    this.isGm3Provider = isGm3Provider;
    this.mapStateProvider = mapStateProvider;
    this.clientSettingsProvider = clientSettingsProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and keeps them unchanged; a null
   * provider is accepted here and fails only when get is called.
   */
  public static RerouteEtaControllerFactoryProvider create(Provider2<EventBus2> eventBusProvider,
				    Provider2<Preferences> preferencesProvider,
				    Provider2<Clock> clockProvider,
				    Provider2<Context> contextProvider,
				    Provider2<NavState> navStateProvider,
				    Provider2<MapController> mapControllerProvider,
				    Provider2<ViewBinderProvider> viewBinderProviderProvider,
				    Provider2<NavigationSession> sessionProvider,
				    Provider2<ScheduledExecutor> scheduledExecutorProvider,
				    Provider2<Executor> executorProvider,
				    Provider2<NetworkClient> networkClientProvider,
				    Provider2<EventBusClient> eventBusClientProvider,
				    Provider2<Boolean> isGm3Provider,
				    Provider2<MapState> mapStateProvider,
				    Provider2<ClientSettings> clientSettingsProvider) {
    // Nothing is built or fetched yet; this only records the providers.
    return new RerouteEtaControllerFactoryProvider(eventBusProvider, preferencesProvider, clockProvider, contextProvider, navStateProvider, mapControllerProvider, viewBinderProviderProvider, sessionProvider, scheduledExecutorProvider, executorProvider, networkClientProvider, eventBusClientProvider, isGm3Provider, mapStateProvider, clientSettingsProvider);
  }

  /**
   * Passes the stored fields to the static overload, which holds the actual construction.
   */
  private final RerouteEtaControllerFactory newInstance() {
    return newInstance(this.eventBusProvider, this.preferencesProvider, this.clockProvider, this.contextProvider, this.navStateProvider, this.mapControllerProvider, this.viewBinderProviderProvider, this.sessionProvider, this.scheduledExecutorProvider, this.executorProvider, this.networkClientProvider, this.eventBusClientProvider, this.isGm3Provider, this.mapStateProvider, this.clientSettingsProvider);
  }

  /**
   * Static, so it can build a factory from any set of providers without a holder instance.
   */
  private static RerouteEtaControllerFactory newInstance(Provider2<EventBus2> eventBusProvider,
			     Provider2<Preferences> preferencesProvider,
			     Provider2<Clock> clockProvider,
			     Provider2<Context> contextProvider,
			     Provider2<NavState> navStateProvider,
			     Provider2<MapController> mapControllerProvider,
			     Provider2<ViewBinderProvider> viewBinderProviderProvider,
			     Provider2<NavigationSession> sessionProvider,
			     Provider2<ScheduledExecutor> scheduledExecutorProvider,
			     Provider2<Executor> executorProvider,
			     Provider2<NetworkClient> networkClientProvider,
			     Provider2<EventBusClient> eventBusClientProvider,
			     Provider2<Boolean> isGm3Provider,
			     Provider2<MapState> mapStateProvider,
			     Provider2<ClientSettings> clientSettingsProvider) {
    // The factory constructor checks each provider in order and throws on the first null, naming
    // its position out of 15.
    return new RerouteEtaControllerFactory(eventBusProvider, preferencesProvider,
    			clockProvider, contextProvider,
    			navStateProvider, mapControllerProvider,
    			viewBinderProviderProvider, sessionProvider,
    			scheduledExecutorProvider, executorProvider,
    			networkClientProvider, eventBusClientProvider,
    			isGm3Provider, mapStateProvider,
    			clientSettingsProvider);
  }

  /**
   * Builds a new factory on every call, so two calls return different factory objects that share
   * the same providers.
   */
  @Override
  public final Object get() {
    return newInstance();
  }
}
