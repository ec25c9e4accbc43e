/*
 * Contract for showing notification text and reporting a service's connection state as offline,
 * connecting or online.
 */
package com.didichuxing.driver.sdk.app;

import android.app.Service;

public interface NotificationServiceProvider {

    void updateNotification(String text);

    void setServiceState(Service service, State state);

    enum State {
        OFFLINE,
        CONNECTING,
        ONLINE
    }

}
