/*
 * Injection factory that yields a Scheduler. create stores a provider of ScheduledExecutorService.
 * Each get call then fetches an executor from it, wraps it through SchedulerFactory and passes the
 * result through Providers2.checkProvided, so no executor is obtained until get runs.
 */
package com.google.android.libraries.navigation.internal.scheduling2;

import com.google.android.libraries.navigation.internal.concurrent.Scheduler;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

import java.util.concurrent.ScheduledExecutorService;

/** A provider for basic scheduling. */
public final class SchedulerProvider implements Factory {
  /**
   * This provider is queried again on every get rather than once at construction.
   */
  private final Provider2<ScheduledExecutorService> serviceProvider;

  private SchedulerProvider(Provider2<ScheduledExecutorService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static SchedulerProvider create(
      Provider2<ScheduledExecutorService> serviceProvider) {
    return new SchedulerProvider(serviceProvider);
  }

  /**
   * Provides an instance of {@link Scheduler} for the given executor.
   */
  private static Scheduler provideScheduler(
      ScheduledExecutorService scheduledExecutorService) {
    return Providers2.checkProvided(SchedulerFactory.create(scheduledExecutorService));
  }

  @Override
  public Object get() {
    // Returns Object to satisfy Factory, and each call yields a newly built Scheduler.
    return getScheduler();
  }

  private Scheduler getScheduler() {
    return provideScheduler(serviceProvider.get());
  }
}
