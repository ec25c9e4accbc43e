/*
 * Builds a NotificationConfig from the Application supplied by its provider.
 */
package com.google.android.libraries.navigation.internal.un;

import android.app.Application;

public final class NotificationConfigFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> applicationProvider;

    private NotificationConfigFactory(com.google.android.libraries.navigation.internal.ajg.a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static NotificationConfigFactory create(com.google.android.libraries.navigation.internal.ajg.a_2<Application> applicationProvider) {
        return new NotificationConfigFactory(applicationProvider);
    }

    private static NotificationConfig provideInstance(Application application) {
        return new NotificationConfig(application);
    }

    @Override
    public final Object a() {
        // Each call resolves the Application and constructs a new config, reading the default
        // color from resources again. Two calls therefore give separate configs whose color and
        // intent change independently.
        return provideInstance(this.applicationProvider.a());
    }
}
