/*
 * Sends TextSynthesis requests over an RPC channel, using options fixed when the invoker is built.
 * The constructor reads the channel source, executor table and options builder from an
 * ApiQuotaRequestProvider (its fields eventProvider, clientConfig and requestBuilder) and builds
 * the options once. Each public execute overload casts the untyped request to
 * TextSynthesis.Request and forwards it to executeWithExecutor. The Threads overload first maps
 * the thread choice to an Executor. The channel is obtained anew from its source on every call.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import java.util.concurrent.Executor;

final class RpcInvoker implements TextSynthesisApi {
    private final com.google.android.libraries.navigation.internal.lazy.LazyValue<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider;
    private final com.google.android.libraries.navigation.internal.rpcoptions.RpcOptions callConfig;
    private final com.google.android.libraries.navigation.internal.threading.ThreadExecutors executors;

    /**
     * callConfig is final and set only here, from requestBuilder.build(), so every call made by
     * this invoker uses the options as they stood at construction.
     */
    RpcInvoker(ApiQuotaRequestProvider requestProvider) {
        this.channelProvider = requestProvider.eventProvider;
        this.executors = requestProvider.clientConfig;
        this.callConfig = requestProvider.requestBuilder.build();
    }

    // The callback executor is taken from the given thread pool; CURRENT is rejected.
    @Deprecated
    private final com.google.android.libraries.navigation.internal.rpc.RpcHandle executeWithThreads(com.google.android.libraries.navigation.internal.synthesis.TextSynthesis.Request request, com.google.android.libraries.navigation.internal.rpc.RpcCallback<com.google.android.libraries.navigation.internal.synthesis.TextSynthesis.Request, com.google.android.libraries.navigation.internal.synthesis.TextSynthesis.Response> callback, com.google.android.libraries.navigation.internal.threading.Threads threads) {
        // The CURRENT check always runs, even when callback is null. With a null callback no
        // executor is looked up and null is forwarded in its place.
        com.google.android.libraries.navigation.internal.common.Conditions.check(!com.google.android.libraries.navigation.internal.threading.Threads.CURRENT.equals(threads), "Cannot execute RpcCallback on Threads.CURRENT");
        return executeWithExecutor(request, callback, callback == null ? null : this.executors.executorFor(threads));
    }

    /**
     * The channel is resolved per call, not cached in a field; the request, callConfig, callback
     * and executor go to it unchanged.
     */
    private final com.google.android.libraries.navigation.internal.rpc.RpcHandle executeWithExecutor(com.google.android.libraries.navigation.internal.synthesis.TextSynthesis.Request request, com.google.android.libraries.navigation.internal.rpc.RpcCallback<com.google.android.libraries.navigation.internal.synthesis.TextSynthesis.Request, com.google.android.libraries.navigation.internal.synthesis.TextSynthesis.Response> callback, Executor executor) {
        return this.channelProvider.get().call(request, this.callConfig, callback, executor);
    }

    /**
     * Passing anything other than a TextSynthesis.Request throws ClassCastException at this cast,
     * before any other step.
     */
    @Override
    @Deprecated
    public final com.google.android.libraries.navigation.internal.rpc.RpcHandle execute(Object request, com.google.android.libraries.navigation.internal.rpc.RpcCallback callback, com.google.android.libraries.navigation.internal.threading.Threads threads) {
        return executeWithThreads((com.google.android.libraries.navigation.internal.synthesis.TextSynthesis.Request) request, callback, threads);
    }

    /**
     * No thread check here: the caller's executor, null included, goes straight through to the
     * channel.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.rpc.RpcHandle execute(Object request, com.google.android.libraries.navigation.internal.rpc.RpcCallback callback, Executor executor) {
        return executeWithExecutor((com.google.android.libraries.navigation.internal.synthesis.TextSynthesis.Request) request, callback, executor);
    }
}
