/*
 * Wraps an RpcMethod behind an on/off check. While the ClientConfig reports enabled, calls go
 * straight to the delegate. Otherwise the delegate is skipped, and a noConnectivity failure is
 * posted to the callback executor. execute chooses that executor from ThreadSpecs using the given
 * flags, then takes the same path as executeOn.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.connectivity.ClientConfig;
import com.google.android.libraries.navigation.internal.rpc.ErrorDetails;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.network.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.network.RpcMethod;
import com.google.android.libraries.navigation.internal.rpc.RpcResponseBuilder;

import java.util.concurrent.Executor;

final class ExecutorGatedCall<I, O> implements RpcMethod<I, O> {
    /**
     * Consulted on every call rather than cached, so the gate can open or close between requests.
     */
    private final ClientConfig executor;
    private final ThreadSpecs converter;
    private final RpcMethod<I, O> delegate;

    ExecutorGatedCall(ClientConfig executor, ThreadSpecs converter, RpcMethod<I, O> delegate) {
        this.executor = executor;
        this.converter = converter;
        this.delegate = delegate;
    }

    @Override
    public final RpcCall execute(I request, RpcCallback<I, O> callback, NavigationFeatureFlags flags) {
        return executeOn(request, callback, this.converter.executorFor(flags));
    }

    @Override
    public final RpcCall executeOn(I request, RpcCallback<I, O> callback, Executor callbackExecutor) {
        if (!this.executor.isEnabled()) {
            // Report the failure on the callback executor without calling the delegate.
            callbackExecutor.execute(() -> {
                // The failure context echoes the original request, with an ErrorDetails built from
                // null and status code 1, so the callback can still tell which request failed.
                RpcResponseBuilder responseBuilder = new RpcResponseBuilder<>();
                responseBuilder.request = request;
                responseBuilder.errorDetails = new ErrorDetails(null);
                callback.onFailure(responseBuilder.setStatusCode(1).build(), RequestStatus.noConnectivity);
            });
            // Nothing was started, so there is nothing to cancel. The callback still fires once,
            // through the executor, after this returns or concurrently with it.
            return NotCancelable.INSTANCE;
        }
        return this.delegate.executeOn(request, callback, callbackExecutor);
    }
}
