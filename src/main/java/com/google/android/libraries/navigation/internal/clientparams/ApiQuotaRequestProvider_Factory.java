/*
 * Injection factory that makes a new ApiQuotaRequestProvider on every get() call. The ThreadSpecs
 * is taken from its provider at that moment. The RpcChannel provider is not called; it is only
 * adapted to a DataProvider by Providers.of and passed on.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.injectinternal.Factory;
import com.google.android.libraries.navigation.internal.injectinternal.Providers;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

public final class ApiQuotaRequestProvider_Factory implements Factory {
    private final Provider2<RpcChannel> eventProvider;
    private final Provider2<ThreadSpecs> clientConfig;

    private ApiQuotaRequestProvider_Factory(Provider2<RpcChannel> eventProvider,
            Provider2<ThreadSpecs> clientConfig) {
        this.eventProvider = eventProvider;
        this.clientConfig = clientConfig;
    }

    private static ApiQuotaRequestProvider createProvider(DataProvider<RpcChannel> eventProvider,
            ThreadSpecs clientConfig) {
        return new ApiQuotaRequestProvider(eventProvider, clientConfig);
    }

    /**
     * create is the only way to get an instance, since the constructor is private.
     */
    public static ApiQuotaRequestProvider_Factory create(Provider2<RpcChannel> eventProvider,
            Provider2<ThreadSpecs> clientConfig) {
        return new ApiQuotaRequestProvider_Factory(eventProvider, clientConfig);
    }

    @Override
    public final Object get() {
        return wrapProvider();
    }

    private final ApiQuotaRequestProvider wrapProvider() {
        // Each call runs the provider constructor again, which rebuilds all of the request
        // options, the retry policy and the response settings.
        return createProvider(Providers.of(eventProvider), clientConfig.get());
    }
}
