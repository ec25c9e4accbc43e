package com.google.android.libraries.navigation.internal.tracedfutures;

import com.google.android.libraries.navigation.internal.tracecontext.Wrappers;

import java.util.concurrent.atomic.AtomicReference;

/** Runnable that runs the wrapped task the first time and the plain task on later runs. */
final class TracedRunnable implements Runnable {
  private final AtomicReference<Runnable> pending;
  private final Runnable task;

  TracedRunnable(Runnable task) {
    super();
    // The wrapped form is built once, at construction.
    pending = new AtomicReference<Runnable>(Wrappers.wrap(task));
    this.task = task;
  }

  @Override
  public final void run() {
    // Atomically swaps in the plain task, so only one run, even under races, uses the wrapped
    // form.
    pending.getAndSet(task).run();
  }
}
