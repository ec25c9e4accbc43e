/*
 * Sends location-shift requests over an RPC channel, using one fixed set of call options. The
 * constructor takes the channel source and executor table from an RpcOptionsBuilder and builds
 * that builder's mutable options into the final callConfig. Both public execute overloads cast the
 * untyped request and forward it to executeWithExecutor. The Threads overload first turns the
 * thread choice into an Executor. The channel itself is fetched from its source on each call
 * rather than at construction.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import java.util.concurrent.Executor;

final class ProtoRpcInvoker implements LocationShiftClient {
    private final com.google.android.libraries.navigation.internal.lazy.LazyValue<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider;
    private final com.google.android.libraries.navigation.internal.rpcoptions.RpcOptions callConfig;
    private final com.google.android.libraries.navigation.internal.threading.ThreadExecutors executors;

    /**
     * callConfig is final and assigned only here, so the builder's options must be fully set
     * before this invoker is created.
     */
    ProtoRpcInvoker(RpcOptionsBuilder builder) {
        this.channelProvider = builder.channelProvider;
        this.executors = builder.executors;
        this.callConfig = builder.config.build();
    }

    // The callback executor is taken from the given thread pool; CURRENT is rejected.
    @Deprecated
    private final com.google.android.libraries.navigation.internal.rpc.RpcHandle executeWithThreads(com.google.android.libraries.navigation.internal.messages.LocationShiftRequest request, com.google.android.libraries.navigation.internal.rpc.RpcCallback<com.google.android.libraries.navigation.internal.messages.LocationShiftRequest, com.google.android.libraries.navigation.internal.messages.LocationShiftResponse> callback, com.google.android.libraries.navigation.internal.threading.Threads threads) {
        // The CURRENT check runs first in every case. A null callback skips the executorFor lookup
        // and passes a null executor on, so the executor table is consulted only when there is a
        // callback to run.
        com.google.android.libraries.navigation.internal.common.Conditions.check(!com.google.android.libraries.navigation.internal.threading.Threads.CURRENT.equals(threads), "Cannot execute RpcCallback on Threads.CURRENT");
        return executeWithExecutor(request, callback, callback == null ? null : this.executors.executorFor(threads));
    }

    /**
     * Fetches the channel on each call and hands it the request, the shared callConfig, the
     * callback and the executor; the RpcHandle returned is the channel's own.
     */
    private final com.google.android.libraries.navigation.internal.rpc.RpcHandle executeWithExecutor(com.google.android.libraries.navigation.internal.messages.LocationShiftRequest request, com.google.android.libraries.navigation.internal.rpc.RpcCallback<com.google.android.libraries.navigation.internal.messages.LocationShiftRequest, com.google.android.libraries.navigation.internal.messages.LocationShiftResponse> callback, Executor executor) {
        return this.channelProvider.get().call(request, this.callConfig, callback, executor);
    }

    /**
     * A request that is not a LocationShiftRequest fails with ClassCastException at the cast,
     * before the CURRENT check or any channel access; the raw callback is passed on unchecked.
     */
    @Override
    @Deprecated
    public final com.google.android.libraries.navigation.internal.rpc.RpcHandle execute(Object request, com.google.android.libraries.navigation.internal.rpc.RpcCallback callback, com.google.android.libraries.navigation.internal.threading.Threads threads) {
        return executeWithThreads((com.google.android.libraries.navigation.internal.messages.LocationShiftRequest) request, callback, threads);
    }

    /**
     * Unlike the Threads overload, this one applies no CURRENT check and passes the executor on
     * exactly as given, including null.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.rpc.RpcHandle execute(Object request, com.google.android.libraries.navigation.internal.rpc.RpcCallback callback, Executor executor) {
        return executeWithExecutor((com.google.android.libraries.navigation.internal.messages.LocationShiftRequest) request, callback, executor);
    }
}
