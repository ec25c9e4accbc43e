/*
 * Creates Scheduler instances around a given ScheduledExecutorService, as SchedulerProvider uses
 * it.
 */
package com.google.android.libraries.navigation.internal.scheduling2;

import com.google.android.libraries.navigation.internal.concurrent.Scheduler;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory {
  /**
   * Creates a {@link Scheduler} for the given executor.
   */
  public static Scheduler create(ScheduledExecutorService scheduledExecutorService) {
    // Every call builds a new Scheduler, and nothing is cached.
    return new Scheduler(scheduledExecutorService);
  }
}
