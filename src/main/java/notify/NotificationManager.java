package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.didichuxing.map.quarovan.sdk.notification.NotificationClickReceiver;
import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import ui.view.NotificationHelper;

/**
 * The street view's arrival notification, shown while the app is in the background. Its tap goes
 * to NotificationClickReceiver, which checks the notification's id and brings the app forward.
 */
public final class NotificationManager {
    /** The notification's id, also handed to the receiver as the tap's "notificationId". */
    private static final int NOTIFICATION_ID = 66;

    private NotificationManager() {
    }

    public static void show(Context context, String text) {
        if (context == null) {
            return;
        }
        android.app.NotificationManager manager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        NotificationHelper channels = NotificationHelper.getInstance();
        channels.refreshChannelId();
        Intent click = new Intent(context, NotificationClickReceiver.class);
        click.putExtra("notificationId", NOTIFICATION_ID);
        PendingIntent tap = AssitHookUtil.getPendingIntent_Broadcast(context, NOTIFICATION_ID, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, channels.getChannelId())
                .setSmallIcon(R.drawable.com_didichuxing_app_icon_noti)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
