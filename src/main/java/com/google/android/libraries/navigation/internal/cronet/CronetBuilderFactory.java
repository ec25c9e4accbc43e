/*
 * Builds a FallbackCronetBuilderProvider on demand from three injected providers. Each get call
 * pulls a context, a second context and an optional error listener, and passes them to the
 * provider's constructor in that order. Nothing is cached, so every call returns a new instance.
 * The constructor is private, so instances come only from the static create method.
 */
package com.google.android.libraries.navigation.internal.cronet;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class CronetBuilderFactory implements Factory {
    private final Provider<Context> contextProvider;
    /**
     * Becomes the builder provider's fallbackContext, which is the context it uses for provider
     * lookup and for the Java-based provider.
     */
    private final Provider<Context> providerContextProvider;
    private final Provider<Optional<CronetErrorListener>> errorListenerProvider;

    private CronetBuilderFactory(Provider<Context> provider, Provider<Context> provider2, Provider<Optional<CronetErrorListener>> provider3) {
        this.contextProvider = provider;
        this.providerContextProvider = provider2;
        this.errorListenerProvider = provider3;
    }

    private static FallbackCronetBuilderProvider createBuilder(Context context, Context context2,
                                                               Optional<CronetErrorListener> optional) {
        return new FallbackCronetBuilderProvider(context, context2, optional);
    }

    public static CronetBuilderFactory create(Provider<Context> provider, Provider<Context> provider2,
                                              Provider<Optional<CronetErrorListener>> provider3) {
        return new CronetBuilderFactory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Each call reads all three providers again, so a provider that returns fresh values
        // yields a differently configured builder provider.
        return assemble();
    }

    private final FallbackCronetBuilderProvider assemble() {
        return createBuilder(this.contextProvider.get(),
                             this.providerContextProvider.get(),
                             this.errorListenerProvider.get());
    }
}
