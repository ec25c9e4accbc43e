/*
 * Builds a new RadioStatusReporter on each get() call. The Clock provider is wrapped into a
 * DataProvider and passed on without calling get() here, so the reporter pulls the Clock on each
 * event. The MetricsSession is taken from its provider once, when the reporter is built, and is
 * used for its counter lookup.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.inject.DataProviders;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.radios.Clock;

/** Creates a {@link RadioStatusReporter} from its provided dependencies. */
public final class RadioStatusReporterFactory implements Factory {
  private final Provider<Clock> statusProvider;

  private final Provider<MetricsSession> loggerProvider;

  private RadioStatusReporterFactory(Provider<Clock> statusProvider,
      Provider<MetricsSession> loggerProvider) {
    this.statusProvider = statusProvider;
    this.loggerProvider = loggerProvider;
  }

  private static RadioStatusReporter newStatusHandler(DataProvider<Clock> statusProvider,
      MetricsSession loggerContext) {
    return new RadioStatusReporter(statusProvider, loggerContext);
  }

  public static RadioStatusReporterFactory create(Provider<Clock> statusProvider,
      Provider<MetricsSession> loggerProvider) {
    return new RadioStatusReporterFactory(statusProvider, loggerProvider);
  }

  /**
   * Returns Object for the Factory interface; callers cast the result to RadioStatusReporter.
   */
  @Override public Object get() {
    return buildHandler();
  }

  private RadioStatusReporter buildHandler() {
    // The argument order follows the reporter constructor: the data provider first, then the
    // metrics session.
    return newStatusHandler(DataProviders.dataProviderOf(statusProvider), loggerProvider.get());
  }
}
