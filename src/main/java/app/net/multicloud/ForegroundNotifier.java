/*
 * Updates a push service's foreground notification to match the push connection state, then
 * announces that state through a local broadcast. The connecting and offline variants act only
 * while the push manager reports disconnected, and the online variant acts only while it reports
 * connected. Each one stops the current foreground state, builds a notification through the shared
 * helper and restarts the foreground with the same fixed notification id. Failures during that
 * swap are logged and swallowed, so once the guards pass the state broadcast is still sent.
 */
package app.net.multicloud;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;

import app.driver.proxy.VoiceFacade;
import app.log.Logger2;
import app.push.core.PushManager;
import ui.view.NotificationHelper;

public class ForegroundNotifier {
    /**
     * startFlag goes to the helper as the text argument, whereas the other two methods pass a
     * fixed resource there.
     */
    public static void showConnectingNotification(Service service, int startFlag) {
        if (PushManager.getInstance().isConnected()) {
            return;
        }
        if (service == null) {
            return;
        }

        // Unlike the other two methods, this call sits outside the try block, so an exception from
        // stopForeground reaches the caller and no broadcast is sent.
        service.stopForeground(true);

        try {
            Notification silentNotification = NotificationHelper.getInstance().getNotification(startFlag, 2131823686);
            // If the helper returns null, the service stays out of the foreground, because
            // stopForeground has already run.
            if (silentNotification != null) {
                // The typed startForeground overload exists only from API 29.
                // FOREGROUND_SERVICE_TYPE_MANIFEST applies whatever types the manifest declares
                // for the service.
                if (Build.VERSION.SDK_INT >= 29) {
                    service.startForeground(2131823686, silentNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
                } else {
                    service.startForeground(2131823686, silentNotification);
                }
            }
        } catch (Exception e) {
            Logger2.exception(e, "showConnectingNotification fail");
        }

        // The connecting state is announced with the same offline action that
        // showOfflineNotification uses.
        Intent intent = new Intent("action_link_state_offline");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * startFlag is not read here; the notification text is a fixed resource.
     */
    public static void showOfflineNotification(Service service, int startFlag) {
        if (PushManager.getInstance().isConnected()) {
            return;
        }
        if (service == null) {
            return;
        }
        try {
            service.stopForeground(true);
            Notification notification = NotificationHelper.getInstance().getNotification(2131825349, 2131823686);
            if (notification != null) {
                if (Build.VERSION.SDK_INT >= 29) {
                    service.startForeground(2131823686, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
                } else {
                    service.startForeground(2131823686, notification);
                }
            }
        } catch (Exception e) {
            Logger2.exception(e, "showOfflineNotification fail");
        }

        Intent intent = new Intent("action_link_state_offline");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplication()).sendBroadcast(intent);
    }

    public static void showOnlineForeground(Service service, int startFlag) {
        if (!PushManager.getInstance().isConnected()) {
            return;
        }

        if (service == null) {
            return;
        }

        // The notification text depends on whether the voice facade reports ready.
        int statusResId = VoiceFacade.getInstance().isReady() ? 2131825350 :
                2131825348;

        try {
            service.stopForeground(true);
            Notification notification = NotificationHelper.getInstance().getNotification(statusResId, 2131823686);
            if (notification != null) {
                if (Build.VERSION.SDK_INT >= 29) {
                    service.startForeground(2131823686, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
                } else {
                    service.startForeground(2131823686, notification);
                }
            }
        } catch (Exception e) {
            Logger2.exception(e, "showOnlineNotification fail");
        }
        // Sent whether or not the notification swap succeeded.
        Intent intent = new Intent("action_link_state_online");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplication()).sendBroadcast(intent);
    }
}
