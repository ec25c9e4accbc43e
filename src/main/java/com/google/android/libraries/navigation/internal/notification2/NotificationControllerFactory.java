/*
 * Builds a new NotificationController on each a() call. The session provider is resolved at that
 * moment. The NavigationNotification provider is passed through unresolved, so the controller
 * receives the provider itself and not a notification.
 */
package com.google.android.libraries.navigation.internal.notification2;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.wn.c_2;

public final class NotificationControllerFactory implements g_2 {
    private final a_2<NavigationNotification> notificationProviderFactory;
    private final a_2<c_2> sessionFactory;

    /**
     * Takes the session provider first and the notification provider second, the reverse of the
     * field declaration order, and create() follows the same order.
     */
    private NotificationControllerFactory(a_2<c_2> sessionFactory, a_2<NavigationNotification> notificationProviderFactory) {
        this.sessionFactory = sessionFactory;
        this.notificationProviderFactory = notificationProviderFactory;
    }

    private static NotificationController newInstance(c_2 session, a_2<NavigationNotification> provider) {
        return new NotificationController(session, provider);
    }

    public static NotificationControllerFactory create(a_2<c_2> sessionFactory, a_2<NavigationNotification> notificationProviderFactory) {
        return new NotificationControllerFactory(sessionFactory, notificationProviderFactory);
    }

    @Override // com.google.android.libraries.navigation.internal.aih.g_2
    public final Object a() {
        return provide();
    }

    private NotificationController provide() {
        return newInstance(this.sessionFactory.a(), this.notificationProviderFactory);
    }
}
