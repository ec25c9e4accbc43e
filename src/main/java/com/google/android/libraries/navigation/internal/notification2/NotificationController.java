/*
 * Keeps at most one NavigationNotification and forwards interface calls to it. The no-argument a()
 * always calls the session's e() first, then stops and drops any held notification. The
 * four-argument a(...) passes only the PendingIntent on to show() and ignores the other three
 * values. b() drops the reference without stopping it.
 */
package com.google.android.libraries.navigation.internal.notification2;

import android.app.PendingIntent;

import androidx.annotation.UiThread;

import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.ut.g_2;
import com.google.android.libraries.navigation.internal.wn.c_2;

public final class NotificationController implements g_2 {
    private final a_2<NavigationNotification> notificationProvider;
    private final c_2 session;
    /**
     * Null whenever no notification is held; both UI-thread methods check it, and a() and b()
     * reset it.
     */
    private NavigationNotification notification;

    NotificationController(c_2 session, a_2<NavigationNotification> provider) {
        this.session = session;
        this.notificationProvider = provider;
    }

    @Override // com.google.android.libraries.navigation.internal.ut.g_2
    @UiThread
    public final void a() {
        this.session.e();
        NavigationNotification navigationNotification = this.notification;
        if (navigationNotification != null) {
            navigationNotification.stop();
            this.notification = null;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.ut.g_2
    @UiThread
    public final void a(boolean flag, long time, boolean secondFlag, PendingIntent pendingIntent) {
        NavigationNotification navigationNotification = this.notification;
        if (navigationNotification != null) {
            // With no notification held, this call does nothing.
            navigationNotification.show(pendingIntent);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.ut.g_2
    public final void b() {
        this.notification = null;
    }
}
