/*
 * Lazily creates a single WaypointSession and returns it from every open call. The check and the
 * creation happen under the lock on this, so concurrent first calls still yield one session.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.clientparams.TextSynthesisApi;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class SessionFactoryImpl implements SessionFactory {
  @GuardedBy("this")
  private WaypointSession session = null;

  private final WaypointSession getOrCreate(TextSynthesisApi config, Executor executor) {
    synchronized (this) {
      // Only the first call's config and executor are used, and each factory creates just one
      // scheduler executor.
      if (this.session == null) {
        this.session =
            new WaypointSession(config, executor, Executors.newSingleThreadScheduledExecutor());
      }
      return this.session;
    }
  }

  @Override
  public final Session2 open(TextSynthesisApi config, Executor executor) {
    return this.getOrCreate(config, executor);
  }
}
