/*
 * Supplies DirectionsFetcherImpl instances for dependency injection: create() stores twenty-one
 * providers, and each call to a() builds a new fetcher from them through newTarget. Eighteen of
 * the providers are called for their value at that moment. The SpeechController, ClientSettings
 * and VoiceSelector providers are passed through d_2.a instead. Arguments keep one positional
 * order across create, the constructor, newTarget and the fetcher's constructor, so a change of
 * order in one list must be made in all four.
 */
package com.google.android.libraries.navigation.internal.loading;

import android.app.Application;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.connectivity.ClientConfig;
import com.google.android.libraries.navigation.internal.routing5.RouteCostModel;
import com.google.android.libraries.navigation.internal.db.LegacyNavSettings;
import com.google.android.libraries.navigation.internal.directions4.ExecutorFactory;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestHandler;
import com.google.android.libraries.navigation.internal.directions2.RouteSolver;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.routestyle.IconRenderer;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.policy.RoutePolicy;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.voice2.SpeechController;
import com.google.android.libraries.navigation.internal.voice2.VoiceSelector;

import java.util.concurrent.Executor;

public final class StateLoaderFactory implements g_2 {
    /**
     * The fields hold providers, not values, and none is called until a(), so each fetcher gets
     * what its providers return when it is built, not when the factory was created.
     */
    private final a_2<Application> application;
    /**
     * Supplies SpeechController, the second argument; it is never called here but passed through
     * d_2.a, because newTarget takes the aig a_2 type in this slot.
     */
    private final a_2<SpeechController> config;
    private final a_2<MetricsSession> metricsSessionProvider;
    private final a_2<NavigationSession> navigationSessionProvider;
    private final a_2<LocationSource> locationProvider;
    /**
     * The provider's type, not the field name, decides the slot: this one supplies ClientConfig as
     * the sixth argument, and the fields that follow also go by type.
     */
    private final a_2<ClientConfig> loggerProvider;
    private final a_2<IconRenderer> modelProvider;
    private final a_2<DirectionsRequestHandler> optionsProvider;
    private final a_2<ExecutorFactory> networkProvider;
    private final a_2<DirectionsDataExchange> dispatcherProvider;
    private final a_2<EventBus2> listenerProvider;
    private final a_2<RoutePolicy> policyProvider;
    /**
     * Supplies ClientSettings; like config, it reaches newTarget through d_2.a, as the thirteenth
     * argument.
     */
    private final a_2<ClientSettings> sessionProvider;
    private final a_2<MapController> storageProvider;
    private final a_2<LegacyNavSettings> resultProvider;
    /**
     * mainExecutor and workerExecutor have the same Executor type, so the compiler cannot catch a
     * swap; they must stay at positions sixteen and eighteen in every list.
     */
    private final a_2<Executor> mainExecutor;
    /**
     * Supplies the bf_2 that newTarget receives as its scheduledExecutor parameter.
     */
    private final a_2<bf_2> tracerProvider;
    private final a_2<Executor> workerExecutor;
    private final a_2<RouteCostModel> routeCostModelProvider;
    /**
     * The third provider that is passed through d_2.a, as the twentieth argument.
     */
    private final a_2<VoiceSelector> voiceSelectorProvider;
    private final a_2<RouteSolver> requestProvider;

    /**
     * Private, so instances come only from create(); it only stores the providers.
     */
    private StateLoaderFactory(a_2<Application> application, a_2<SpeechController> config, a_2<MetricsSession> metricsSessionProvider, a_2<NavigationSession> navigationSessionProvider, a_2<LocationSource> locationProvider, a_2<ClientConfig> loggerProvider, a_2<IconRenderer> modelProvider, a_2<DirectionsRequestHandler> optionsProvider, a_2<ExecutorFactory> networkProvider, a_2<DirectionsDataExchange> dispatcherProvider, a_2<EventBus2> listenerProvider, a_2<RoutePolicy> policyProvider, a_2<ClientSettings> sessionProvider, a_2<MapController> storageProvider, a_2<LegacyNavSettings> resultProvider, a_2<Executor> mainExecutor, a_2<bf_2> tracerProvider, a_2<Executor> workerExecutor, a_2<RouteCostModel> routeCostModelProvider, a_2<VoiceSelector> voiceSelectorProvider, a_2<RouteSolver> requestProvider) {
        this.application = application;
        this.config = config;
        this.metricsSessionProvider = metricsSessionProvider;
        this.navigationSessionProvider = navigationSessionProvider;
        this.locationProvider = locationProvider;
        this.loggerProvider = loggerProvider;
        this.modelProvider = modelProvider;
        this.optionsProvider = optionsProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.listenerProvider = listenerProvider;
        this.policyProvider = policyProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.resultProvider = resultProvider;
        this.mainExecutor = mainExecutor;
        this.tracerProvider = tracerProvider;
        this.workerExecutor = workerExecutor;
        this.routeCostModelProvider = routeCostModelProvider;
        this.voiceSelectorProvider = voiceSelectorProvider;
        this.requestProvider = requestProvider;
    }

    /**
     * Forwards all twenty-one arguments to the DirectionsFetcherImpl constructor unchanged and in
     * the same order.
     */
    private static DirectionsFetcherImpl newTarget(Application application, com.google.android.libraries.navigation.internal.aig.a_2<SpeechController> speechController, MetricsSession metricsSession, NavigationSession navigationSession, LocationSource locationSource, ClientConfig clientConfig, IconRenderer iconRenderer, DirectionsRequestHandler directionsRequestHandler, ExecutorFactory executorFactory, DirectionsDataExchange directionsDataExchange, EventBus2 eventBus2, RoutePolicy routePolicy, com.google.android.libraries.navigation.internal.aig.a_2<ClientSettings> clientSettings, MapController mapController, LegacyNavSettings legacyNavSettings, Executor mainExecutor, bf_2 scheduledExecutor, Executor workerExecutor, RouteCostModel routeCostModel, com.google.android.libraries.navigation.internal.aig.a_2<VoiceSelector> voiceSelector, RouteSolver routeSolver) {
        return new DirectionsFetcherImpl(application, speechController, metricsSession, navigationSession, locationSource, clientConfig, iconRenderer, directionsRequestHandler, executorFactory, directionsDataExchange, eventBus2, routePolicy, clientSettings, mapController, legacyNavSettings, mainExecutor, scheduledExecutor, workerExecutor, routeCostModel, voiceSelector, routeSolver);
    }

    /**
     * Stores the providers without calling or checking any of them, so a null provider among the
     * eighteen that a() calls fails only when a() runs, not here.
     */
    public static StateLoaderFactory create(a_2<Application> application, a_2<SpeechController> config, a_2<MetricsSession> metricsSessionProvider, a_2<NavigationSession> navigationSessionProvider, a_2<LocationSource> locationProvider, a_2<ClientConfig> loggerProvider, a_2<IconRenderer> modelProvider, a_2<DirectionsRequestHandler> optionsProvider, a_2<ExecutorFactory> networkProvider, a_2<DirectionsDataExchange> dispatcherProvider, a_2<EventBus2> listenerProvider, a_2<RoutePolicy> policyProvider, a_2<ClientSettings> sessionProvider, a_2<MapController> storageProvider, a_2<LegacyNavSettings> resultProvider, a_2<Executor> mainExecutor, a_2<bf_2> tracerProvider, a_2<Executor> workerExecutor, a_2<RouteCostModel> routeCostModelProvider, a_2<VoiceSelector> voiceSelectorProvider, a_2<RouteSolver> requestProvider) {
        return new StateLoaderFactory(application, config, metricsSessionProvider, navigationSessionProvider, locationProvider, loggerProvider, modelProvider, optionsProvider, networkProvider, dispatcherProvider, listenerProvider, policyProvider, sessionProvider, storageProvider, resultProvider, mainExecutor, tracerProvider, workerExecutor, routeCostModelProvider, voiceSelectorProvider, requestProvider);
    }

    /**
     * Nothing is cached: two calls to a() give two separate fetchers, which can still share
     * objects if the providers return the same instance.
     */
    @Override
    public final Object a() {
        // Order matters here: for example, the seventeenth value, tracerProvider.a(), must land in
        // newTarget's bf_2 slot, between the two Executors.
        return newTarget(this.application.a(), d_2.a(this.config), this.metricsSessionProvider.a(), this.navigationSessionProvider.a(), this.locationProvider.a(), this.loggerProvider.a(), this.modelProvider.a(), this.optionsProvider.a(), this.networkProvider.a(), this.dispatcherProvider.a(), this.listenerProvider.a(), this.policyProvider.a(), d_2.a(this.sessionProvider), this.storageProvider.a(), this.resultProvider.a(), this.mainExecutor.a(), this.tracerProvider.a(), this.workerExecutor.a(), this.routeCostModelProvider.a(), d_2.a(this.voiceSelectorProvider), this.requestProvider.a());
    }
}
