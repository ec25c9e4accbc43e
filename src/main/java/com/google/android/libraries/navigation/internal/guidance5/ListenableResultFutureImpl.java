/*
 * A settable future that forwards every operation to an ExecutorCallbackFuture, adding only the
 * ListenableResultFuture listener hook. Instances come only from create(), which binds the
 * delegate to MainThreadExecutor. Completion state lives only in the delegate: set completes it,
 * cancel cancels it, and get, isDone and isCancelled report its state. No state of its own is kept
 * here.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.internal.futures.ExecutorCallbackFuture;
import com.google.android.libraries.navigation.internal.futures.MainThreadExecutor;
import com.google.android.libraries.navigation.internal.futures.ResultFutureBase;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implementation of {@link ListenableResultFuture} in terms of {@link ExecutorCallbackFuture}.
 */
public final class ListenableResultFutureImpl<T> extends ResultFutureBase<T>
    implements ListenableResultFuture<T> {
  private final ExecutorCallbackFuture<T> delegate;

  /**
   * Private, so create() is the only way to obtain an instance.
   */
  private ListenableResultFutureImpl(Executor executor) {
    delegate = new ExecutorCallbackFuture<>(executor);
  }

  @Override
  public final T get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public final T get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }

  /**
   * Fixes the executor to MainThreadExecutor.INSTANCE; callers cannot pick another executor.
   */
  public static <T> ListenableResultFutureImpl<T> create() {
    return new ListenableResultFutureImpl<>(MainThreadExecutor.INSTANCE);
  }

  @Override
  public final boolean set(T value) {
    // Returns whatever the delegate reports for this value; nothing is checked or stored here.
    return delegate.set(value);
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public final void setOnResultListener(ListenableResultFuture.OnResultListener<T> listener) {
    // The listener is wrapped in a ResultListenerAdapter so the delegate can call it through its
    // ResultCallback interface.
    delegate.addCallback(new ResultListenerAdapter<>(listener));
  }
}
