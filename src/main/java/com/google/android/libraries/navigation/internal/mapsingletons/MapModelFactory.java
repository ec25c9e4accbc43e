/*
 * Assembles the map's ViewState from twenty-one injected providers by passing their values, in a
 * fixed order, to MapComponentFactory.createMapModel. Sixteen providers are resolved at once
 * inside provide(), while five (LogUtils, SpatialIndex, CacheStore, GlEnvironment and DisplayInfo)
 * are wrapped as Lazy handles, so their values are fetched only if the created model asks for
 * them. The constructor and create() take the providers by position and store them unchanged, and
 * get() just delegates to provide(), so nothing is cached between calls; any single-instance
 * behavior must come from the providers' scope or from whoever holds this factory.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.geo.mapcore.api.model.LatLngModel;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.dagger.Lazy;
import com.google.android.libraries.navigation.internal.daggerinternal.DoubleCheck;
import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.view.LogUtils;
import com.google.android.libraries.navigation.internal.view.ViewState;
import com.google.android.libraries.navigation.internal.maps.DisplayInfo;
import com.google.android.libraries.navigation.internal.maps.MapSession;
import com.google.android.libraries.navigation.internal.maps.MapView;
import com.google.android.libraries.navigation.internal.maps.Data;
import com.google.android.libraries.navigation.internal.camera.Camera;
import com.google.android.libraries.navigation.internal.tiles.TileCache;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.routes.RouteStore;
import com.google.android.libraries.navigation.internal.passpoints.PassPointConverter;
import com.google.android.libraries.navigation.internal.tracking.Tracker;
import com.google.android.libraries.navigation.internal.spatial.SpatialIndex;
import com.google.android.libraries.navigation.internal.telemetry.Telemetry;
import com.google.android.libraries.navigation.internal.cache.CacheStore;

public final class MapModelFactory implements Factory {
    /**
     * Field names do not match the types they carry (this one yields a MapSession, qrProvider a
     * RouteStore, and so on); the constructor and provide() are what tie each field to its
     * argument position, so edit them together.
     */
    private final Provider<MapSession> viewProvider;
    private final Provider<RouteStore> qrProvider;
    private final Provider<FeatureStateStore> qiProvider;
    private final Provider<LogUtils> policyProvider;
    private final Provider<SpatialIndex> routeProvider;
    private final Provider<CacheStore> stepProvider;
    private final Provider<GlEnvironment> laneProvider;
    private final Provider<MapView> cameraProvider;
    private final Provider<DisplayInfo> styleProvider;
    private final Provider<TileCache> overlayProvider;
    private final Provider<PassPointConverter> labelProvider;
    private final Provider<Data> tileProvider;
    private final Provider<MetricsSession> markerProvider;
    private final Provider<Clock> clientProvider;
    private final Provider<Receiver> trafficProvider;
    private final Provider<Telemetry> clientOptionsProvider;
    private final Provider<Tracker> cacheProvider;
    /**
     * Two providers share the ScheduledExecutor type: the first feeds the scheduledExecutor
     * argument and the second the backgroundExecutor argument. Swapping them still compiles, so
     * their order in create() is the only guard.
     */
    private final Provider<ScheduledExecutor> primaryIconProvider;
    private final Provider<ScheduledExecutor> secondaryIconProvider;
    private final Provider<Camera> boundsProvider;
    /**
     * Last positional argument; adding a dependency means changing the constructor, create(),
     * assemble() and provide() in matching order.
     */
    private final Provider<LatLngModel> latLngProvider;

    /**
     * Private so that instances come only from create(); the parameter list must stay in the same
     * order as create() and the fields.
     */
    private MapModelFactory(
            Provider<MapSession> viewProvider,
            Provider<RouteStore> qrProvider,
            Provider<FeatureStateStore> qiProvider,
            Provider<LogUtils> policyProvider,
            Provider<SpatialIndex> routeProvider,
            Provider<CacheStore> stepProvider,
            Provider<GlEnvironment> laneProvider,
            Provider<MapView> cameraProvider,
            Provider<DisplayInfo> styleProvider,
            Provider<TileCache> overlayProvider,
            Provider<PassPointConverter> labelProvider,
            Provider<Data> tileProvider,
            Provider<MetricsSession> markerProvider,
            Provider<Clock> clientProvider,
            Provider<Receiver> trafficProvider,
            Provider<Telemetry> clientOptionsProvider,
            Provider<Tracker> cacheProvider,
            Provider<ScheduledExecutor> primaryIconProvider,
            Provider<ScheduledExecutor> secondaryIconProvider,
            Provider<Camera> boundsProvider,
            Provider<LatLngModel> latLngProvider) {
        this.viewProvider = viewProvider;
        this.qrProvider = qrProvider;
        this.qiProvider = qiProvider;
        this.policyProvider = policyProvider;
        this.routeProvider = routeProvider;
        this.stepProvider = stepProvider;
        this.laneProvider = laneProvider;
        this.cameraProvider = cameraProvider;
        this.styleProvider = styleProvider;
        this.overlayProvider = overlayProvider;
        this.labelProvider = labelProvider;
        this.tileProvider = tileProvider;
        this.markerProvider = markerProvider;
        this.clientProvider = clientProvider;
        this.trafficProvider = trafficProvider;
        this.clientOptionsProvider = clientOptionsProvider;
        this.cacheProvider = cacheProvider;
        this.primaryIconProvider = primaryIconProvider;
        this.secondaryIconProvider = secondaryIconProvider;
        this.boundsProvider = boundsProvider;
        this.latLngProvider = latLngProvider;
    }

    /**
     * Receives already-resolved values plus five Lazy handles and forwards all twenty-one,
     * unchanged and in the same order, to createMapModel; a null model is rejected instead of
     * being returned.
     */
    private static ViewState assemble(
            MapSession mapSession,
            RouteStore routeStore,
            FeatureStateStore featureStateStore,
            Lazy<LogUtils> logProvider,
            Lazy<SpatialIndex> indexProvider,
            Lazy<CacheStore> cacheStoreProvider,
            Lazy<GlEnvironment> glEnvironmentProvider,
            MapView mapView,
            Lazy<DisplayInfo> displayInfoProvider,
            TileCache tileCache,
            PassPointConverter passPointConverter,
            Data data,
            MetricsSession metricsSession,
            Clock clock,
            Receiver receiver,
            Telemetry telemetry,
            Tracker tracker,
            ScheduledExecutor scheduledExecutor,
            ScheduledExecutor backgroundExecutor,
            Camera camera,
            LatLngModel latLngModel) {
        // The Lazy parameters are passed through without being resolved, so the cost of building
        // those five dependencies falls on whichever code first calls get() on them.
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.createMapModel(mapSession, routeStore, featureStateStore, logProvider, indexProvider, cacheStoreProvider, glEnvironmentProvider, mapView, displayInfoProvider, tileCache, passPointConverter, data, metricsSession, clock, receiver, telemetry, tracker, scheduledExecutor, backgroundExecutor, camera, latLngModel));
    }

    /**
     * Only builds the factory; no provider is called until get() runs, so a provider that cannot
     * yet produce a value at this point does not matter here.
     */
    public static MapModelFactory create(
            Provider<MapSession> viewProvider,
            Provider<RouteStore> qrProvider,
            Provider<FeatureStateStore> qiProvider,
            Provider<LogUtils> policyProvider,
            Provider<SpatialIndex> routeProvider,
            Provider<CacheStore> stepProvider,
            Provider<GlEnvironment> laneProvider,
            Provider<MapView> cameraProvider,
            Provider<DisplayInfo> styleProvider,
            Provider<TileCache> overlayProvider,
            Provider<PassPointConverter> labelProvider,
            Provider<Data> tileProvider,
            Provider<MetricsSession> markerProvider,
            Provider<Clock> clientProvider,
            Provider<Receiver> trafficProvider,
            Provider<Telemetry> clientOptionsProvider,
            Provider<Tracker> cacheProvider,
            Provider<ScheduledExecutor> primaryIconProvider,
            Provider<ScheduledExecutor> secondaryIconProvider,
            Provider<Camera> boundsProvider,
            Provider<LatLngModel> latLngProvider) {
        return new MapModelFactory(viewProvider, qrProvider, qiProvider, policyProvider, routeProvider, stepProvider, laneProvider, cameraProvider, styleProvider, overlayProvider, labelProvider, tileProvider, markerProvider, clientProvider, trafficProvider, clientOptionsProvider, cacheProvider, primaryIconProvider, secondaryIconProvider, boundsProvider, latLngProvider);
    }

    @Override
    public final Object get() {
        // Returns the ViewState typed as Object to satisfy the Factory interface.
        return provide();
    }

    /**
     * Arguments are evaluated left to right, so the eager providers are called in field order; a
     * provider that throws stops the build before createMapModel runs, and later providers are not
     * called. DoubleCheck.lazy wraps each of the five lazy providers so that the first get() on a
     * handle calls the provider once and later calls return that same value.
     */
    private final ViewState provide() {
        // some dependencies are passed as lazy handles and resolved only when first used
        return assemble(viewProvider.get(), qrProvider.get(), qiProvider.get(), DoubleCheck.lazy(policyProvider), DoubleCheck.lazy(routeProvider), DoubleCheck.lazy(stepProvider), DoubleCheck.lazy(laneProvider), cameraProvider.get(), DoubleCheck.lazy(styleProvider), overlayProvider.get(), labelProvider.get(), tileProvider.get(), markerProvider.get(), clientProvider.get(), trafficProvider.get(), clientOptionsProvider.get(), cacheProvider.get(), primaryIconProvider.get(), secondaryIconProvider.get(), boundsProvider.get(), latLngProvider.get());
    }
}
