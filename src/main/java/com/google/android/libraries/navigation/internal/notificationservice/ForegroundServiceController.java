/*
 * Moves the service into the foreground with the latest notification and back out again.
 * a(Notification) stores the notification in the shared holder and calls the helper's a(service)
 * only while isStarted is false, then calls the helper's b(). b() calls stopForeground(true),
 * which also removes the notification, then clears the holder and resets isStarted, so the next
 * post starts over.
 */
package com.google.android.libraries.navigation.internal.notificationservice;

import android.app.Notification;
import android.app.Service;

import com.google.android.libraries.navigation.internal.jm.m_2;
import com.google.android.libraries.navigation.internal.tk.b_2;
import com.google.android.libraries.navigation.internal.tk.d_2;
import com.google.android.libraries.navigation.internal.ut.f;

public final class ForegroundServiceController implements f {
    /**
     * False until the helper's a(service) succeeds, and false again after b().
     */
    private boolean isStarted = false;
    private final d_2 foregroundHelper;
    private final b_2 notificationHolder;
    private final Service service;

    ForegroundServiceController(Service service, d_2 foregroundHelper, b_2 notificationHolder) {
        this.service = service;
        this.foregroundHelper = foregroundHelper;
        this.notificationHolder = notificationHolder;
    }

    @Override // com.google.android.libraries.navigation.internal.ut.f
    public final void a() {
        this.foregroundHelper.a();
    }

    @Override // com.google.android.libraries.navigation.internal.ut.f
    public final void b() {
        this.service.stopForeground(true);
        this.notificationHolder.a = null;
        this.isStarted = false;
    }

    @Override // com.google.android.libraries.navigation.internal.ut.f
    public final void a(Notification notification) {
        this.notificationHolder.a = notification;
        if (!this.isStarted) {
            try {
                this.foregroundHelper.a(this.service);
                this.isStarted = true;
            } catch (IllegalStateException e) {
                m_2.a(e, "Call failed potentially due to the Android S foreground services restriction");
                return;
            }
        }
        this.foregroundHelper.b();
    }
}
