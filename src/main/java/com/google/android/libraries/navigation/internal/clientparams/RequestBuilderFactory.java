/*
 * Injection factory that builds a new RequestBuilder2 on every get(). It supplies a wrapped
 * channel provider and the ThreadSpecs taken from its executors provider. Instances can only be
 * made through create(), since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.providers.Provider2;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

public final class RequestBuilderFactory implements Factory {
    private final Provider2<RpcChannel> channelProvider;
    private final Provider2<ThreadSpecs> executorsProvider;

    private RequestBuilderFactory(Provider2<RpcChannel> channelProvider, Provider2<ThreadSpecs> executorsProvider) {
        this.channelProvider = channelProvider;
        this.executorsProvider = executorsProvider;
    }

    private static RequestBuilder2 newRequestBuilder(DataProvider<RpcChannel> channelProvider, ThreadSpecs threadSpecs) {
        return new RequestBuilder2(channelProvider, threadSpecs);
    }

    public static RequestBuilderFactory create(Provider2<RpcChannel> channelProvider, Provider2<ThreadSpecs> executorsProvider) {
        return new RequestBuilderFactory(channelProvider, executorsProvider);
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final RequestBuilder2 provide() {
        // The channel provider is not resolved here; it is passed on wrapped by Providers.of, and
        // RpcCaller calls get() on it for each RPC. ThreadSpecs, by contrast, is resolved once per
        // get().
        return newRequestBuilder(Providers.of(this.channelProvider), this.executorsProvider.get());
    }
}
