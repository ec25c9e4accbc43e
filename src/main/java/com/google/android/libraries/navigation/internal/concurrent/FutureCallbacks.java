package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.futures.ListenableFuture;
import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;

import java.util.concurrent.Executor;

/**
 * Utility methods for adding callbacks to futures.
 */
public final class FutureCallbacks {

  /**
   * Does nothing with the executor, so any executor, including null, passes.
   */
  private static void checkExecutor(Executor executor) {
    // No checks are performed.
  }

  /**
   * Attaches a {@link LoggingCallback} to the {@code future}, which logs its failures.
   */
  public static <T> void addLogging(ListenableFuture<T> future, Executor executor) {
    checkExecutor(executor);
    // The callback logs non-cancellation failures and ignores success.
    TracedFutures.addCallback(future, new LoggingCallback<>(), executor);
  }

  /**
   * Attaches a {@link ThrowingListener} to the {@code future}.
   */
  public static <T> void addDefaultCallback(ListenableFuture<T> future, Executor executor) {
    checkExecutor(executor);
    // The callback type is ThrowingListener; it runs on the given executor.
    TracedFutures.addCallback(future, new ThrowingListener(), executor);
  }
}
