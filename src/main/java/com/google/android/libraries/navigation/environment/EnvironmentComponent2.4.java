package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.geo.navcore.guidance.impl.NavApiImpl;
import com.google.android.libraries.geo.navcore.service.base.GuidanceServiceFactory;
import com.google.android.libraries.geo.navcore.service.base.LocationForwarderFactory;
import com.google.android.libraries.geo.navcore.service.base.NavigationServiceCoreFactory;
import com.google.android.libraries.geo.navcore.service.base.RouteStatusReporterFactory;
import com.google.android.libraries.geo.navcore.service.base.ServiceBinderFactory;
import com.google.android.libraries.geo.navcore.service.base.ServiceConnectionFactory;
import com.google.android.libraries.navigation.internal.alerts.AlertManager;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementConfigFactory;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementFlagConfigFactory;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementFlagsFactory;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementParametersFactory;
import com.google.android.libraries.navigation.internal.autoupdate.AutoUpdaterFactory;
import com.google.android.libraries.navigation.internal.backup.BackupManagerFactory;
import com.google.android.libraries.navigation.internal.bundles.BundleStoreFactory;
import com.google.android.libraries.navigation.internal.cache.ResponseCacheFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackDispatcherFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackExecutorFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackManagerFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackRegistryFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackRegistryStoreFactory;
import com.google.android.libraries.navigation.internal.camera.CameraControllerFactory;
import com.google.android.libraries.navigation.internal.camera.CameraManagerFactory;
import com.google.android.libraries.navigation.internal.capture.ScreenCaptureFactory;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.carsignal.ConnectionCapabilities;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionMonitor;
import com.google.android.libraries.navigation.internal.credentials.AccountStore;
import com.google.android.libraries.navigation.internal.dagger.DelegateFactory;
import com.google.android.libraries.navigation.internal.dagger.DoubleCheck;
import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.dagger.SetFactory;
import com.google.android.libraries.navigation.internal.dagger.SingleCheck;
import com.google.android.libraries.navigation.internal.datastore.DataStoreReaderFactory;
import com.google.android.libraries.navigation.internal.datastore.DataStoreWriterFactory;
import com.google.android.libraries.navigation.internal.db.DirectionsRequesterFactory;
import com.google.android.libraries.navigation.internal.db.RouteOptionsFactory;
import com.google.android.libraries.navigation.internal.db.RouteOptionsFactoryHolder;
import com.google.android.libraries.navigation.internal.device.DeviceInfo;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsReporterFactory;
import com.google.android.libraries.navigation.internal.display.ScreenStateFactory;
import com.google.android.libraries.navigation.internal.downloads.DownloadManagerFactory;
import com.google.android.libraries.navigation.internal.engine.EngineState;
import com.google.android.libraries.navigation.internal.estimates.ArrivalEstimatorFactory;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.execution.TaskRunnerFactory;
import com.google.android.libraries.navigation.internal.features.FeatureConfigFactory;
import com.google.android.libraries.navigation.internal.features.FeatureParametersFactory;
import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.geocoding.GeocoderFactory;
import com.google.android.libraries.navigation.internal.geofence.GeofenceMonitorFactory;
import com.google.android.libraries.navigation.internal.geolocation.LocationPollerFactory;
import com.google.android.libraries.navigation.internal.geometry.GeometryCache;
import com.google.android.libraries.navigation.internal.gps.GpsModeFactory;
import com.google.android.libraries.navigation.internal.gps.GpsReaderFactory;
import com.google.android.libraries.navigation.internal.gps.GpsStatusFactory;
import com.google.android.libraries.navigation.internal.guidance.AnnouncementSchedulerFactory;
import com.google.android.libraries.navigation.internal.guidance.ArrivalDetectorFactory;
import com.google.android.libraries.navigation.internal.guidance.ConnectivityWatcherFactory;
import com.google.android.libraries.navigation.internal.guidance3.GuidanceControllerFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceEngineFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceProgressFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceSettings;
import com.google.android.libraries.navigation.internal.guidance.GuidanceState;
import com.google.android.libraries.navigation.internal.guidance3.GuidanceStateFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceStatusFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceUpdaterFactory;
import com.google.android.libraries.navigation.internal.guidance.RouteProgressFactory;
import com.google.android.libraries.navigation.internal.guidance.RouteProgressOptionsFactory;
import com.google.android.libraries.navigation.internal.handlers.HandlerFactory;
import com.google.android.libraries.navigation.internal.hardware.HardwareInfo;
import com.google.android.libraries.navigation.internal.hardware.HardwareStatus;
import com.google.android.libraries.navigation.internal.hardwareevents.HardwareEventSourceFactory;
import com.google.android.libraries.navigation.internal.icons.IconLoaderFactory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.jobs.JobScheduler;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleMonitor;
import com.google.android.libraries.navigation.internal.location.LocationService;
import com.google.android.libraries.navigation.internal.logging.LogSink;
import com.google.android.libraries.navigation.internal.maps.MapController;
import com.google.android.libraries.navigation.internal.maps.MapControllerFactory;
import com.google.android.libraries.navigation.internal.metrics.MetricsLogger;
import com.google.android.libraries.navigation.internal.navigator.Navigator;
import com.google.android.libraries.navigation.internal.navigator.NavigatorFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorLifecycleFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorSessionFactory;
import com.google.android.libraries.navigation.internal.network.NetworkMonitor;
import com.google.android.libraries.navigation.internal.notifications.NotificationManagerFactory;
import com.google.android.libraries.navigation.internal.tk.NotificationBuilderFactory;
import com.google.android.libraries.navigation.internal.notificationsupport.NotificationChannelFactory;
import com.google.android.libraries.navigation.internal.notificationsupport.NotificationDismisserFactory;
import com.google.android.libraries.navigation.internal.offline.OfflineRegionDownloaderFactory;
import com.google.android.libraries.navigation.internal.offline.OfflineRegionStoreFactory;
import com.google.android.libraries.navigation.internal.offline.OfflineRegionUpdaterFactory;
import com.google.android.libraries.navigation.internal.parameters.ParameterStore;
import com.google.android.libraries.navigation.internal.persistence.PersistenceStore;
import com.google.android.libraries.navigation.internal.preferences.PreferenceReaderFactory;
import com.google.android.libraries.navigation.internal.preferences.PreferenceWriterFactory;
import com.google.android.libraries.navigation.internal.resources.ResourcesFactory;
import com.google.android.libraries.navigation.internal.routing.RouteManager;
import com.google.android.libraries.navigation.internal.routing.RouteManagerFactory;
import com.google.android.libraries.navigation.internal.routing.RouteStore;
import com.google.android.libraries.navigation.internal.search.SearchEngineFactory;
import com.google.android.libraries.navigation.internal.search.SearchIndexFactory;
import com.google.android.libraries.navigation.internal.search.SearchServiceFactory;
import com.google.android.libraries.navigation.internal.sensors.HardwareStatusFactory;
import com.google.android.libraries.navigation.internal.sensors.SensorStatusFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceCallbacksFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceEventHandlerFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceListenerSetFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceServiceBinderFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceSettingsFactory;
import com.google.android.libraries.navigation.internal.services.PlaybackLoggerFactory;
import com.google.android.libraries.navigation.internal.services.ServiceListenersFactory;
import com.google.android.libraries.navigation.internal.services.ServiceRegistryFactory;
import com.google.android.libraries.navigation.internal.services.ServiceStateDispatcherFactory;
import com.google.android.libraries.navigation.internal.services.ServiceStateObserverFactory;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.sharing.ShareManager;
import com.google.android.libraries.navigation.internal.speech.SpeechFormatterFactory;
import com.google.android.libraries.navigation.internal.storage.StorageManager;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryReporter;
import com.google.android.libraries.navigation.internal.tiles.TileCache;
import com.google.android.libraries.navigation.internal.tiles.TileLoader;
import com.google.android.libraries.navigation.internal.timing.ElapsedTimeSource;
import com.google.android.libraries.navigation.internal.timing.TimeSource;
import com.google.android.libraries.navigation.internal.tracking.TrackingPreferencesFactory;
import com.google.android.libraries.navigation.internal.tracking.TrackingStoreFactory;
import com.google.android.libraries.navigation.internal.tracking.TrackingUploaderFactory;
import com.google.android.libraries.navigation.internal.transitions.TransitionHandlerFactory;
import com.google.android.libraries.navigation.internal.trips.TripTracker;
import com.google.android.libraries.navigation.internal.units.UnitFormatterFactory;
import com.google.android.libraries.navigation.internal.updates.UpdateListenersFactory;
import com.google.android.libraries.navigation.internal.usage.UsageReporterFactory;
import com.google.android.libraries.navigation.internal.userinterface.DisplayControllerFactory;
import com.google.android.libraries.navigation.internal.userinterface.ViewHost;
import com.google.android.libraries.navigation.internal.voice.VoiceConfigFactory;
import com.google.android.libraries.navigation.internal.voice.VoiceParametersFactory;
import externals.ExternalService;

/**
 * Holds one provider per binding of the environment. A provider wrapped in DoubleCheck builds its
 * object on the first get() and then returns that same instance for the life of this component,
 * with locking so threads agree on it. SingleCheck also caches but does not lock, so racing first
 * calls may each build one. A bare factory has no caching layer, so every get() goes back to the
 * factory.
 */
final class EnvironmentComponent2 implements Environment2 {
    private Provider2<ParameterStore> parameterStoreProvider;
    private Provider2<EventDispatcher> eventDispatcherProvider;
    private Provider2<DeviceInfo> deviceInfoProvider;
    private Provider2<HandlerFactory> handlerFactoryProvider;
    private Provider2<JobScheduler> jobSchedulerProvider;
    private Provider2<TimeSource> timeSourceProvider;
    private Provider2<ElapsedTimeSource> elapsedTimeSourceProvider;
    private Provider2<StorageManager> storageManagerProvider;
    public Provider2<Application> applicationProvider;
    private Provider2<TelemetryReporter> telemetryReporterProvider;
    private Provider2<LogSink> logSinkProvider;
    public Provider2<SettingsStore> settingsStoreProvider;
    public Provider2<ScheduledExecutor> executorProvider;
    public Provider2<MetricsLogger> metricsLoggerProvider;
    private Provider2<String> stringProvider;
    private Provider2 parameterSourceProvider;
    private Provider2<NetworkMonitor> networkMonitorProvider;
    public Provider2<LocationService> locationServiceProvider;
    public Provider2<LifecycleMonitor> lifecycleMonitorProvider;
    private Provider2<PersistenceStore> persistenceStoreProvider;
    private Provider2<GeometryCache> geometryCacheProvider;
    public Provider2<HardwareInfo> hardwareInfoProvider;
    private Provider2<EngineState> engineStateProvider;
    private Provider2<EventBus> eventBusProvider;
    private Provider2<TileLoader> tileLoaderProvider;
    private Provider2<ViewHost> viewHostProvider;
    private Provider2<TileCache> tileCacheProvider;
    private Provider2<DistanceFormatter> distanceFormatterProvider;
    private Provider2<ScheduledExecutor> secondaryExecutorProvider;
    private Provider2<NavApiImpl> navApiImplProvider;
    private Provider2<ExternalService> externalServiceProvider;
    public Provider2<ScheduledExecutor> mainExecutorProvider;
    private Provider2<TripTracker> tripTrackerProvider;
    private Provider2<ShareManager> shareManagerProvider;
    private Provider2<AlertManager> alertManagerProvider;
    private Provider2<GuidanceState> guidanceStateProvider;
    private Provider2<ConnectionCapabilities> connectionCapabilitiesProvider;
    private Provider2<RouteManager> routeManagerProvider;
    /**
     * Always refers to this same component object.
     */
    public final EnvironmentComponent2 self = this;

    // Wires the guidance, navigation-service and related bindings of the component.
    private final void initializeGuidanceProviders() {
        // Every factory create() call stores the provider reference it is handed at this moment. A
        // field that has not been assigned yet is captured as null, and assigning it later does
        // not reach that factory. Each line here must therefore come after the lines that fill the
        // fields it passes. Fields not set in this method, such as metricsLoggerProvider,
        // alertManagerProvider, routeStoreProvider and platformProvider, must already hold their
        // providers before this method runs.
        this.guidanceStateProvider = DoubleCheck.provider(GuidanceStateFactory.create(metricsLoggerProvider,
                alertManagerProvider));
        // Cached, so the directions requester and the guidance engine share one capabilities
        // instance.
        this.connectionCapabilitiesProvider = DoubleCheck.provider(ConnectionCapabilitiesFactory.INSTANCE);
        // Cached, so the guidance engine, the event handler and the route status reporter all see
        // the same route manager.
        this.routeManagerProvider = DoubleCheck.provider(RouteManagerFactory.create((Provider2) routeStoreProvider,
                (Provider2) platformProvider,
                (Provider2) lifecycleMonitorProvider, tileLoaderProvider,
                (Provider2) geometryCacheProvider,
                (Provider2) mainExecutorProvider));
        // Not cached. Each get() asks MapControllerFactory again.
        this.mapControllerProvider = MapControllerFactory.create(this.locationServiceProvider,
                (Provider2) sessionProvider, settingsStoreProvider);
        this.hardwareStatusProvider = HardwareStatusFactory.create(hardwareInfoProvider);
        this.guidanceSettingsProvider = GuidanceSettingsFactory.create(settingsStoreProvider,
                (Provider2) lifecycleMonitorProvider, metricsLoggerProvider);
        // Cached, and shared by the navigator, the route progress, the guidance controller, the
        // engine and the playback logger.
        connectionMonitorProvider = DoubleCheck.provider(ConnectionMonitorFactory.INSTANCE);
        serviceRegistryProvider = DoubleCheck.provider(ServiceRegistryFactory.INSTANCE);
        // The typed local lets the navigator below receive the voice config factory itself rather
        // than a cached wrapper. voiceParametersProvider is assigned inline as a side effect.
        VoiceConfigFactory voiceConfigFactory;
        voiceConfigProvider = voiceConfigFactory = VoiceConfigFactory.create(voiceParametersProvider = VoiceParametersFactory.create(parameterSourceProvider,
                parameterStoreProvider));
        // Cached navigator. It receives the uncached voice config factory and the bare GPS status,
        // GPS mode and options singletons, so it may get fresh objects from those on each of its
        // own get() calls.
        this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create((Provider2) applicationProvider,
                elapsedTimeSourceProvider, (Provider2) platformProvider, metricsLoggerProvider, hardwareInfoProvider, stringProvider,
                (Provider2) this.navApiImplProvider,
                (Provider2) serviceRegistryProvider, networkStateProvider, executorProvider, eventDispatcherProvider, this.locationServiceProvider, settingsStoreProvider,
                (Provider2) lifecycleMonitorProvider, voiceConfigFactory,
                (Provider2) this.eventBusProvider, connectionMonitorProvider,
                GpsStatusFactory.INSTANCE,
                GpsModeFactory.INSTANCE, logSinkProvider, NavigatorOptionsFactory.INSTANCE));
        // The location poller is cached with locking, but the reader built on it uses SingleCheck,
        // which does not lock. Concurrent first calls may each build a reader, and all of them
        // share the one poller.
        gpsReaderProvider = SingleCheck.provider(GpsReaderFactory.create(locationPollerProvider = DoubleCheck.provider(LocationPollerFactory.create(executorProvider)),
                externalServiceProvider));
        geofenceMonitorProvider = SingleCheck.provider(GeofenceMonitorFactory.INSTANCE);
        usageReporterProvider = UsageReporterFactory.create(applicationProvider,
                (Provider2) executorProvider, settingsStoreProvider);
        // The field holds the uncached factory. The cast local passes that same factory into the
        // camera manager, so the single cached manager can still request camera controllers from
        // it.
        CameraControllerFactory cameraControllerFactory = (CameraControllerFactory) (cameraControllerProvider = CameraControllerFactory.create(applicationProvider,
                settingsStoreProvider, timeSourceProvider, displayMetricsProvider, (Provider2) inputManagerProvider, executorProvider,
                (Provider2) networkStateProvider,
                (Provider2) sessionProvider, powerStateProvider,
                (Provider2) this.navigatorProvider));
        cameraManagerProvider = DoubleCheck.provider(CameraManagerFactory.create(this.locationServiceProvider,
                gpsReaderProvider, geofenceMonitorProvider, usageReporterProvider, cameraControllerFactory, metricsLoggerProvider, (Provider2) networkMonitorProvider, viewportProvider, CameraOptionsFactory.INSTANCE));
        // Filled in below, once the guidance service itself can be built.
        guidanceServiceProvider = new DelegateFactory<>();
        // Supplies an empty set to every set-valued binding below that has no contributions of its
        // own. These are the update, service and guidance listeners and the callbacks.
        Factory emptySetFactory = SetFactory.EMPTY_FACTORY;
        Provider2 updateListeners = updateListenersProvider = DoubleCheck.provider(UpdateListenersFactory.create(emptySetFactory));
        // Reads updateListeners, so it must stay below the previous line. The guidance progress,
        // route progress, event handler and transition handler all reuse this one cached updater.
        guidanceUpdaterProvider = DoubleCheck.provider(GuidanceUpdaterFactory.create((Provider2) lifecycleMonitorProvider,
                (Provider2) serviceRegistryProvider, mainExecutorProvider, settingsStoreProvider, updateListeners));
        // announcementParametersProvider is assigned inline. The config built from it is cached
        // with SingleCheck, while the scheduler that reads it is not cached.
        Provider2 announcementConfig = announcementConfigProvider = SingleCheck.provider(AnnouncementConfigFactory.create(announcementParametersProvider = AnnouncementParametersFactory.create(parameterSourceProvider,
                parameterStoreProvider)));
        announcementSchedulerProvider = AnnouncementSchedulerFactory.create((Provider2) lifecycleMonitorProvider,
                announcementConfig, AnnouncementTimerFactory.INSTANCE);
        // Two fields hold two views of one factory. screenStateProvider caches a single instance,
        // while unscopedScreenStateProvider keeps the raw factory, so reading it builds a new
        // instance each time. The same pattern is used for the tracking store, the response cache
        // and the handler registry.
        screenStateProvider = DoubleCheck.provider(unscopedScreenStateProvider = ScreenStateFactory.create(applicationProvider,
                (Provider2) deviceInfoProvider));
        preferenceReaderProvider = SingleCheck.provider(PreferenceReaderFactory.create(parameterStoreProvider,
                settingsStoreProvider));
        // The cast local hands the raw sensor status factory to the notification manager, so the
        // manager is not given a cached instance.
        SensorStatusFactory sensorStatusFactory = (SensorStatusFactory) (sensorStatusProvider = SensorStatusFactory.create(hardwareInfoProvider));
        // The notification manager is cached. The channel factory here and the builder and
        // dismisser factories below are not cached, but all three share that one manager.
        notificationChannelProvider = NotificationChannelFactory.create(notificationManagerProvider = DoubleCheck.provider(NotificationManagerFactory.create(applicationProvider,
                screenStateProvider, (Provider2) preferenceReaderProvider, sensorStatusFactory, settingsStoreProvider, jobSchedulerProvider,
                (Provider2) mainExecutorProvider)));
        notificationBuilderProvider = NotificationBuilderFactory.create(notificationManagerProvider,
                (Provider2) applicationProvider,
                (Provider2) executorProvider, settingsStoreProvider);
        notificationDismisserProvider = NotificationDismisserFactory.create(notificationManagerProvider);
        displayControllerProvider = DoubleCheck.provider(DisplayControllerFactory.create(settingsStoreProvider));
        // Built from the empty set, so the navigator session starts with no service listeners from
        // this component.
        ServiceListenersFactory serviceListenersFactory = (ServiceListenersFactory) (serviceListenersProvider = ServiceListenersFactory.create(emptySetFactory));
        navigatorSessionProvider = DoubleCheck.provider(NavigatorSessionFactory.create((Provider2) lifecycleMonitorProvider,
                (Provider2) this.navApiImplProvider,
                (Provider2) appStateProvider,
                (Provider2) mainExecutorProvider, settingsStoreProvider, viewHostProvider,
                (Provider2) sessionProvider, metricsLoggerProvider, displayControllerProvider, serviceListenersFactory, tileCacheProvider));
        // Cached tracking store. The diagnostics reporter is not cached, but every reporter it
        // builds uses this one store.
        Provider2 trackingStore = trackingStoreProvider = DoubleCheck.provider(unscopedTrackingStoreProvider = TrackingStoreFactory.create(applicationProvider,
                GeocoderFactory.INSTANCE));
        diagnosticsReporterProvider = DiagnosticsReporterFactory.create(applicationProvider, settingsStoreProvider, connectionMonitorProvider, trackingStore);
        // Depends on guidanceUpdaterProvider, so it must come after the updater is assigned.
        guidanceProgressProvider = DoubleCheck.provider(GuidanceProgressFactory.create(guidanceUpdaterProvider));
        guidanceStatusProvider = DoubleCheck.provider(GuidanceStatusFactory.create((Provider2) appStateProvider));
        Provider2 connectivityWatcher = connectivityWatcherProvider = DoubleCheck.provider(ConnectivityWatcherFactory.create((Provider2) serviceRegistryProvider,
                (Provider2) networkStateProvider));
        Provider2 routeProgress;
        // The local keeps the cached route progress so the guidance controller below receives the
        // same wrapper as the field.
        routeProgressProvider = routeProgress = DoubleCheck.provider(RouteProgressFactory.create((Provider2) lifecycleMonitorProvider,
                (Provider2) this.eventBusProvider, guidanceProgressProvider, connectionMonitorProvider, cameraManagerProvider, connectivityWatcher, this.navigatorProvider,
                (Provider2) networkStateProvider,
                RouteProgressOptionsFactory.INSTANCE));
        ClockFactory clockFactory;
        // Receives guidanceServiceProvider before that provider has a delegate. This is safe only
        // because the controller is cached and nothing calls get() on it before setDelegate runs
        // further down. clockFactory is assigned inline here and reused for the guidance engine.
        guidanceControllerProvider = DoubleCheck.provider(GuidanceControllerFactory.create((Provider2) lifecycleMonitorProvider,
                metricsLoggerProvider, (Provider2) guidanceServiceProvider, connectionMonitorProvider,
                (Provider2) sessionProvider, guidanceUpdaterProvider, announcementSchedulerProvider, notificationChannelProvider, notificationBuilderProvider, notificationDismisserProvider, navigatorSessionProvider, diagnosticsReporterProvider, hardwareInfoProvider,
                clockFactory = ClockFactoryHolder.INSTANCE, guidanceProgressProvider, guidanceStatusProvider, routeProgress, (Provider2) networkStateProvider));
        taskRunnerProvider = DoubleCheck.provider(TaskRunnerFactory.INSTANCE);
        // Cached, so every directions requester built by the uncached factory below shares one
        // response cache.
        Provider2 responseCache = responseCacheProvider = DoubleCheck.provider(unscopedResponseCacheProvider = ResponseCacheFactory.create(metricsLoggerProvider,
                cacheDirectoryProvider));
        // A bare singleton factory with no caching layer.
        Provider2 requestOptions = requestOptionsProvider = RequestOptionsFactory.INSTANCE;
        directionsRequesterProvider = DirectionsRequesterFactory.create(metricsLoggerProvider, eventDispatcherProvider, taskRunnerProvider, cacheDirectoryProvider, this.connectionCapabilitiesProvider, responseCache, requestOptions);
        Provider2 arrivalDetector;
        // The local keeps the cached arrival detector for the guidance engine. The field is handed
        // to the listener set later.
        arrivalDetectorProvider = arrivalDetector = DoubleCheck.provider(ArrivalDetectorFactory.create((Provider2) lifecycleMonitorProvider,
                guidanceProgressProvider, metricsLoggerProvider, hardwareInfoProvider, settingsStoreProvider));
        // These locals copy the current field values, and the rest of the method reads the locals.
        // Every field copied here is already assigned at this point, so each local equals its
        // field. Reassigning one of these fields later in the method would not change what the
        // code below passes.
        Provider2<Application> applicationProvider = this.applicationProvider;
        Provider2<ConnectionCapabilities> connectionCapabilitiesProvider = this.connectionCapabilitiesProvider;
        Provider2<RouteStore> routeStoreProvider = this.routeStoreProvider;
        Provider2<RouteManager> routeManagerProvider = this.routeManagerProvider;
        Provider2<LocationService> locationServiceProvider = this.locationServiceProvider;
        Provider2<MapController> mapControllerProvider = this.mapControllerProvider;
        Provider2<SettingsStore> settingsStoreProvider = this.settingsStoreProvider;
        Provider2<AccountStore> accountStoreProvider = this.accountStoreProvider;
        Provider2<LifecycleMonitor> lifecycleMonitorProvider = this.lifecycleMonitorProvider;
        Provider2<NavApiImpl> navApiImplProvider = this.navApiImplProvider;
        Provider2<EventBus> eventBusProvider = this.eventBusProvider;
        Provider2<GuidanceState> guidanceStateProvider = this.guidanceStateProvider;
        Provider2<HardwareStatus> hardwareStatusProvider = this.hardwareStatusProvider;
        Provider2<GuidanceSettings> guidanceSettingsProvider = this.guidanceSettingsProvider;
        Provider2<ConnectionMonitor> connectionMonitorProvider = this.connectionMonitorProvider;
        Provider2<Navigator> navigatorProvider = this.navigatorProvider;
        RouteOptionsFactory routeOptionsFactory;
        // Both names refer to the same singleton. One goes to the guidance engine and the other to
        // the navigation service core.
        RouteOptionsFactory serviceRouteOptions = routeOptionsFactory = RouteOptionsFactoryHolder.INSTANCE;
        // The guidance engine depends on the guidance controller, which depends on the guidance
        // service. The navigation service core built from this engine is then needed to create the
        // guidance service. The DelegateFactory filled further down is what closes this loop.
        Provider2 guidanceEngine = guidanceEngineProvider = DoubleCheck.provider(GuidanceEngineFactory.create(applicationProvider,
                connectionCapabilitiesProvider, (Provider2) routeStoreProvider, routeManagerProvider, locationServiceProvider, mapControllerProvider, settingsStoreProvider,
                (Provider2) accountStoreProvider,
                (Provider2) lifecycleMonitorProvider,
                (Provider2) navApiImplProvider,
                (Provider2) eventBusProvider, guidanceStateProvider, hardwareStatusProvider, guidanceSettingsProvider, connectionMonitorProvider, navigatorProvider, routeOptionsFactory, cameraManagerProvider, guidanceControllerProvider, guidanceStatusProvider, guidanceProgressProvider,
                metricsLoggerProvider, connectivityWatcherProvider, directionsRequesterProvider, (Provider2) sessionProvider, arrivalDetector,
                (Provider2) networkStateProvider, clockFactory, timeSourceProvider, navigatorSessionProvider,
                (Provider2) mainExecutorProvider));
        guidanceServiceBinderProvider = DoubleCheck.provider(GuidanceServiceBinderFactory.create(networkStateProvider,
                guidanceEngine));
        // Uses the fields directly rather than the locals, but they hold the same providers.
        locationForwarderProvider = DoubleCheck.provider(LocationForwarderFactory.create((Provider2) this.eventBusProvider,
                this.locationServiceProvider));
        Provider2 navigatorLifecycle = navigatorLifecycleProvider = DoubleCheck.provider(NavigatorLifecycleFactory.create(applicationProvider,
                (Provider2) lifecycleMonitorProvider));
        // Not cached. The listener set and the callbacks each hold this factory, so each get()
        // through them asks GuidanceEventHandlerFactory again.
        guidanceEventHandlerProvider = GuidanceEventHandlerFactory.create(locationForwarderProvider, navigatorSessionProvider, routeProgressProvider, this.routeManagerProvider, guidanceUpdaterProvider, navigatorLifecycle, connectivityWatcherProvider, engineStateProvider, this.navigatorProvider);
        Provider2 routeStatusReporter = routeStatusReporterProvider = DoubleCheck.provider(RouteStatusReporterFactory.create(guidanceStatusProvider,
                this.routeManagerProvider));
        // The two leading empty sets are the direct contributions. The providers that follow are
        // added as single elements of the guidance listener set.
        guidanceListenerSetProvider = GuidanceListenerSetFactory.create(emptySetFactory, emptySetFactory, guidanceEventHandlerProvider, guidanceEngineProvider, guidanceStatusProvider, guidanceControllerProvider, routeStatusReporter, arrivalDetectorProvider);
        Provider2 transitionHandler = transitionHandlerProvider = DoubleCheck.provider(TransitionHandlerFactory.create((Provider2) lifecycleMonitorProvider,
                (Provider2) appStateProvider, this.guidanceStateProvider, guidanceUpdaterProvider, connectionMonitorProvider, announcementSchedulerProvider));
        // The cast local passes the uncached callbacks factory into the navigation service core.
        GuidanceCallbacksFactory guidanceCallbacksFactory = (GuidanceCallbacksFactory) (guidanceCallbacksProvider = GuidanceCallbacksFactory.create(emptySetFactory,
                guidanceEventHandlerProvider, transitionHandler));
        navigationServiceCoreProvider = DoubleCheck.provider(NavigationServiceCoreFactory.create(applicationProvider,
                (Provider2) lifecycleMonitorProvider,
                (Provider2) geometryCacheProvider, guidanceServiceBinderProvider, guidanceEngineProvider, guidanceListenerSetProvider,
                (Provider2) transitionHandlerProvider, guidanceCallbacksFactory, serviceRouteOptions, this.locationServiceProvider));
        // The service connection is cached, while the service binder wrapping it is not.
        // serviceConnectionProvider is assigned inline.
        ServiceBinderFactory serviceBinderFactory = (ServiceBinderFactory) (serviceBinderProvider = ServiceBinderFactory.create(serviceConnectionProvider = DoubleCheck.provider(ServiceConnectionFactory.create(applicationProvider,
                networkStateProvider))));
        serviceStateObserverProvider = ServiceStateObserverFactory.create(this.guidanceStateProvider, navigationServiceCoreProvider, serviceBinderFactory);
        // The observer set holds serviceStateObserverProvider as its single contribution. The
        // observer itself is not cached, but the dispatcher is cached, so it builds the set and
        // its observer once.
        Provider2 serviceStateDispatcher = serviceStateDispatcherProvider = DoubleCheck.provider(ServiceStateDispatcherFactory.create(serviceStateObserversProvider = SetFactory.builder(0,
                1).addProvider(serviceStateObserverProvider).build()));
        // Gives guidanceServiceProvider its real target and closes the loop from the guidance
        // controller through the engine and the service core back to the service. This must run
        // before any get() reaches guidanceServiceProvider, including the get() made while
        // building the speech formatter or the guidance controller. A DelegateFactory accepts a
        // delegate only once.
        DelegateFactory.setDelegate(guidanceServiceProvider,
                DoubleCheck.provider(GuidanceServiceFactory.create((Provider2) appStateProvider,
                serviceStateDispatcher, navigationServiceCoreProvider, (Provider2) networkStateProvider)));
        Provider2 unitFormatter = unitFormatterProvider = DoubleCheck.provider(UnitFormatterFactory.create(applicationProvider));
        // Reads guidanceServiceProvider after its delegate is set, so creating the formatter can
        // resolve the service.
        speechFormatterProvider = DoubleCheck.provider(SpeechFormatterFactory.create((Provider2) guidanceServiceProvider,
                unitFormatter));
        DataStoreReaderFactory dataStoreReader;
        // Neither the reader nor the writer built at the data store writer line is cached. Both
        // read persistenceStoreProvider.
        dataStoreReaderProvider = dataStoreReader = DataStoreReaderFactory.create(persistenceStoreProvider);
        // Cached. It receives the speech formatter and the data store reader, so it must stay
        // below both.
        navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create((Provider2) this.eventBusProvider,
                (Provider2) this.navApiImplProvider,
                (Provider2) appStateProvider,
                (Provider2) mainExecutorProvider, shareManagerProvider,
                (Provider2) speechFormatterProvider,
                (Provider2) platformProvider, metricsLoggerProvider,
                (Provider2) lifecycleMonitorProvider,
                (Provider2) serviceRegistryProvider,
                (Provider2) sessionProvider, tileLoaderProvider, dataStoreReader, settingsStoreProvider,
                (Provider2) applicationProvider, alertManagerProvider, viewStateProvider, executorProvider, tripTrackerProvider));
        // The index, engine and service are each cached and built in a nested order. The service
        // holds the one engine, and the engine holds the one index.
        searchServiceProvider = DoubleCheck.provider(SearchServiceFactory.create(searchEngineProvider = DoubleCheck.provider(SearchEngineFactory.create(searchIndexProvider = DoubleCheck.provider(SearchIndexFactory.INSTANCE)))));
        screenCaptureProvider = DoubleCheck.provider(ScreenCaptureFactory.INSTANCE);
        distanceTextProvider = DistanceTextFactory.create(distanceFormatterProvider);
        // The backup manager is cached, while the bundle store factory feeding it is not.
        // bundleStoreProvider is assigned inline.
        backupManagerProvider = DoubleCheck.provider(BackupManagerFactory.create(bundleStoreProvider = BundleStoreFactory.create(settingsStoreProvider)));
        playbackLoggerProvider = DoubleCheck.provider(PlaybackLoggerFactory.create(metricsLoggerProvider,
                connectionMonitorProvider));
        // The flag parameters factory is not cached. The config built from it is cached with
        // SingleCheck, as are the feature config and voice config above.
        announcementFlagConfigProvider = SingleCheck.provider(AnnouncementFlagConfigFactory.create(announcementFlagsProvider = AnnouncementFlagsFactory.create(parameterSourceProvider,
                parameterStoreProvider)));
        featureConfigProvider = SingleCheck.provider(FeatureConfigFactory.create(featureParametersProvider = FeatureParametersFactory.create(parameterSourceProvider,
                parameterStoreProvider)));
        dataStoreWriterProvider = DataStoreWriterFactory.create(persistenceStoreProvider);
        autoUpdaterProvider = DoubleCheck.provider(AutoUpdaterFactory.create((Provider2) sessionProvider,
                (Provider2) executorProvider, settingsStoreProvider, hardwareInfoProvider));
        // Wrapping a bare singleton in DoubleCheck pins one instance to this component. The
        // vehicle state below uses the same pattern.
        batteryMonitorProvider = DoubleCheck.provider(BatteryMonitorFactory.INSTANCE);
        iconLoaderProvider = IconLoaderFactory.create(resourcesProvider = ResourcesFactory.create(applicationProvider));
        callbackDispatcherProvider = CallbackDispatcherFactory.create(CallbackExecutorFactory.INSTANCE);
        // The cast local passes the raw registry factory to the callback manager.
        CallbackRegistryFactory callbackRegistryFactory = (CallbackRegistryFactory) (callbackRegistryProvider = CallbackRegistryFactory.create(CallbackRegistryStoreFactory.INSTANCE));
        callbackManagerProvider = CallbackManagerFactory.create(callbackDispatcherProvider, callbackRegistryFactory);
        downloadManagerProvider = DownloadManagerFactory.create(applicationProvider,
                (Provider2) accountStoreProvider);
        // The offline store, downloader and updater all use storageManagerProvider. Each is cached
        // separately.
        offlineRegionStoreProvider = DoubleCheck.provider(OfflineRegionStoreFactory.create((Provider2) storageManagerProvider));
        vehicleStateProvider = DoubleCheck.provider(VehicleStateFactory.INSTANCE);
        Provider2 trackingPreferences = trackingPreferencesProvider = DoubleCheck.provider(TrackingPreferencesFactory.create(applicationProvider));
        trackingUploaderProvider = DoubleCheck.provider(TrackingUploaderFactory.create(applicationProvider,
                trackingPreferences));
        hardwareEventSourceProvider = HardwareEventSourceFactory.create(hardwareInfoProvider);
        // Runs on secondaryExecutorProvider, not executorProvider, and is cached with SingleCheck.
        // The arrival estimator below receives this preference writer.
        Provider2 preferenceWriter = preferenceWriterProvider = SingleCheck.provider(PreferenceWriterFactory.create(secondaryExecutorProvider,
                parameterStoreProvider));
        arrivalEstimatorProvider = DoubleCheck.provider(ArrivalEstimatorFactory.create((Provider2) lifecycleMonitorProvider,
                (Provider2) this.navApiImplProvider,
                (Provider2) appStateProvider,
                (Provider2) networkStateProvider,
                (Provider2) applicationProvider, settingsStoreProvider,
                (Provider2) this.eventBusProvider, hardwareEventSourceProvider, mainExecutorProvider, preferenceWriter, executorProvider));
        offlineRegionDownloaderProvider = DoubleCheck.provider(OfflineRegionDownloaderFactory.create((Provider2) storageManagerProvider));
        offlineRegionUpdaterProvider = DoubleCheck.provider(OfflineRegionUpdaterFactory.create((Provider2) storageManagerProvider));
        // Cached handler registry, built from handlerFactoryProvider, the event bus and the
        // session. The unscoped field keeps the raw factory for code that needs a new registry on
        // each read.
        handlerRegistryProvider = DoubleCheck.provider(unscopedHandlerRegistryProvider = HandlerRegistryFactory.create(handlerFactoryProvider,
                (Provider2) this.eventBusProvider,
                (Provider2) sessionProvider));
    }
}
