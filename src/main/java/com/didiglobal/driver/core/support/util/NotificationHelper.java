/*
 * Posts local notifications that open StartActivity through a launcher intent, optionally carrying
 * a URI and extras. The sendMessage variants funnel into sendNotification, which uses the channel
 * held by ui.view.NotificationHelper. sendDelayedNotification makes its own high-importance
 * channel on API 26 and above, adds a timeout and badge number, and falls back to sendNotification
 * on older versions. Both build and post on BackgroundExecutor and share the static
 * notificationCount as notification id and PendingIntent request code.
 */
package com.didiglobal.driver.core.support.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import app.core.log.DriverLogger;
import app.concurrent.BackgroundExecutor;
import com.didiglobal.driver.R;

public class NotificationHelper {

    /**
     * Shared by both send paths: it starts at 0, and each post uses the current value and then
     * increments it, giving ids 0, 1, 2 and so on.
     */
    private static int notificationCount;

    private NotificationHelper() {
    }

    static int getNotificationCount() {
        return notificationCount;
    }

    public static NotificationHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class creates the instance lazily, on the first getInstance call.
     */
    public static final class InstanceHolder {
        static final NotificationHelper instance = new NotificationHelper();
    }

    public void sendMessage(String msg) {
        this.sendMessageWithUri(msg, null);
    }

    public void sendMessageWithUri(String msg, final Uri uri) {
        this.sendMessageWithData(msg, uri, null);
    }

    public void sendMessageWithData(String msg, final Uri data, final Bundle bundle) {
        // An empty title here is later replaced by the app name.
        this.sendNotification("", msg, data, bundle);
    }

    /**
     * The notification is built and posted on a background executor. The catch covers only
     * scheduling failures; exceptions inside run are not caught here. The channel comes from
     * app-wide channel of ui.view.NotificationHelper, not from the channelId field.
     */
    public void sendNotification(final String title, final String msg, final Uri data, final Bundle bundle) {
        try {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                public void run() {
                    Context context = DriverApplication.getInstance().getApplication();

                    NotificationManager msgMgr =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (msgMgr == null) {
                        return;
                    }

                    ui.view.NotificationHelper channels = ui.view.NotificationHelper.getInstance();
                    // The channel id is refreshed and read from the shared helper on every send
                    // rather than kept here.
                    channels.refreshChannelId();
                    String channelId = channels.getChannelId();
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                    builder.setTicker(msg);
                    // A null or empty title falls back to the app_name string.
                    builder.setContentTitle(TextUtils.isEmpty(title)? ViewTextUtils.getStringRes(R.string.app_name): title);
                    builder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
                    builder.setAutoCancel(true);

                    builder.setSmallIcon(R.drawable.com_didichuxing_app_icon_noti);
                    builder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));

                    // A launcher intent to StartActivity. NEW_TASK is needed because it starts
                    // from the application context, not an activity.
                    Intent aIntent = new Intent(Intent.ACTION_MAIN);
                    aIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    aIntent.setClass(context, StartActivity.class);
                    aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    if (data != null) {
                        aIntent.setData(data);
                    }
                    if (bundle != null) {
                        aIntent.putExtras(bundle);
                    }

                    // The notification id is used as the request code, so each notification keeps
                    // its own PendingIntent with its own data and extras. FLAG_IMMUTABLE is
                    // required for PendingIntents from API 31.
                    PendingIntent pendingIntent = AssitHookUtil.getPendingIntent_Activity(context, getNotificationCount(), aIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);

                    // DEFAULT_ALL asks for the default sound, vibration and lights.
                    builder.setDefaults(Notification.DEFAULT_ALL);
                    Notification notification = builder.build();
                    // The id here is the same counter value used as the request code above, so
                    // each notification pairs with its own PendingIntent. Then the counter moves
                    // on.
                    msgMgr.notify(getNotificationCount(), notification);
                    ++notificationCount;
                }
            });
        } catch (Throwable ex) {
            DriverLogger.getInstance().logLocation("send notification error");
        }
    }


    public void sendTimedNotification(String title, String msg, Uri data, int duration) {
        // Passes -1 as the badge count, so no number is set.
        this.sendDelayedNotification(title, msg, data, duration, -1);
    }

    String channelId = "channel_1";

    /**
     * 发送通知
     *
     * @param title            标题
     * @param msg              消息体
     * @param data             uri
     * @param duration         停留时间
     * @param badgeNumberCount 角标
     */
    public void sendDelayedNotification(String title, String msg, Uri data, int duration, int badgeNumberCount) {
        try {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                public void run() {
                    // From API 26 a notification needs a channel, so one is created before
                    // posting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Context context = DriverApplication.getInstance().getApplication();
                        String id = "CHANNEL_2";
                        String name = "DEFAULT_CHANNEL_2";
                        // Creating a channel whose id already exists is allowed, and the system
                        // keeps the user's settings for it, such as importance.
                        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

                        NotificationManager msgMgr =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        msgMgr.createNotificationChannel(notificationChannel);

                        Intent aIntent = new Intent(Intent.ACTION_MAIN);

                        aIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        aIntent.setClass(context, StartActivity.class);
                        aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        if (data != null) {
                            aIntent.setData(data);
                        }

                        // The request code is the counter's current value, the same value used as
                        // the id in notify below.
                        PendingIntent pIntent = AssitHookUtil.getPendingIntent_Activity(context, notificationCount, aIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                                .bigText(msg);
                        builder.setContentTitle(TextUtils.isEmpty(title)? ViewTextUtils.getStringRes(R.string.app_name): title)
                                .setStyle(bigTextStyle)
                                .setWhen(System.currentTimeMillis())
                                .setSmallIcon(R.drawable.com_didichuxing_app_icon_noti)
                                .setVisibility(Notification.VISIBILITY_PUBLIC)
                                .setAutoCancel(true)
                                .setContentText(msg)
                                .setContentIntent(pIntent);
                        // setTimeoutAfter takes milliseconds, so a duration of 5000 removes the
                        // notification after five seconds. Zero or negative values set no timeout.
                        if (duration > 0) {
                            builder.setTimeoutAfter(duration);
                        }
                        // -1, as sent by sendTimedNotification, leaves the badge number unset; 0
                        // and above set it.
                        if (badgeNumberCount > -1) {
                            builder.setNumber(badgeNumberCount);
                        }

                        Notification notification = builder.build();

                        // Post-increment: this notification uses the current value, and the next
                        // send gets the following one.
                        msgMgr.notify(notificationCount++, notification);
                    } else {
                        // Below API 26 the duration and badge are dropped, and the fallback queues
                        // a second executor task with an empty bundle.
                        sendNotification(title, msg, data, new Bundle());
                    }
                }
            });
        } catch (Throwable ex) {
            // Only scheduling failures reach this catch; exceptions inside run are not caught
            // here.
            DriverLogger.getInstance().logLocation(" sendNotifyAfterDuiration notification error");
        }
    }
}
