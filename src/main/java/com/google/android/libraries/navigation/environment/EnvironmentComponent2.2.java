package com.google.android.libraries.navigation.environment;

import android.app.Application;
import android.content.res.Resources;
import android.os.Looper;
import com.google.android.libraries.geo.navcore.decoration.impl.DecorationApiImpl;
import com.google.android.libraries.geo.navcore.decoration.jni.DecorationCppInstance;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.messages6.LogConfig;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import java.util.Set;

/**
 * This dependency container holds each dependency in its own Provider2 field. Every such field
 * starts out null, and only the constructor's steps run before the object is returned. A field
 * they leave unset is therefore still null when the component is first used. The class is final
 * and package-private, so only code in this package can create it or read its public fields.
 */
final class EnvironmentComponent2 implements Environment2 {
    /**
     * This is a raw Provider2, unlike most fields here. Its value comes out as Object and must be
     * cast by whoever reads it, with no compile-time check of the type. The same holds for
     * rawProvider, rawProvider2, rawProvider3, textSynthesisApiSource and rpcChannelSource.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2 sessionHolder;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<Object>> objectOptionalProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.sampling.ConfigLoaderFactory> mapStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.locationhints.LocationHint>> locationHintOptionalProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.sampling.DecayingSketch> decayingSketchProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<String>> stringOptionalProvider;
    /**
     * This is db.StartStopListener, not the lifecycle2.StartStopListener held by
     * startStopListenerProvider.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.db.StartStopListener>> routeStartStopOptionalProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.db.RouteOptionsController> routeOptionsControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.TrafficLayerState> trafficLayerStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.RouteStatus> routeStatusProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance6.GuidanceOperations> guidanceOperationsProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.RadioStatusReporter> radioStatusReporterProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tracking2.TrackingState> trackingProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.collect.ImmutableList<com.google.android.libraries.navigation.internal.routing11.RouteCallback>> routeCallbacksProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.NavigationService> navigationServiceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routing11.RouteCallback> routeCallbackProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routeevents.RouteEvent> routeEventProvider;
    /**
     * This field has the same RouteCallback type as routeCallbackProvider, but the two are
     * separate bindings. Using one in place of the other still compiles, so the compiler will not
     * catch a mix-up.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routing11.RouteCallback> routeCallbackProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.ServiceLifecycleAdapter> serviceLifecycleAdapterProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Set<com.google.android.libraries.navigation.internal.routing11.RouteListener>> routeListenersProvider;
    /**
     * This field has the same type as routeListenersProvider and is kept separate. The compiler
     * cannot tell the two apart if they are swapped.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Set<com.google.android.libraries.navigation.internal.routing11.RouteListener>> routeListenersProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.factories.LifecycleDispatcher> lifecycleDispatcherProvider;
    /**
     * This holds guidancecore.GuidanceController. guidanceControllerProvider2 holds
     * guidance3.GuidanceController, a different type with the same simple name. Clashes like this
     * one, the two StartStopListener types and the two Provider2 types are why the fields spell
     * out full package names instead of relying on imports.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidancecore.GuidanceController> guidanceControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.telemetry.Telemetry> telemetryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routing6.RouteSession> routeSessionProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<DecorationCppInstance> decorationCppInstanceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<DecorationApiImpl> decorationApiProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.listeners.ListenerRegistry> listenerRegistryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.featureflags.EnabledValue> enabledValueProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.features.Feature> featureProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.cache5.RecentCache<com.google.android.libraries.navigation.internal.carsignal.SignalSample>> recentCacheProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.route2.RouteFetcher> routeFetcherProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.promptblocking.PromptBlocker> promptBlockerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.RouteCache> routeCacheProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 rawProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.incidentrequest.Location2> location2Provider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.AvFactory> avFactoryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.persistence.GmmStorage> gmmStorageProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.persistence.Storage> storageProvider;
    /**
     * This has the same type as the public scheduledExecutorProvider further down, but it is
     * private, so only this class can read or replace it.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<SizeMessage> sizeMessageProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.persistence.PersistenceStore> persistenceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.stores.ArrivedAtPlacemarkStore> arrivedAtPlacemarkStoreProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.stores.DirectionsStore> directionsStoreProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.stores.CompletedNavigationStore> completedNavigationStoreProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.navextras.NavigationExtension> navigationExtensionProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Set<com.google.android.libraries.navigation.internal.routing11.RouteController>> routeControllersProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tracking2.NavigationController> navigationControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tk.NotificationChannelCleaner> notificationChannelCleanerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.reminder.ResumeNavigationReminder> resumeNavigationReminderProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.CacheGate> cacheGateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.GuidanceState> guidanceStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.HistoryTokenTracker> historyTokenTrackerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.GuidanceInternal> guidanceInternalProvider;
    /**
     * This is guidance3.GuidanceController, not the guidancecore type held by
     * guidanceControllerProvider.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.GuidanceController> guidanceControllerProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.platerestriction.PlateRestriction> plateRestrictionProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.cd.LoggingListener> loggingListenerProvider;
    /**
     * Unlike the private fields around it, this one is public and not final. Code in this package
     * can read it and can also reassign it after construction, which changes what later readers
     * get.
     */
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.events.EventBus> eventsProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.speedometer.SpeedometerPresenter> schedulerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<CategoryMap<String, bindings.Binding<?>>> bindingsMapProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.xb.LogEventHandler> xbFactoryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.logging3.Logger> loggerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.pb.PbComponent> pbComponentProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.requestlog.RequestManager2> requestManagerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 textSynthesisApiSource;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.clientparams.TextSynthesisApi> textSynthesisApiProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 rpcChannelSource;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.channel.RpcChannel> rpcChannelProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.projectproperties.ProjectPropertiesSource> projectPropertiesSourceProvider;
    /**
     * The outer provider yields a configproviders.Provider2, not the message itself, so reaching a
     * ServerMessage goes through that inner provider. configproviders.Provider2 and
     * providers2.Provider2 are different types that share a simple name. configMessageProvider,
     * settings3Provider, tileCacheConfigProvider and logConfigProvider have the same two-layer
     * shape.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<com.google.android.libraries.navigation.internal.messages6.ServerMessage>> serverMessageProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routeplanning.RoutePlanner> routePlannerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.factories.LifecycleListener> lifecycleListenerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flow.FlowController> flowControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.notifications2.NotificationSource> notificationSourceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.notifications2.CacheWrapper> cacheWrapperProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flow.FlowState> flowStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flowmetrics.FlowMetrics> flowMetricsProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<com.google.android.libraries.navigation.internal.messages3.ConfigMessage>> configMessageProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flowevents.FlowEvents> flowEventsProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider> headerIconProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tripstate.TripState> tripStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.compassimpl.CompassControllerImpl> compassControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 rawProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.incidentrequest.IncidentRpcService> incidentRpcServiceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 rawProvider3;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.usage2.UsageRpc> usageRpcProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.spatialindex.SpatialIndex> spatialIndexProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.audio.AudioService> audioServiceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configmarker.ConfigMarker> configMarkerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Resources> resourcesProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.time.SpannableFormatter> spannableFormatterProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.bikesharing.RouteConverter> routeConverterProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.bikesharing.RouteStep> routeStepProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.bikesharing.BikesharingResultFactory> bikesharingResultFactoryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.directions3.HeaderImageCache> headerImageCacheProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<com.google.android.libraries.navigation.internal.messages3.Settings3>> settings3Provider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.markers.MarkerManager> markersProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.messages6.NavigationConfig> navigationConfigProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Looper> looperProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.sensorfusion.SensorFusionController> sensorFusionControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<TileCacheConfig>> tileCacheConfigProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<LogConfig>> logConfigProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<ReferenceCounter> loginInfoProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.lifecycle2.StartStopListener> startStopListenerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.xb.LogEventDispatcher> logEventDispatcherProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.xb.EventSink> eventSinkProvider;
    /**
     * From here on the providers are public and not final. Because the class itself is
     * package-private, only code in this package can reach them, and that code can also replace
     * them after construction.
     */
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.overlay5.NavigationComponent> navigationComponentProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.guidance.impl.GuidanceStateManager> guidanceStateManagerProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.speech.SpeechState> speechStateProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.speech.PromptPlayer2> promptPlayerProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.carsignal.NavigationSession> navigationSessionProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tripmonitor.TripMonitor> tripMonitorProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.ServiceConnector> navcoreBaseProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.channels.ChannelSpec> channelSpecProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.NavigationJob> navcoreJobProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.NavigationServiceController> navcoreServiceProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.navigationui.NavigationUiController> navigationUiControllerProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tk.PersistentNotification> persistentNotificationProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tk.NotificationController> notificationControllerProvider;
    /**
     * Instance field initializers run before the constructor body, so self already refers to this
     * component when the wiring steps run. It is final and always equal to this.
     */
    public final EnvironmentComponent2 self = this;
    /**
     * This is the only constructor argument the class keeps. The module and the description are
     * used during construction and are not stored.
     */
    private final Application appContext;

    /** 注入器的构造方法。依次初始化各组绑定。 */
    EnvironmentComponent2(
            com.google.android.libraries.navigation.internal.setup.EnvironmentModule bindings,
            Application appContext,
            String description) {
        // The field is final and stays null until this line runs, so it is assigned before any
        // wiring step; a step below that reads it sees the application only because this line
        // comes first.
        this.appContext = appContext;

        // The seven steps run once, in this fixed order, while the component is built. A provider
        // field assigned in a later step is still null while an earlier step runs, so moving a
        // call up or down can leave a step reading null where it expects a provider. The module
        // goes only to this step, and this constructor keeps no field for it.
        wireBindings(bindings, appContext);
        // This is the no-argument overload, separate from the call above. Both run, and the
        // two-argument one runs first.
        wireBindings();
        // The description string reaches only this step, and this constructor keeps no field for
        // it.
        initBindings(description);
        bindDependencies();
        bindDependencies2();
        // This is the no-argument overload of initBindings, separate from the one given the
        // description. It runs only after both bindDependencies steps.
        initBindings();
        // Cache providers are set up last, after every other step has run.
        initCacheProviders();
    }

}
