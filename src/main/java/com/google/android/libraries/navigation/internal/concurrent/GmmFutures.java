package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;
import com.google.android.libraries.navigation.internal.abn.aq_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.cb_2;
import com.google.android.libraries.navigation.internal.futures.CallbackFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Utilities for working with futures.
 */
public final class GmmFutures {

    /**
     * Wraps a future with a {@code CallbackFuture} that is passed the given consumer as the
     * target callback; the callback is registered on the given executor.
     *
     * @param consumer the consumer that will be passed the fully-resolved input future.
     */
    public static <T> CallbackFuture<T> addCallback(
            bb_2<T> future, ResultCallback2<? super T> consumer, Executor executor) {
        // Only successful results reach the consumer; failures get the handling CallbackListener
        // inherits from LoggingCallback.
        final CallbackFuture<T> callbackFuture =
                new CallbackFuture<T>(new CallbackListener<T>(consumer));
        TracedFutures.addCallback(future, callbackFuture, executor);
        return callbackFuture;
    }

    /**
     * Wraps a {@code ResultCallback2} into a future callback that passes on results and ignores
     * failures.
     *
     * @param callback the callback that will be passed the fully-resolved result of the future
     * @return a future callback wrapping the given callback.
     */
    public static <T> aq_2<T> asListener(ResultCallback2<T> callback) {
        // Failures are dropped entirely; only results reach the callback.
        return new IgnoringListener<T>(callback);
    }

    /**
     * Gets the result of the given future. The cause of an {@link ExecutionException} is rethrown
     * wrapped in {@link cb_2}; an interruption restores the interrupt flag and throws
     * {@link InterruptedWrapper}.
     */
    public static <V> V getOrThrow(Future<V> future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            // Unwraps one level, so the task's own failure is carried rather than the
            // ExecutionException.
            throw new cb_2(e.getCause());
        } catch (InterruptedException e) {
            // future.get clears the interrupt flag when it throws; setting it again lets code
            // further up still see the interruption.
            Thread.currentThread().interrupt();
            throw new InterruptedWrapper(e);
        }
    }

    /**
     * Register the given callback to be executed upon completion of the given future. This
     * is the same as {@link #addCallback} but does not construct a
     * {@link CallbackFuture}.
     *
     * @param future the future to wait for
     * @param callback receives the result when the future completes
     */
    public static <T> void addCallbackDirect(
            bb_2<T> future, ResultCallback2<? super T> callback, Executor executor) {
        // Same listener as addCallback but with no wrapping future, so the caller gets nothing to
        // wait on.
        TracedFutures.addCallback(future, new CallbackListener<T>(callback), executor);
    }
}
