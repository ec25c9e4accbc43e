/*
 * Implements the map lifecycle callbacks with empty bodies, so attach, ready, detach and engine
 * events change no state. The constructor stores the display options, logging config and camera
 * providers in final fields and reads none of them. onMapDetached is the one callback that routes
 * further: it forwards its span name with a null event to the private onEventDispatched, which
 * also does nothing.
 */
package com.google.android.libraries.navigation.internal.mapclient;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.maplifecycle.MapLifecycleListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.providers.MapCamera;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.tracing2.TraceEvent;

import java.util.concurrent.ConcurrentHashMap;

import org.chromium.net.CronetEngine;

/**
 * Map lifecycle listener whose callbacks do no work.
 */
public class MapEventListener implements MapLifecycleListener {
  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/lx/c");

  private final DataProvider<NavigationDisplayOptions> displayOptions;
  private final Provider2<LoggingConfig> loggingConfig;
  private final Provider2<MapCamera> mapCamera;

  MapEventListener(
      Provider2<MapCamera> mapCamera,
      DataProvider<NavigationDisplayOptions> displayOptions,
      Provider2<LoggingConfig> loggingConfig,
      Clock clock) {
    // The map is created but not retained.
    new ConcurrentHashMap<>();
    this.displayOptions = displayOptions;
    this.loggingConfig = loggingConfig;
    this.mapCamera = mapCamera;
  }

  /**
   * synchronized makes the call take this instance's monitor even though the body is empty, so it
   * waits while another thread holds that monitor.
   */
  @Override
  public final synchronized void onMapReady(SpanName spanName) {
  }

  @Override
  public final void onEngineAvailable(CronetEngine engine) {
    // Do nothing.
  }

  @Override
  public final void onMapDetached(SpanName spanName) {
    // Passes null as the event, so onEventDispatched has to accept a missing event.
    this.onEventDispatched(spanName, null);
  }

  @Override
  public final void onMapAttached(SpanName spanName) {
    // Do nothing.
  }

  private void onEventDispatched(SpanName spanName, TraceEvent.Message event) {
  }
}
