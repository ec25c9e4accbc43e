/*
 * Supplies the traffic RpcRequestSpec by calling ProviderOverrides.overrideRequestFactory with an
 * HttpRequestFactory and passing the answer through Providers2.checkNotNullFromProvides. create
 * stores the module and an HttpRequestFactory provider without checks. Each get reads the provider
 * once and calls createTrafficRoutes, so a null module or provider surfaces only at that point.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.iz.HttpRequestFactory;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.traffic.TrafficRequest;
import com.google.android.libraries.navigation.internal.traffic.TrafficResponse;

public final class TrafficProviderFactory implements Factory {
    private final ProviderOverrides module;
    private final Provider<HttpRequestFactory> source;

    private TrafficProviderFactory(ProviderOverrides module, Provider<HttpRequestFactory> source) {
        this.module = module;
        this.source = source;
    }

    /**
     * Can be used without an instance when the module and the request factory are already at hand.
     */
    public static RpcRequestSpec<TrafficRequest, TrafficResponse> createTrafficRoutes(ProviderOverrides module, HttpRequestFactory httpRequestFactory) {
        return Providers2.checkNotNullFromProvides(module.overrideRequestFactory(httpRequestFactory));
    }

    public static TrafficProviderFactory create(ProviderOverrides module, Provider<HttpRequestFactory> source) {
        return new TrafficProviderFactory(module, source);
    }

    @Override
    public final Object get() {
        return provideTrafficRoutes();
    }

    private final RpcRequestSpec<TrafficRequest, TrafficResponse> provideTrafficRoutes() {
        return createTrafficRoutes(this.module, this.source.get());
    }

}
