/*
 * Builds SearchRouteCallback instances for an injection graph. create stores twenty-three typed
 * providers, and each get call passes all of them, still unresolved, through buildComponent and
 * assemble into a new SearchRouteCallback. The factory never calls any provider itself, so when
 * and whether each dependency is resolved is left to SearchRouteCallback. It keeps no other state
 * and caches nothing, so every get returns a distinct object. The same parameter sequence is
 * repeated in create, the constructor, assemble and the final constructor call, and a change to
 * the dependency list has to be made in all four places.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.cj.FeatureFlags;
import com.google.android.libraries.navigation.internal.clientparams.ClientParams;
import com.google.android.libraries.navigation.internal.locationsettings.LocationSettingsState;
import com.google.android.libraries.navigation.internal.locationsettings.ProviderList;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.guidance6.ClockSource;
import com.google.android.libraries.navigation.internal.guidance6.LocationManagerHandle;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.configuration.ConfigHolder;
import com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.navstate2.NavStateSupplier;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.observers.EventObserver;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.roadgraph.RoadGraph;
import com.google.android.libraries.navigation.internal.sensordispatch.ExecutingListener;
import com.google.android.libraries.navigation.internal.tb.ItemSupplier;
import com.google.android.libraries.navigation.internal.tracing.Listener;

import java.util.concurrent.Executor;

/**
 * Implements the injection Factory contract, whose get returns Object; the object produced here is
 * always a SearchRouteCallback, so a caller that needs that type must cast.
 */
public final class NavigationComponentFactory implements Factory {
   /**
    * Named like a value but typed as a provider of Context; like every field below, it is stored
    * as given and only handed on, never invoked in this class.
    */
   private final Provider2<Context> context;
   /**
    * A provider of an Optional, so the list it yields may be absent; this class neither unwraps
    * nor checks it and leaves the absent case to SearchRouteCallback.
    */
   private final Provider2<Optional<ProviderList>> eventSourceProvider;
   private final Provider2<NavState> navStateProvider;
   private final Provider2<NavStateSupplier> navStateSupplierProvider;
   /**
    * Also an Optional-valued provider, so a road graph may be absent; any handling of that case
    * happens downstream.
    */
   private final Provider2<Optional<RoadGraph>> roadGraphProvider;
   private final Provider2<LocationManagerHandle> locationManagerHandleProvider;
   private final Provider2<ClockSource> clockSourceProvider;
   private final Provider2<FeatureFlags> featureFlagsProvider;
   private final Provider2<ItemSupplier> tracerProvider;
   private final Provider2<Listener> listenerProvider;
   private final Provider2<EventBus2> eventBusProvider;
   private final Provider2<RequestDispatcher> requestDispatcherProvider;
   private final Provider2<Clock> clockProvider;
   private final Provider2<ScheduledExecutor> scheduledExecutorProvider;
   private final Provider2<Executor> executorProvider;
   private final Provider2<Looper> looperProvider;
   private final Provider2<MetricsRecorder> metricsRecorderProvider;
   private final Provider2<EventObserver> eventObserverProvider;
   private final Provider2<ClientParams> clientParamsProvider;
   private final Provider2<ClientSettings> clientSettingsProvider;
   private final Provider2<ConfigHolder> configHolderProvider;
   private final Provider2<LocationSettingsState> locationSettingsStateProvider;
   private final Provider2<ExecutingListener> executingListenerProvider;

   /**
    * Private, so instances come only from create; it copies references without null checks, so a
    * null provider would be stored and passed on unchanged.
    */
   private NavigationComponentFactory(Provider2<Context> context,
         Provider2<Optional<ProviderList>> eventSourceProvider,
         Provider2<NavState> navStateProvider,
         Provider2<NavStateSupplier> navStateSupplierProvider,
         Provider2<Optional<RoadGraph>> roadGraphProvider,
         Provider2<LocationManagerHandle> locationManagerHandleProvider,
         Provider2<ClockSource> clockSourceProvider,
         Provider2<FeatureFlags> featureFlagsProvider,
         Provider2<ItemSupplier> tracerProvider,
         Provider2<Listener> listenerProvider,
         Provider2<EventBus2> eventBusProvider,
         Provider2<RequestDispatcher> requestDispatcherProvider,
         Provider2<Clock> clockProvider,
         Provider2<ScheduledExecutor> scheduledExecutorProvider,
         Provider2<Executor> executorProvider,
         Provider2<Looper> looperProvider,
         Provider2<MetricsRecorder> metricsRecorderProvider,
         Provider2<EventObserver> eventObserverProvider,
         Provider2<ClientParams> clientParamsProvider,
         Provider2<ClientSettings> clientSettingsProvider,
         Provider2<ConfigHolder> configHolderProvider,
         Provider2<LocationSettingsState> locationSettingsStateProvider,
         Provider2<ExecutingListener> executingListenerProvider) {
      // Each assignment is a plain reference copy; the factory keeps these for its lifetime and
      // hands the same provider objects to every component it builds.
      this.context = context;
      this.eventSourceProvider = eventSourceProvider;
      this.navStateProvider = navStateProvider;
      this.navStateSupplierProvider = navStateSupplierProvider;
      this.roadGraphProvider = roadGraphProvider;
      this.locationManagerHandleProvider = locationManagerHandleProvider;
      this.clockSourceProvider = clockSourceProvider;
      this.featureFlagsProvider = featureFlagsProvider;
      this.tracerProvider = tracerProvider;
      this.listenerProvider = listenerProvider;
      this.eventBusProvider = eventBusProvider;
      this.requestDispatcherProvider = requestDispatcherProvider;
      this.clockProvider = clockProvider;
      this.scheduledExecutorProvider = scheduledExecutorProvider;
      this.executorProvider = executorProvider;
      this.looperProvider = looperProvider;
      this.metricsRecorderProvider = metricsRecorderProvider;
      this.eventObserverProvider = eventObserverProvider;
      this.clientParamsProvider = clientParamsProvider;
      this.clientSettingsProvider = clientSettingsProvider;
      this.configHolderProvider = configHolderProvider;
      this.locationSettingsStateProvider = locationSettingsStateProvider;
      this.executingListenerProvider = executingListenerProvider;
   }

   /**
    * Static entry point for obtaining the factory; it adds no validation, so the factory is only
    * as complete as the providers passed in.
    */
   public static NavigationComponentFactory create(Provider2<Context> context,
         Provider2<Optional<ProviderList>> eventSourceProvider,
         Provider2<NavState> navStateProvider,
         Provider2<NavStateSupplier> navStateSupplierProvider,
         Provider2<Optional<RoadGraph>> roadGraphProvider,
         Provider2<LocationManagerHandle> locationManagerHandleProvider,
         Provider2<ClockSource> clockSourceProvider,
         Provider2<FeatureFlags> featureFlagsProvider,
         Provider2<ItemSupplier> tracerProvider,
         Provider2<Listener> listenerProvider,
         Provider2<EventBus2> eventBusProvider,
         Provider2<RequestDispatcher> requestDispatcherProvider,
         Provider2<Clock> clockProvider,
         Provider2<ScheduledExecutor> scheduledExecutorProvider,
         Provider2<Executor> executorProvider,
         Provider2<Looper> looperProvider,
         Provider2<MetricsRecorder> metricsRecorderProvider,
         Provider2<EventObserver> eventObserverProvider,
         Provider2<ClientParams> clientParamsProvider,
         Provider2<ClientSettings> clientSettingsProvider,
         Provider2<ConfigHolder> configHolderProvider,
         Provider2<LocationSettingsState> locationSettingsStateProvider,
         Provider2<ExecutingListener> executingListenerProvider) {
      // Returns a fresh factory on each call; factories created with different provider sets share
      // nothing.
      return new NavigationComponentFactory(context, eventSourceProvider, navStateProvider, navStateSupplierProvider, roadGraphProvider, locationManagerHandleProvider, clockSourceProvider, featureFlagsProvider, tracerProvider, listenerProvider, eventBusProvider, requestDispatcherProvider, clockProvider, scheduledExecutorProvider, executorProvider, looperProvider, metricsRecorderProvider, eventObserverProvider, clientParamsProvider, clientSettingsProvider, configHolderProvider, locationSettingsStateProvider, executingListenerProvider);
   }

   @Override
   public final Object get() {
      return this.buildComponent();
   }

   /**
    * Keeps the SearchRouteCallback type internally even though get widens the result to Object.
    */
   private final SearchRouteCallback buildComponent() {
      // Passes the fields in declaration order; a field added to the class but left out of this
      // call would never reach the built component.
      return assemble(this.context, this.eventSourceProvider, this.navStateProvider, this.navStateSupplierProvider, this.roadGraphProvider, this.locationManagerHandleProvider, this.clockSourceProvider, this.featureFlagsProvider, this.tracerProvider, this.listenerProvider, this.eventBusProvider, this.requestDispatcherProvider, this.clockProvider, this.scheduledExecutorProvider, this.executorProvider, this.looperProvider, this.metricsRecorderProvider, this.eventObserverProvider, this.clientParamsProvider, this.clientSettingsProvider, this.configHolderProvider, this.locationSettingsStateProvider, this.executingListenerProvider);
   }

   /**
    * Static and free of instance state, so the result depends only on its arguments; the providers
    * go through as providers, meaning the objects they supply are obtained, if ever, by
    * SearchRouteCallback and not when the factory's get runs.
    */
   private static SearchRouteCallback assemble(Provider2<Context> context,
         Provider2<Optional<ProviderList>> eventSourceProvider,
         Provider2<NavState> navStateProvider,
         Provider2<NavStateSupplier> navStateSupplierProvider,
         Provider2<Optional<RoadGraph>> roadGraphProvider,
         Provider2<LocationManagerHandle> locationManagerHandleProvider,
         Provider2<ClockSource> clockSourceProvider,
         Provider2<FeatureFlags> featureFlagsProvider,
         Provider2<ItemSupplier> tracerProvider,
         Provider2<Listener> listenerProvider,
         Provider2<EventBus2> eventBusProvider,
         Provider2<RequestDispatcher> requestDispatcherProvider,
         Provider2<Clock> clockProvider,
         Provider2<ScheduledExecutor> scheduledExecutorProvider,
         Provider2<Executor> executorProvider,
         Provider2<Looper> looperProvider,
         Provider2<MetricsRecorder> metricsRecorderProvider,
         Provider2<EventObserver> eventObserverProvider,
         Provider2<ClientParams> clientParamsProvider,
         Provider2<ClientSettings> clientSettingsProvider,
         Provider2<ConfigHolder> configHolderProvider,
         Provider2<LocationSettingsState> locationSettingsStateProvider,
         Provider2<ExecutingListener> executingListenerProvider) {
      // This argument list repeats the parameter order of this method, and it has to line up with
      // the parameter order of SearchRouteCallback's constructor.
      return new SearchRouteCallback(context, eventSourceProvider, navStateProvider, navStateSupplierProvider, roadGraphProvider, locationManagerHandleProvider, clockSourceProvider, featureFlagsProvider, tracerProvider, listenerProvider, eventBusProvider, requestDispatcherProvider, clockProvider, scheduledExecutorProvider, executorProvider, looperProvider, metricsRecorderProvider, eventObserverProvider, clientParamsProvider, clientSettingsProvider, configHolderProvider, locationSettingsStateProvider, executingListenerProvider);
   }
}
