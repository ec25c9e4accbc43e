/*
 * Injection factory that reads the OverlayConfig held by a ServiceBundle. The bundle provider is
 * stored at construction but called only inside get(). Each get() therefore fetches a bundle
 * afresh and reads getOverlayConfig from it before passing the result through
 * Providers2.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.overlay.OverlayConfig;
import com.google.android.libraries.navigation.internal.services2.ServiceBundle;

public final class OverlayConfigFactory implements Factory
{
    private final Provider2<ServiceBundle> provider;
    
    /**
     * The constructor is private, so instances are made through of.
     */
    private OverlayConfigFactory(final Provider2<ServiceBundle> provider) {
        this.provider = provider;
    }
    
    public static OverlayConfigFactory of(final Provider2<ServiceBundle> provider) {
        return new OverlayConfigFactory(provider);
    }
    
    private static OverlayConfig extract(final ServiceBundle serviceBundle) {
        // A null bundle from the provider fails here with a NullPointerException when
        // getOverlayConfig is called on it.
        return Providers2.checkNotNull(serviceBundle.getOverlayConfig());
    }
    
    @Override
    public final Object get() {
        return provide();
    }
    
    private final OverlayConfig provide() {
        return extract(this.provider.get());
    }
}
