/*
 * Creates a new UsageServiceProvider on every a() call from two held a_2 suppliers. The
 * ThreadSpecs supplier is resolved at once. The RpcChannel supplier is instead passed to d_2.a,
 * and the resulting aig.a_2 goes to the provider, whose stubs call it for a channel on each send.
 */
package com.google.android.libraries.navigation.internal.usage2;

import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

public final class UsageServiceProviderFactory implements g_2 {
    private final a_2<RpcChannel> channelProviderArg;
    private final a_2<ThreadSpecs> serverConfigProvider;

    private UsageServiceProviderFactory(a_2<RpcChannel> provider, a_2<ThreadSpecs> provider2) {
        this.channelProviderArg = provider;
        this.serverConfigProvider = provider2;
    }

    /**
     * Takes the aig.a_2 type rather than the ajg.a_2 of the fields, so get() must convert through
     * d_2.a first.
     */
    private static UsageServiceProvider newProvider(com.google.android.libraries.navigation.internal.aig.a_2<RpcChannel> dataProvider, ThreadSpecs threadSpecs) {
        return new UsageServiceProvider(dataProvider, threadSpecs);
    }

    public static UsageServiceProviderFactory create(a_2<RpcChannel> provider, a_2<ThreadSpecs> provider2) {
        return new UsageServiceProviderFactory(provider, provider2);
    }

    @Override
    public final Object a() {
        return get();
    }

    private final UsageServiceProvider get() {
        return newProvider(d_2.a(this.channelProviderArg), this.serverConfigProvider.a());
    }
}
