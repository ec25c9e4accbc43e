package com.google.android.libraries.navigation.internal.futuretransforms;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;
import com.google.android.libraries.navigation.internal.concurrent.CatchingFutures;
import com.google.android.libraries.navigation.internal.concurrent.FallbackFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureTransforms;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.tracecontext.Wrappers;

import java.util.concurrent.Executor;

/**
 * Future operations whose functions, callables and callbacks are wrapped with {@link Wrappers}
 * before they are handed to the underlying future utilities.
 */
public final class Futures {
  /**
   * The plain fallback is wrapped first, so it runs inside the trace context captured here.
   */
  public static <V, X extends Throwable> ListenableFuture<V> catching(
      ListenableFuture<? extends V> input,
      Class<X> throwableClass,
      Function<? super X, ? extends V> fallbackFunction,
      Executor executor) {
    return CatchingFutures.catching(input, throwableClass, Wrappers.wrap(fallbackFunction), executor);
  }

  /**
   * Async fallback variant: routes to catchingAsync, so the fallback returns a future rather than
   * a value.
   */
  public static <V, X extends Throwable> ListenableFuture<V> catching(
      ListenableFuture<? extends V> input,
      Class<X> throwableClass,
      FallbackFunction<? super X, ? extends V> fallbackFunction,
      Executor executor) {
    return CatchingFutures.catchingAsync(input, throwableClass, Wrappers.wrap(fallbackFunction), executor);
  }

  /**
   * Runs the wrapped {@link AsyncCallable} on the provided executor and returns its future.
   *
   * @see Futures#transform(ListenableFuture, Function, Executor)
   * @see Futures#transform(ListenableFuture, FallbackFunction, Executor)
   * @see Futures#catching(ListenableFuture, Class, Function, Executor)
   */
  public static <V> ListenableFuture<V> callAsync(AsyncCallable<V> callable, Executor executor) {
    // The callable is wrapped at submission time, not when the executor runs it.
    return FutureUtils.submitAsync(Wrappers.wrap(callable), executor);
  }

  /**
   * Transforms a {@link ListenableFuture} using the wrapped {@link Function} in the provided
   * executor.
   *
   * @see Futures#transform(ListenableFuture, FallbackFunction, Executor)
   * @see Futures#callAsync(AsyncCallable, Executor)
   * @see Futures#catching(ListenableFuture, Class, Function, Executor)
   */
  public static <I, O> ListenableFuture<O> transform(
      ListenableFuture<I> future,
      Function<? super I, ? extends O> function,
      Executor executor) {
    return FutureTransforms.transform(future, Wrappers.wrap(function), executor);
  }

  /**
   * Transforms a {@link ListenableFuture} using the wrapped {@link FallbackFunction} in the
   * provided executor.
   *
   * @see Futures#transform(ListenableFuture, Function, Executor)
   * @see Futures#callAsync(AsyncCallable, Executor)
   * @see Futures#catching(ListenableFuture, Class, Function, Executor)
   */
  public static <I, O> ListenableFuture<O> transform(
      ListenableFuture<I> future,
      FallbackFunction<? super I, ? extends O> function,
      Executor executor) {
    // Async variant: the function returns a future which is flattened into the result.
    return FutureTransforms.transformAsync(future, Wrappers.wrap(function), executor);
  }

  public static <V> void addCallback(ListenableFuture<V> future,
      FutureCallback<? super V> callback, Executor executor) {
    // Only the callback is wrapped; the future itself is passed through unchanged.
    FutureUtils.addCallback(future, Wrappers.wrap(callback), executor);
  }
}
