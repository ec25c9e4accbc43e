/*
 * Every method reads the restricted-API permission on each call. When it is granted, the call goes
 * to the matching Futures method, which wraps the function, callable or callback and then calls
 * the same underlying utility. Otherwise the argument goes unwrapped straight to CatchingFutures,
 * FutureTransforms or FutureUtils. For each method both branches end in one underlying operation,
 * so traced and untraced calls differ only in that wrapping, and a change to one branch's target
 * must be matched in Futures.
 */
package com.google.android.libraries.navigation.internal.tracedfutures;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;
import com.google.android.libraries.navigation.internal.concurrent.CatchingFutures;
import com.google.android.libraries.navigation.internal.concurrent.FallbackFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureTransforms;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.futuretransforms.Futures;
import com.google.android.libraries.navigation.internal.tracecontext.ApiPermission;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.util.concurrent.Executor;

/**
 * Future operations that are aware of the trace context. Without the restricted-API permission
 * they call the plain future utilities; with it they go through {@link Futures}, which wraps the
 * given functions, callables and callbacks.
 *
 * @see Futures
 */
public final class TracedFutures {

    /** @see Futures#catching(ListenableFuture, Class, Function, Executor) */
    public static <V, X extends Throwable> ListenableFuture<V> catching(
        ListenableFuture<? extends V> input,
        Class<X> throwable,
        Function<? super X, ? extends V> fallback,
        Executor executor) {
        // With a Function, overload resolution picks the Futures.catching that ends in
        // CatchingFutures.catching, so both branches reach the same operation.
        return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
            ? Futures.catching(input, throwable, fallback, executor)
            : CatchingFutures.catching(input, throwable, fallback, executor);
    }

    /** @see Futures#catching(ListenableFuture, Class, FallbackFunction, Executor) */
    public static <V, X extends Throwable> ListenableFuture<V> catching(
        ListenableFuture<? extends V> input,
        Class<X> throwable,
        FallbackFunction<? super X, ? extends V> fallback,
        Executor executor) {
        // A FallbackFunction maps to catchingAsync in both branches. Passing a Function instead
        // would switch to the catching pair above.
        return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
            ? Futures.catching(input, throwable, fallback, executor)
            : CatchingFutures.catchingAsync(input, throwable, fallback, executor);
    }

    /** @see Futures#callAsync(AsyncCallable, Executor) */
    public static <V> ListenableFuture<V> callAsync(
        AsyncCallable<V> callable, Executor executor) {
        // Both branches submit through FutureUtils.submitAsync, and only the granted branch wraps
        // the callable first.
        return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
            ? Futures.callAsync(callable, executor)
            : FutureUtils.submitAsync(callable, executor);
    }

    /** @see Futures#transform(ListenableFuture, Function, Executor) */
    public static <K, V> ListenableFuture<V> transform(
        ListenableFuture<K> future, Function<? super K, ? extends V> callbak, Executor executor) {
        // A plain Function pairs with FutureTransforms.transform here, while the FallbackFunction
        // overload below pairs with transformAsync.
        return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
            ? Futures.transform(future, callbak, executor)
            : FutureTransforms.transform(future, callbak, executor);
    }

    /** @see Futures#transform(ListenableFuture, FallbackFunction, Executor) */
    public static <K, V> ListenableFuture<V> transform(
            ListenableFuture<K> future,
        FallbackFunction<? super K, ? extends V> fallback,
        Executor executor) {
        // Both branches reach transformAsync, matching what Futures.transform does with a
        // FallbackFunction.
        return Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
            ? Futures.transform(future, fallback, executor)
            : FutureTransforms.transformAsync(future, fallback, executor);
    }

    /** @see Futures#addCallback(ListenableFuture, FutureCallback, Executor) */
    public static <V> void addCallback(
        ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        // Written as if/else because addCallback returns nothing, so the conditional expression
        // used by the other methods cannot be used here.
        if (Tracing.hasPermission(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
            Futures.addCallback(future, callback, executor);
        } else {
            FutureUtils.addCallback(future, callback, executor);
        }
    }
}
