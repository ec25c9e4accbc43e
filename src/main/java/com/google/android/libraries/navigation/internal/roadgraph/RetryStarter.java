/*
 * When run, passes a new RetryRunnable for itself to the manager's scheduler with a fixed
 * millisecond delay, deferring a later call to the manager's refresh().
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import java.util.concurrent.TimeUnit;

final class RetryStarter implements Runnable {
   public final RoadGraphManager manager;

   @Override
   public final void run() {
      this.manager.scheduler.a(new RetryRunnable(this), 4372L, TimeUnit.MILLISECONDS);
   }

   RetryStarter(RoadGraphManager manager) {
      this.manager = manager;
   }
}
