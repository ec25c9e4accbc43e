/*
 * Sends a StatusRequest over the RPC channel and delivers a TimestampBatch, using the channel,
 * thread specs and request template taken from a LocationShiftFixStub when it is constructed. Both
 * public entry points cast the untyped request and lead to send. send takes the channel from its
 * provider on every call and enqueues the request with the prebuilt template, the callback and an
 * executor. callOnThread first maps a thread choice to an executor through ThreadSpecs.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.messages6.StatusRequest;
import com.google.android.libraries.navigation.internal.messages6.TimestampBatch;
import com.google.android.libraries.navigation.internal.request.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpc.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

import java.util.concurrent.Executor;

final class UserInfoApi implements StatusBatchMethod {
    private final DataProvider<RpcChannel> channelProvider;
    private final ThreadSpecs threadSpecs;
    private final RequestBuilderImpl requestBuilder;

    UserInfoApi(LocationShiftFixStub locationShiftFixStub) {
        this.channelProvider = locationShiftFixStub.channelProvider;
        this.threadSpecs = locationShiftFixStub.threadSpecs;
        // build() runs once, here, and every request sent through this instance reuses the
        // resulting template.
        this.requestBuilder = locationShiftFixStub.requestBuilder.build();
    }

    @Deprecated
    private final RpcCall sendOnThread(StatusRequest statusRequest, RpcCallback<StatusRequest, TimestampBatch> callback,
            NavigationFeatureFlags thread) {
        // CURRENT is refused. When the callback is null, no executor is looked up and null goes to
        // send.
        Checks.checkArgument(!NavigationFeatureFlags.CURRENT.equals(thread), "Cannot execute RpcCallback on Threads.CURRENT");
        return send(statusRequest, callback, callback == null ? null : this.threadSpecs.executorFor(thread));
    }

    private final RpcCall send(StatusRequest statusRequest, RpcCallback<StatusRequest, TimestampBatch> callback,
            Executor executor) {
        // The channel comes from the provider on each send; enqueue's RpcCall is returned
        // unchanged to the caller.
        return this.channelProvider.get().enqueue(statusRequest, this.requestBuilder, callback, executor);
    }

    @Override
    @Deprecated
    public final RpcCall callOnThread(Object request, RpcCallback callback, NavigationFeatureFlags thread) {
        return sendOnThread((StatusRequest) request, callback, thread);
    }

    @Override
    public final RpcCall call(Object request, RpcCallback callback, Executor executor) {
        // The cast throws ClassCastException if the request is not a StatusRequest.
        return send((StatusRequest) request, callback, executor);
    }
}
