/*
 * Sends a device-registration-config request over an RPC channel and hands back a
 * RegisteredRouteToken, using the channel, thread specs and request template that a LoginInfo
 * prepared. Both public entry points cast the untyped request and lead to send. send takes the
 * channel from its provider on every call and enqueues the request together with the prebuilt
 * template, the callback and an executor. callOnThread first turns a thread choice into an
 * executor through ThreadSpecs.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.request.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpc.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

import java.util.concurrent.Executor;

final class DeviceCapability implements ClientParamsStubService {
    private final DataProvider<RpcChannel> channelProvider;
    private final ThreadSpecs threadSpecs;
    private final RequestBuilderImpl requestBuilder;

    /**
     * The LoginInfo's request builder is built once per stub, here, and every call made through
     * this stub reuses the resulting template.
     */
    DeviceCapability(LoginInfo loginInfo) {
        this.channelProvider = loginInfo.channelProvider;
        this.threadSpecs = loginInfo.threadSpecs;
        this.requestBuilder = loginInfo.requestBuilder.build();
    }

    @Deprecated
    private final RpcCall sendOnThread(RoutingProtos.DeviceRegistrationConfigProto request,
            RpcCallback<RoutingProtos.DeviceRegistrationConfigProto, RoutingProtos.RegisteredRouteToken> callback,
            NavigationFeatureFlags thread) {
        // CURRENT is rejected before any lookup. With a null callback no executor is looked up and
        // null is passed on.
        Checks.checkArgument(!NavigationFeatureFlags.CURRENT.equals(thread), "Cannot execute RpcCallback on Threads.CURRENT");
        return send(request, callback, callback == null ? null : this.threadSpecs.executorFor(thread));
    }

    private final RpcCall send(RoutingProtos.DeviceRegistrationConfigProto request,
            RpcCallback<RoutingProtos.DeviceRegistrationConfigProto, RoutingProtos.RegisteredRouteToken> callback,
            Executor executor) {
        // The channel is fetched from the provider on each send rather than kept in a field; the
        // RpcCall that enqueue returns is given straight back to the caller.
        return this.channelProvider.get().enqueue(request, this.requestBuilder, callback, executor);
    }

    @Override
    @Deprecated
    public final RpcCall callOnThread(Object request, RpcCallback callback, NavigationFeatureFlags thread) {
        // The cast throws ClassCastException if the request is not a
        // DeviceRegistrationConfigProto; call does the same cast.
        return sendOnThread((RoutingProtos.DeviceRegistrationConfigProto) request, callback, thread);
    }

    @Override
    public final RpcCall call(Object request, RpcCallback callback, Executor executor) {
        return send((RoutingProtos.DeviceRegistrationConfigProto) request, callback, executor);
    }
}
