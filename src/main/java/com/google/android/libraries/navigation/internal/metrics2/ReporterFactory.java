/*
 * Builds a SettingsInitializer from five held dependency holders each time a() is called. Four
 * holders are resolved with their own a(), and the CacheSettings holder is passed through d_2.a
 * instead. The new initializer is started before it is returned. Nothing is cached, so every call
 * yields a fresh, started initializer, and instances come only from newInstance because the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.camera.CameraHelper;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.navstate2.NavStateSupplier;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;

/**
 * Implements aih.g_2 through a(), which returns the started initializer typed as Object.
 */
public final class ReporterFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final a_2<NavStateSupplier> configProvider;
    private final a_2<Clock> clockProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<CameraHelper> eventBusProvider;
    private final a_2<CacheSettings> settingsProvider;

    /**
     * Only stores the five holders; none of them is resolved until a() runs.
     */
    private ReporterFactory(a_2<Application> applicationProvider, a_2<NavStateSupplier> configProvider, a_2<CameraHelper> eventBusProvider, a_2<Clock> clockProvider, a_2<CacheSettings> settingsProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.eventBusProvider = eventBusProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
    }

    private static SettingsInitializer create(Application application, NavStateSupplier config, CameraHelper eventBus, Clock clock, com.google.android.libraries.navigation.internal.aig.a_2<CacheSettings> settings) {
        return new SettingsInitializer(application, config, eventBus, clock, settings);
    }

    private final SettingsInitializer provideInitializer() {
        // Resolves four holders on every call, so each call builds a separate SettingsInitializer;
        // the CacheSettings holder goes through d_2.a to match create's aig.a_2 parameter type.
        SettingsInitializer create = create(this.applicationProvider.a(), this.configProvider.a(), this.eventBusProvider.a(), this.clockProvider.a(), com.google.android.libraries.navigation.internal.aih.d_2.a(this.settingsProvider));
        // Start runs before the initializer is returned, so every caller of a() receives one that
        // has already been started.
        create.start();
        return create;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static ReporterFactory newInstance(a_2<Application> applicationProvider, a_2<NavStateSupplier> configProvider, a_2<CameraHelper> eventBusProvider, a_2<Clock> clockProvider, a_2<CacheSettings> settingsProvider) {
        return new ReporterFactory(applicationProvider, configProvider, eventBusProvider, clockProvider, settingsProvider);
    }

    @Override
    public final Object a() {
        return provideInitializer();
    }
}
