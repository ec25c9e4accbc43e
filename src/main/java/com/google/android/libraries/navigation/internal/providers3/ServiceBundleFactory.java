/*
 * Injection factory that builds a ServiceBundle backed by DefaultServiceBundle. Unlike the overlay
 * and formatter factories, get() never calls the TimeProvider provider. It passes the provider
 * itself on, so DefaultServiceBundle decides when the time source is resolved.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.services2.ServiceBundle;
import com.google.android.libraries.navigation.internal.time.TimeProvider;

public final class ServiceBundleFactory implements Factory
{
    private final Provider2<TimeProvider> provider;
    
    private ServiceBundleFactory(final Provider2<TimeProvider> provider) {
        this.provider = provider;
    }
    
    public static ServiceBundleFactory of(final Provider2<TimeProvider> provider) {
        return new ServiceBundleFactory(provider);
    }
    
    @Override
    public final Object get() {
        // Each get() creates a new DefaultServiceBundle, so two calls give two distinct bundles.
        return extract(this.provider);
    }
    
    private static ServiceBundle extract(final Provider2<TimeProvider> provider) {
        return Providers2.checkNotNull(ServiceBundleModule.create(provider));
    }
}
