/*
 * Fires on the scheduler and hands the work to a pausable executor. There it schedules its next
 * run before running the task, so each period counts from the start of a run.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import java.util.concurrent.TimeUnit;

/**
 * A task which reschedules itself on the scheduler and then runs the wrapped task on the given
 * executor.
 */
final class ScheduledTask implements Runnable {

  private final JsonUtils scheduler;
  private final PausableExecutor executor;
  private final DelayedFuture future;
  private final long delay;
  private final TimeUnit unit;
  private final Runnable task;

  ScheduledTask(
      JsonUtils scheduler,
      PausableExecutor executor,
      DelayedFuture future,
      long delay,
      TimeUnit unit,
      Runnable task) {
    this.scheduler = scheduler;
    this.executor = executor;
    this.future = future;
    this.delay = delay;
    this.unit = unit;
    this.task = task;
  }

  @Override
  public void run() {
    executor.execute(
        () -> {
          // Once the future is done, no further run is scheduled.
          if (future.isDone()) {
            return;
          }
          future.setFuture(scheduler.scheduleDelayed(this, delay, unit).future);
          try {
            task.run();
          } catch (Throwable throwable) {
            // The failure is rethrown on the scheduler through ThrowingRunnable, and this executor
            // is paused.
            scheduler.execute(new ThrowingRunnable(throwable));
            executor.pause();
          }
        });
  }
}
