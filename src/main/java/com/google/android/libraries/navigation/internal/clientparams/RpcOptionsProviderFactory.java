/*
 * Provider factory that turns an RpcOptionsBuilder into a LocationShiftFixService. On each get it
 * asks configProvider for a builder and passes it through Bindings.bind.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class RpcOptionsProviderFactory implements com.google.android.libraries.navigation.internal.binding.ProviderFactory {
    private final com.google.android.libraries.navigation.internal.provider.ValueProvider<RpcOptionsBuilder> configProvider;

    private RpcOptionsProviderFactory(com.google.android.libraries.navigation.internal.provider.ValueProvider<RpcOptionsBuilder> configProvider) {
        this.configProvider = configProvider;
    }

    private static LocationShiftFixService bindOptions(Object delegate) {
        // The argument is cast to RpcOptionsBuilder, so any other object fails here with
        // ClassCastException.
        return com.google.android.libraries.navigation.internal.binding.Bindings.bind((RpcOptionsBuilder) delegate);
    }

    public static RpcOptionsProviderFactory create(com.google.android.libraries.navigation.internal.provider.ValueProvider<RpcOptionsBuilder> configProvider) {
        return new RpcOptionsProviderFactory(configProvider);
    }

    @Override
    public final Object get() {
        return provideOptions();
    }

    private final LocationShiftFixService provideOptions() {
        return bindOptions(this.configProvider.get());
    }
}
