/*
 * Factory that, on each a() call, gets a UsageServiceProvider from its held a_2, turns it into a
 * UsageRpc through UsageServiceFactory and passes the result through k_2.b.
 */
package com.google.android.libraries.navigation.internal.usage2;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class UsageServiceModuleFactory implements g_2 {
    private final a_2<UsageServiceProvider> serviceProvider;

    private UsageServiceModuleFactory(a_2<UsageServiceProvider> provider) {
        this.serviceProvider = provider;
    }

    /**
     * obj is cast back to UsageServiceProvider; a value of another type fails with
     * ClassCastException.
     */
    private static UsageRpc provideService(Object obj) {
        return k_2.b(UsageServiceFactory.create((UsageServiceProvider) obj));
    }

    public static UsageServiceModuleFactory create(a_2<UsageServiceProvider> provider) {
        return new UsageServiceModuleFactory(provider);
    }

    @Override
    public final Object a() {
        return get();
    }

    /**
     * This class keeps no UsageRpc of its own, so each call goes through the provider again.
     */
    private final UsageRpc get() {
        return provideService(this.serviceProvider.a());
    }
}
