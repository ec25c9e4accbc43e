/*
 * Provider factory that yields a new ThirdRpcBuilder on every get call. It keeps providers for the
 * RPC channel and the executor table. On each get, the channel provider is wrapped by
 * LazyProviders.of without being resolved, and the executor provider is queried at once. Instances
 * come only from create.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class ThirdRpcBuilderFactory implements com.google.android.libraries.navigation.internal.binding.ProviderFactory {
    private final com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider;
    private final com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.threading.ThreadExecutors> executorsProvider;

    private ThirdRpcBuilderFactory(com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider, com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.threading.ThreadExecutors> executorsProvider) {
        this.channelProvider = channelProvider;
        this.executorsProvider = executorsProvider;
    }

    /**
     * Public, so code can build a ThirdRpcBuilder directly from an already-lazy channel and a
     * resolved executor table without going through the providers.
     */
    public static ThirdRpcBuilder newBuilder(com.google.android.libraries.navigation.internal.lazy.LazyValue<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider, com.google.android.libraries.navigation.internal.threading.ThreadExecutors executors) {
        return new ThirdRpcBuilder(channelProvider, executors);
    }

    public static ThirdRpcBuilderFactory create(com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider, com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.threading.ThreadExecutors> executorsProvider) {
        return new ThirdRpcBuilderFactory(channelProvider, executorsProvider);
    }

    @Override
    public final Object get() {
        return provideBuilder();
    }

    private final ThirdRpcBuilder provideBuilder() {
        // Each call queries executorsProvider afresh and wraps channelProvider anew, so no builder
        // or wrapper is shared between calls.
        return newBuilder(com.google.android.libraries.navigation.internal.binding.LazyProviders.of(this.channelProvider), this.executorsProvider.get());
    }
}
