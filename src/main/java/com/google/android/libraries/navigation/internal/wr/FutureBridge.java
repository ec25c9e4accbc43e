/*
 * Bridges an o_2 task to a bb_2 future. A completion listener on the task copies its outcome onto
 * a CancellableFuture whose description is the task itself.
 */
package com.google.android.libraries.navigation.internal.wr;

import com.google.android.libraries.navigation.internal.abn.ab_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.nv.g_2;
import com.google.android.libraries.navigation.internal.nv.o_2;

/** Converts tasks into futures. */
public final class FutureBridge {

  /**
   * Returns a future that is cancelled, completed or failed once the given task is cancelled,
   * succeeds or fails.
   */
  public static <V> bb_2<V> adapt(
      o_2<V> transitFuture,
      com.google.android.libraries.navigation.internal.nv.b_2 cancellationToken) {
    final CancellableFuture<V> cancellableFuture = new CancellableFuture<>(transitFuture, null);
    transitFuture.a(
        ab_2.INSTANCE,
        (g_2<V>) res -> {
          // The outcome is checked in order: cancellation, then success, then failure. A failed
          // result with no exception throws IllegalStateException inside the listener and leaves
          // the returned future incomplete.
          if (res.c()) {
            cancellableFuture.cancel(false);
          } else if (res.e()) {
            cancellableFuture.a((V) res.b());
          } else {
            Exception exception = res.a();
            if (exception == null) {
              throw new IllegalStateException();
            }
            cancellableFuture.a(exception);
          }
        });
    return cancellableFuture;
  }
}
