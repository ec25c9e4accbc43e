/*
 * A factory whose get() builds a new LocationShiftFixStub on every call. The stub receives the
 * channel provider wrapped as a lazy DataProvider, so the channel itself is not fetched while the
 * stub is built. ThreadSpecs, by contrast, is fetched from its provider at the moment get() runs.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.LazyProviders;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

public final class EventBus2 implements Factory {
    private final Provider2<RpcChannel> channelProvider;
    private final Provider2<ThreadSpecs> threadSpecsProvider;

    private EventBus2(Provider2<RpcChannel> channelProvider, Provider2<ThreadSpecs> threadSpecsProvider) {
        this.channelProvider = channelProvider;
        this.threadSpecsProvider = threadSpecsProvider;
    }

    private static LocationShiftFixStub newStub(DataProvider<RpcChannel> channelProvider, ThreadSpecs threadSpecs) {
        return new LocationShiftFixStub(channelProvider, threadSpecs);
    }

    public static EventBus2 create(Provider2<RpcChannel> channelProvider, Provider2<ThreadSpecs> threadSpecsProvider) {
        return new EventBus2(channelProvider, threadSpecsProvider);
    }

    @Override
    public final Object get() {
        return getInstance();
    }

    private final LocationShiftFixStub getInstance() {
        // toLazy wraps the channel provider without calling it, while threadSpecsProvider.get()
        // runs immediately; nothing is cached, so two get() calls give two distinct stubs.
        return newStub(LazyProviders.toLazy(this.channelProvider), this.threadSpecsProvider.get());
    }
}
