/*
 * Mutable notification settings read by the coordinator: an accent color that starts at a resource
 * color and can be reset to it, and an optional content intent.
 */
package com.google.android.libraries.navigation.internal.un;

import android.app.Application;
import android.content.Intent;

public class NotificationConfig {
    public int color;
    private int defaultColor;
    /**
     * Starts null; while it is null the coordinator attaches no content PendingIntent.
     */
    public Intent intent;

    NotificationConfig(Application application) {
        this.defaultColor = application.getResources().getColor(com.google.android.libraries.navigation.internal.q.a_2.p);
        this.color = this.defaultColor;
        this.intent = null;
    }

    public final void resetColor() {
        this.color = this.defaultColor;
    }
}
