package com.google.android.libraries.navigation.environment;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.messages6.LogConfig;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.messages6.TileStats;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.clientconfig.ConfigTask;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Holds the environment's providers, the getters that return what they provide, and the
// private helpers that build components from them.
final class EnvironmentComponent2 implements Environment2 {
  /**
   * Public provider fields are not final, so any code holding this component can read or replace
   * them. Private ones are reachable only through the getters and helpers below.
   */
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.ut.StatusHolder> applicationProvider;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.cache2.ResourceCache> fetchProvider;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.maneuvercard.ManeuverCardFormatter> routeSessionProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs> threadSpecsProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.requests.RequestHolder> requestHolderProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.directions.DirectionsFeature> clientProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.clientconfig.ResultHolder> resultHolderProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<ScheduledExecutorService> scheduledExecutor;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.listeners.ListenerHolder> listenerRegistryProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> executorProvider;
  /**
   * Raw-typed, so get() returns Object and callers must cast.
   */
  private com.google.android.libraries.navigation.internal.providers2.Provider2 hostingProvider;
  private ConfigTask<SettingsMessage> settingsTask;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.cronetengine.CronetEngineHolder> storageProvider;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<Application> applicationProvider2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.config.ConfigSource> configProvider2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.experiments.ExperimentManager> experimentManagerProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.experiments.ExperimentState> settingsProvider2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<Boolean>> optionalBooleanProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<Object>> optionalObjectProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.time.Clock>> optionalClockProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.time.Clock> clockSourceProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<Random> randomProvider;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> executorProvider2;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flags6.ClientSettings> preferencesProvider;
  /**
   * Raw-typed. It is used only through the LazyProviders.of wrapper in the stub and builder
   * helpers.
   */
  private com.google.android.libraries.navigation.internal.providers2.Provider2 appStateProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.mapcore.renderer.Renderer> rendererProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider1;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider3;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider4;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider5;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> secondaryExecutorProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.rendering.IconSpec> iconSpecProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.imagecache.ImageCache> imageCacheProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.loading.DirectionsFetcherImpl> directionsFetcherProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.factories.FactoryListener> factoryListenerProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.protostore.ProtoStore<LogConfig>> logConfigProvider;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider;
  /**
   * Set once at construction and always the same object as this.
   */
  public final EnvironmentComponent2 self = this;
  /**
   * The application passed to the context holder, resources, location source, service handle and
   * header icons. getContext returns it directly.
   */
  private final Application appContext;

  /**
   * Passes the component to injectDependencies. This method stores nothing itself.
   */
  @Override
  public final void addListener(ServiceComponent component) {
    injectDependencies(component);
  }

  /**
   * Each holder gets its own NavState from provideNavState.
   */
  private final com.google.android.libraries.navigation.internal.binder.BinderHolder createBinderHolder() {
    return com.google.android.libraries.navigation.internal.binder.BinderFactory.create(provideNavState(), preferencesProvider.get());
  }

  private final com.google.android.libraries.navigation.internal.appcontext.ContextHolder createContextHolder() {
    return new com.google.android.libraries.navigation.internal.appcontext.ContextHolder(appContext);
  }

  /**
   * The holder gets the provider, not a resolved cache, so it can resolve the cache when it needs
   * it.
   */
  private final com.google.android.libraries.navigation.internal.imagecache.ImageCacheHolder createImageCacheHolder() {
    return new com.google.android.libraries.navigation.internal.imagecache.ImageCacheHolder(imageCacheProvider);
  }

  /**
   * The directions fetcher is passed as a provider, so LocationSourceModule decides when to
   * resolve it. The executor and preferences are resolved before the call.
   */
  private final com.google.android.libraries.navigation.internal.routing9.LocationSource2 createLocationSource() {
    return LocationSourceModule.provide(appContext, executorProvider2.get(), directionsFetcherProvider, preferencesProvider.get());
  }

  /**
   * The log config store and the preferences are resolved when this is called, so each holder sees
   * the values current at that moment.
   */
  private final com.google.android.libraries.navigation.internal.schedulingimpl.SchedulerHolderImpl createScheduler() {
    return com.google.android.libraries.navigation.internal.schedulingimpl.SchedulerFactory.create(logConfigProvider.get(), preferencesProvider.get());
  }

  /**
   * appStateProvider is raw-typed and goes in wrapped by LazyProviders.of, so its value is not
   * resolved here. A new stub is built on each call.
   */
  private final Object createHttpStub() {
    return com.google.android.libraries.navigation.internal.iz.HttpStubFactory.create(
        com.google.android.libraries.navigation.internal.lazyimpl.LazyProviders.of(appStateProvider), threadSpecsProvider.get());
  }

  /**
   * Takes the same two inputs as createHttpStub.
   */
  private final Object createRpcBuilder() {
    return com.google.android.libraries.navigation.internal.clientparams.ThirdRpcBuilderFactory.create(
        com.google.android.libraries.navigation.internal.lazyimpl.LazyProviders.of(appStateProvider), threadSpecsProvider.get());
  }

  /**
   * A map with one entry, keyed by a fully qualified class name written as a string. A lookup
   * under any other name finds no entry, so this string must change whenever that receiver class
   * is renamed or moved.
   */
  private final Map<String, com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.injection.InjectorFactory<?>>> createReceiverMap() {
    return CategoryMap.create("com.google.android.libraries.geo.navcore.service.logging.ActivityRecognitionForLoggingBroadcastReceiver", factoryListenerProvider);
  }

  @Override
  public final com.google.android.libraries.geo.mapcore.renderer.Renderer getRenderer() {
    return rendererProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask1() {
    return taskProvider1.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask3() {
    return taskProvider3.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask5() {
    return taskProvider5.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask() {
    return taskProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask4() {
    return taskProvider4.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask2() {
    return taskProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.rendering.IconSpec> getOptionalIconSpec() {
    // The provider's value is cast to IconSpec and then wrapped.
    return com.google.android.libraries.navigation.internal.base.Optional.of((com.google.android.libraries.navigation.internal.rendering.IconSpec) iconSpecProvider.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.executors.ScheduledExecutor getExecutor() {
    return executorProvider2.get();
  }

  /**
   * Creates a new component and wraps it on every call. Unlike the other executor getters, it
   * reads nothing from this component's providers.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.executors.ScheduledExecutor getLabelingExecutor() {
    return com.google.android.libraries.navigation.internal.executors.LabelingThreadFactory.labelingThread(com.google.android.libraries.navigation.internal.provider.ProviderFactory.createComponent());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.executors.ScheduledExecutor getSecondaryExecutor() {
    return secondaryExecutorProvider.get();
  }

  /**
   * Backed by the same provider as getBackgroundExecutor, typed here as ScheduledExecutor and
   * there as Executor. Changing that provider changes both getters.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.executors.ScheduledExecutor getTertiaryExecutor() {
    return backgroundExecutorProvider.get();
  }

  /**
   * Like the other navstateparts readers, this reads from a NavState built for this call alone.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.messages3.FlagMessage getFlagMessage() {
    return com.google.android.libraries.navigation.internal.navstateparts.FlagMessageReader.read(provideNavState());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions getNavigationDisplayOptions() {
    return com.google.android.libraries.navigation.internal.navstateparts.DisplayOptionsReader.read(provideNavState());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.messages3.TripFlags getTripFlags() {
    return com.google.android.libraries.navigation.internal.navstateparts.TripFlagsReader.read(provideNavState());
  }

  @Override
  public final CacheSettings getCacheSettings() {
    return com.google.android.libraries.navigation.internal.navstateparts.CacheSettingsReader.read(provideNavState());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.messages6.CountWithFlag getCountWithFlag() {
    return com.google.android.libraries.navigation.internal.navstateparts.CountWithFlagReader.read(provideNavState());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.messages6.TimingSettings getTimingSettings() {
    return com.google.android.libraries.navigation.internal.navstateparts.TimingSettingsReader.read(provideNavState());
  }

  @Override
  public final SizeMessage getSizeMessage() {
    return com.google.android.libraries.navigation.internal.navstateparts.SizeMessageReader.read(provideNavState());
  }

  @Override
  public final TileStats getTileStats() {
    return com.google.android.libraries.navigation.internal.navstateparts.TileStatsReader.read(provideNavState());
  }

  @Override
  public final TileCacheConfig getTileCacheConfig() {
    return com.google.android.libraries.navigation.internal.navstateparts.TileCacheConfigReader.read(provideNavState());
  }

  @Override
  public final Runnable getRunnable() {
    // analyticsProvider also feeds provideNavState, so this getter and the NavState readers share
    // that input.
    return com.google.android.libraries.navigation.internal.ai.RunnableProvider.create(analyticsProvider.get());
  }

  @Override
  public final Map<MapType2, com.google.android.libraries.navigation.internal.lazy.DataProvider<com.google.android.libraries.navigation.internal.markers.MarkerSource>> getMarkerProviders() {
    return markerProvidersProvider.get();
  }

  @Override
  public final Executor getGmmPickerExecutor() {
    // The thread specs are resolved and handed to the factory on every call.
    return com.google.android.libraries.navigation.internal.executors.GmmPickerExecutorFactory.gmmPicker(threadSpecsProvider.get());
  }

  @Override
  public final com.google.android.libraries.geo.mapcore.api.model.ModelClock getClock() {
    return latLngProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.routing6.RouteSession getRouteSession() {
    return routeSessionProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.session.NavigationSession getNavigationSession() {
    return navigationSessionProvider.get();
  }

  /**
   * Each call builds a new planner, with a new location source from createLocationSource and a new
   * route updater. Only the provider values are shared between planners.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.routing6.RoutePlanner getRoutePlanner() {
    return RoutePlannerModule.provide(routePlannerInputProvider.get(), createLocationSource(), clientProvider2.get(), executorProvider2.get(), createRouteUpdater());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.listeners.ListenerRegistry getListenerRegistry() {
    return listenerRegistryProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.listeners.ListenerDispatcher getListenerDispatcher() {
    return listenerDispatcherProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.guidance6.GuidanceOperations getGuidanceOperations() {
    return guidanceOperationsProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.guidance6.LocationManagerHandle getLocationManagerHandle() {
    return locationManagerHandleProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.guidance6.ClockSource getClockSource() {
    return guidanceClockSourceProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tb.StreamSupplier getStreamSupplier() {
    // Nothing from this component is passed in.
    return StreamSupplierModule.provide();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tb.ItemSupplier getItemSupplier() {
    return ItemSupplierModule.provide();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tk.NotificationController getNotificationController() {
    return notificationControllerProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.routeregistry.RouteRegistry getRouteRegistry() {
    return routeRegistryProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.voice2.TrafficSource getTrafficSource() {
    return trafficSourceProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.settings.SettingsHolder getSettingsHolder() {
    return settingsHolderProvider.get();
  }

  /**
   * Returns the shared instance from FactoryHolder. getSchedulerHolder, by contrast, builds a new
   * holder on each call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.scheduling.Scheduler getScheduler() {
    return com.google.android.libraries.navigation.internal.schedulingimpl.FactoryHolder.instance();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.scheduling.SchedulerHolder getSchedulerHolder() {
    return createScheduler();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.callback.Listener getListener() {
    // Returns the shared instance held by ListenerFactory.
    return com.google.android.libraries.navigation.internal.schedulingimpl.ListenerFactory.instance();
  }

  /**
   * A new provider object on each call. handlerProvider2 is wrapped lazily here, and it is the
   * same provider getMapView2 resolves directly.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider getHeaderIconProvider() {
    return new com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider(appContext,
        com.google.android.libraries.navigation.internal.lazyimpl.LazyProviders.of(handlerProvider2));
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.appservices.AppService> getAppService() {
    return renviniaProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.routestyle.RouteStyle> getRouteStyles() {
    // Returns the shared RouteStyles instance. No provider of this component is involved.
    return com.google.android.libraries.navigation.internal.routestyles.RouteStyles.instance();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.usage2.UsageRpc getUsageRpc() {
    return usageRpcProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.lazy.DataProvider<com.google.android.libraries.navigation.internal.voice2.SpeechController> getSpeechControllerProvider() {
    // Returns a lazy wrapper around telemetryProvider, not a resolved controller.
    return com.google.android.libraries.navigation.internal.lazyimpl.LazyProviders.of(telemetryProvider);
  }

  /**
   * Same provider as getTertiaryExecutor.
   */
  @Override
  public final Executor getBackgroundExecutor() {
    return backgroundExecutorProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.service.ServiceHandle getServiceHandle() {
    return ApplicationServiceProvider.provideService(appContext);
  }

  /**
   * This getter and the other ai factory getters below pass the current value of accountProvider2
   * on every call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.tiles.DefaultTileSelectorFactory getTileSelectorFactory() {
    return com.google.android.libraries.navigation.internal.ai.TrafficProvider.provideTraffic(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.mapdata.MapDataSource getMapDataProvider() {
    return com.google.android.libraries.navigation.internal.ai.MapDataProvider.provideMapData(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.spatial.SpatialIndex getSpatialIndex() {
    return com.google.android.libraries.navigation.internal.ai.ServiceProvider.create(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.spatial.Index getIndex() {
    return com.google.android.libraries.navigation.internal.ai.GeometryProvider.provideGeometry(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.telemetry.Telemetry getTelemetry() {
    return com.google.android.libraries.navigation.internal.ai.RouteProvider.create(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.labels.LabelCache getLabelCache() {
    return com.google.android.libraries.navigation.internal.ai.LabelProvider.provideLabels(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.iconspec.MapView2 getMapView2() {
    return handlerProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.executor.SerialExecutor getSerialExecutor() {
    // The current value of executorProvider2 goes to the wrapper factory on every call.
    return com.google.android.libraries.navigation.internal.executor.ExecutorWrapperFactory.create(executorProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Supplier<Boolean> getFlagSupplier() {
    return com.google.android.libraries.navigation.internal.ai.FlagProvider.provideFlags(accountProvider2.get());
  }

  /**
   * A new holder on each call. Its four inputs are resolved at call time, and the location source,
   * route store and background executor are the same providers used by other getters here.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.navstatemodel.NavigationState.Holder getNavigationStateHolder() {
    return new com.google.android.libraries.navigation.internal.navstatemodel.NavigationState.Holder(locationSourceProvider.get(), routeStoreProvider.get(), preferencesProvider.get(), backgroundExecutorProvider.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.car.CarSession getCarSession() {
    return carSessionProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.cj.FeatureFlags getFeatureFlags() {
    return featureFlagsProvider.get();
  }

  /**
   * The raw cast lets the compiler accept headerImageSourceProvider as this argument. Its element
   * type is not checked at compile time.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.directions3.HeaderImageCache getHeaderImageCache() {
    return new com.google.android.libraries.navigation.internal.directions3.HeaderImageCache(applicationProvider2,
        (com.google.android.libraries.navigation.internal.providers2.Provider2) headerImageSourceProvider);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.routes.RenderableFactory getRenderableFactory() {
    // A new, separate factory on every call.
    return new com.google.android.libraries.navigation.internal.routes.RenderableFactoryImpl();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.timing.TimeClock getTimeClock() {
    return timeClockProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.fo.DaylightManager getDaylightManager() {
    return daylightManagerProvider.get();
  }

  /**
   * The WallClock is a new ContextHolder wrapping the application on each call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.clock.WallClock getWallClock() {
    return createContextHolder();
  }

  /**
   * Builds a new NavState on every call from the current values of navStateInputProvider and
   * analyticsProvider. Every reader getter below calls this, so two reader calls made one after
   * the other read two separate NavState objects, not one shared snapshot.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.navstate2.NavState provideNavState() {
    return com.google.android.libraries.navigation.internal.clientconfig.ExperimentConfigSupplier.create(navStateInputProvider.get(), analyticsProvider.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.incidentrequest.Location2 getLocation2() {
    return location2Provider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.incidentrequest.IncidentRpcService getIncidentRpcService() {
    return incidentRpcServiceProvider.get();
  }

  /**
   * Only the executor is resolved here. Every other input goes in as a provider, and the factory
   * resolves it. The raw cast on locationSourceProvider skips the compile-time check of its
   * element type.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.startup2.PlatformInitializer getPlatformInitializer() {
    return com.google.android.libraries.navigation.internal.platform.PlatformInitializerFactory.create(appContext, executorProvider2.get(), initializerInputProvider, navStateInputProvider, analyticsProvider, initializerStateProvider, initializerListenerProvider, clientProvider, handlerProvider2,
        (com.google.android.libraries.navigation.internal.providers2.Provider2) locationSourceProvider, initializerOptionsProvider);
  }

  /**
   * Comes from routeStoreProvider, the same provider whose value goes to NavigationState.Holder.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.route.ViewBinderProvider getViewBinderProvider() {
    return routeStoreProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.bindings.ViewProvider getViewProvider() {
    // A new view provider on every call.
    return new com.google.android.libraries.navigation.internal.bindings.ViewProvider();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.markers.MarkerSet getMarkerSet() {
    return markerSetProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.lifecycle2.StartStopListener getStartStopListener() {
    return startStopListenerProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.restrictions.PlateRestriction getPlateRestriction() {
    return plateRestrictionProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.protostore.ProtoStore<com.google.android.libraries.navigation.internal.messages6.RecordEntry> getRecordProvider() {
    return recordStoreProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.routes2.RouteTracker getRouteTracker() {
    return routeTrackerProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.clientparams.TextSynthesisApi getTextSynthesisApi() {
    return textSynthesisApiProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher getRequestDispatcher() {
    return requestDispatcherProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.screens.ScreenHolder getScreenHolder() {
    return screenHolderProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.navsession.ToggleControl getToggleControl() {
    return toggleControlProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.speedometer.SpeedometerPresenter getSpeedometerPresenter() {
    return speedometerPresenterProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.requestlog.RequestManager2 getRequestManager() {
    return requestManagerProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.xb.EventSink getEventSink() {
    return eventSinkProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.platefilter.PlateRestrictionFilter createPlateRestriction() {
    // A new filter on every call. getPlateRestriction returns the provider's value instead.
    return new com.google.android.libraries.navigation.internal.platefilter.PlateRestrictionFilter();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.projectproperties.ProjectPropertiesSource getProjectProperties() {
    return projectPropertiesProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.store.StoreHandle getStoreHandle() {
    return storeHandleProvider.get();
  }

  /**
   * Built from the daylight manager on each call. getDaylightManager returns the manager itself.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.daylightstate.DaylightState getDaylightState() {
    return DaylightStateModule.provide(daylightManagerProvider.get());
  }

  /**
   * Always present. It wraps a new RouteRendererFactory on each call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.turns.TurnFilter> getTurnFilter() {
    return com.google.android.libraries.navigation.internal.base.Optional.of(new com.google.android.libraries.navigation.internal.routedisplay2.RouteRendererFactory());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.mapconfig.Config> getConfigOptional() {
    return configOptionalProvider.get();
  }

  /**
   * A new loader on each call, around the image cache resolved now. ImageCacheHolder, by contrast,
   * receives the provider itself.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.imagecache.PictureLoader getPictureLoader() {
    return new com.google.android.libraries.navigation.internal.imagecache.PictureLoader(imageCacheProvider.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.time.DistanceFormatter getDistanceFormatter() {
    return distanceFormatterProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.services.Condition2 getCondition() {
    return conditionProvider.get();
  }

  @Override
  public final Context getContext() {
    return appContext;
  }

  @Override
  public final Resources getResources() {
    // Derived from appContext on each call. Nothing is cached here.
    return com.google.android.libraries.navigation.internal.resources.ResourcesHolder.from(appContext);
  }

  /**
   * Uses clientProvider, which is separate from clientProvider2. It is also passed unresolved to
   * the platform initializer.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.directions.DirectionsFeature getDirectionsFeature() {
    return clientProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hh.MemoryManager getMemoryManager() {
    return memoryManagerProvider.get();
  }

  /**
   * clientProvider2 yields the event bus. The same provider supplies an argument to every route
   * planner.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.events.EventBus2 getEventBus2() {
    return clientProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.configholder.ConfigHolder getConfigHolder() {
    return configHolderProvider.get();
  }

  /**
   * Comes from locationSourceProvider, the same provider that feeds getNavigationStateHolder and
   * is handed to the platform initializer.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.navstate2.Receiver getReceiver() {
    return locationSourceProvider.get();
  }

  @Override
  public final AudioController getAudioController() {
    return com.google.android.libraries.navigation.internal.navstateparts.AudioControllerReader.read(provideNavState());
  }

  /**
   * Each call builds a new HTTP stub and derives the request spec from it.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.network.RpcRequestSpec<com.google.android.libraries.navigation.internal.rpcmessages.RequestType, com.google.android.libraries.navigation.internal.rpcmessages.ResponseType> getRpcRequestSpec() {
    return com.google.android.libraries.navigation.internal.iz.HttpRequestFactoryProvider.stubOf(createHttpStub());
  }
}
