/*
 * Singleton that forwards notification text and service state to the first provider loaded through
 * ServiceLocator. The delegate is resolved once, when the instance is built, and both calls do
 * nothing if it is null.
 */
package com.didichuxing.driver.sdk.app;

import android.app.Service;

import app.services.ServiceLocator;

public final class NotificationServiceDispatcher implements NotificationServiceProvider {

    private final NotificationServiceProvider delegate = ServiceLocator.load(NotificationServiceProvider.class)
            .get();

    @Override
    public final void updateNotification(String text) {
        if (delegate != null) {
            delegate.updateNotification(text);
        }
    }

    @Override
    public final void setServiceState(Service service, NotificationServiceProvider.State state) {
        if (delegate != null) {
            delegate.setServiceState(service, state);
        }
    }

    /**
     * Holder class initialization builds the instance lazily on the first getInstance call,
     * guarded by the class loading lock.
     */
    private static final class InstanceHolder {
        static final NotificationServiceDispatcher INSTANCE = new NotificationServiceDispatcher();
    }

    private NotificationServiceDispatcher() {

    }

    public static final NotificationServiceDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
