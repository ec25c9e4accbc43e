/*
 * Static methods that assemble the map's core objects from dependencies that are already built;
 * every method is static. Several return types line up with other methods' parameters.
 * createTaskScheduler yields the TurnFilter and createRouteStore the PassPointConverter that
 * createMapController takes. createCoordinator yields a Loader of the kind createDataSource takes.
 * createMapModel builds the MapCoordinator that createRouteAdapter and createWrappedLocator read.
 * Optional inputs are unwrapped either to null or to a default object before they reach
 * constructors. The TimeProvider is handed on either as a single value read at the call or as a
 * function read later.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.cache.ObjectCache;
import com.google.android.libraries.navigation.internal.clock.TimeSource;
import com.google.android.libraries.navigation.internal.config.MainConfig;
import com.google.android.libraries.navigation.internal.configstore.MapConfigStore;
import com.google.android.libraries.navigation.internal.contexts.ContextSource;
import com.google.android.libraries.navigation.internal.controller.LogUtils;
import com.google.android.libraries.navigation.internal.controller.MapCoordinator;
import com.google.android.libraries.navigation.internal.controller.TileDataSource;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.executors.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;
import com.google.android.libraries.navigation.internal.filters.FilterState;
import com.google.android.libraries.navigation.internal.filters.TurnFilter;
import com.google.android.libraries.navigation.internal.gesture3.GestureHandler;
import com.google.android.libraries.navigation.internal.gesture3.GestureHandlerImpl;
import com.google.android.libraries.navigation.internal.holders.ConfigHolder;
import com.google.android.libraries.navigation.internal.indoorcache.IndoorTileManager;
import com.google.android.libraries.navigation.internal.io.IoUtils;
import com.google.android.libraries.navigation.internal.layers.LayerSet;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.lifecycle.Lifecycle;
import com.google.android.libraries.navigation.internal.mapconfig.MapConfig;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.mapview.DataSource;
import com.google.android.libraries.navigation.internal.mapview.Loader;
import com.google.android.libraries.navigation.internal.mapview.MapEnvironment;
import com.google.android.libraries.navigation.internal.mapview.Snapshot;
import com.google.android.libraries.navigation.internal.mapview.Timeline;
import com.google.android.libraries.navigation.internal.mapview.Viewport;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.models.ModelSource;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.relay.DefaultFilter;
import com.google.android.libraries.navigation.internal.relay.EventRelay;
import com.google.android.libraries.navigation.internal.rendering.RendererConfig;
import com.google.android.libraries.navigation.internal.mapclient.MapRole;
import com.google.android.libraries.navigation.internal.routing.PassPointConverter;
import com.google.android.libraries.navigation.internal.scheduling.Host;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialIndex;
import com.google.android.libraries.navigation.internal.spatialindex.ViewConfig;
import com.google.android.libraries.navigation.internal.stroke.StrokeFactory;
import com.google.android.libraries.navigation.internal.surface.Surface;
import com.google.android.libraries.navigation.internal.tasks.MapTaskRunner;
import com.google.android.libraries.navigation.internal.time.TimeProvider;
import com.google.android.libraries.navigation.internal.tracking.Tracker;
import com.google.android.libraries.navigation.internal.mapcomponent.Transformer;

import java.util.concurrent.Executor;

/**
 * A factory that creates components needed for a fully realized map.
 */
public final class MapComponentFactory {

    /**
     * Creates the event relay for the given event source and map coordinator.
     */
    public static EventRelay createRouteAdapter(EventBus2 eventSource, MapCoordinator mapController) {
        // The relay receives the coordinator itself rather than a provider, so the MapCoordinator
        // must already exist when this runs.
        return new EventRelay(eventSource, mapController);
    }

    /**
     * Creates a new map controller.
     */
    public static LogUtils createMapController(
            ViewConfig viewConfig, MapEnvironment mapEnvironment,
            Context context,
            FeatureStateStore featureStateStore,
            DataProvider<GlEnvironment> mapRenderer,
            Viewport viewport,
            DataProvider<Surface> surfaceProvider,
            DataProvider<DataSource> mapTileDataSource,
            PassPointConverter routeStore,
            Context context1,
            MemoryManager memoryManager,
            MetricsSession metricsConfig,
            TimeProvider timeProvider,
            TimeSource clock,
            Receiver msgReceiver,
            RendererConfig rendererConfig,
            Host runnableScheduler,
            EventBus2 frxEventSource,
            MainConfig mainConfig,
            MetricsRecorder metricsSession,
            ClientSettings clientSettings,
            DirectionsFeature directionsAdapter,
            Tracker animationTracker,
            SerialExecutor serialExecutor,
            ProviderConfig providerConfig,
            ScheduledExecutor bgThreadExecutor,
            ScheduledExecutor backgroundRunnableScheduler,
            Executor rendererThreadExecutor,
            Executor glThreadExecutor,
            ScheduledExecutor s2ThreadExecutor,
            ObjectCache transientResourceCache,
            Lifecycle lifecycle,
            Optional<FilterConfig> filterConfig,
            TurnFilter replicators,
            SpatialIndex locator,
            Supplier<Boolean> projectToCamera,
            Snapshot stats,
            Timeline mediator,
            GestureHandler cameraMarker,
            Clock clock2,
            boolean dumping,
            MapType2 isNightMode,
            StrokeFactory objects) {

        // orNull turns an absent FilterConfig into null, so FilterState gets either the config or
        // null. The TurnFilter argument has the type that createTaskScheduler returns.
        FilterState filterState = new FilterState(filterConfig.orNull(), replicators);
        // Arguments are passed by position and not in this method's parameter order. isNightMode
        // moves up beside the cast featureStateStore, filterState takes the place of filterConfig
        // and replicators, and constant values are inserted. Any reordering must therefore follow
        // the signature of StrokeFactory.createController. The cast to IndoorTileManager throws
        // ClassCastException if another FeatureStateStore implementation is passed. The last
        // argument, timeProvider.current().value(), is read once at this call, so the controller
        // gets a fixed value. This differs from createMapModel and createRenderer, which pass
        // functions.
        return StrokeFactory.createController(
                "",
                null,
                context.getResources(),
                viewConfig,
                mapEnvironment,
                context,
                (IndoorTileManager) featureStateStore,
                isNightMode,
                mapRenderer,
                viewport,
                surfaceProvider,
                mapTileDataSource,
                routeStore,
                context1,
                memoryManager,
                metricsConfig,
                timeProvider,
                clock,
                msgReceiver,
                rendererConfig,
                runnableScheduler,
                frxEventSource,
                mainConfig,
                metricsSession,
                clientSettings,
                directionsAdapter,
                animationTracker,
                serialExecutor,
                providerConfig,
                bgThreadExecutor,
                backgroundRunnableScheduler,
                rendererThreadExecutor,
                glThreadExecutor,
                s2ThreadExecutor,
                transientResourceCache,
                lifecycle,
                locator,
                filterState,
                projectToCamera,
                stats,
                mediator,
                cameraMarker,
                clock2,
                false,
                dumping,
                timeProvider.current().value());
    }

    /** Creates the map coordinator. */
    public static MapCoordinator createMapModel(
            MapEnvironment mapEnvironment,
            ModelSource resourceProvider,
            FeatureStateStore featureStateStore,
            DataProvider<LogUtils> controller,
            DataProvider<SpatialIndex> locator,
            DataProvider<ObjectCache> cache,
            DataProvider<GlEnvironment> renderer,
            Viewport viewport,
            DataProvider<DataSource> dataSource,
            Host runnableScheduler,
            PassPointConverter routeStore,
            Timeline mediator,
            MetricsSession mapMetricsConfig,
            TimeSource timeSource,
            Receiver messageReceiver,
            MapConfigStore configStore,
            MetricsRecorder metricsRecorder,
            ScheduledExecutor bgThreadExecutor,
            ScheduledExecutor background,
            TimeProvider timeProvider,
            Clock clock) {
        // The controller goes first here although it is the fourth parameter. The controller,
        // locator, cache, renderer and data source arrive as DataProvider handles, not as
        // instances. The TimeProvider is passed as two functions, timeProvider::latest and a
        // lambda calling current(). The coordinator therefore reads those values each time it
        // calls them, not once when it is built here.
        return new MapCoordinator(
                controller,
                mapEnvironment,
                locator,
                cache,
                featureStateStore,
                resourceProvider,
                renderer,
                viewport,
                dataSource,
                runnableScheduler,
                routeStore,
                mediator,
                mapMetricsConfig,
                timeSource,
                messageReceiver,
                configStore,
                metricsRecorder,
                bgThreadExecutor,
                background,
                timeProvider::latest,
                () -> timeProvider.current(),
                clock);
    }

    /** Creates DataSource. */
    public static DataSource createDataSource(
            Supplier<LatLng2> tileLatLngCenter,
            Loader definitionLoader,
            MetricsSession mapMetricsConfig,
            DataProvider<PassPointConverter> routeStoreDynamic,
            Provider2<TileCacheConfig> tileCacheConfigProvider,
            ConfigHolder configHolder,
            ClientSettings clientSettings,
            IoUtils ioUtils,
            ScheduledExecutor background) {
        // The concrete TileDataSource is returned under its DataSource type, so callers see only
        // that type. routeStoreDynamic and tileCacheConfigProvider stay as providers and are not
        // read in this method.
        TileDataSource dataSource =
                new TileDataSource(
                        tileLatLngCenter,
                        definitionLoader,
                        mapMetricsConfig,
                        routeStoreDynamic,
                        tileCacheConfigProvider,
                        configHolder,
                        clientSettings,
                        ioUtils,
                        background);
        return dataSource;
    }

    /** Returns the given loader if present, otherwise a new MapTaskRunner. */
    public static Loader createCoordinator(
            Optional<Loader> androidPlatformLoader,
            Optional<ContextSource> optionalContext,
            ConfigHolder configHolder,
            TimeSource clock,
            Provider2<SizeMessage> sizeMessage,
            ClientSettings clientSettings,
            IoUtils ioUtils,
            Executor executor) {
        // The MapTaskRunner arguments are used only if the lambda runs. Inside it,
        // optionalContext.orNull() hands MapTaskRunner null when no ContextSource is present.
        return androidPlatformLoader.or(
                () ->
                        new MapTaskRunner(
                                clock,
                                configHolder,
                                optionalContext.orNull(),
                                sizeMessage,
                                clientSettings,
                                ioUtils,
                                executor));
    }

    /** Returns the LayerSet of the coordinator's camera state. */
    public static LayerSet createWrappedLocator(MapCoordinator mapController) {
        // Reads the LayerSet through the coordinator's current camera state at call time. Unlike
        // MapModelProvider, no checkNotNull is applied to the camera state or to the LayerSet.
        return mapController.getCameraState().getLayerSet();
    }

    /** Creates TurnFilter, passed through the transformer when one is present. */
    public static TurnFilter createTaskScheduler(
            Optional<Transformer> platforms, Host handler) {
        // The DefaultFilter is built on every call, even when a transformer is present, because it
        // is the input the transformer receives.
        DefaultFilter defaultLocator = new DefaultFilter(handler);
        // With an absent Optional, the method returns the DefaultFilter built above. With a
        // Transformer present, it returns whatever apply makes from that filter and the same Host
        // the filter was built with.
        if (platforms.isPresent()) {
            return platforms
                    .get()
                    .apply(defaultLocator, handler);
        }
        return defaultLocator;
    }

    /** Creates PassPointConverter. */
    public static PassPointConverter createRouteStore(
            MetricsSession metricsConfig,
            MapRole mapRoleHandler,
            Optional<MapConfig> mapConfig) {
        // An absent MapConfig is passed on as null, so PassPointConverter is built with either the
        // config or null.
        return new PassPointConverter(metricsConfig, mapRoleHandler, mapConfig.orNull());
    }

    /** Creates GestureHandler. */
    public static GestureHandler createGestureHandler(
            IoUtils ioUtils, TimeSource clock, Executor backgroundExecutor) {
        // Returns the GestureHandlerImpl under its GestureHandler type, so callers depend only on
        // that type.
        return new GestureHandlerImpl(ioUtils, clock, backgroundExecutor);
    }

    /** Creates GlEnvironment. */
    public static GlEnvironment createRenderer(
            Context context,
            MetricsSession metricsConfig,
            RendererConfig rendererConfig,
            TimeProvider timeProvider) {
        // timeProvider::current is passed as a function, not a value. The renderer gets current()
        // each time it calls that function rather than a value taken at construction.
        return new GlEnvironment(
                context, metricsConfig, rendererConfig, timeProvider::current);
    }
}
