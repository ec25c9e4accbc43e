/*
 * Supplies the notification color from field a of the injected configuration object. It reads that
 * field on every call to color() rather than copying it at construction.
 */
package com.google.android.libraries.navigation.internal.notificationservice;

import com.google.android.libraries.navigation.internal.notification2.NotificationColorProvider;
import com.google.android.libraries.navigation.internal.un.d_2;

public final class ColorProviderImpl implements NotificationColorProvider {
    private final d_2 config;

    ColorProviderImpl(d_2 config) {
        this.config = config;
    }

    @Override // com.google.android.libraries.navigation.internal.notification2.NotificationColorProvider
    public final int color() {
        return this.config.a;
    }
}
