/*
 * Injection factory that yields an ApiRpcSpec. Each get() takes a RequestBuilder2 from its
 * provider and asks RpcCallerProvider for a caller built from it.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Preconditions;
import com.google.android.libraries.navigation.internal.providers.Provider2;

public final class RpcCallerFactory implements Factory {
    private final Provider2<RequestBuilder2> requestBuilderProvider;

    private RpcCallerFactory(Provider2<RequestBuilder2> requestBuilderProvider) {
        this.requestBuilderProvider = requestBuilderProvider;
    }

    private static ApiRpcSpec provideCaller(Object obj) {
        // The cast assumes the provider supplies a RequestBuilder2; checkNotNull guards the caller
        // that comes back.
        return Preconditions.checkNotNull(RpcCallerProvider.getCaller((RequestBuilder2) obj));
    }

    public static RpcCallerFactory create(Provider2<RequestBuilder2> requestBuilderProvider) {
        return new RpcCallerFactory(requestBuilderProvider);
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final ApiRpcSpec provide() {
        return provideCaller(this.requestBuilderProvider.get());
    }
}
