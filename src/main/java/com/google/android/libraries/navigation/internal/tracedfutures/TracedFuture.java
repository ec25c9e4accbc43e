/*
 * Decorates a ListenableFuture so that catching, transforming and adding callbacks go through
 * TracedFutures, which chooses traced or plain future utilities by the restricted-API permission.
 * Each chaining call wraps its resulting future in a new TracedFuture, so a chain stays in this
 * type. Because the constructor is private, outside callers get instances only through fromFuture.
 */
package com.google.android.libraries.navigation.internal.tracedfutures;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.concurrent.AbstractFuture;
import com.google.android.libraries.navigation.internal.concurrent.FallbackFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Future decorator whose operations go through {@link TracedFutures}.
 */
public final class TracedFuture<V> extends AbstractFuture<V> {

  /** @see TracedFutures#catching(ListenableFuture, Class, FallbackFunction, Executor) */
  public final <X extends Throwable> TracedFuture<V> catching(
      Class<X> throwable, FallbackFunction<? super X, ? extends V> fallback, Executor executor) {
    return new TracedFuture<>(TracedFutures.catching(delegate(), throwable, fallback, executor));
  }

  /** Converts a {@link ListenableFuture} to a {@link TracedFuture} decorator. */
  public static <V> TracedFuture<V> fromFuture(ListenableFuture<V> future) {
    // An existing TracedFuture is returned as is, so it is never wrapped a second time.
    return future instanceof TracedFuture ? (TracedFuture<V>) future : new TracedFuture<V>(future);
  }

  /** @see TracedFutures#transform(ListenableFuture, Function, Executor) */
  public final <T> TracedFuture<T> transform(Function<? super V, T> fallback, Executor executor) {
    return new TracedFuture<>(TracedFutures.transform(delegate(), fallback, executor));
  }

  /** @see TracedFutures#addCallback(ListenableFuture, FutureCallback, Executor) */
  public final void addCallback(FutureCallback<? super V> callback, Executor executor) {
    TracedFutures.addCallback(delegate(), callback, executor);
  }

  /**
   * Kept private so that fromFuture, with its instanceof check, is the entry point.
   */
  private TracedFuture(ListenableFuture<V> future) {
    super(future);
  }
}
