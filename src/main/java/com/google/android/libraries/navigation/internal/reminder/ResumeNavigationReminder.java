/*
 * Holds a broadcast PendingIntent for a clear action and cancels the resume-navigation
 * notification in two places: the instance method and a receiver that handles the broadcast. The
 * constructor builds the PendingIntent once, using the notification's id as the request code.
 * cancelReminder then removes the tagged notification and cancels any alarm registered with a
 * matching intent.
 */
package com.google.android.libraries.navigation.internal.reminder;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.channels.ChannelSpec;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.session2.NotificationId;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.TimeUnit;

/** Cancels the resume-navigation notification and its pending clear alarm. */
public class ResumeNavigationReminder {
    /**
     * Kept so cancelReminder can hand AlarmManager an intent that matches the one an alarm was
     * scheduled with.
     */
    private final PendingIntent clearPendingIntent; 

    private static final long CANCEL_REMINDER_TIMEOUT_MS = TimeUnit.HOURS.toMillis(2);

    private final Context context;

    /** The class name to tag the notification with. */
    public static final String className = ResumeNavigationReminder.class.getCanonicalName();

    /** Action for intent to clear the notification. */
    private static final String clearAction = className + ".CLEAR";

    
    ResumeNavigationReminder(
            Application application,
            Clock clock,
            NavigationSession navigationSession,
            DataProvider<ChannelSpec> unifiedNavigationStateProvider) {
        new ClearReceiver();
        this.context = application;

        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
        // action before this one is created. FLAG_IMMUTABLE stops a sender from filling in the
        // intent.
        clearPendingIntent =
                AssitHookUtil.getPendingIntent_Broadcast(
                        application,
                        NotificationId.RESUME_NAVIGATION.notificationId,
                        new Intent().setAction(clearAction),
             PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Cancels the notification and the pending clear alarm. */
    public final void cancelReminder() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // A notification is removed only when both tag and id match, so the class name is passed
        // as the tag together with RESUME_NAVIGATION's id.
        notificationManager.cancel(className, NotificationId.RESUME_NAVIGATION.notificationId);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(clearPendingIntent);
    }

    /** Receiver that cancels the notification and then unregisters itself. */
    public static final class ClearReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Uses the same tag and id as cancelReminder, so either path removes the same
            // notification.
            notificationManager.cancel(className, NotificationId.RESUME_NAVIGATION.notificationId);

            context.unregisterReceiver(this);
        }
    }
}
