/*
 * Builds and posts the ongoing navigation notification, and takes it down again. show() fills a
 * NotificationCompat builder from the service's application context, a color from the color
 * provider and a title string resource, then hands the built Notification to the controller's
 * a(Notification); stop() only calls the controller's b(). On API 26 and up the channel helper
 * must accept the builder first, and the title and color are set on the builder directly. Below
 * API 26, a custom content view carries them instead.
 */
package com.google.android.libraries.navigation.internal.notification2;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.navigation.internal.fk.d_2;
import com.google.android.libraries.navigation.internal.fk.g_2;
import com.google.android.libraries.navigation.internal.ut.e_2;
import com.google.android.libraries.navigation.internal.ut.f;
import com.google.android.libraries.navigation.internal.ut.j_2;

public final class NavigationNotification {
    private final e_2 channelHelper;
    private final f controller;
    private final NotificationColorProvider colorProvider;
    private final Service service;

    NavigationNotification(NotificationColorProvider notificationColorProvider, e_2 channelHelper, f sink, Service service) {
        this.colorProvider = notificationColorProvider;
        this.channelHelper = channelHelper;
        this.controller = sink;
        this.service = service;
    }

    public final void stop() {
        this.controller.b();
    }

    public final void show(PendingIntent pendingIntent) {
        // Ongoing stops the user from swiping it away, and local-only keeps it from being bridged
        // to other devices.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.service.getApplicationContext()).setSmallIcon(d_2.p).setOngoing(true).setLocalOnly(true);
        if (Build.VERSION.SDK_INT >= 28) {
            builder.setCategory("navigation");
        }
        // With a null intent the notification gets no tap action.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        // Only-alert-once lets repeated show() calls update the posted notification without
        // alerting again.
        builder.setPriority(2).setGroup("navigation_status_notification_group").setOnlyAlertOnce(true).setVisibility(1);
        if (Build.VERSION.SDK_INT >= 26) {
            // When the helper returns false, nothing is built or posted.
            if (!this.channelHelper.a(builder, 0)) {
                return;
            }
            builder.setContentTitle(this.service.getString(g_2.U)).setColor(this.colorProvider.color()).setColorized(true);
        } else {
            // The color and title pass through j_2's chained a(...) calls, and its field a
            // supplies the content view.
            builder.setContent(new j_2(this.service).a(this.colorProvider.color()).a(this.service.getString(g_2.U)).a);
        }
        Notification buildNotification = builder.build();
        this.controller.a(buildNotification);
    }
}
