/*
 * Injection factory that builds InterceptorHolder objects. Each get() asks the Provider for its
 * current Optional Source and wraps it in a new holder, so every holder captures whichever source
 * the provider returned at that moment. Instances come only from create().
 */
package com.google.android.libraries.navigation.internal.oe;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider;

public final class InterceptorFactory implements Factory {
    private final Provider<Optional<Source>> provider;

    private InterceptorFactory(Provider<Optional<Source>> provider2) {
        this.provider = provider2;
    }

    private static InterceptorHolder wrapLazy(Optional<Source> optional) {
        return new InterceptorHolder(optional);
    }

    public static InterceptorFactory create(Provider<Optional<Source>> provider2) {
        return new InterceptorFactory(provider2);
    }

    @Override
    public final Object get() {
        return newInterceptor();
    }

    private final InterceptorHolder newInterceptor() {
        Provider<Optional<Source>> provider2 = provider;
        // The provider is queried on each call and not cached, so a provider that returns
        // different values yields holders with different sources.
        return wrapLazy(provider2.get());
    }

}
