/*
 * Builds the app's notifications through one shared instance. One path gives an ongoing,
 * non-clearable notification from a string resource; the other gives a dismissable low-priority
 * one with an optional title and extras. Both paths first refresh the channelId field, which
 * registers a channel from a three-entry string array on API 26 and later. They then pass that id
 * to NotificationCompat.Builder, and tapping either notification launches StartActivity. Any
 * exception while building is printed and turned into a null result.
 */
package ui.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.core.log.DriverLogger;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.util.ViewTextUtils;

import driver.support.TimeUtils;

public class NotificationHelper {
    /**
     * Resource id of a string array that createChannel reads as channel id, name and description,
     * in that order.
     */
    public static final int channelArrayRes = 2130903069;

    /**
     * Holds this default only until the first refresh. After that it holds the registered id, or
     * an empty string below API 26 or when the array does not have three entries.
     */
    private String channelId = "channel_1";

    private Notification buildFromResource(int textRes, int id) {
        return buildNotification(DriverApplication.getInstance().getApplicationContext().getString(textRes), id);
    }

    private Notification buildNotification(String text, int id) {
        try {
            Context applicationContext = DriverApplication.getInstance().getApplicationContext();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(applicationContext, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Runs before the builder is created so the builder gets the id of a channel that has
            // just been registered.
            refreshChannelId();
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and update one
            // PendingIntent.
            PendingIntent activity = AssitHookUtil.getPendingIntent_Activity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, channelId);
            builder.setContentIntent(activity).setContentTitle(applicationContext.getResources().getString(2131825351));
            // Blank text leaves the notification with only its title: no body, ticker or expanded
            // style.
            if (!ViewTextUtils.isBlank(text)) {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
                builder.setTicker(text);
                builder.setContentText(text);
            }
            builder.setSmallIcon(2131232788);
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            builder.setWhen(TimeUtils.now());
            Notification build = builder.build();
            // Replaces, rather than adds to, whatever flags the builder set, so the notification
            // stays ongoing and cannot be cleared.
            build.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR | Notification.FLAG_FOREGROUND_SERVICE;
            return build;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String createChannel(int channelArrayRes) {
        // Channels exist only from API 26. Older versions get an empty id, which
        // NotificationCompat ignores there.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = DriverApplication.getInstance().getApplicationContext().getSystemService(NotificationManager.class);
            String[] stringArray = DriverApplication.getInstance().getApplicationContext().getResources().getStringArray(channelArrayRes);
            // Any other array length registers no channel.
            if (stringArray.length != 3) {
                return "";
            }
            // With no manager the id is still returned, although no channel was registered.
            if (notificationManager != null) {
                DriverLogger.getInstance().debugMessage("NOTIFICATION-\u8bbe\u7f6eNotificationChannel");
                NotificationChannel chan = new NotificationChannel(stringArray[0], stringArray[1], NotificationManager.IMPORTANCE_LOW);
                chan.setDescription(stringArray[2]);
                chan.setShowBadge(false);
                // Re-registering an existing id does not create a duplicate channel, so calling
                // this before every notification is allowed.
                notificationManager.createNotificationChannel(chan);
            }
            return stringArray[0];
        }
        return "";
    }

    public Notification createNotification(String title, String text, Bundle extras) {
        try {
            Context applicationContext = DriverApplication.getInstance().getApplicationContext();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(applicationContext, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            if (extras != null) {
                intent.putExtras(extras);
            }
            refreshChannelId();
            // A time-based request code gives each call its own PendingIntent, so one
            // notification's extras do not overwrite another's. The long value is narrowed to int.
            PendingIntent activity = AssitHookUtil.getPendingIntent_Activity(applicationContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, channelId);
            // A null title falls back to the same default title string used by the other build
            // path.
            if (title == null) {
                title = applicationContext.getResources().getString(2131825351);
            }
            builder.setContentIntent(activity).setContentTitle(title);
            if (!ViewTextUtils.isBlank(text)) {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
                builder.setTicker(text);
                builder.setContentText(text);
            }
            builder.setSmallIcon(2131232788);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
            // Unlike the ongoing notification, this one goes away when the user taps it.
            builder.setAutoCancel(true);
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // 静态内部类属于懒加载类型，能够确保实例只被单独创建
    public static final class InstanceHolder {
        static final NotificationHelper instance = new NotificationHelper();

    }

    private NotificationHelper() {
    }
    public static NotificationHelper getInstance() {
        return InstanceHolder.instance;
    }

    public Notification getNotification(int textRes, int id) {
        return buildFromResource(textRes, id);
    }

    /**
     * May still return the default id if no notification has been built and refreshChannelId has
     * not been called.
     */
    public String getChannelId() {
        return this.channelId;
    }

    public void refreshChannelId() {
        this.channelId = createChannel(channelArrayRes);
    }
}
