/*
 * Runs Tile2-to-LayerList RPCs using a request built once from a RequestBuilder2. Both call
 * overloads cast the request to Tile2 and end in execute(), which fetches the channel from the
 * provider on every call and passes the request, the built settings, the callback and the executor
 * to it. The deprecated overload first turns a NavigationFeatureFlags value into an executor
 * through ThreadSpecs.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.api.ApiProto.LayerList;
import com.google.android.libraries.navigation.internal.api.ApiProto.Tile2;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.request.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpc.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;
import java.util.concurrent.Executor;

final class RpcCaller implements ApiRpcSpec {
    private final DataProvider<RpcChannel> channelProvider;
    private final ThreadSpecs executors;
    private final RequestBuilderImpl request;

    RpcCaller(RequestBuilder2 requestBuilder) {
        this.channelProvider = requestBuilder.channelProvider;
        this.executors = requestBuilder.executors;
        // build() runs once per caller, so every call made through this caller shares the same
        // built request.
        this.request = requestBuilder.request.build();
    }

    private RpcCall execute(Tile2 tile2, RpcCallback<Tile2, LayerList> rpcCallback, Executor executor) {
        return this.channelProvider.get().call(tile2, this.request, rpcCallback, executor);
    }

    @Deprecated
    private RpcCall executeOnThreads(Tile2 tile2, RpcCallback<Tile2, LayerList> rpcCallback, NavigationFeatureFlags navigationFeatureFlags) {
        // CURRENT is rejected by an argument check before any executor is looked up.
        Checks.checkArgument(!NavigationFeatureFlags.CURRENT.equals(navigationFeatureFlags), "Cannot execute RpcCallback on Threads.CURRENT");
        // With a null callback, no executor is looked up and null is passed to the channel.
        return execute(tile2, rpcCallback, rpcCallback == null ? null : this.executors.executorFor(navigationFeatureFlags));
    }

    @Override
    public final RpcCall call(Object obj, RpcCallback rpcCallback, Executor executor) {
        // Unchecked cast: a request that is not a Tile2 fails here with a ClassCastException.
        return execute((Tile2) obj, rpcCallback, executor);
    }

    @Override
    @Deprecated
    public final RpcCall call(Object obj, RpcCallback rpcCallback, NavigationFeatureFlags navigationFeatureFlags) {
        return executeOnThreads((Tile2) obj, rpcCallback, navigationFeatureFlags);
    }
}
