/*
 * Adapts a Provider of T into a Provider of Optional of T. wrap builds the adapter, the
 * constructor stores the delegate after Providers2.checkNotNull, and every get calls the delegate
 * once and wraps its result with Optional.of.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider;

final class OptionalProviderFactory<T> implements Provider {
    private final Provider<T> delegate;
    private OptionalProviderFactory(Provider<T> delegate) {
        this.delegate = Providers2.checkNotNull(delegate);
    }
    @Override
    public final Object get() {
        return this.getOptional();
    }
    static <T> Provider<Optional<T>> wrap(Provider<T> delegate) {
        return new OptionalProviderFactory<T>(delegate);
    }
    private final Optional<T> getOptional() {
        return Optional.of(this.delegate.get());
    }
}
