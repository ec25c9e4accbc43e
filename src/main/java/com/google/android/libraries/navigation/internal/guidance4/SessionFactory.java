package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.collect.MapBuilder;
import com.google.android.libraries.navigation.internal.collect.ReferenceStrength;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates {@link EventLogger} instances.
 */
final class SessionFactory {
  /**
   * Holds the latest logger weakly, so that it is shut down once a newer one replaces it.
   */
  private static final Map<Boolean, EventLogger> weakEventLoggerMap =
      new MapBuilder().strength(ReferenceStrength.WEAK).makeMap();

  /**
   * When singleActiveLogger is set, a new logger replaces the previous one and shuts it down. The
   * isAutoRerouting argument is passed on to the logger.
   */
  public static EventLogger create(ClientSettings clientSettings, final Clock clock, final ScheduledExecutor navigationThread, final RouteConfig routeConfig, final Counters counters, final Counters alternateCounters, final ProgressSource progressSource, final Options2 navFlags, final RouteState eventBus, final MetricsSession metricsSession, final AtomicInteger directionsGeneration, final boolean isAutoRerouting) {
    final EventLogger logger = new EventLogger(clientSettings, clock, navigationThread, routeConfig, counters, alternateCounters, progressSource, navFlags, eventBus, metricsSession, directionsGeneration, isAutoRerouting);
    if (routeConfig.params.singleActiveLogger) {
      // The fixed key false keeps at most one entry, so put returns the logger that was active
      // until now.
      Object replacedLogger = weakEventLoggerMap.put(false, logger);
      // The old entry can be null on the first call or once the weak reference has been cleared,
      // in which case there is nothing to shut down.
      if (replacedLogger != null) {
        EventLogger session = (EventLogger) replacedLogger;
        session.shutdown();
      }
    }
    return logger;
  }
}
