package com.google.android.libraries.navigation.environment;

import android.os.Looper;

import com.bumptech.glide.RequestManager;
import com.google.android.libraries.geo.navcore.guidance.impl.NavApiImpl;
import com.google.android.libraries.geo.navcore.jni.NavCppInstance;
import com.google.android.libraries.navigation.internal.messages3.NavPrefs;
import com.google.android.libraries.navigation.internal.messages3.PageConfig;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.messages6.TileStats;
import com.google.android.libraries.navigation.internal.messages6.MapConfig;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.connectivity.ChargingState;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Package-private and final, so only code in this package can name the class and nothing can
 * extend it. Every field is a non-final provider with no initializer, so each stays null until
 * something assigns it. Calling get() on one that was never assigned throws NullPointerException,
 * so every field must be set before any binding that reads it is resolved.
 */
final class EnvironmentComponent2 implements Environment2 {
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.usage.UsageReporter> usageReporterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.layers.LayerFactory> layerFactoryProvider;
    /**
     * The OptionalValue-wrapped binding is a different field from layerFactoryProvider above.
     * Nothing here links the two, so they may hold different factories or one may be set while the
     * other is not.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.layers.LayerFactory>> optionalLayerFactoryProvider;
    /**
     * Two fields share Provider<Executor>, executorProvider and executorProvider2. They are
     * interchangeable to the compiler but not necessarily to their consumers.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.interaction.InteractionController> interactionControllerProvider;
    /**
     * Public and non-final, unlike most fields here. Any code in this package holding a reference
     * typed as this class can read it or replace it. A replacement affects every later read of
     * this field, not just the caller's own.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.hosting.HostController> hostControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.geo.mapcore.renderer.RenderTarget> renderTargetProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.paint.PaintStyle> paintStyleProvider;
    /**
     * A plain PaintStyle, an optional lazy PaintStyle and a map of lazy styles are three
     * independent bindings. Changing one does not update the others.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.binding.LazyValue<com.google.android.libraries.navigation.internal.paint.PaintStyle>>> optionalLazyPaintStyleProvider;
    /**
     * Keyed by MapType2, with each PaintStyle wrapped in LazyValue rather than stored directly.
     * Per the Map contract, looking up a map type with no entry returns null rather than a default
     * style.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<Map<MapType2, com.google.android.libraries.navigation.internal.binding.LazyValue<com.google.android.libraries.navigation.internal.paint.PaintStyle>>> paintStylesByMapTypeProvider;
    /**
     * Typed as Environment2, the interface this class implements. Nothing in these declarations
     * makes it yield this instance; it is just another assignable provider.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<Environment2> environmentProvider;
    /**
     * This and every other rawBindingProviderN field is a raw Provider, so get() returns Object
     * and the compiler checks neither what is assigned here nor the cast at the point of use. A
     * provider of the wrong type is only caught as a ClassCastException when its value is cast,
     * not when it is assigned.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider1;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.imagery.ImageryLoader> imageryLoaderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.routes.RouteRenderer>> optionalRouteRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<TileStats> tileStatsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.scene.SceneNode> sceneNodeProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.scene.SceneBuilder> sceneBuilderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.viewport.ViewportState> viewportStateProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.geo.mapcore.api.model.MapBounds> mapBoundsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.frames.FrameScheduler> frameSchedulerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<RequestManager> requestManagerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<String> stringProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.graphics.GraphicsCache> graphicsCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.geo.mapcore.internal.store.resource.ResourceStore> resourceStoreProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routes.RouteStyler> routeStylerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.polygons.PolygonRenderer> polygonRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.polylines.PolylineStyle>> optionalPolylineStyleProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.jobs.JobQueue> jobQueueProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<PageConfig> pageConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.keyvalue.KeyValueStore> keyValueStoreProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<NavPrefs> navPrefsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<ChargingState> chargingStateProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.markers3.IdGenerator>> optionalIdGeneratorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.messages6.DisplayConfig.Option>> displayOptionsProvider;
    /**
     * Same element type as displayOptionsProvider above. The two option sets are separate
     * bindings, and merging or swapping them changes which options each consumer sees.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.messages6.DisplayConfig.Option>> displayOptionsProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<TileCacheConfig> tileCacheConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.messages6.CameraConfig> cameraConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.gestures.GestureDetector> gestureDetectorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.lifecycle.LifecycleMonitor> lifecycleMonitorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureObserver> featureObserverProvider;
    /**
     * Holds OptionalValue<OverlayController>, while overlayControllerProvider two lines down
     * provides the controller unwrapped. The two are assigned independently.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.overlays.OverlayController>> optionalOverlayControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.overlays.OverlayManager> overlayManagerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.overlays.OverlayController> overlayControllerProvider;
    /**
     * Five fields share the type Provider<RequestChannel>, distinguished only by their names.
     * Assigning or reading the wrong one compiles without complaint and yields a different
     * channel.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider3;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider4;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider5;
    /**
     * First of seven fields with the identical type Provider<ScheduledExecutor>. The compiler
     * cannot tell them apart, so each use picks its scheduler only by field name. Swapping two of
     * them still compiles and hands the consumer a different scheduler.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider;
    /**
     * Same split as elsewhere: an optional-wrapped renderer provider and a plain one, declared as
     * two fields with no link between them.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.polylines.PolylineRenderer>> optionalPolylineRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.polylines.PolylineRenderer> polylineRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.placemarks.PlacemarkRenderer> placemarkRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.paint.PaintStyleRegistry> paintStyleRegistryProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.geocoding.Geocoder> geocoderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.guidance.GuidanceNotifier> guidanceNotifierProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routes.RouteRenderer> routeRendererProvider;
    /**
     * Separate from renderTargetProvider above, which provides the RenderTarget unwrapped.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.geo.mapcore.renderer.RenderTarget>> optionalRenderTargetProvider;
    /**
     * Public and reassignable like hostControllerProvider. Code that captured the old value before
     * a reassignment keeps using that old provider.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.navstate2.NavState> navStateProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<EnvironmentBinding> environmentBindingProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider3;
    private com.google.android.libraries.navigation.internal.inject.Provider<Looper> looperProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider3;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureToggle> featureToggleProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.engine.EngineConfig> engineConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.apps.gmm.location.navigation.LocationSmoother> locationSmootherProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.events.EventLogger> eventLoggerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider4;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.events.EventDispatcher> eventDispatcherProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.experiments.ExperimentRegistry> experimentRegistryProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.search.SearchService> searchServiceProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider4;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.transit.TransitController> transitControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.trips.TripLogger> tripLoggerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.updates.UpdateChecker> updateCheckerProvider;
    /**
     * MapConfig is reachable only through this holder, with no direct provider for it in this
     * class.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.holders.ValueHolder<MapConfig>> mapConfigHolderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider5;
    private com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider6;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureUpdater> featureUpdaterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider7;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.trips.TripPlanner> tripPlannerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.voice.VoiceCache> voiceCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider8;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.accessibility.AccessibilityHelper> accessibilityHelperProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.fonts.FontCache> fontCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.fonts.FontLoader> fontLoaderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.journeys.JourneyTracker> journeyTrackerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider5;
    private com.google.android.libraries.navigation.internal.inject.Provider<NavCppInstance> navCppInstanceProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<NavApiImpl> navApiImplProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.georef.GeoReferenceResolver> geoReferenceResolverProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.eta.EtaEstimator>> optionalEtaEstimatorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.arrival.ArrivalDetector> arrivalDetectorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.maneuvers.ManeuverFormatter> maneuverFormatterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.geofence.GeofenceMonitor> geofenceMonitorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<tiles.TileRequest> tileRequestProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<tiles.TileSource> tileSourceProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.ValueSet<tiles.TileEntry>> tileEntriesProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.ValueSet<tiles.TileMetadata>> tileMetadataProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider9;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureFlags> featureFlagsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<Runnable> runnableProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider6;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider10;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider11;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider12;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider13;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.history.HistoryStore> historyStoreProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.history.HistoryEntry>> optionalHistoryEntryProvider;
    /**
     * The only public one of the seven ScheduledExecutor providers. Code outside this class
     * reaching for a scheduler through a field gets this one, not any of the other six.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider7;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider14;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.camera.CameraController> cameraControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.camera.CameraAnimator> cameraAnimatorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.traffic.TrafficLayer> trafficLayerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.traffic.TrafficUpdater> trafficUpdaterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.search.SearchResultCache> searchResultCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider15;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider16;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider17;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider18;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.gestures.GestureController> gestureControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.haptics.HapticFeedback> hapticFeedbackProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.timezones.TimeZoneResolver> timeZoneResolverProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.bundles.BundleStore> bundleStoreProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.transit.TransitStopCache> transitStopCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.messaging.MessageRouter> messageRouterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<AudioController> audioControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.timezones.TimeZoneCache> timeZoneCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider19;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureLoader> featureLoaderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.hints.HintPresenter> hintPresenterProvider;
    /**
     * One of three Provider<RequestExecutor> fields, with the second and third further down. As
     * with the channels, only the field name keeps them apart.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.requests.RequestExecutor> requestExecutorProvider;
    /**
     * Two fields share Provider<RoadGraph>. Nothing in their types ties them to the same graph or
     * keeps them distinct, so each consumer must read the one it was wired to.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.graphs.RoadGraph> roadGraphProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.graphs.RoadGraph> roadGraphProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.units.UnitFormatter> unitFormatterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider20;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.transit.TransitScheduler> transitSchedulerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.transit.TransitAlertHandler> transitAlertHandlerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider21;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.sync.SyncManager> syncManagerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider22;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureManager> featureManagerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.cards.CardRenderer> cardRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.cards.CardLayout> cardLayoutProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.geometry.GeometryStore> geometryStoreProvider;
    /**
     * Type argument is Object, so values the observer handles reach callers untyped and need a
     * cast before use.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.preferences.PreferenceObserver<Object>> preferenceObserverProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.requests.RequestExecutor> requestExecutorProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.requests.RequestExecutor> requestExecutorProvider3;
    /**
     * Elements are typed Object, so every element read from this set needs a cast, unchecked by
     * the compiler.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.ValueSet<Object>> objectSetProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.geometry.GeometryIndex> geometryIndexProvider;
    /**
     * Two levels of providers. The outer get() yields an OptionalValue, and that value in turn
     * wraps a Provider, so getting a ButtonController means unwrapping the optional and then
     * calling the inner get().
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.buttons.ButtonController>>> optionalButtonControllerProviderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.cards.CardController> cardControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.messages6.AnchorConfig> anchorConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.messages6.AlertConfig> alertConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.db.DatabaseHelper> databaseHelperProvider;
    /**
     * Holds the config inside a ValueHolder rather than directly. It is a separate binding from
     * anchorConfigProvider above, which provides the config itself.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.holders.ValueHolder<com.google.android.libraries.navigation.internal.messages6.AnchorConfig>> anchorConfigHolderProvider;
    /**
     * Like anchorConfigHolderProvider, a separate binding from alertConfigProvider, which provides
     * the bare config.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.holders.ValueHolder<com.google.android.libraries.navigation.internal.messages6.AlertConfig>> alertConfigHolderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.compass.CompassController> compassControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.capture.CaptureSession> captureSessionProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.crashes.CrashReporter> crashReporterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.chrome.ChromeController> chromeControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.traffic.TrafficSource> trafficSourceProvider;
    /**
     * Public and reassignable like the other public providers. Same rules apply.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.labels.LabelPlacer> labelPlacerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.capture.CaptureListener> captureListenerProvider;
}
