/*
 * Sends UsageRequest messages over an RpcChannel, using the options its UsageServiceProvider held
 * when the stub was created. The constructor copies the channel supplier and ThreadSpecs and
 * builds the request options once. Each call fetches a channel and hands it the request, the built
 * options, the callback and an executor. The deprecated overloads turn a NavigationFeatureFlags
 * value into an executor through ThreadSpecs, and the public Object overloads cast to UsageRequest
 * and delegate.
 */
package com.google.android.libraries.navigation.internal.usage2;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.style.ad_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.request.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpc.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

import java.util.concurrent.Executor;

final class UsageServiceStub implements UsageRpc {
    private final a_2<RpcChannel> channelProvider;
    private final RequestBuilderImpl channel;
    private final ThreadSpecs serverConfig;

    UsageServiceStub(UsageServiceProvider usageServiceProvider) {
        this.channelProvider = usageServiceProvider.channelProvider;
        this.serverConfig = usageServiceProvider.serverConfig;
        // Options are built once per stub, at creation time.
        this.channel = usageServiceProvider.channelOptions.build();
    }

    @Deprecated
    private final RpcCall call(UsageRequest usageRequest, RpcCallback<UsageRequest, ad_2> rpcCallback, NavigationFeatureFlags threadSpec) {
        // CURRENT is rejected through av_2.a before any executor lookup; with a null callback no
        // executor is looked up and null is sent.
        av_2.a(!NavigationFeatureFlags.CURRENT.equals(threadSpec), "Cannot execute RpcCallback on Threads.CURRENT");
        return call(usageRequest, rpcCallback, rpcCallback == null ? null : this.serverConfig.executorFor(threadSpec));
    }

    private final RpcCall call(UsageRequest usageRequest, RpcCallback<UsageRequest, ad_2> rpcCallback, Executor executor) {
        // The channel is fetched from the supplier for each call rather than held by the stub.
        return this.channelProvider.a().send(usageRequest, this.channel, rpcCallback, executor);
    }

    @Override
    @Deprecated
    public final RpcCall call(Object obj, RpcCallback rpcCallback, NavigationFeatureFlags threadSpec) {
        // An obj that is not a UsageRequest fails here with ClassCastException.
        return call((UsageRequest) obj, rpcCallback, threadSpec);
    }

    @Override
    public final RpcCall call(Object obj, RpcCallback rpcCallback, Executor executor) {
        return call((UsageRequest) obj, rpcCallback, executor);
    }
}
