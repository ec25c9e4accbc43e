package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.futures.ListenableFuture;
import com.google.android.libraries.navigation.internal.futures.ResultCallback;
import com.google.android.libraries.navigation.internal.futures.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.futures.SettableFuture;
import com.google.android.libraries.navigation.internal.params.Result2;
import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Gives access to a {@link ListenableFuture} that is resolved to a {@link Result2} containing the
 * "LowPrioritySend" param when {@link #signalLowPriority()} is called.
 *
 * <p>Whenever the previously returned future has completed, {@link #getLowPriorityParam()} creates
 * a new pending one, which is resolved by the next call to {@link #signalLowPriority()} or after a
 * timeout.
 */
public final class LowPriorityParams {

  /** Time after which a pending future is resolved without a call to {@link #signalLowPriority()}. */
  private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(25);

  /**
   * Guards pendingSignal and resultFuture together so they are always replaced as a pair.
   */
  private final Object lock = new Object();
  private final ScheduledExecutor executor;

  /**
   * Starts unused; the initial resultFuture is already done, so the first getLowPriorityParam()
   * call replaces this.
   */
  private SettableFuture<Result2<String>> pendingSignal = new SettableFuture<>();
  public static final Result2<String> lowPriorityParam =
      Result2.of("LowPrioritySend", String.valueOf(true));

  /**
   * Starts completed so the first call always creates a fresh pending future with its own timeout.
   */
  private ListenableFuture<Result2<String>> resultFuture =
      FutureUtils.immediateFuture(lowPriorityParam);

  public LowPriorityParams(ScheduledExecutor executor) {
    this.executor = executor;
  }

  /**
   * Returns a {@link ListenableFuture} that is resolved with the ("LowPrioritySend", "true") param
   * the next time {@link #signalLowPriority()} is called. If no such call is made within the
   * timeout, the future is resolved with the same param.
   */
  public ListenableFuture<Result2<String>> getLowPriorityParam() {
    synchronized (lock) {
      // A new future is created only after the last one finished; until then all callers share the
      // same one.
      if (this.resultFuture.isDone()) {
        this.pendingSignal = new SettableFuture<>();
        this.resultFuture =
            TracedFutures.catching(
                FutureUtils.withTimeout(
                    pendingSignal,
                    LowPriorityParams.timeoutMillis,
                    TimeUnit.MILLISECONDS,
                    executor), TimeoutException.class, TimeoutFallback.INSTANCE, executor);
      }
      // Callers get a view whose cancellation does not cancel the shared future.
      return FutureUtils.nonCancellationPropagating(this.resultFuture);
    }
  }

  /**
   * Resolves the currently pending {@link ListenableFuture} returned by
   * {@link #getLowPriorityParam()} with the ("LowPrioritySend", "true") param.
   */
  public void signalLowPriority() {
    ResultCallback signal;
    synchronized (lock) {
      signal = this.pendingSignal;
    }
    // Completed outside the lock so listeners do not run under it. If nothing is pending, the
    // signal goes to an already-finished future.
    signal.set(lowPriorityParam);
  }
}
