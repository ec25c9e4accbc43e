/*
 * Supplies c_2.b() as the snapshot for the base poller, so listeners receive it on each poll.
 * Every constructor hands the base an interval of 750 milliseconds.
 */
package com.google.android.libraries.navigation.internal.wz;

import com.google.android.libraries.navigation.internal.ww.c_2;
import com.google.android.libraries.navigation.internal.wy.SnapshotPoller;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class FastSnapshotPoller extends SnapshotPoller {

  private synchronized c_2 readFastSnapshot() {
    return c_2.b();
  }

  public FastSnapshotPoller() {
    // A null thread factory makes the base create a default single-thread scheduled executor.
    this((ThreadFactory) null, 750);
  }

  @Override
  public final Object fetchSnapshot() {
    return readFastSnapshot();
  }

  public FastSnapshotPoller(ScheduledExecutorService executor) {
    this(executor, 750);
  }

  private FastSnapshotPoller(ScheduledExecutorService executor, int intervalMillis) {
    super(executor, 750);
  }

  private FastSnapshotPoller(ThreadFactory threadFactory, int intervalMillis) {
    super((ThreadFactory) null, 750);
  }
}
