/*
 * Injection factory that exposes the ClockProviderImpl from its provider as the ClockProvider
 * interface, checking that it is not null; it creates nothing of its own.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Preconditions;
import com.google.android.libraries.navigation.internal.providers.Provider2;

public final class RpcRequestFactory implements Factory {
    private final Provider2<ClockProviderImpl> provider;

    private RpcRequestFactory(Provider2<ClockProviderImpl> provider) {
        this.provider = provider;
    }

    private static ClockProvider provideHandler(Object obj) {
        // The cast and the null check are the only work done; the object the provider returned is
        // handed on unchanged.
        return Preconditions.checkNotNull((ClockProviderImpl) obj);
    }

    public static RpcRequestFactory create(Provider2<ClockProviderImpl> provider) {
        return new RpcRequestFactory(provider);
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final ClockProvider provide() {
        return provideHandler(this.provider.get());
    }
}
