/*
 * Injection factory that builds a new Session on each get(). It wraps its Store and MetricsSession
 * providers with Providers.lazy so that Session receives DataProviders. The constructor is
 * private, so the static create is the only way to get a factory.
 */
package com.google.android.libraries.navigation.internal.session7;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.storage.Store;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;

public final class SessionFactory implements Factory
{
    public static SessionFactory create(Provider2<Store> storeSupplier, Provider2<MetricsSession> settingsSupplier)
    {
        return new SessionFactory(storeSupplier, settingsSupplier);
    }
    
    @Override
    public final Object get()
    {
        // The providers are wrapped anew on each call, so no two Sessions share DataProvider
        // wrappers; neither provider is called directly here.
        return new Session(Providers.lazy(storeSupplier), Providers.lazy(settingsSupplier));
    }
    
    private SessionFactory(Provider2<Store> storeSupplier, Provider2<MetricsSession> settingsSupplier)
    {
        this.storeSupplier = storeSupplier;
        this.settingsSupplier = settingsSupplier;
    }
    
    /**
     * Kept unresolved between calls so that each get() can wrap it again.
     */
    private final Provider2<Store> storeSupplier;
    
    private final Provider2<MetricsSession> settingsSupplier;
}
