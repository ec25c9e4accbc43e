/*
 * Holds four injected providers and makes a new CrashReporterFactory each time a() is called, with
 * no caching. configProvider is passed through aih.j_2.a, whose result has the nested provider
 * type the factory constructor needs. The factory checks every provider for null when it is built,
 * so a null provider passed to create only fails later, on a().
 */
package com.google.android.libraries.performance.primes.metrics.crash;

import com.google.android.libraries.navigation.internal.stats.StatsFactory;
import config.ServingConfig;

import java.util.concurrent.Executor;

public final class CrashReporterFactoryProvider
    implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider;

  private final com.google.android.libraries.navigation.internal.ajg.a_2<CrashConfig> configProvider;

  private final com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> metricsProvider;

  private final com.google.android.libraries.navigation.internal.ajg.a_2<ServingConfig> timeoutProvider;

  /**
   * Private, so instances come only from create, which stores the providers as given.
   */
  private CrashReporterFactoryProvider(
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<CrashConfig> configProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> metricsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<ServingConfig> timeoutProvider) {
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.metricsProvider = metricsProvider;
    this.timeoutProvider = timeoutProvider;
  }

  public static CrashReporterFactoryProvider create(
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<CrashConfig> configProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> metricsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<ServingConfig> timeoutProvider) {
    return new CrashReporterFactoryProvider(
        executorProvider, configProvider, metricsProvider, timeoutProvider);
  }

  @Override
  public CrashReporterFactory a() {
    // Every call builds a separate factory; factories share the providers but not the values those
    // providers return.
    return buildFactory();
  }

  private CrashReporterFactory buildFactory() {
    return newFactory(
        executorProvider,
        com.google.android.libraries.navigation.internal.aih.j_2.a(configProvider),
        metricsProvider,
        timeoutProvider);
  }

  /**
   * The four arguments go straight to the factory constructor, whose null checks number them from
   * 1 to 4 in this order.
   */
  private static CrashReporterFactory newFactory(
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.aig.a_2<CrashConfig>>
          configProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> metricsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<ServingConfig> timeoutProvider) {
    return new CrashReporterFactory(
        executorProvider, configProvider, metricsProvider, timeoutProvider);
  }
}
