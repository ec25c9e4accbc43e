/*
 * Runnable that, when run, calls refresh() on the manager held by its RetryStarter.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

public final class RetryRunnable implements Runnable {
   private RetryStarter task;

   @Override
   public final void run() {
      this.task.manager.refresh();
   }

   public RetryRunnable(RetryStarter task) {
      this.task = task;
   }
}
