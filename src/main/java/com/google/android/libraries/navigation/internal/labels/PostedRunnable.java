/*
 * Pairs a task with the executor it must run on, so post() can later hand that task to that
 * executor.
 */
package com.google.android.libraries.navigation.internal.labels;

import java.util.concurrent.Executor;

final class PostedRunnable {

  private final Runnable runnable;

  private final Executor executor;

  PostedRunnable(Runnable runnable, Executor executor) {
    this.runnable = runnable;
    this.executor = executor;
  }

  /** Runs the task on the executor. */
  public final void post() {
    executor.execute(runnable);
  }
}
