/*
 * Runs a task, then schedules itself again with the same delay for as long as the shared future is
 * not done.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import java.util.concurrent.TimeUnit;

/** A task which automatically reschedules itself after running, until the {@code future} is done. */
final class PeriodicTask implements Runnable {
  private final JsonUtils scheduler;
  private final Runnable task;
  private final DelayedFuture future;
  private final long delay;
  private final TimeUnit unit;

  PeriodicTask(
      JsonUtils scheduler,
      Runnable task,
      DelayedFuture future,
      long delay,
      TimeUnit unit) {
    this.scheduler = scheduler;
    this.task = task;
    this.future = future;
    this.delay = delay;
    this.unit = unit;
  }

  @Override
  public void run() {
    task.run();
    // Checked after the run, so a future finished during task.run stops the chain; an exception
    // from task.run also skips rescheduling.
    if (!future.isDone()) {
      DelayedFuture next = scheduler.scheduleDelayed(this, delay, unit);
      // The shared future is pointed at the new delayed run.
      future.setFuture(next.future);
    }
  }
}
