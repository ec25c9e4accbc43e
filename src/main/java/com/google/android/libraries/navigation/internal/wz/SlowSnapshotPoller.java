/*
 * Supplies ww.a_2.a() as the snapshot for the base poller, so listeners receive it on each poll.
 * Every constructor hands the base an interval of 3000 milliseconds.
 */
package com.google.android.libraries.navigation.internal.wz;

import com.google.android.libraries.navigation.internal.wy.SnapshotPoller;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class SlowSnapshotPoller extends SnapshotPoller {

  private synchronized com.google.android.libraries.navigation.internal.ww.a_2 readSlowSnapshot() {
    return com.google.android.libraries.navigation.internal.ww.a_2.a();
  }

  public SlowSnapshotPoller() {
    // A null thread factory makes the base create a default single-thread scheduled executor for
    // polling.
    this((ThreadFactory) null, 3000);
  }

  @Override
  public final Object fetchSnapshot() {
    return readSlowSnapshot();
  }

  public SlowSnapshotPoller(ScheduledExecutorService executor) {
    this(executor, 3000);
  }

  private SlowSnapshotPoller(ScheduledExecutorService executor, int intervalMillis) {
    super(executor, 3000);
  }

  private SlowSnapshotPoller(ThreadFactory threadFactory, int intervalMillis) {
    super((ThreadFactory) null, 3000);
  }
}
