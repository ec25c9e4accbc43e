/*
 * Builds GuidanceController instances from eight providers. Its constructor is private, so create
 * is the only way to get the factory. Each call to a() pulls a value from every provider and
 * passes them by position to the controller's constructor. The factory keeps no state besides the
 * providers, so whether two controllers share dependencies depends only on what those providers
 * return.
 */
package com.google.android.libraries.navigation.internal.un;

import java.util.concurrent.Executor;

public final class GuidanceControllerFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.j_2> clockSourceProvider;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<NotificationConfig> configProvider;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider;
    /**
     * Feeds the controller's coordinator argument; through the controller, that
     * NotificationCoordinator then receives clock, route-flag and session events.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<NotificationCoordinator> guidanceNotifierProvider;
    /**
     * Feeds the controller's guidanceHandler argument, whose route id and prompts are then driven
     * by the controller's callbacks.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<o_2> guidanceProviderProvider;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tl.b_2> routeRegistryProvider;
    /**
     * Supplies the bus passed as the controller's eventBus; start registers ControllerEvents on it
     * and stop unregisters it.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> sessionEventBusProvider;
    /**
     * Supplies the navigation session whose b() object takes the SessionEventCallback subscription
     * in start.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.bp.o_2> sessionProvider;

    /**
     * Every parameter has a distinct provider type, so swapping two of them here, in create or in
     * provideInstance fails to compile instead of wiring the wrong dependency.
     */
    private GuidanceControllerFactory(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.bp.o_2> sessionProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> sessionEventBusProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.j_2> clockSourceProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tl.b_2> routeRegistryProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<NotificationCoordinator> guidanceNotifierProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<o_2> guidanceProviderProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<NotificationConfig> configProvider) {
        this.sessionProvider = sessionProvider;
        this.sessionEventBusProvider = sessionEventBusProvider;
        this.clockSourceProvider = clockSourceProvider;
        this.routeRegistryProvider = routeRegistryProvider;
        this.executorProvider = executorProvider;
        this.guidanceNotifierProvider = guidanceNotifierProvider;
        this.guidanceProviderProvider = guidanceProviderProvider;
        this.configProvider = configProvider;
    }

    public static GuidanceControllerFactory create(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.bp.o_2> sessionProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> sessionEventBusProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.j_2> clockSourceProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tl.b_2> routeRegistryProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<NotificationCoordinator> guidanceNotifierProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<o_2> guidanceProviderProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<NotificationConfig> configProvider) {
        return new GuidanceControllerFactory(sessionProvider, sessionEventBusProvider, clockSourceProvider, routeRegistryProvider, executorProvider, guidanceNotifierProvider, guidanceProviderProvider, configProvider);
    }

    /**
     * Only a() calls this; the argument order follows the GuidanceController constructor, where
     * routeRegistry comes before executor and coordinator comes before guidanceHandler.
     */
    private static GuidanceController provideInstance(com.google.android.libraries.navigation.internal.bp.o_2 navigationSession,
            com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
            com.google.android.libraries.navigation.internal.sp.j_2 clockSource,
            com.google.android.libraries.navigation.internal.tl.b_2 routeRegistry, Executor executor,
            NotificationCoordinator coordinator, o_2 guidanceHandler, NotificationConfig config) {
        return new GuidanceController(navigationSession, eventBus, clockSource, routeRegistry, executor, coordinator, guidanceHandler, config);
    }

    @Override
    public final Object a() {
        // Every provider is resolved on each call, left to right: session, bus, clock, registry,
        // executor, coordinator, handler, config. A provider that throws stops construction before
        // any controller exists.
        return provideInstance(this.sessionProvider.a(), this.sessionEventBusProvider.a(), this.clockSourceProvider.a(), this.routeRegistryProvider.a(), this.executorProvider.a(), this.guidanceNotifierProvider.a(), this.guidanceProviderProvider.a(), this.configProvider.a());
    }
}
