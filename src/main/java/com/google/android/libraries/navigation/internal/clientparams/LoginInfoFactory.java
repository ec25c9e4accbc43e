/*
 * A factory whose get() constructs a new LoginInfo on every call. It passes in the channel
 * provider wrapped as a lazy DataProvider and the ThreadSpecs fetched at that moment. Because
 * LoginInfo fills in its whole request template in its constructor, each get() repeats that setup
 * from the start.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.LazyProviders;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

public final class LoginInfoFactory implements Factory {
    private final Provider2<RpcChannel> channelProvider;
    private final Provider2<ThreadSpecs> threadSpecsProvider;

    private LoginInfoFactory(Provider2<RpcChannel> channelProvider, Provider2<ThreadSpecs> threadSpecsProvider) {
        this.channelProvider = channelProvider;
        this.threadSpecsProvider = threadSpecsProvider;
    }

    private static LoginInfo newLoginInfo(DataProvider<RpcChannel> channelProvider, ThreadSpecs threadSpecs) {
        return new LoginInfo(channelProvider, threadSpecs);
    }

    public static LoginInfoFactory create(Provider2<RpcChannel> channelProvider, Provider2<ThreadSpecs> threadSpecsProvider) {
        return new LoginInfoFactory(channelProvider, threadSpecsProvider);
    }

    @Override
    public final Object get() {
        return getInstance();
    }

    private final LoginInfo getInstance() {
        // toLazy defers fetching the channel until a stub sends a request;
        // threadSpecsProvider.get() is called here, on every get().
        return newLoginInfo(LazyProviders.toLazy(this.channelProvider), this.threadSpecsProvider.get());
    }
}
