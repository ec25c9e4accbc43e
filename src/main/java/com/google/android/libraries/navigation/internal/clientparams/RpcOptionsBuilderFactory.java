/*
 * Provider factory that yields a new RpcOptionsBuilder on every get call. It holds one provider
 * for the RPC channel and one for the executor table. On each get, the channel provider is wrapped
 * by LazyProviders.of and passed on unresolved, while the executor provider is queried right away.
 * Instances come only from the static create method.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class RpcOptionsBuilderFactory implements com.google.android.libraries.navigation.internal.binding.ProviderFactory {
    private final com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider;
    private final com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.threading.ThreadExecutors> executorsProvider;

    /**
     * Private, so create is the only way to obtain a factory.
     */
    private RpcOptionsBuilderFactory(com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider, com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.threading.ThreadExecutors> executorsProvider) {
        this.channelProvider = channelProvider;
        this.executorsProvider = executorsProvider;
    }

    private static RpcOptionsBuilder newOptionsBuilder(com.google.android.libraries.navigation.internal.lazy.LazyValue<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider, com.google.android.libraries.navigation.internal.threading.ThreadExecutors executors) {
        return new RpcOptionsBuilder(channelProvider, executors);
    }

    public static RpcOptionsBuilderFactory create(com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider, com.google.android.libraries.navigation.internal.provider.ValueProvider<com.google.android.libraries.navigation.internal.threading.ThreadExecutors> executorsProvider) {
        return new RpcOptionsBuilderFactory(channelProvider, executorsProvider);
    }

    /**
     * Declared as Object to match ProviderFactory; the value is always an RpcOptionsBuilder.
     */
    @Override
    public final Object get() {
        return provideBuilder();
    }

    private final RpcOptionsBuilder provideBuilder() {
        // executorsProvider.get runs on every call, so each new builder receives whatever executor
        // table the provider returns at that time, while the channel stays behind the lazy
        // wrapper.
        return newOptionsBuilder(com.google.android.libraries.navigation.internal.binding.LazyProviders.of(this.channelProvider), this.executorsProvider.get());
    }
}
