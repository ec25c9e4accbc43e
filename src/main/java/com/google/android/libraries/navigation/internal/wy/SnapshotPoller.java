/*
 * Polls a snapshot supplied by the subclass on a fixed-rate schedule and passes each non-null
 * result to every registered listener. Adding a listener starts the schedule if none is running,
 * and removing the last one cancels it, so polling runs only while the listener set is non-empty.
 * Listener changes, scheduling and each poll all lock the poller instance, so listeners run on the
 * executor thread while that lock is held.
 */
package com.google.android.libraries.navigation.internal.wy;

import com.google.android.libraries.navigation.internal.yv.d_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public abstract class SnapshotPoller<T> {

  private static final String tag = "a";
  private final PollTask pollTask;
  private final int intervalMillis;
  /**
   * Null exactly when no fixed-rate task is scheduled; schedulePolling and cancelPolling use it as
   * the running flag.
   */
  private ScheduledFuture<?> pollingFuture;
  public final Set<SnapshotListener<T>> listeners;
  /** A Callback which allows clients to be notified of snapshots being generated. */
  public interface SnapshotListener<T> {

    /** Called with snapshot result. */
    void onSnapshot(T snapshot);
  }

  private ScheduledExecutorService executor;

  public SnapshotPoller(ScheduledExecutorService executor, int intervalMillis) {
    this.executor = executor;
    this.pollTask = new PollTask();
    this.intervalMillis = intervalMillis;
    this.listeners = new HashSet<>();
  }

  public final synchronized void addListener(SnapshotListener<T> listener) {
    d_2.a(listener != null, "SnapshotListener should not be null.");
    listeners.add(listener);
    schedulePolling();
  }

  public final synchronized void removeListener(SnapshotListener<T> listener) {
    d_2.a(listener != null, "SnapshotListener should not be null.");
    // Removing a listener that was never added returns without touching the schedule.
    if (!listeners.remove(listener)) {
      return;
    }
    cancelPolling();
  }

  public SnapshotPoller(ThreadFactory threadFactory, int intervalMillis)
  {
    // A null factory falls back to the default single-thread scheduled executor.
    this(threadFactory == null
        ? Executors.newSingleThreadScheduledExecutor()
        : Executors.newSingleThreadScheduledExecutor(threadFactory), intervalMillis);
  }

  private synchronized void schedulePolling() {
    if ((pollingFuture == null) && (!listeners.isEmpty())) {
      // With no initial delay and an interval of 750, runs start at 0, 750, 1500 milliseconds and
      // so on.
      pollingFuture =
          executor.scheduleAtFixedRate(pollTask, 0, intervalMillis, TimeUnit.MILLISECONDS);
    }
  }

  private synchronized void cancelPolling() {
    if (pollingFuture != null && listeners.isEmpty()) {
      pollingFuture.cancel(true);
      pollingFuture = null;
    }
  }

  public abstract T fetchSnapshot();

  final class PollTask implements Runnable {

    @Override
    public final void run() {
      synchronized (SnapshotPoller.this) {
        if (!listeners.isEmpty()) {
          T snapshot = null;
          try {
            // Exceptions are swallowed so the task keeps its schedule, because an exception
            // escaping run() would stop all later runs of a fixed-rate task.
            snapshot = fetchSnapshot();
          } catch (Exception exception) {
            // A failed snapshot is skipped; listeners are not notified.
          }

          if (snapshot != null) {
            for (SnapshotListener<T> listener : listeners) {
              listener.onSnapshot(snapshot);
            }
          }
        }
      }
    }
  }
}
