/*
 * Assembles a PassPointConverter from ten injected dependencies. create stores ten providers. Each
 * get() resolves nine of them on the spot, wraps the SensorSource provider in a DataProvider
 * without calling it, and passes everything by position to a new PassPointConverter. Every call
 * therefore builds a separate converter with freshly requested dependencies.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.app.Application;

import com.google.android.libraries.navigation.internal.db.ConfigStore;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.guidance.GuidanceSource;
import com.google.android.libraries.navigation.internal.inject.DataProviders;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.requests.RequestDispatcher;
import com.google.android.libraries.navigation.internal.sensors.SensorSource;
import com.google.android.libraries.navigation.internal.session.RadioListener;

/** Creates a {@link PassPointConverter} from its provided dependencies. */
public final class ServiceFactory implements Factory {
  /**
   * Match each field by its generic type and position; the constructor, create, newService and
   * buildService all pass these in the same order.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<EventBus2> contextProvider;

  private final Provider<RequestDispatcher> clockProvider;

  private final Provider<LocationSource> locationProvider;

  private final Provider<GuidanceSource> configProvider;

  /**
   * timerProvider and listenerProvider share the type Provider<RadioListener>, so the compiler
   * cannot catch a swap between them; buildService passes timer sixth and listener eighth.
   */
  private final Provider<RadioListener> timerProvider;

  /**
   * The only provider not resolved in buildService; it is handed over wrapped as a DataProvider.
   */
  private final Provider<SensorSource> sensorProvider;

  private final Provider<RadioListener> listenerProvider;

  private final Provider<ConfigStore> storeProvider;

  private final Provider<MetricsSession> metricsProvider;

  private ServiceFactory(Provider<Application> applicationProvider,
      Provider<EventBus2> contextProvider, Provider<RequestDispatcher> clockProvider,
      Provider<LocationSource> locationProvider, Provider<GuidanceSource> configProvider,
      Provider<RadioListener> timerProvider, Provider<SensorSource> sensorProvider,
      Provider<RadioListener> listenerProvider, Provider<ConfigStore> storeProvider,
      Provider<MetricsSession> metricsProvider) {
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.locationProvider = locationProvider;
    this.configProvider = configProvider;
    this.timerProvider = timerProvider;
    this.sensorProvider = sensorProvider;
    this.listenerProvider = listenerProvider;
    this.storeProvider = storeProvider;
    this.metricsProvider = metricsProvider;
  }

  /**
   * Takes the sensor as DataProvider<SensorSource>, unlike every other argument, which arrives
   * already resolved.
   */
  private static PassPointConverter newService(Application application, EventBus2 eventBus,
      RequestDispatcher clock, LocationSource location, GuidanceSource config, RadioListener timer,
      DataProvider<SensorSource> sensor, RadioListener listener, ConfigStore store,
      MetricsSession metrics) {
    return new PassPointConverter(application, eventBus, clock, location, config, timer, sensor, listener, store, metrics);
  }

  /**
   * The public entry point, since the constructor is private; the argument order here must match
   * the constructor's.
   */
  public static ServiceFactory create(Provider<Application> applicationProvider,
      Provider<EventBus2> contextProvider, Provider<RequestDispatcher> clockProvider,
      Provider<LocationSource> locationProvider, Provider<GuidanceSource> configProvider,
      Provider<RadioListener> timerProvider, Provider<SensorSource> sensorProvider,
      Provider<RadioListener> listenerProvider, Provider<ConfigStore> storeProvider,
      Provider<MetricsSession> metricsProvider) {
    return new ServiceFactory(applicationProvider, contextProvider, clockProvider, locationProvider, configProvider, timerProvider, sensorProvider, listenerProvider, storeProvider, metricsProvider);
  }

  /**
   * Returns Object for the Factory interface; callers cast the result to PassPointConverter.
   */
  @Override public Object get() {
    return buildService();
  }

  private PassPointConverter buildService() {
    // Calls get() on nine providers in argument order; if any of them throws, the exception
    // propagates and no converter is built.
    return newService(applicationProvider.get(), contextProvider.get(), clockProvider.get(), locationProvider.get(), configProvider.get(), timerProvider.get(), DataProviders.dataProviderOf(sensorProvider), listenerProvider.get(), storeProvider.get(), metricsProvider.get());
  }
}
