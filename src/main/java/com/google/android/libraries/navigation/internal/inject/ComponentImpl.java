/*
 * Builds the per-map dependency graph behind MapComponent by chaining provider objects. The
 * constructor stores the parent AppComponentImpl and runs initialize once. initialize turns the
 * per-map arguments into providers and passes them, together with the parent's shared provider
 * fields, into factory create methods. Each result becomes an input to later factories. Many
 * bindings are wrapped with Providers.doubleCheck, and later factories receive the wrapped
 * version. The chain ends in the disposable provider, and dispose() returns what that provider
 * supplies. initialize never calls get on any provider itself.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.aih.InstanceFactory;
import com.google.android.libraries.navigation.internal.aih.Providers;
import com.google.android.libraries.navigation.internal.aj.ClientConfig;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.lq.NetworkMonitor;
import com.google.android.libraries.navigation.internal.mapclient.MapRole;
import com.google.android.libraries.navigation.internal.ma.MapOptions;
import com.google.android.libraries.navigation.internal.pd.ConfigStore;
import com.google.android.libraries.navigation.internal.pd.SettingsStore;
import com.google.android.libraries.navigation.internal.pe.CameraState;
import com.google.android.libraries.navigation.internal.pe.DataStore;
import com.google.android.libraries.navigation.internal.pe.DisplayMetricsSource;
import com.google.android.libraries.navigation.internal.pe.MapContext;
import com.google.android.libraries.navigation.internal.pe.ModelLoader;
import com.google.android.libraries.navigation.internal.pe.RendererFactory;
import com.google.android.libraries.navigation.internal.pi.BnSource;
import com.google.android.libraries.navigation.internal.pi.RxSource;
import com.google.android.libraries.navigation.internal.mapcomponent.Disposable;
import com.google.android.libraries.navigation.internal.mapcomponent.Transformer;
import com.google.android.libraries.navigation.internal.marker4.Tag2;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.qa.Dispatcher;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;
import com.google.android.libraries.navigation.internal.turnfilter.SensorRegistry;
import com.google.android.libraries.navigation.internal.stroke.StrokeDefaults;
import com.google.android.libraries.navigation.internal.stroke.StrokeFactory;
import com.google.android.libraries.navigation.internal.stroke.StrokeProvider;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.indoorcache.AreaFillTileSourceFactory;
import com.google.android.libraries.navigation.internal.indoorcache.IndoorStateFactories;
import com.google.android.libraries.navigation.internal.indoorcache.IndoorTileManager;
import com.google.android.libraries.navigation.internal.mapsingletons.BnProvider;
import com.google.android.libraries.navigation.internal.mapsingletons.ControllerStateProvider;
import com.google.android.libraries.navigation.internal.mapsingletons.DataFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.DataStoreFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.FactoryHolder2;
import com.google.android.libraries.navigation.internal.mapsingletons.HostFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.LocatorProvider;
import com.google.android.libraries.navigation.internal.mapsingletons.MainConfigProvider;
import com.google.android.libraries.navigation.internal.mapsingletons.MapComponent;
import com.google.android.libraries.navigation.internal.mapsingletons.MapRendererProvider;
import com.google.android.libraries.navigation.internal.mapsingletons.MapRouteFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.ModelFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.PairFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.RxProvider;
import com.google.android.libraries.navigation.internal.mapsingletons.ServiceFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.ServiceFactory2;
import com.google.android.libraries.navigation.internal.mapsingletons.StateFactory;
import com.google.android.libraries.navigation.internal.mapsingletons.ViewFactory;
import com.google.android.libraries.navigation.internal.qr.Viewport;
import com.google.android.libraries.navigation.internal.qw.GestureDetector;
import com.google.android.libraries.navigation.internal.ro.RouteDefaults;
import com.google.android.libraries.navigation.internal.rm.TileQueueFactory;
import com.google.android.libraries.navigation.internal.rm.TileRequestQueue;
import com.google.android.libraries.navigation.internal.gesture3.GestureHandler;
import com.google.android.libraries.navigation.internal.connection.Connection;
import com.google.android.libraries.navigation.internal.connection.ConnectionFactory;
import com.google.android.libraries.navigation.internal.controller.Controller;
import com.google.android.libraries.navigation.internal.controller.ControllerFactory;
import com.google.android.libraries.navigation.internal.sa.AbFactory;
import com.google.android.libraries.navigation.internal.sa.AbHolder;
import com.google.android.libraries.navigation.internal.sb.PmFactory;
import com.google.android.libraries.navigation.internal.sb.PmHolder;
import com.google.android.libraries.navigation.internal.sc.BnFactory;
import com.google.android.libraries.navigation.internal.sc.BnHolder;
import com.google.android.libraries.navigation.internal.u.AccountProvider;

/**
 * Every field except component is assigned only inside initialize. Each one holds a provider, not
 * a built object, so after construction the graph exists only as linked factories.
 */
final class ComponentImpl implements MapComponent
{
    /**
     * The result of ServiceFactory.assemble, the widest factory here. It is itself an input to
     * configuration and executor, so it must be assigned before either of them.
     */
    private Provider2<SettingsStore> settings;
    private Provider2<ConfigStore> configuration;
    private Provider2<DataStore> dataStore;
    private Provider2<Controller> eventBus;
    private Provider2<Tag2> telemetry;
    private Provider2<PmHolder> sessionState;
    /**
     * Wrapped form of sessionState. It is typed as Object because the wrapper is built from a raw
     * cast. Only this wrapped form is handed on, to ViewFactory.
     */
    private Provider2<Object> listenerRegistry;
    private Provider2<BnSource> routeOptions;
    private Provider2<BnHolder> featureFlags;
    private Provider2<Object> clock;
    private Provider2<MapState> executor;
    private Provider2<ClientConfig> clientConfig;
    private Provider2<RxSource> routeStore;
    private Provider2<AbHolder> mapState;
    private Provider2<Object> threadChecker;
    private Provider2<Connection> tileLoader;
    private Provider2<Object> tileCache;
    /**
     * Declared as a raw Provider2, so dispose() must cast what get returns.
     */
    private Provider2 disposable;
    private Provider2<MapContext> mapContext;
    private Provider2<Viewport> viewport;
    /**
     * Unwrapped indoor tile source factory. It is read once, to build frameScheduler, and every
     * consumer takes frameScheduler instead.
     */
    private Provider2<IndoorTileManager> locationSource;
    private Provider2<FeatureStateStore> frameScheduler;
    private Provider2<Context> appContext;
    private Provider2<GlEnvironment> renderer;
    /**
     * Unwrapped StrokeFactory result. It is read once, to build displayMetrics, which is the form
     * passed to the settings, configuration and disposable factories.
     */
    private Provider2<StrokeProvider> shaderCompiler;
    private Provider2<DisplayMetricsSource> displayMetrics;
    private Provider2<NetworkMonitor> networkMonitor;
    private Provider2<TileRequestQueue> tileRequestQueue;
    private Provider2<Optional<RendererFactory>> sessionListener;
    private Provider2<Optional<AccountProvider>> accountProvider;
    private Provider2<RendererFactory> rendererFactory;
    private Provider2<MapRole> preferences;
    private Provider2<Optional<MapOptions>> mapOptions;
    private Provider2<GestureDetector> gestureDetector;
    private Provider2<CameraState> cameraState;
    private Provider2<Dispatcher> dispatcher;
    private Provider2<Optional<FilterConfig> > workerPool;
    private Provider2<Optional<Transformer> > logger;
    private Provider2<SensorRegistry> sensorRegistry;
    private Provider2<ModelLoader> modelLoader;
    private Provider2<GestureHandler> audioPlayer;
    private Provider2<Boolean> isEnabled;
    private Provider2<MapType2> featureConfig;
    /**
     * The parent component. initialize reads many of its provider fields, such as audioProvider,
     * loaderProvider and mainExecutorProvider, so those bindings are shared with this graph rather
     * than rebuilt per map.
     */
    private final AppComponentImpl component;

    /**
     * The order of these two lines matters. initialize reads this.component throughout, so if
     * component were assigned afterwards each of those reads would hit null.
     */
    private ComponentImpl(final AppComponentImpl appComponent, final Context context, final MapContext mapContext, final Viewport viewport, final Optional<AccountProvider> accountOptional, final Optional<Transformer> transformerOptional, final Optional<FilterConfig> filterConfigOptional, final Optional<RendererFactory> rendererFactoryOptional, final Boolean enabled, final MapRole mapRole, final MapType2 mapType2) {
        this.component = appComponent;
        this.initialize(context, mapContext, viewport, accountOptional, transformerOptional, filterConfigOptional, rendererFactoryOptional, enabled, mapRole, mapType2);
    }
    
    /**
     * Every call goes through the doubleCheck wrapper built at the end of initialize. Building the
     * value happens here, on first demand, rather than during construction.
     */
    @Override
    public final Disposable dispose() {
        return (Disposable)this.disposable.get();
    }
    
    /**
     * Each field must be assigned before it is passed to a later create call, because Java passes
     * the field's current value. For example, if settings were assigned after configuration,
     * ModelFactory would receive null instead of the settings provider.
     */
    private final void initialize(final Context context, final MapContext mapContext, final Viewport viewport, final Optional<AccountProvider> accountOptional, final Optional<Transformer> transformerOptional, final Optional<FilterConfig> filterConfigOptional, final Optional<RendererFactory> rendererFactoryOptional, final Boolean enabled, final MapRole mapRole, final MapType2 mapType2) {
        // Constructor arguments become providers here, so they can be passed wherever a Provider2
        // parameter is expected.
        this.mapContext = InstanceFactory.create(mapContext);
        this.viewport = InstanceFactory.create(viewport);
        // The create call receives a factory object from IndoorStateFactories, not a per-map
        // argument. Its result is kept unwrapped in locationSource, and the wrapped form goes into
        // frameScheduler.
        final Provider2<IndoorTileManager> locationSource = AreaFillTileSourceFactory.create(IndoorStateFactories.factory);
        this.locationSource = locationSource;
        this.frameScheduler = Providers.doubleCheck(locationSource);
        final Provider2<Context> contextFactory = InstanceFactory.create(context);
        this.appContext = contextFactory;
        // The renderer combines the per-map context provider with three providers owned by the
        // parent component. Its wrapped form is then used by StrokeFactory, TileQueueFactory,
        // ServiceFactory, ModelFactory and ViewFactory.
        final Provider2<GlEnvironment> renderer = Providers.doubleCheck(MapRendererProvider.create(contextFactory, this.component.audioProvider, this.component.loaderProvider, this.component.loggerProvider));
        this.renderer = renderer;
        this.shaderCompiler = StrokeFactory.create(renderer);
        this.displayMetrics = Providers.doubleCheck(this.shaderCompiler);
        // Built only from the parent's isEnabledProvider, not from the per-map enabled argument,
        // which is wrapped separately into isEnabled below.
        final Provider2<NetworkMonitor> networkMonitor = Providers.doubleCheck(MainConfigProvider.create(this.component.isEnabledProvider));
        this.networkMonitor = networkMonitor;
        // The tile request queue is left unwrapped. The casts to raw Provider2 let renderer and
        // basemapLoaderProvider go into parameters whose generic types differ from the declared
        // field types.
        this.tileRequestQueue = TileQueueFactory.create(this.appContext, this.component.mainExecutorProvider, this.component.loaderProvider, (Provider2)this.renderer, this.component.turntablesProvider, networkMonitor, (Provider2)this.component.basemapLoaderProvider, this.component.eventBusProvider, this.component.audioProvider, this.component.offlineProvider, this.component.diskCacheProvider, this.component.tileStoreProvider);
        // The optional renderer factory argument is stored under sessionListener. It is the first
        // input to MapRouteFactory, whose wrapped result becomes rendererFactory.
        this.sessionListener = InstanceFactory.create(rendererFactoryOptional);
        final Provider2<Optional<AccountProvider>> accountProvider = InstanceFactory.create(accountOptional);
        this.accountProvider = accountProvider;
        this.rendererFactory = Providers.doubleCheck(MapRouteFactory.create(this.sessionListener, accountProvider, this.component.interactionProvider, this.component.mainExecutorProvider, this.component.routeRendererProvider, this.component.threadPoolProvider, this.component.resourcesProvider, (Provider2)this.component.displayProvider));
        this.preferences = InstanceFactory.create(mapRole);
        // Unlike the other per-map bindings, the map options provider does not come from a
        // constructor argument. It is a single static instance, so every ComponentImpl shares the
        // same object here.
        final Provider2<Optional<MapOptions>> mapOptions = ToastManager.INSTANCE;
        this.mapOptions = mapOptions;
        // The gesture detector depends on the mapRole argument, through preferences, and on the
        // static map options provider. Both must be assigned above this line.
        final Provider2<GestureDetector> gestureDetector = Providers.doubleCheck(ServiceFactory2.create(this.component.audioProvider, this.preferences, mapOptions));
        this.gestureDetector = gestureDetector;
        // cameraState pulls together rendererFactory and gestureDetector from this graph with
        // seven of the parent's providers. Its wrapped form is an input to settings, configuration
        // and disposable.
        this.cameraState = Providers.doubleCheck(StateFactory.create(this.component.cameraControllerProvider, this.rendererFactory, this.component.audioProvider, gestureDetector, this.component.offlineProvider, this.component.interactionProvider, this.component.threadPoolProvider, this.component.resourcesProvider, this.component.displayProvider));
        this.dispatcher = Providers.doubleCheck(FactoryHolder2.instance);
        this.workerPool = InstanceFactory.create(filterConfigOptional);
        this.logger = InstanceFactory.create(transformerOptional);
        // LocatorProvider receives logger, which wraps the Transformer optional, and the wrapped
        // dispatcher. Both are assigned just above.
        this.sensorRegistry = Providers.doubleCheck(LocatorProvider.create(this.logger, this.dispatcher));
        this.modelLoader = Providers.doubleCheck(DataFactory.create(RouteDefaults.INSTANCE));
        this.audioPlayer = Providers.doubleCheck(RxProvider.create(this.component.resourcesProvider, this.component.mainExecutorProvider, (Provider2)this.component.displayProvider));
        this.isEnabled = InstanceFactory.create(enabled);
        final Provider2<MapType2> featureConfig = InstanceFactory.create(mapType2);
        this.featureConfig = featureConfig;
        // A local alias for the parent component. The long argument lists below read its fields
        // through this name instead of this.component.
        final AppComponentImpl component = this.component;
        // Most of the graph converges here. Per-map providers built above, for example
        // frameScheduler, renderer, displayMetrics, tileRequestQueue, cameraState, workerPool,
        // sensorRegistry, modelLoader, audioPlayer, isEnabled and featureConfig, are mixed with
        // the parent's providers and StrokeDefaults.INSTANCE. Any field in this list that was not
        // yet assigned would be passed as null.
        final Provider2<SettingsStore> settings = Providers.doubleCheck(ServiceFactory.assemble(component.applicationProvider, this.mapContext, this.appContext, this.frameScheduler, this.renderer, this.displayMetrics, this.tileRequestQueue, this.cameraState, this.gestureDetector, component.clientParametersProvider, component.networkStateProvider, component.audioProvider, component.loggerProvider, component.mainExecutorProvider, component.labelManagerProvider, component.loaderProvider, this.dispatcher, component.eventBusProvider, this.networkMonitor, component.indoorStateProvider, component.threadPoolProvider, component.trafficProvider, component.textureCacheProvider, component.tileFetcherProvider, component.buildingsProvider, component.basemapLoaderProvider, component.memoryRepositoryProvider, (Provider2)component.experimentsProvider, component.localeProvider, component.memoryMonitorProvider, component.mapStyleProvider, component.styleTableProvider, this.workerPool, this.sensorRegistry, component.turntablesProvider, component.accessibilityProvider, component.overlayProvider, this.modelLoader, this.audioPlayer, (Provider2)component.jankManagerProvider, this.isEnabled, featureConfig, StrokeDefaults.INSTANCE));
        this.settings = settings;
        this.configuration = Providers.doubleCheck(ModelFactory.create(this.mapContext, this.viewport, this.frameScheduler, settings, component.turntablesProvider, component.mapStyleProvider, this.renderer, this.displayMetrics, this.cameraState, this.dispatcher, this.gestureDetector, this.modelLoader, component.audioProvider, component.mainExecutorProvider, component.labelManagerProvider, component.paintProvider, component.indoorStateProvider, component.memoryRepositoryProvider, component.experimentsProvider, component.loggerProvider, (Provider2)component.jankManagerProvider));
        this.dataStore = Providers.doubleCheck(DataStoreFactory.create(this.configuration));
        // dataStore feeds two branches. In the first, eventBus is wrapped into telemetry;
        // PmFactory then builds sessionState from telemetry, and that is wrapped into
        // listenerRegistry.
        this.eventBus = ControllerFactory.create(this.dataStore);
        this.telemetry = Providers.doubleCheck((Provider2)this.eventBus);
        this.sessionState = PmFactory.create(this.telemetry);
        this.listenerRegistry = Providers.doubleCheck((Provider2)this.sessionState);
        // The second branch from dataStore: BnProvider gives routeOptions, BnFactory gives
        // featureFlags, and that is wrapped into clock.
        this.routeOptions = Providers.doubleCheck(BnProvider.create(this.dataStore));
        this.featureFlags = BnFactory.create(this.routeOptions);
        this.clock = Providers.doubleCheck((Provider2)this.featureFlags);
        // executor is built from settings alone. It is later combined with configuration to make
        // tileLoader.
        this.executor = Providers.doubleCheck(ControllerStateProvider.create(this.settings));
        // The one pairing in this graph of the parent's eventBusProvider with the per-map
        // configuration provider.
        this.clientConfig = Providers.doubleCheck(PairFactory.create(this.component.eventBusProvider, this.configuration));
        this.routeStore = Providers.doubleCheck(HostFactory.create(this.configuration));
        // mapState is unwrapped and read only once, to build threadChecker. The raw cast lets it
        // be wrapped as a Provider2 of Object.
        this.mapState = AbFactory.create(this.routeStore);
        this.threadChecker = Providers.doubleCheck((Provider2)this.mapState);
        // The configuration provider is cast raw to fit ConnectionFactory's parameter. The
        // unwrapped tileLoader is then wrapped into tileCache, which is the form ViewFactory
        // receives.
        this.tileLoader = ConnectionFactory.create(this.executor, (Provider2)this.configuration);
        this.tileCache = Providers.doubleCheck(this.tileLoader);
        // This is the last binding, because ViewFactory takes sixteen providers drawn from every
        // branch built above, including the wrapped forms telemetry, listenerRegistry, clock,
        // threadChecker and tileCache. Moving this line earlier would pass nulls for whichever of
        // those were not yet assigned.
        this.disposable = Providers.doubleCheck(ViewFactory.create(this.configuration, this.cameraState, this.networkMonitor, this.audioPlayer, this.gestureDetector, this.listenerRegistry, this.clock, this.renderer, this.executor, this.clientConfig, this.dispatcher, this.displayMetrics, this.frameScheduler, this.threadChecker, this.tileCache, this.telemetry));
    }
    
    // The trailing byte only distinguishes this constructor from the private one.
    ComponentImpl(final AppComponentImpl appComponentImpl, final Context context, final MapContext mapContext, final Viewport viewport, final Optional accountOptional, final Optional transformerOptional, final Optional filterConfigOptional, final Optional rendererFactoryOptional, final Boolean enabled, final MapRole mapRole, final MapType2 mapType2, final byte ignored) {
        // The raw Optional parameters are passed into the private constructor's generic Optional
        // parameters unchecked, so type checking of their contents is left to this constructor's
        // caller.
        this(appComponentImpl, context, mapContext, viewport, accountOptional, transformerOptional, filterConfigOptional, rendererFactoryOptional, enabled, mapRole, mapType2);
    }
}
