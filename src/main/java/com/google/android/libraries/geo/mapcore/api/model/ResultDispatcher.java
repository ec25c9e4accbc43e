package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.concurrent.Executor;

/**
 * Base class that runs {@link #notifyListener()} on a given executor.
 */
public abstract class ResultDispatcher<T> {

  /**
   * Runs {@link #notifyListener()} on the specified executor. A {@link ClassCastException} thrown
   * while scheduling is ignored.
   */
  public final void dispatch(final eb_2<Object> callback, Executor executor) {
    try {
      // Each dispatch schedules a new notifier. Only ClassCastException is swallowed; a
      // RejectedExecutionException from the executor reaches the caller.
      executor.execute(new ListenerNotifier(this, callback));
    } catch (ClassCastException e) {
    }
  }

  /** Notifies the listener of the result. */
  public abstract void notifyListener();

  /**
   * Subclasses supply the future; dispatch never calls it.
   */
  public abstract com.google.android.libraries.navigation.internal.agt.af_2<
          com.google.android.libraries.navigation.internal.afh.af_2, T>
      createFuture();
}
