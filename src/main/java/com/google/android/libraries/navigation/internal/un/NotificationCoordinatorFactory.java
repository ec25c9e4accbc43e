/*
 * Builds NotificationCoordinator instances from nine providers. Five dependencies (service, clock,
 * navigation session, metrics session and config) are resolved when a() runs. The other four
 * providers are passed through d_2.a into the aig.a_2 form the coordinator stores. The coordinator
 * calls a() on those inside its own methods, such as the manager and cruising session in
 * onNavStateChanged and the sink in stop. Each call to a() constructs a new coordinator with its
 * own handler, timers and flags.
 */
package com.google.android.libraries.navigation.internal.un;

import android.app.Service;

public final class NotificationCoordinatorFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProvider;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<NotificationConfig> configProvider;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ur.a_2> controllerProvider;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> metricsSessionProvider;
    /**
     * Wrapped and passed on; the coordinator resolves it on each GUIDING state event and makes the
     * result its notifier.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uq.f> notificationManagerProvider;
    /**
     * Wrapped and passed on; the coordinator resolves it on each CRUISING state event, and the
     * result replaces the notifier.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.up.d_2> notificationSessionProvider;
    /**
     * The navigation session, resolved at once; the coordinator reads session.a().b() for
     * visibility and for choosing whether to arm timers.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.bp.o_2> sessionProvider;
    /**
     * Wrapped and passed on; the coordinator resolves it and calls a() on the result in stop.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ut.f> sinkProvider;
    /**
     * The coordinator uses this Service to build the content PendingIntent.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Service> serviceProvider;

    /**
     * Private, so create is the only entry point. Two names can mislead: sessionProvider here is
     * the navigation session that is resolved at once, while notificationSessionProvider becomes
     * the coordinator's sessionProvider field.
     */
    private NotificationCoordinatorFactory(com.google.android.libraries.navigation.internal.ajg.a_2<Service> serviceProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.bp.o_2> sessionProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uq.f> notificationManagerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.up.d_2> notificationSessionProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ur.a_2> controllerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ut.f> sinkProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> metricsSessionProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<NotificationConfig> configProvider) {
        this.serviceProvider = serviceProvider;
        this.clockProvider = clockProvider;
        this.sessionProvider = sessionProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.notificationSessionProvider = notificationSessionProvider;
        this.controllerProvider = controllerProvider;
        this.sinkProvider = sinkProvider;
        this.metricsSessionProvider = metricsSessionProvider;
        this.configProvider = configProvider;
    }

    /**
     * Parameter order matches the private constructor exactly; each provider type is distinct, so
     * a swapped argument fails to compile.
     */
    public static NotificationCoordinatorFactory create(com.google.android.libraries.navigation.internal.ajg.a_2<Service> serviceProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.bp.o_2> sessionProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uq.f> notificationManagerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.up.d_2> notificationSessionProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ur.a_2> controllerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ut.f> sinkProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> metricsSessionProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<NotificationConfig> configProvider) {
        return new NotificationCoordinatorFactory(serviceProvider, clockProvider, sessionProvider, notificationManagerProvider, notificationSessionProvider, controllerProvider, sinkProvider, metricsSessionProvider, configProvider);
    }

    /**
     * Only a() calls this, and it maps one to one onto the coordinator constructor. That
     * constructor also creates a main-looper Handler and calls b() on the metrics session.
     */
    private static NotificationCoordinator provideInstance(Service service,
            com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.bp.o_2 navigationSession,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.uq.f> notificationManager,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.up.d_2> notificationSession,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ur.a_2> controller,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ut.f> sink,
            com.google.android.libraries.navigation.internal.lv.d_2 metricsSession, NotificationConfig notificationConfig) {
        return new NotificationCoordinator(service, clock, navigationSession, notificationManager, notificationSession, controller, sink, metricsSession, notificationConfig);
    }

    @Override
    public final Object a() {
        // Arguments evaluate left to right: service, clock and navigation session are resolved
        // first, then the four wrappers are built, then the metrics session and config are
        // resolved.
        return provideInstance(this.serviceProvider.a(), this.clockProvider.a(), this.sessionProvider.a(),
                com.google.android.libraries.navigation.internal.aih.d_2.a(this.notificationManagerProvider),
                com.google.android.libraries.navigation.internal.aih.d_2.a(this.notificationSessionProvider),
                com.google.android.libraries.navigation.internal.aih.d_2.a(this.controllerProvider),
                com.google.android.libraries.navigation.internal.aih.d_2.a(this.sinkProvider),
                this.metricsSessionProvider.a(), this.configProvider.a());
    }
}
