/*
 * Builds the object graph for one map instance. The SdkEnvironment, MapConfiguration and
 * MapStartupTracker given to the constructor become constant providers, and every other binding is
 * a provider that a factory builds from earlier providers. initialize runs once from the
 * constructor and assigns the fields in dependency order, so each field must be set before a later
 * factory call reads it. Most bindings take only the MapModel provider as input, and getMapModel
 * returns its value. The public fields stay reachable so child components such as
 * ScopedComponentImpl can build on them.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.google.android.libraries.geo.mapcore.api.model.GeoModel;
import com.google.android.libraries.geo.mapcore.api.model.GeoModelFactory;
import com.google.android.libraries.geo.mapcore.api.model.ModelState;
import com.google.android.libraries.geo.mapcore.internal.store.resource.RequestManagerFactory;
import com.google.android.libraries.geo.mapcore.internal.store.resource.ResourceFactory;
import com.google.android.libraries.geo.mapcore.internal.store.resource.ResourceNameFactory;
import com.google.android.libraries.geo.mapcore.internal.store.resource.ResourceStoreProvider;
import com.google.android.libraries.geo.mapcore.renderer.Renderer;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.hg.BitmapCache;
import com.google.android.libraries.navigation.internal.hg.BitmapCacheFactories;
import com.google.android.libraries.navigation.internal.cache.CacheCoordinator;
import com.google.android.libraries.navigation.internal.cache.CacheStats;
import com.google.android.libraries.navigation.internal.cache.CacheStatsFactory;
import com.google.android.libraries.navigation.internal.cache.StorageSupplier;
import com.google.android.libraries.navigation.internal.cache.StorageSupplierFactory;
import com.google.android.libraries.navigation.internal.cache.TileCacheFactory;
import com.google.android.libraries.navigation.internal.cache.TileFetcher;
import com.google.android.libraries.navigation.internal.camera.CameraBounds;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraStateStore;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.dataaccess.DataProvider;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.features.FeatureRegistry;
import com.google.android.libraries.navigation.internal.geometry.GeometryStore;
import com.google.android.libraries.navigation.internal.host.MapConfiguration;
import com.google.android.libraries.navigation.internal.add.MapStartupTracker;
import com.google.android.libraries.navigation.internal.host.SdkEnvironment;
import com.google.android.libraries.navigation.internal.injection.InstanceFactory;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.injection.SingleCheck;
import com.google.android.libraries.navigation.internal.jobs.JobScheduler;
import com.google.android.libraries.navigation.internal.layers.LayerSource;
import com.google.android.libraries.navigation.internal.layers.LayerUpdater;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.logging.EventLoggerFactory;
import com.google.android.libraries.navigation.internal.mapmodel.MapModel;
import com.google.android.libraries.navigation.internal.mapmodel.ModelLoader;
import com.google.android.libraries.navigation.internal.mapsingletons.BooleanProvider;
import com.google.android.libraries.navigation.internal.mapsingletons.CameraPositionFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.ConfigFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.FactoryHolder;
import com.google.android.libraries.navigation.internal.mapsingletons.MapSingletonsFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.RenderConfigFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.RendererProvider;
import com.google.android.libraries.navigation.internal.mapsingletons.SceneBuilderFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.SingleSourceFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.SingletonRegistryFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.SpatialIndexFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.TileFetcherFactory;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.params.ClientParams;
import com.google.android.libraries.navigation.internal.params.DeviceParams;
import com.google.android.libraries.navigation.internal.params.RenderParams;
import com.google.android.libraries.navigation.internal.params.StorageParams;
import com.google.android.libraries.navigation.internal.params.TileParams;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.rendering.RenderBudget;
import com.google.android.libraries.navigation.internal.rendering.RenderQueue;
import com.google.android.libraries.navigation.internal.rendering.RenderScheduler;
import com.google.android.libraries.navigation.internal.rendering.RenderSettings;
import com.google.android.libraries.navigation.internal.requests.TileService;
import com.google.android.libraries.navigation.internal.resources.ResourceHandle;
import com.google.android.libraries.navigation.internal.resources.ResourceManager;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.rpcmessages.RoutingRequest;
import com.google.android.libraries.navigation.internal.rpcmessages.RoutingResponse;
import com.google.android.libraries.navigation.internal.scene.SceneBuilder;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialIndex;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialSource;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.styling.StyleRequest;
import com.google.android.libraries.navigation.internal.styling.StyleResponse;
import com.google.android.libraries.navigation.internal.telemetry.Telemetry;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.tracking.TrackingSession;
import com.google.android.libraries.navigation.internal.workers.WorkerPool;
import com.google.android.libraries.navigation.internal.workers.WorkerPoolFactory;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The provider fields are the shared state. MapDependencies is served by handing out the MapModel
 * and a settings component built over this graph.
 */
final class AppComponentImpl implements MapDependencies {
    /**
     * The same object as this; getMapSettings passes it to IoUtils.
     */
    public final AppComponentImpl self = this;

    /**
     * Public providers are read from outside this class, for example by ScopedComponentImpl, which
     * uses managerProvider, editorProvider, coreProvider, sensorProvider, cacheProvider and
     * renderConfigProvider.
     */
    public Provider2<EventBus2> stateProvider;
    public Provider2<Renderer> rendererProvider;
    public Provider2<Supplier<ModelState>> modelsProvider;
    public Provider2<RenderParams> renderParamsProvider;
    public Provider2<TrackingSession> lifecycleProvider;
    public Provider2<Receiver> dispatcherProvider;
    public Provider2<SceneBuilder> sessionProvider;
    public Provider2<DirectionsFeature> timerProvider;
    public Provider2<JobScheduler> routeProvider;
    public Provider2<Executor> executorProvider;
    public Provider2<ScheduledExecutor> auxiliaryExecutorProvider;
    public Provider2<FeatureRegistry> featureProvider;
    public Provider2<LayerUpdater> eventProvider;
    public Provider2<Telemetry> policyProvider;
    /**
     * Private providers are read only inside initialize, where they are wired into other bindings.
     */
    private Provider2<MapConfiguration> eventsFactory;
    private Provider2<Optional<ListenerRegistry>> listenersProvider;
    private Provider2<Context> contextProvider;
    private Provider2<CameraStateStore> cameraStateProvider;
    private Provider2<MapStartupTracker> handlerFactory;
    private Provider2<ModelLoader> schedulerProvider;
    private Provider2<MapSingletonsFactory> cachedProvider;
    private Provider2<Optional<CameraPosition>> tilesProvider;
    private Provider2<Optional<CameraBounds>> layersProvider;
    private Provider2<Optional<CameraStateStore>> overlaysProvider;
    private Provider2<StorageParams> clockProvider;
    private Provider2<CacheStats> frameProvider;
    private Provider2<StorageSupplier> sceneProvider;
    private Provider2<TileCache> mapProvider;
    private Provider2<Optional<Map<MapType2, DataProvider<LayerSource>>>> mapListProvider;
    private Provider2<RpcRequestSpec<StyleRequest, StyleResponse>> tileCacheProvider;
    private Provider2<Runnable> runnableProvider;
    private Provider2<RenderSettings> viewProvider;
    private Provider2<RenderScheduler> surfaceProvider;
    private Provider2<RenderBudget> gestureProvider;
    private Provider2<ClientParams> compassProvider;
    private Provider2<AudioController> animatorProvider;
    private Provider2<Optional<ResourceHandle>> resourceHandleProvider;
    private Provider2<RpcMethod<TileService.Request, TileService.Response>> keyedProvider;
    private Provider2<RpcRequestSpec<RoutingRequest, RoutingResponse>> routerProvider;
    private Provider2<RequestManager> requestManagerProvider;
    private Provider2<String> stringProvider;
    private Provider2<DeviceParams> deviceParamsProvider;
    private Provider2<BitmapCache> bitmapCacheProvider;
    private Provider2<ResourceStoreProvider> resourceStoreProvider;
    private Provider2<TileFetcher> tileFetcherProvider;
    private Provider2<Optional<Renderer>> holderProvider;
    public Provider2<SdkEnvironment> editorProvider;
    public Provider2<Context> contextField;
    public Provider2<MetricsSession> dataProvider;
    public Provider2<MapModel> coreProvider;
    public Provider2<ScheduledExecutor> repositoryProvider;
    /**
     * Left as a raw Provider2; it holds the memoized SingletonRegistryFactory binding, which
     * ScopedComponentImpl passes to PipelineFactory.
     */
    public Provider2 managerProvider;
    public Provider2<ConfigHolder> cacheProvider;
    public Provider2<CameraPosition> locationProvider;
    public Provider2<GeoModel> geoModelProvider;
    public Provider2<Clock> clientProvider;
    public Provider2<TileParams> loaderProvider;
    public Provider2<ScheduledExecutor> workerExecutorProvider;
    public Provider2<WorkerPool> workerPoolProvider;
    public Provider2<MemoryManager> sensorProvider;
    public Provider2<ScheduledExecutor> monitorProvider;
    public Provider2<Supplier<Boolean>> flagProvider;
    public Provider2<ClientSettings> engineProvider;
    public Provider2<CacheCoordinator> renderConfigProvider;
    public Provider2<ScheduledExecutor> storageProvider;
    public Provider2<RenderQueue> workerProvider;
    public Provider2<ResourceManager> resourceManagerProvider;
    public Provider2<SpatialIndex> spatialIndexProvider;
    public Provider2<GeometryStore> sceneStoreProvider;
    public Provider2<SpatialSource> sourceProvider;
    public Provider2<EventLogger> eventLoggerProvider;

    /**
     * All wiring happens here, eagerly, but the memoizing wrappers create nothing until their
     * first get() call.
     */
    AppComponentImpl(SdkEnvironment environment, MapConfiguration configuration,
            MapStartupTracker startupTracker) {
        initialize(environment, configuration, startupTracker);
    }

    @Override
    public final MapModel getMapModel() {
        // The first call builds the MapModel through MapComponentProvider from seven inputs; later
        // calls return that same cached instance.
        return this.coreProvider.get();
    }

    @Override
    public final SettingsComponent getMapSettings() {
        // Each call creates a new IoUtils over this component; nothing is cached here.
        return new IoUtils(this.self);
    }

    // Wires every provider in dependency order; most are memoized so each instance is created once.
    private final void initialize(SdkEnvironment environment, MapConfiguration configuration,
            MapStartupTracker startupTracker) {
        // editorProvider is assigned inside this call. ApplicationContextFactory at the
        // contextProvider line reads it too, so this line must run first or that factory would get
        // null.
        this.contextField = Providers.doubleCheck(ContextFactory.create(this.editorProvider = InstanceFactory.create(environment)));
        // MetricsSessionFactory takes no inputs. dataProvider is later shared by the tile cache,
        // resource store, tile fetcher, spatial index and event logger bindings.
        this.dataProvider = Providers.doubleCheck(MetricsSessionFactory.INSTANCE);
        // eventsFactory wraps the configuration and is read again by CameraStateStoreFactory two
        // lines below, so it is assigned inline here first.
        this.listenersProvider = Providers.doubleCheck(ListenerRegistryFactory.create(this.eventsFactory = InstanceFactory.create(configuration)));
        this.contextProvider = Providers.doubleCheck(ApplicationContextFactory.create(this.editorProvider));
        this.cameraStateProvider = Providers.doubleCheck(CameraStateStoreFactory.create(this.eventsFactory));
        // The startup tracker becomes handlerFactory, and the local modelLoader alias of
        // schedulerProvider is the last input to the MapModel binding on the next line.
        Provider2 modelLoader = this.schedulerProvider = Providers.doubleCheck(ContextProvider.create(this.handlerFactory = InstanceFactory.create(startupTracker)));
        // coreProvider is the hub of the graph: every factory below that takes only coreProvider
        // depends on nothing else in this component, and it must be set before any of them.
        this.coreProvider = Providers.doubleCheck(MapComponentProvider.create(this.editorProvider, this.contextField, this.dataProvider, this.listenersProvider, this.contextProvider, this.cameraStateProvider, modelLoader));
        // TimeProvider receives the whole component instead of single providers and is not
        // wrapped, so each get() on it goes straight to TimeProvider.
        this.cachedProvider = new TimeProvider(this);
        // The local alias backgroundExecutor feeds the singleton registry below. The same
        // repositoryProvider is reused by the render config, tile fetcher and spatial index
        // bindings.
        Provider2 backgroundExecutor = this.repositoryProvider = Providers.doubleCheck(BackgroundExecutorFactory.create(this.coreProvider));
        this.managerProvider = Providers.doubleCheck(SingletonRegistryFactory.create(this.cachedProvider,
                this.contextField, backgroundExecutor));
        this.cacheProvider = Providers.doubleCheck(DisplayProvider.create(this.coreProvider));
        // One shared provider backs all the absent optional bindings.
        Provider2 absent = ToastManager.INSTANCE;
        // Of the three optional inputs to CameraPositionFactory, only this one is the shared
        // absent provider; the bounds and camera state inputs come from factories.
        this.tilesProvider = absent;
        this.layersProvider = Providers.doubleCheck(CameraBoundsFactory.INSTANCE);
        // The optional camera state wraps the same memoized cameraStateProvider that feeds the
        // MapModel, so both see one CameraStateStore.
        Provider2 optionalCameraState = this.overlaysProvider = Providers.doubleCheck(OptionalCameraStateStoreFactory.create(this.cameraStateProvider));
        // locationProvider is assigned inside this call and reused later by the render config,
        // resource, spatial index and single source bindings. GeoModel is wrapped with
        // SingleCheck, not doubleCheck.
        this.geoModelProvider = SingleCheck.singleCheck(GeoModelFactory.create(this.locationProvider = Providers.doubleCheck(CameraPositionFactory.create(this.tilesProvider,
                this.layersProvider, optionalCameraState))));
        this.clientProvider = Providers.doubleCheck(ClockFactory.create(this.coreProvider));
        this.loaderProvider = Providers.doubleCheck(TileParamsFactory.create(this.coreProvider));
        // storageParams is a local alias so the same StorageParams provider can be passed to
        // CacheStatsFactory together with the tile params.
        Provider2 storageParams = this.clockProvider = Providers.doubleCheck(StorageParamsFactory.create(this.coreProvider));
        this.frameProvider = Providers.doubleCheck(CacheStatsFactory.create(this.loaderProvider,
                storageParams));
        this.sceneProvider = Providers.doubleCheck(StorageSupplierFactory.create(this.cacheProvider));
        // workerExecutorProvider is assigned inline, and workerPoolProvider is left unmemoized.
        // The cast needs WorkerPoolFactory.create to return a WorkerPoolFactory, or construction
        // fails with ClassCastException.
        WorkerPoolFactory workerPoolFactory = (WorkerPoolFactory) (this.workerPoolProvider = WorkerPoolFactory.create(this.workerExecutorProvider = Providers.doubleCheck(WorkerExecutorFactory.create(this.coreProvider))));
        // The tile cache combines eight inputs. geoModelProvider is cast to a raw Provider2 so it
        // matches the factory's parameter type.
        this.mapProvider = Providers.doubleCheck(TileCacheFactory.create(this.contextField,
                this.clientProvider, this.dataProvider, this.frameProvider, this.sceneProvider, workerPoolFactory, (Provider2) this.geoModelProvider, this.workerExecutorProvider));
        // With the per-map-type layer sources bound to the absent provider, RenderConfigFactory
        // receives an empty optional for them.
        this.mapListProvider = absent;
        this.tileCacheProvider = Providers.doubleCheck(EventMapProvider.create(this.coreProvider));
        this.sensorProvider = Providers.doubleCheck(MemoryManagerFactory.create(this.coreProvider));
        this.runnableProvider = Providers.doubleCheck(CallbackProvider.create(this.coreProvider));
        this.monitorProvider = Providers.doubleCheck(DelayedExecutorFactory.create(this.coreProvider));
        this.flagProvider = Providers.doubleCheck(BooleanProvider.create(this.contextField));
        this.engineProvider = Providers.doubleCheck(ConfigProvider.create(this.coreProvider));
        this.viewProvider = Providers.doubleCheck(RenderSettingsFactory.create(this.coreProvider));
        this.surfaceProvider = Providers.doubleCheck(RenderSchedulerFactory.create(this.coreProvider));
        this.gestureProvider = Providers.doubleCheck(ConnectionProvider.create(this.coreProvider));
        this.compassProvider = Providers.doubleCheck(ServiceProvider.create(this.coreProvider));
        // Declared apart so the same memoized AudioController provider is both stored in
        // animatorProvider and passed last to RenderConfigFactory.
        Provider2 audioController;
        this.animatorProvider = audioController = Providers.doubleCheck(AccountProvider.create(this.coreProvider));
        // This cache coordinator binding takes 21 inputs, so every one of them must already be
        // assigned above. Through the parent, ScopedComponentImpl.getCacheCoordinator hands out
        // this instance.
        this.renderConfigProvider = Providers.doubleCheck(RenderConfigFactory.create(this.contextField,
                (Provider2) this.geoModelProvider, this.mapProvider, this.mapListProvider, this.tileCacheProvider,
                this.sensorProvider, this.dataProvider, this.locationProvider, this.runnableProvider, this.clientProvider,
                this.monitorProvider, this.repositoryProvider, this.flagProvider, this.engineProvider,
                this.cacheProvider, this.sceneProvider, this.viewProvider, this.surfaceProvider, this.gestureProvider,
                this.compassProvider, audioController));
        // The resource handle is bound to the absent provider and reaches the resource, tile
        // fetcher and spatial index factories as an empty optional.
        this.resourceHandleProvider = absent;
        this.keyedProvider = Providers.doubleCheck(TileRpcFactory.create(this.coreProvider));
        this.routerProvider = Providers.doubleCheck(RoutingRpcFactory.create(this.coreProvider));
        this.storageProvider = Providers.doubleCheck(ResourceExecutorFactory.create(this.coreProvider));
        this.requestManagerProvider = Providers.doubleCheck(RequestManagerFactory.create(this.contextField));
        // Not memoized, so each get() goes to ResourceNameFactory again. It is derived from the
        // ClientSettings binding in engineProvider.
        this.stringProvider = ResourceNameFactory.create(this.engineProvider);
        this.deviceParamsProvider = Providers.doubleCheck(DeviceParamsFactory.create(this.coreProvider));
        this.workerProvider = Providers.doubleCheck(RenderQueueFactory.create(this.coreProvider));
        Provider2 bitmapCache;
        // The local bitmapCache alias is the last argument to ResourceFactory on the next
        // statement.
        this.bitmapCacheProvider = bitmapCache = Providers.doubleCheck(BitmapCacheFactories.INSTANCE);
        // resourceStoreProvider keeps the bare factory, while resourceManagerProvider and the
        // local resourceManager alias hold its memoized wrapper. Only the wrapper is passed to
        // TileFetcherFactory, so the fetcher shares the cached ResourceManager.
        Provider2 resourceManager = this.resourceManagerProvider = Providers.doubleCheck(this.resourceStoreProvider = ResourceFactory.create(this.contextField,
                this.keyedProvider, this.routerProvider, this.clientProvider, this.sensorProvider, this.locationProvider,
                (Provider2) this.storageProvider,
                (Provider2) this.workerExecutorProvider, this.resourceHandleProvider, this.dataProvider,
                this.mapProvider, this.requestManagerProvider, this.stringProvider, this.engineProvider,
                this.deviceParamsProvider, this.workerProvider, bitmapCache));
        // The tileFetcher alias exists so the spatial index below receives the same memoized
        // fetcher.
        Provider2 tileFetcher = this.tileFetcherProvider = Providers.doubleCheck(TileFetcherFactory.create(this.clientProvider,
                this.contextField, resourceManager, this.resourceHandleProvider, this.dataProvider, this.monitorProvider,
                this.repositoryProvider, this.mapProvider, this.loaderProvider));
        // Six inputs, all assigned earlier, including the tile fetcher from the previous
        // statement.
        this.spatialIndexProvider = Providers.doubleCheck(SpatialIndexFactory.create(this.runnableProvider,
                this.locationProvider, this.resourceHandleProvider, this.dataProvider, this.repositoryProvider, tileFetcher));
        this.sceneStoreProvider = Providers.doubleCheck(GeometryStoreFactory.create(this.coreProvider));
        this.sourceProvider = Providers.doubleCheck(SingleSourceFactory.create(this.locationProvider));
        this.eventLoggerProvider = Providers.doubleCheck(EventLoggerFactory.create(this.clientProvider,
                this.dataProvider));
        this.stateProvider = Providers.doubleCheck(EventBusFactory.create(this.coreProvider));
        // Both holderProvider and the renderer input on the next line are the shared absent
        // provider, so RendererProvider is built from an empty optional.
        this.holderProvider = absent;
        this.rendererProvider = Providers.doubleCheck(RendererProvider.create(absent));
        // ProviderHolder.INSTANCE takes no inputs; doubleCheck caches the ModelState supplier it
        // yields.
        this.modelsProvider = Providers.doubleCheck(ProviderHolder.INSTANCE);
        this.renderParamsProvider = Providers.doubleCheck(RenderParamsFactory.create(this.coreProvider));
        this.lifecycleProvider = Providers.doubleCheck(TrackingSessionFactory.create(this.coreProvider));
        this.dispatcherProvider = Providers.doubleCheck(ReceiverFactory.create(this.coreProvider));
        // The scene builder reads animatorProvider, the AudioController binding already passed to
        // the render config.
        this.sessionProvider = Providers.doubleCheck(SceneBuilderFactory.create(this.sensorProvider,
                this.clientProvider, this.contextField, this.loaderProvider, this.animatorProvider));
        this.timerProvider = Providers.doubleCheck(ClientProvider.create(this.coreProvider));
        this.routeProvider = Providers.doubleCheck(ModelProvider.create(this.coreProvider));
        // The executor and auxiliary executor bindings are not wrapped, so each get() goes through
        // to their factories with no caching added here.
        this.executorProvider = ExecutorFactory.create(this.coreProvider);
        this.auxiliaryExecutorProvider = RouteOptionsProvider.create(this.coreProvider);
        // Depends on sourceProvider, assigned earlier from the camera position binding.
        this.featureProvider = Providers.doubleCheck(ConfigFactory.create(this.sourceProvider));
        // Depends on routeProvider from ModelProvider a few lines up, so that line must stay
        // before this one.
        this.eventProvider = Providers.doubleCheck(NavigatorProvider.create(this.routeProvider));
        this.policyProvider = Providers.doubleCheck(FactoryHolder.INSTANCE);
    }
}
