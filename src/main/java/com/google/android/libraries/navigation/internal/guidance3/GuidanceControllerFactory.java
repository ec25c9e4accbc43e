/*
 * Builds a GuidanceController on each call to a(). It reads one value from each of its eighteen
 * stored a_2 fields and passes them on in constructor order. A factory can be built only through
 * the static create method, which stores those fields unchanged. Nothing is cached between calls:
 * every call reads the fields afresh and constructs a new controller. The private static helper
 * keeps the constructor call in one place.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.clientconfig.ClientSettings;
import com.google.android.libraries.navigation.internal.display.CameraController;
import com.google.android.libraries.navigation.internal.display.RouteRenderer;
import com.google.android.libraries.navigation.internal.display.ViewportController;
import com.google.android.libraries.navigation.internal.features.FeatureGate;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.reminder.ResumeNavigationReminder;
import com.google.android.libraries.navigation.internal.snapshot.LocationSnapshot;
import com.google.android.libraries.navigation.internal.navstate2.NavState;

import java.util.concurrent.Executor;

/**
 * Factory for creating {@link GuidanceController} instances.
 */
public final class GuidanceControllerFactory implements g_2 {
    /**
     * Each field feeds the controller argument of the same type. Some names differ from the
     * controller's: positionProvider feeds locationSnapshot, lifecycleProvider feeds mapLifecycle,
     * sessionCallbackProvider feeds sessionController, navigationStateProvider feeds
     * navigatorState and routeTaskProvider feeds routeTaskBuilder.
     */
    private final a_2<com.google.android.libraries.navigation.internal.eventbus.EventBus2> eventBusProvider;
    private final a_2<ClientSettings> configProvider;
    private final a_2<com.google.android.libraries.navigation.internal.session.SessionController> sessionCallbackProvider;
    private final a_2<com.google.android.libraries.navigation.internal.nav.NavigationSession> settingsProvider;
    private final a_2<MapController> locationTrackerProvider;
    private final a_2<RouteCache> routeHolderProvider;
    private final a_2<AvFactory> routeFetcherProvider;
    private final a_2<RouteRenderer> routeRendererProvider;
    private final a_2<CameraController> cameraProvider;
    private final a_2<ViewportController> viewportProvider;
    private final a_2<LocationSnapshot> positionProvider;
    private final a_2<ResumeNavigationReminder> lifecycleProvider;
    private final a_2<NavState> sessionStateProvider;
    private final a_2<FeatureGate> featureGateProvider;
    private final a_2<CacheGate> dispatcherProvider;
    private final a_2<GuidanceState> navigationStateProvider;
    private final a_2<SearchRouteCallback> routeTaskProvider;
    private final a_2<Executor> executorProvider;

    /**
     * Private, so callers must go through create. It only stores the arguments and does not call
     * a() on any of them, so no dependency is read until a controller is requested.
     */
    private GuidanceControllerFactory(
            a_2<com.google.android.libraries.navigation.internal.eventbus.EventBus2> eventBusProvider,
            a_2<ClientSettings> configProvider,
            a_2<com.google.android.libraries.navigation.internal.session.SessionController> sessionCallbackProvider,
            a_2<com.google.android.libraries.navigation.internal.nav.NavigationSession> settingsProvider,
            a_2<MapController> locationTrackerProvider,
            a_2<RouteCache> routeHolderProvider,
            a_2<AvFactory> routeFetcherProvider,
            a_2<RouteRenderer> routeRendererProvider,
            a_2<CameraController> cameraProvider,
            a_2<ViewportController> viewportProvider,
            a_2<LocationSnapshot> positionProvider,
            a_2<ResumeNavigationReminder> lifecycleProvider,
            a_2<NavState> sessionStateProvider,
            a_2<FeatureGate> featureGateProvider,
            a_2<CacheGate> dispatcherProvider,
            a_2<GuidanceState> navigationStateProvider,
            a_2<SearchRouteCallback> routeTaskProvider,
            a_2<Executor> executorProvider) {
        this.eventBusProvider = eventBusProvider;
        this.configProvider = configProvider;
        this.sessionCallbackProvider = sessionCallbackProvider;
        this.settingsProvider = settingsProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.routeHolderProvider = routeHolderProvider;
        this.routeFetcherProvider = routeFetcherProvider;
        this.routeRendererProvider = routeRendererProvider;
        this.cameraProvider = cameraProvider;
        this.viewportProvider = viewportProvider;
        this.positionProvider = positionProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.featureGateProvider = featureGateProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.navigationStateProvider = navigationStateProvider;
        this.routeTaskProvider = routeTaskProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Declared to return Object by the overridden signature, but the value returned is always a
     * new GuidanceController. Each call yields a distinct instance.
     */
    @Override
    public final Object a() {
        GuidanceController instance = this.newController();

        return instance;
    }

    /**
     * Calls a() on every stored field in one pass, in the exact parameter order of
     * newGuidanceController. When adding a dependency, the field, the create and constructor
     * parameters, this call and the controller constructor must all be extended in the same
     * position.
     */
    private GuidanceController newController() {
        return newGuidanceController(
                this.eventBusProvider.a(),
                this.configProvider.a(),
                this.sessionCallbackProvider.a(),
                this.settingsProvider.a(),
                this.locationTrackerProvider.a(),
                this.routeHolderProvider.a(),
                this.routeFetcherProvider.a(),
                this.routeRendererProvider.a(),
                this.cameraProvider.a(),
                this.viewportProvider.a(),
                this.positionProvider.a(),
                this.lifecycleProvider.a(),
                this.sessionStateProvider.a(),
                this.featureGateProvider.a(),
                this.dispatcherProvider.a(),
                this.navigationStateProvider.a(),
                this.routeTaskProvider.a(),
                this.executorProvider.a());
    }

    /**
     * Static so that it depends only on its arguments, not on factory state. It simply forwards
     * all eighteen values to the package-private controller constructor, which adds the
     * main-looper handler itself.
     */
    private static GuidanceController newGuidanceController(
            com.google.android.libraries.navigation.internal.eventbus.EventBus2 eventBus,
            ClientSettings config,
            com.google.android.libraries.navigation.internal.session.SessionController sessionController,
            com.google.android.libraries.navigation.internal.nav.NavigationSession settings,
            MapController locationTracker,
            RouteCache routeHolder,
            AvFactory routeFetcher,
            RouteRenderer routeRenderer,
            CameraController cameraController,
            ViewportController viewportController,
            LocationSnapshot locationSnapshot,
            ResumeNavigationReminder mapLifecycle,
            NavState sessionState,
            FeatureGate featureGate,
            CacheGate dispatcher,
            GuidanceState navigatorState,
            SearchRouteCallback routeTaskBuilder,
            Executor executor) {
        // The argument order here mirrors the controller constructor exactly. Because the eighteen
        // types are all distinct, a misplaced argument fails to compile rather than being silently
        // swapped.
        return new GuidanceController(
                eventBus,
                config,
                sessionController,
                settings,
                locationTracker,
                routeHolder,
                routeFetcher,
                routeRenderer,
                cameraController,
                viewportController,
                locationSnapshot,
                mapLifecycle,
                sessionState,
                featureGate,
                dispatcher,
                navigatorState,
                routeTaskBuilder,
                executor);
    }

    /**
     * The only public way to obtain a factory. It takes the same eighteen fields in the same order
     * as the private constructor and keeps them unchanged.
     */
    public static GuidanceControllerFactory create(
            a_2<com.google.android.libraries.navigation.internal.eventbus.EventBus2> eventBusProvider,
            a_2<ClientSettings> configProvider,
            a_2<com.google.android.libraries.navigation.internal.session.SessionController> sessionCallbackProvider,
            a_2<com.google.android.libraries.navigation.internal.nav.NavigationSession> settingsProvider,
            a_2<MapController> locationTrackerProvider,
            a_2<RouteCache> routeHolderProvider,
            a_2<AvFactory> routeFetcherProvider,
            a_2<RouteRenderer> routeRendererProvider,
            a_2<CameraController> cameraProvider,
            a_2<ViewportController> viewportProvider,
            a_2<LocationSnapshot> positionProvider,
            a_2<ResumeNavigationReminder> lifecycleProvider,
            a_2<NavState> sessionStateProvider,
            a_2<FeatureGate> featureGateProvider,
            a_2<CacheGate> dispatcherProvider,
            a_2<GuidanceState> navigationStateProvider,
            a_2<SearchRouteCallback> routeTaskProvider,
            a_2<Executor> executorProvider) {
        // A new factory is built on every call, so separate calls never share state.
        return new GuidanceControllerFactory(
                eventBusProvider,
                configProvider,
                sessionCallbackProvider,
                settingsProvider,
                locationTrackerProvider,
                routeHolderProvider,
                routeFetcherProvider,
                routeRendererProvider,
                cameraProvider,
                viewportProvider,
                positionProvider,
                lifecycleProvider,
                sessionStateProvider,
                featureGateProvider,
                dispatcherProvider,
                navigationStateProvider,
                routeTaskProvider,
                executorProvider);
    }
}
