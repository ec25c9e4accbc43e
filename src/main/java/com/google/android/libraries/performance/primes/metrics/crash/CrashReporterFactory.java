/*
 * Builds CrashReporter instances from injected providers. The constructor rejects any null
 * provider, and createReporter rejects any null argument or null provided value, with a
 * NullPointerException naming the argument's position. Each createReporter call pulls a fresh
 * executor, crash config and StatsFactory from its providers. timeoutProvider is handed on as a
 * provider rather than a value.
 */
package com.google.android.libraries.performance.primes.metrics.crash;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.stats.StatsFactory;
import config.ServingConfig;

import java.io.File;
import java.util.concurrent.Executor;

/** Factory class that assists with creating {@link CrashReporter} instances. */
final class CrashReporterFactory {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.aig.a_2<CrashConfig>>
      configProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> metricsProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<ServingConfig> timeoutProvider;

  CrashReporterFactory(
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.aig.a_2<CrashConfig>>
          configProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> metricsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<ServingConfig> timeoutProvider) {
    this.executorProvider = checkNotNull(executorProvider, 1, 4);
    this.configProvider = checkNotNull(configProvider, 2, 4);
    this.metricsProvider = checkNotNull(metricsProvider, 3, 4);
    this.timeoutProvider = checkNotNull(timeoutProvider, 4, 4);
  }

  /**
   * The index and count are joined with an empty string, so argument 2 of 4 produces a message
   * ending in "Argument 24".
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + argumentIndex
              + ""
              + argumentCount);
    }
    return reference;
  }

  /**
   * The positions 1 to 5 of 6 refer to the reporter's arguments; timeoutProvider is passed on
   * without a null check, because the constructor has already checked it.
   */
  final CrashReporter createReporter(
      cc_2<as_2<File>> directoryProvider, cc_2<as_2<String>> processNameProvider) {
    return new CrashReporter(
        checkNotNull(directoryProvider, 1, 6),
        checkNotNull(processNameProvider, 2, 6),
        checkNotNull(executorProvider.a(), 3, 6),
        checkNotNull(configProvider.a(), 4, 6),
        checkNotNull(metricsProvider.a(), 5, 6),
        timeoutProvider);
  }
}
