/*
 * Runnable queue: normal, front or idle posting, cancellation and flushing.
 */
package com.google.android.libraries.navigation.internal.mapapi;

/** Schedules tasks. */
public interface Scheduler {
  void post(Runnable task);

  void cancel(Runnable task);

  void postAtFront(Runnable task);

  void postOnIdle(Runnable task);

  void flush();
}
