/*
 * Maps a TransportType to the TransportProvider that creates transports of that type. PAINT,
 * NAV_SDK_USAGE_SERVER, HTTP and MAPS_MOBILE_SDKS get their injected instances directly. CHIME
 * obtains its provider from a Provider<Object> and casts it. Every other type falls back to the
 * Cronet provider after usageReporter has been called. TransportRouterFactory builds each router.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.logging.ClassLogger;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.routing.TransportType;
import com.google.android.libraries.navigation.internal.events.EventParamsFactory;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsTransport;
import com.google.android.libraries.navigation.internal.http.HttpTransport;
import com.google.android.libraries.navigation.internal.paint.PaintTransport;
import com.google.android.libraries.navigation.internal.style.StyleMessage;
import com.google.android.libraries.navigation.internal.mapsmobile.MapsMobileTransport;
import com.google.android.libraries.navigation.internal.mapsmobile.UserInfoApi;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A routing facade to determine what provider to use based on the {@link TransportType}.
 */
public class TransportRouter {

  @SuppressWarnings("unused")
  private static final ClassLogger logger = ClassLogger.forClass("com/google/android/libraries/navigation/internal/iv/j");

  private final AtomicBoolean initialized = new AtomicBoolean(true);

  private final AtomicBoolean ready = new AtomicBoolean(false);

  /**
   * Default result for any TransportType that none of the explicit checks match.
   */
  private final CronetTransportProvider cronetProvider;

  private final Provider<TransportProvider> transportProvider;

  private final Provider<EventParamsFactory> usageReporter;

  private final PaintTransport paintProvider;

  /**
   * Typed Provider<Object>; selectProvider casts what it yields to TransportProvider.
   */
  private final Provider<Object> chimeProvider;

  private final AnalyticsTransport analyticsProvider;

  private final UserInfoApi usageServerProvider;

  private final HttpTransport httpProvider;

  private final MapsMobileTransport mapsMobileProvider;

  /**
   * Package-private; TransportRouterFactory.newRouter is the caller shown.
   */
  TransportRouter(
          CronetTransportProvider cronetProvider,
          Provider<TransportProvider> transportProvider,
          Provider<EventParamsFactory> usageReporter,
          PaintTransport paintProvider,
          Provider<Object> chimeProvider,
          AnalyticsTransport analyticsProvider,
          UserInfoApi usageServerProvider,
          HttpTransport httpProvider,
          MapsMobileTransport mapsMobileProvider) {
    this.cronetProvider = cronetProvider;
    this.transportProvider = transportProvider;
    this.usageReporter = usageReporter;
    this.paintProvider = paintProvider;
    this.chimeProvider = chimeProvider;
    this.analyticsProvider = analyticsProvider;
    this.usageServerProvider = usageServerProvider;
    this.httpProvider = httpProvider;
    this.mapsMobileProvider = mapsMobileProvider;
  }

  /**
   * Selects a TransportProvider based on {@link TransportType}.
   */
  public <Q extends StyleMessage> TransportProvider selectProvider(Q request, TransportType requestType) {
    // The checks run in order and the first match returns, so these four types never reach the
    // CHIME or Cronet path below and never call usageReporter.
    if (requestType.equals(TransportType.PAINT)) {
      return paintProvider;
    } else if (requestType.equals(TransportType.NAV_SDK_USAGE_SERVER)) {
      return usageServerProvider;
    } else if (requestType.equals(TransportType.HTTP)) {
      return httpProvider;
    } else if (requestType.equals(TransportType.MAPS_MOBILE_SDKS)) {
      return mapsMobileProvider;
    }

    initialized.get();

    TransportProvider provider = cronetProvider;

    // The CHIME provider is fetched through chimeProvider.get() on every call and then cast. If
    // that object does not implement TransportProvider, the cast throws ClassCastException.
    if (requestType.equals(TransportType.CHIME)) {
      provider = (TransportProvider) chimeProvider.get();
    } else {
      // For any type other than CHIME and the four handled above, usageReporter.get().create()
      // runs before the Cronet provider is returned, and its return value is not kept.
      usageReporter.get().create();
    }

    ready.get();

    return provider;
  }
}
