/*
 * Builds a MapEventListener on each get() call from five injected providers. create stores the
 * providers without reading them. get() resolves application and clock at once, passes mapCamera
 * and loggingConfig on as providers, and wraps displayOptions with Providers.of into a
 * DataProvider before handing everything to newMapEventListener.
 */
package com.google.android.libraries.navigation.internal.mapclient;

import android.app.Application;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.providers.MapCamera;
import com.google.android.libraries.navigation.internal.supply.Provider2;

/**
 * Provisions instances of {@link MapEventListener}.
 */
public final class MapClientFactory implements Factory {

  private final Provider2<Application> application;
  private final Provider2<MapCamera> mapCamera;
  private final Provider2<NavigationDisplayOptions> displayOptions;
  private final Provider2<LoggingConfig> loggingConfig;
  private final Provider2<Clock> clock;

  private MapClientFactory(
      Provider2<Application> application,
      Provider2<MapCamera> mapCamera,
      Provider2<NavigationDisplayOptions> displayOptions,
      Provider2<LoggingConfig> loggingConfig,
      Provider2<Clock> clock) {
    this.application = application;
    this.mapCamera = mapCamera;
    this.displayOptions = displayOptions;
    this.loggingConfig = loggingConfig;
    this.clock = clock;
  }

  @Override
  public final Object get() {
    // application.get() and clock.get() run on every call. newMapEventListener receives the
    // resolved Application, but the listener constructor takes only the other four values.
    return newMapEventListener(
        application.get(),
        mapCamera,
        Providers.of(displayOptions),
        loggingConfig,
        clock.get());
  }

  /**
   * The providers are stored as given, so nothing is resolved until get() is called. Each get()
   * then builds a new listener rather than reusing one.
   */
  public static MapClientFactory create(
      Provider2<Application> application,
      Provider2<MapCamera> mapCamera,
      Provider2<NavigationDisplayOptions> displayOptions,
      Provider2<LoggingConfig> loggingConfig,
      Provider2<Clock> clock) {
    return new MapClientFactory(
        application, mapCamera, displayOptions, loggingConfig, clock);
  }

  private static MapEventListener newMapEventListener(
      Application application,
      Provider2<MapCamera> mapCamera,
      DataProvider<NavigationDisplayOptions> displayOptions,
      Provider2<LoggingConfig> loggingConfig,
      Clock clock) {
    return new MapEventListener(mapCamera, displayOptions, loggingConfig, clock);
  }
}
