/*
 * Builds a new NavigationNotification each time a() is called. The factory holds four providers
 * rather than the objects themselves, and resolves each one through its a() only inside provide().
 * Each instance therefore gets whatever the providers return at that moment. Its constructor is
 * private, so create() is the only way to obtain a factory. a() returns the instance typed as
 * Object, as the implemented interface declares.
 */
package com.google.android.libraries.navigation.internal.notification2;

import android.app.Service;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.ut.e_2;
import com.google.android.libraries.navigation.internal.ut.f;

public final class NavigationNotificationFactory implements g_2 {
    private final a_2<NotificationColorProvider> colorProviderFactory;
    private final a_2<e_2> channelHelperFactory;
    private final a_2<f> controllerFactory;
    private final a_2<Service> serviceProvider;

    private NavigationNotificationFactory(a_2<NotificationColorProvider> colorProviderFactory, a_2<e_2> channelHelperFactory, a_2<f> controllerFactory, a_2<Service> serviceProvider) {
        this.colorProviderFactory = colorProviderFactory;
        this.channelHelperFactory = channelHelperFactory;
        this.controllerFactory = controllerFactory;
        this.serviceProvider = serviceProvider;
    }

    private static NavigationNotification newInstance(NotificationColorProvider notificationColorProvider, e_2 channelHelper, f sink, Service service) {
        return new NavigationNotification(notificationColorProvider, channelHelper, sink, service);
    }

    public static NavigationNotificationFactory create(a_2<NotificationColorProvider> colorProviderFactory, a_2<e_2> channelHelperFactory, a_2<f> controllerFactory, a_2<Service> serviceProvider) {
        return new NavigationNotificationFactory(colorProviderFactory, channelHelperFactory, controllerFactory, serviceProvider);
    }

    @Override // com.google.android.libraries.navigation.internal.aih.g_2
    public final Object a() {
        return provide();
    }

    /**
     * Resolves the providers in the constructor's argument order: color provider, channel helper,
     * controller, then service.
     */
    private NavigationNotification provide() {
        return newInstance(this.colorProviderFactory.a(), this.channelHelperFactory.a(), this.controllerFactory.a(), this.serviceProvider.a());
    }
}
