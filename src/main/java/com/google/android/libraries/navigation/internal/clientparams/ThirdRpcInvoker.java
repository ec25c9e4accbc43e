/*
 * Sends ThirdRpcRequest messages over an RPC channel, using options fixed when the invoker is
 * built. The constructor reads the channel source, executor table and mutable options from a
 * ThirdRpcBuilder and builds the options once into callConfig. Both public execute overloads cast
 * the request and forward it to executeWithExecutor. The Threads overload first maps the thread
 * choice to an Executor. The channel is obtained from its source on every call.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import java.util.concurrent.Executor;

public final class ThirdRpcInvoker implements com.google.android.libraries.navigation.internal.rpc.RpcClient {
    private final com.google.android.libraries.navigation.internal.lazy.LazyValue<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider;
    private final com.google.android.libraries.navigation.internal.rpcoptions.RpcOptions callConfig;
    private final com.google.android.libraries.navigation.internal.threading.ThreadExecutors executors;

    /**
     * callConfig is final and built only here, so the builder's options must be complete before
     * the invoker is constructed.
     */
    ThirdRpcInvoker(ThirdRpcBuilder rpcBuilder) {
        this.channelProvider = rpcBuilder.channelProvider;
        this.executors = rpcBuilder.executors;
        this.callConfig = rpcBuilder.config.build();
    }

    // The callback executor is taken from the given thread pool; CURRENT is rejected.
    @Deprecated
    private final com.google.android.libraries.navigation.internal.rpc.RpcHandle executeWithThreads(com.google.android.libraries.navigation.internal.messages.ThirdRpcRequest request, com.google.android.libraries.navigation.internal.rpc.RpcCallback<com.google.android.libraries.navigation.internal.messages.ThirdRpcRequest, com.google.android.libraries.navigation.internal.messages.ThirdRpcResponse> callback, com.google.android.libraries.navigation.internal.threading.Threads threads) {
        // The CURRENT check comes before anything else. When callback is null, executorFor is not
        // called and a null executor is forwarded.
        com.google.android.libraries.navigation.internal.common.Conditions.check(!com.google.android.libraries.navigation.internal.threading.Threads.CURRENT.equals(threads), "Cannot execute RpcCallback on Threads.CURRENT");
        return executeWithExecutor(request, callback, callback == null ? null : this.executors.executorFor(threads));
    }

    /**
     * Resolves the channel per call and passes the request, the shared callConfig, callback and
     * executor through; the RpcHandle comes straight from the channel.
     */
    private final com.google.android.libraries.navigation.internal.rpc.RpcHandle executeWithExecutor(com.google.android.libraries.navigation.internal.messages.ThirdRpcRequest request, com.google.android.libraries.navigation.internal.rpc.RpcCallback<com.google.android.libraries.navigation.internal.messages.ThirdRpcRequest, com.google.android.libraries.navigation.internal.messages.ThirdRpcResponse> callback, Executor executor) {
        return this.channelProvider.get().call(request, this.callConfig, callback, executor);
    }

    /**
     * A request of any type other than ThirdRpcRequest throws ClassCastException at the cast,
     * before the thread check runs.
     */
    @Override
    @Deprecated
    public final com.google.android.libraries.navigation.internal.rpc.RpcHandle execute(Object request, com.google.android.libraries.navigation.internal.rpc.RpcCallback callback, com.google.android.libraries.navigation.internal.threading.Threads threads) {
        return executeWithThreads((com.google.android.libraries.navigation.internal.messages.ThirdRpcRequest) request, callback, threads);
    }

    /**
     * No CURRENT check on this path; the caller's executor is forwarded unchanged, null included.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.rpc.RpcHandle execute(Object request, com.google.android.libraries.navigation.internal.rpc.RpcCallback callback, Executor executor) {
        return executeWithExecutor((com.google.android.libraries.navigation.internal.messages.ThirdRpcRequest) request, callback, executor);
    }
}
