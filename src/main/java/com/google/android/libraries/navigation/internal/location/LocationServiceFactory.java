/*
 * Builds a LocationService from nineteen injected providers each time get() is called. The static
 * create method stores the providers. get() delegates to provide(), which resolves most of them
 * with get() and passes the results by position to the LocationService constructor through
 * newInstance. Three providers (navigation config, location settings source and metrics recorder)
 * are wrapped with Providers.lazy into DataProvider values instead of being resolved. Two more
 * (the optional provider list and the settings poller) are passed through unchanged. This class
 * caches nothing, so separate get() calls on one factory yield separate LocationService objects.
 */
package com.google.android.libraries.navigation.internal.location;

import android.content.Context;

import com.google.android.apps.gmm.location.navigation.NavigationController;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.clientsettings.ClientSettings;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.NavigationConfig;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.locationstatus.LocationSettingsSource;
import com.google.android.libraries.navigation.internal.locationstatus.LocationSettingsState;
import com.google.android.libraries.navigation.internal.locationstatus.ProviderList;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.navstate2.NavStateSupplier;
import com.google.android.libraries.navigation.internal.platform.ClockSource;
import com.google.android.libraries.navigation.internal.platform.LocationManagerHandle;
import com.google.android.libraries.navigation.internal.provision.Factory;
import com.google.android.libraries.navigation.internal.provision.Providers;
import com.google.android.libraries.navigation.internal.requests.RequestDispatcher;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.timing.TimeSource;

public final class LocationServiceFactory implements Factory {
  private final Provider2<Context> contextProvider;
  /**
   * Both executor providers have the type ScheduledExecutor, so only their position tells them
   * apart. The primary one must stay ahead of the secondary one in the fields, the constructor,
   * create, newInstance and provide. If the order is changed in one place, the two executors swap
   * with no compile error.
   */
  private final Provider2<ScheduledExecutor> executorProvider;
  private final Provider2<ScheduledExecutor> secondaryExecutorProvider;
  private final Provider2<EventBus2> eventBusProvider;
  private final Provider2<LocationManagerHandle> locationManagerHandleProvider;
  private final Provider2<ClockSource> clockSourceProvider;
  private final Provider2<RequestDispatcher> requestDispatcherProvider;
  private final Provider2<NavigationConfig> navigationConfigProvider;
  private final Provider2<ClientSettings> clientSettingsProvider;
  private final Provider2<Clock> clockProvider;
  private final Provider2<TimeSource> timeSourceProvider;
  private final Provider2<LocationSettingsSource> locationSettingsSourceProvider;
  private final Provider2<MetricsRecorder> metricsRecorderProvider;
  private final Provider2<LocationSettingsState> locationSettingsStateProvider;
  /**
   * This provider is stored and never resolved in provide(). The LocationService receives the
   * provider itself, so the Optional<ProviderList> is produced only when that provider is asked
   * for it.
   */
  private final Provider2<Optional<ProviderList>> providerListProvider;
  private final Provider2<NavigationController> navigationControllerProvider;
  /**
   * Like the provider list, this is handed on unresolved, so building the service does not
   * construct a LocationSettingsPoller.
   */
  private final Provider2<LocationSettingsPoller> settingsPollerProvider;
  private final Provider2<ProviderConfig> providerConfigProvider;
  private final Provider2<NavStateSupplier> navStateSupplierProvider;

  /**
   * The constructor is private, so instances come only from create. It stores references and
   * checks none of them for null. A null provider among those resolved in provide() therefore
   * surfaces as a NullPointerException on the first get().
   */
  private LocationServiceFactory(Provider2<Context> contextProvider, Provider2<ScheduledExecutor> executorProvider, Provider2<ScheduledExecutor> secondaryExecutorProvider, Provider2<EventBus2> eventBusProvider, Provider2<LocationManagerHandle> locationManagerHandleProvider, Provider2<ClockSource> clockSourceProvider, Provider2<RequestDispatcher> requestDispatcherProvider, Provider2<NavigationConfig> navigationConfigProvider, Provider2<ClientSettings> clientSettingsProvider, Provider2<Clock> clockProvider, Provider2<TimeSource> timeSourceProvider, Provider2<LocationSettingsSource> locationSettingsSourceProvider, Provider2<MetricsRecorder> metricsRecorderProvider, Provider2<LocationSettingsState> locationSettingsStateProvider, Provider2<Optional<ProviderList>> providerListProvider, Provider2<NavigationController> navigationControllerProvider, Provider2<LocationSettingsPoller> settingsPollerProvider, Provider2<ProviderConfig> providerConfigProvider, Provider2<NavStateSupplier> navStateSupplierProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.secondaryExecutorProvider = secondaryExecutorProvider;
    this.eventBusProvider = eventBusProvider;
    this.locationManagerHandleProvider = locationManagerHandleProvider;
    this.clockSourceProvider = clockSourceProvider;
    this.requestDispatcherProvider = requestDispatcherProvider;
    this.navigationConfigProvider = navigationConfigProvider;
    this.clientSettingsProvider = clientSettingsProvider;
    this.clockProvider = clockProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.locationSettingsSourceProvider = locationSettingsSourceProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.locationSettingsStateProvider = locationSettingsStateProvider;
    this.providerListProvider = providerListProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.settingsPollerProvider = settingsPollerProvider;
    this.providerConfigProvider = providerConfigProvider;
    this.navStateSupplierProvider = navStateSupplierProvider;
  }

  /**
   * This is a positional pass-through: the argument order must match the LocationService
   * constructor exactly. The adjacent executor parameters share a type, so a mismatch between them
   * would still compile.
   */
  private static LocationService newInstance(Context context, ScheduledExecutor scheduledExecutor, ScheduledExecutor secondaryExecutor, EventBus2 eventBus2, LocationManagerHandle locationManagerHandle, ClockSource clockSource, RequestDispatcher requestDispatcher, DataProvider<NavigationConfig> navigationConfig, ClientSettings clientSettings, Clock clock, TimeSource timeSource, DataProvider<LocationSettingsSource> locationSettingsSource, DataProvider<MetricsRecorder> metricsRecorder, LocationSettingsState locationSettingsState, Provider2<Optional<ProviderList>> providerListProvider, NavigationController navigationController, Provider2<LocationSettingsPoller> settingsPollerProvider, ProviderConfig providerConfig, NavStateSupplier navStateSupplier) {
    return new LocationService(context, scheduledExecutor, secondaryExecutor, eventBus2, locationManagerHandle, clockSource, requestDispatcher, navigationConfig, clientSettings, clock, timeSource, locationSettingsSource, metricsRecorder, locationSettingsState, providerListProvider, navigationController, settingsPollerProvider, providerConfig, navStateSupplier);
  }

  /**
   * This is the static entry point in place of the private constructor. It takes the providers in
   * field order and resolves none of them, so creating the factory builds no dependency.
   */
  public static LocationServiceFactory create(Provider2<Context> contextProvider, Provider2<ScheduledExecutor> executorProvider, Provider2<ScheduledExecutor> secondaryExecutorProvider, Provider2<EventBus2> eventBusProvider, Provider2<LocationManagerHandle> locationManagerHandleProvider, Provider2<ClockSource> clockSourceProvider, Provider2<RequestDispatcher> requestDispatcherProvider, Provider2<NavigationConfig> navigationConfigProvider, Provider2<ClientSettings> clientSettingsProvider, Provider2<Clock> clockProvider, Provider2<TimeSource> timeSourceProvider, Provider2<LocationSettingsSource> locationSettingsSourceProvider, Provider2<MetricsRecorder> metricsRecorderProvider, Provider2<LocationSettingsState> locationSettingsStateProvider, Provider2<Optional<ProviderList>> providerListProvider, Provider2<NavigationController> navigationControllerProvider, Provider2<LocationSettingsPoller> settingsPollerProvider, Provider2<ProviderConfig> providerConfigProvider, Provider2<NavStateSupplier> navStateSupplierProvider) {
    return new LocationServiceFactory(contextProvider, executorProvider, secondaryExecutorProvider, eventBusProvider, locationManagerHandleProvider, clockSourceProvider, requestDispatcherProvider, navigationConfigProvider, clientSettingsProvider, clockProvider, timeSourceProvider, locationSettingsSourceProvider, metricsRecorderProvider, locationSettingsStateProvider, providerListProvider, navigationControllerProvider, settingsPollerProvider, providerConfigProvider, navStateSupplierProvider);
  }

  /**
   * The Factory interface types the result as Object, so callers cast it to LocationService. Each
   * call runs provide() again and builds a fresh service.
   */
  @Override
  public final Object get() {
    return provide();
  }

  /**
   * Java evaluates arguments left to right, so the resolved providers are asked in field order,
   * from context through the navigation state supplier. An exception from any of them aborts
   * construction before newInstance runs. Providers.lazy receives the provider object, not a get()
   * result.
   */
  private final LocationService provide() {
    return newInstance(this.contextProvider.get(), this.executorProvider.get(), this.secondaryExecutorProvider.get(), this.eventBusProvider.get(), this.locationManagerHandleProvider.get(), this.clockSourceProvider.get(), this.requestDispatcherProvider.get(), Providers.lazy(this.navigationConfigProvider), this.clientSettingsProvider.get(), this.clockProvider.get(), this.timeSourceProvider.get(), Providers.lazy(this.locationSettingsSourceProvider), Providers.lazy(this.metricsRecorderProvider), this.locationSettingsStateProvider.get(), this.providerListProvider, this.navigationControllerProvider.get(), this.settingsPollerProvider, this.providerConfigProvider.get(), this.navStateSupplierProvider.get());
  }
}
