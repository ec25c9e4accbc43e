/*
 * Builds a new ServiceIntentProvider on each a() call. The service and configuration providers are
 * resolved through their a() at that moment, not at creation. The private constructor leaves
 * create() as the only entry point. Both create() and the constructor take the service provider
 * first and the configuration provider second, matching the ServiceIntentProvider constructor.
 */
package com.google.android.libraries.navigation.internal.notificationservice;

import android.app.Service;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.un.d_2;

public final class ServiceIntentProviderFactory implements g_2 {
    private final a_2<Service> serviceProvider;
    private final a_2<d_2> configFactory;

    private ServiceIntentProviderFactory(a_2<Service> serviceProvider, a_2<d_2> configFactory) {
        this.serviceProvider = serviceProvider;
        this.configFactory = configFactory;
    }

    private static ServiceIntentProvider newInstance(Service service, d_2 config) {
        return new ServiceIntentProvider(service, config);
    }

    public static ServiceIntentProviderFactory create(a_2<Service> serviceProvider, a_2<d_2> configFactory) {
        return new ServiceIntentProviderFactory(serviceProvider, configFactory);
    }

    @Override // com.google.android.libraries.navigation.internal.aih.g_2
    public final Object a() {
        return provide();
    }

    private ServiceIntentProvider provide() {
        return newInstance(this.serviceProvider.a(), this.configFactory.a());
    }
}
