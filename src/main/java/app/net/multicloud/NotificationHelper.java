/*
 * Two static helpers: one cancels the notification with id 0 through the system notification
 * manager, and the other asks the push connection manager to start push with the show_online tag.
 */
package app.net.multicloud;

import android.app.NotificationManager;
import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

public class NotificationHelper {
    public static void cancelOnlineNotification() {
        NotificationManager nm = (NotificationManager) DriverApplication.getInstance().getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(0);
    }

    public static void showOnlineNotification() {
        PushConnManager.getInstance(DriverApplication.getInstance().getApplicationContext()).startPushWithTag("show_online");
    }
}
