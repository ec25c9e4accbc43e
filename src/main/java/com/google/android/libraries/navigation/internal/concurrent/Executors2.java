/*
 * Builds executors: wrap adds a serial wrapper without nesting, and wrapScheduled reuses the
 * specs' executor when it already schedules, else builds a JsonUtils over the same specs, flags
 * and clock.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Factory methods to construct {@link Executor} and {@link ScheduledExecutorService} instances.
 */
public final class Executors2 {
  public static Executor wrap(Executor executor) {
    // Already serial executors are returned as they are, so repeated wrap calls don't nest.
    if (executor instanceof SerialExecutor) {
      return executor;
    }

    return new SerialExecutor(executor);
  }

  public static ScheduledExecutorService wrapScheduled(
      DataProvider<ThreadSpecs> specs, NavigationFeatureFlags featureFlags, Clock clock) {
    Executor executor = specs.get().executorFor(featureFlags);
    if (executor instanceof ScheduledExecutorService) {
      return (ScheduledExecutorService) executor;
    }

    return new JsonUtils(specs, featureFlags, clock);
  }
}
