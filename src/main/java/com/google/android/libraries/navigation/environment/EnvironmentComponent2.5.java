package com.google.android.libraries.navigation.environment;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.android.libraries.navigation.internal.accounts.AccountStore;
import com.google.android.libraries.navigation.internal.common.AbsentValue;
import com.google.android.libraries.navigation.internal.common.OptionalValue;
import com.google.android.libraries.navigation.internal.common.ValueSupplier;
import com.google.android.libraries.navigation.internal.concurrent.BackgroundScheduler;
import com.google.android.libraries.navigation.internal.diagnostics.Diagnostics;
import com.google.android.libraries.navigation.internal.batch.EventBatcherFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventClockFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventCollectorFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventMetricServiceFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventMetricServiceSetFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventQueueFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventRecorderFactory;
import com.google.android.libraries.navigation.internal.flags3.CrashDetailsFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.CrashLoopFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.CrashReportingFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.CrashSamplingFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.EventBatchingFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.EventSamplingFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.EventSettingsFactory;
import com.google.android.libraries.navigation.internal.flags3.ForegroundSettingsFactory;
import com.google.android.libraries.navigation.internal.flags3.StateMetricsFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.StatsEnabledFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.StorageEnabledFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.TimingMetricsFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.TimingSettingsFactory;
import com.google.android.libraries.navigation.internal.flags3.UsageMetricsFlagFactory;
import com.google.android.libraries.navigation.internal.flagservice.FlagClientFactory;
import com.google.android.libraries.navigation.internal.session8.SessionServices;
import com.google.android.libraries.navigation.internal.routestyle.IconRenderer;
import com.google.android.libraries.navigation.internal.inject.CachingProviders;
import com.google.android.libraries.navigation.internal.inject.DelegatingProvider;
import com.google.android.libraries.navigation.internal.inject.LazyProviders;
import com.google.android.libraries.navigation.internal.inject.NullChecks;
import com.google.android.libraries.navigation.internal.inject.SetProviders;
import com.google.android.libraries.navigation.internal.inject.SingleCachingProviders;
import com.google.android.libraries.navigation.internal.locations.LocationSource;
import com.google.android.libraries.navigation.internal.locationsources.LocationSourceFactory;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.FlagClient;
import com.google.android.libraries.navigation.internal.metricbuffer.BufferedEventSinkFactory;
import com.google.android.libraries.navigation.internal.metricdefaults.MetricDefaults;
import com.google.android.libraries.navigation.internal.metricevents.MetricEventSource;
import com.google.android.libraries.navigation.internal.metricevents.MetricEventSourceFactory;
import com.google.android.libraries.navigation.internal.providers.DetectorProvider;
import com.google.android.libraries.navigation.internal.metricsmodule.EventConfigFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.EventTimerFactory;
import com.google.android.libraries.navigation.internal.providers.ExecutorProvider;
import com.google.android.libraries.navigation.internal.metricsmodule.MetricSettings;
import com.google.android.libraries.navigation.internal.providers.PrimesCrashFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.RandomSourceFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.SessionConfigFactory;
import com.google.android.libraries.navigation.internal.providers.SharedPreferencesFactory;
import com.google.android.libraries.navigation.internal.providers.StorageProvider;
import com.google.android.libraries.navigation.internal.metricsmodule.ThreadPoolFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.ThreadPoolSettings;
import com.google.android.libraries.navigation.internal.providers.TimeSourceSupplierFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.TimingConfigFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.UsageConfigFactory;
import com.google.android.libraries.navigation.internal.metricsources.PreferenceEventSource;
import com.google.android.libraries.navigation.internal.metricsources.PreferenceEventSourceFactory;
import com.google.android.libraries.navigation.internal.metricstore.CacheStore;
import com.google.android.libraries.navigation.internal.metricstore.MetricStoreFactory;
import com.google.android.libraries.navigation.internal.packagemetric.StatsListenerSetFactory;
import com.google.android.libraries.navigation.internal.metricstore.StoreDirectoryFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateHolder;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateLocations;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateRoutes;
import com.google.android.libraries.navigation.internal.network.RequestDispatcher;
import com.google.android.libraries.navigation.internal.prefs.PrefsProvider;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.metrics2.ReporterFactory;
import com.google.android.libraries.navigation.internal.requests.RequestExecutorFactory;
import com.google.android.libraries.navigation.internal.tracing2.RouteConfig;
import com.google.android.libraries.navigation.internal.routeoptions.RouteOptionDefaults;
import com.google.android.libraries.navigation.internal.directions3.HeaderImageLoader;
import com.google.android.libraries.navigation.internal.ai.RouteConfigProvider;
import com.google.android.libraries.navigation.internal.sampling.ContextSamplerFactory;
import com.google.android.libraries.navigation.internal.sampling.DecayingSketchFactory;
import com.google.android.libraries.navigation.internal.sampling.Defaults;
import com.google.android.libraries.navigation.internal.sampling.RandomSamplerFactory;
import com.google.android.libraries.navigation.internal.sampling.RandomSamplerProvider;
import com.google.android.libraries.navigation.internal.sampling.SamplerSelectorFactory;
import com.google.android.libraries.navigation.internal.sampling.SamplingStrategy;
import com.google.android.libraries.navigation.internal.mapflags.AnimationFlagsFactory;
import com.google.android.libraries.navigation.internal.mapflags.CameraFlagsFactory;
import com.google.android.libraries.navigation.internal.mapflags.CrashConfigFactory;
import com.google.android.libraries.navigation.internal.serverflags.CrashReportingConfigFactory;
import com.google.android.libraries.navigation.internal.mapflags.DisabledFlagFactory;
import com.google.android.libraries.navigation.internal.mapflags.DisplayFlagsFactory;
import com.google.android.libraries.navigation.internal.serverflags.EventFlagsFactory;
import com.google.android.libraries.navigation.internal.mapflags.FactoryHolder;
import com.google.android.libraries.navigation.internal.mapflags.SearchFlagsFactory;
import com.google.android.libraries.navigation.internal.serverflags.SessionFlagsFactory;
import com.google.android.libraries.navigation.internal.services.ServiceConfiguration;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionClockFactory;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionEventSourceFactory;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionMetricConfig;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionMetricServiceFactory;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionMetricServiceSetFactory;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionSchedulerFactory;
import com.google.android.libraries.navigation.internal.statemetrics.StateCollectorFactory;
import com.google.android.libraries.navigation.internal.statemetrics.StateMetricServiceFactory;
import com.google.android.libraries.navigation.internal.statemetrics.StateMetricServiceSetFactory;
import com.google.android.libraries.navigation.internal.stats.StatsConfig;
import com.google.android.libraries.navigation.internal.stats.StatsFactory;
import com.google.android.libraries.navigation.internal.stats.StatsFactoryProvider;
import com.google.android.libraries.navigation.internal.stats.StatsListener;
import com.google.android.libraries.navigation.internal.stats.StatsOptions;
import com.google.android.libraries.navigation.internal.timing.TimingSettings;
import com.google.android.libraries.navigation.internal.timingmetrics.TimingMetricServiceFactory;
import com.google.android.libraries.navigation.internal.timingmetrics.TimingMetricServiceSetFactory;
import com.google.android.libraries.navigation.internal.timingmetrics.TimingSamplerFactory;
import com.google.android.libraries.navigation.internal.tracing.TraceSettings;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModelFactory;
import com.google.android.libraries.navigation.internal.usagemetrics.UsageMetricServiceFactory;
import com.google.android.libraries.navigation.internal.usagemetrics.UsageMetricServiceSetFactory;
import com.google.android.libraries.performance.primes.metrics.crash.CrashFlagsFactory;
import com.google.android.libraries.performance.primes.metrics.crash.CrashHandlerFactory;
import com.google.android.libraries.performance.primes.metrics.crash.CrashMetricServiceFactory;
import config.CrashListenerFactory;
import crashhandlers.CrashListenerSetProvider;
import java.util.Set;

final class EnvironmentComponent2 implements Environment2 {
    private Provider2<NavigationStateHolder> navigationStateHolderProvider;
    private Provider2<RequestDispatcher> requestDispatcherProvider;
    private Provider2<ThreadPoolSettings> threadPoolSettingsProvider;
    private Provider2<AccountStore> accountStoreProvider;
    /**
     * Many factories take this provider through a raw cast. A type mismatch would not be caught
     * when wiring and would only surface when the value is used.
     */
    public Provider2<Application> applicationProvider2;
    private Provider2 sessionHolder;
    private Provider2<OptionalValue<Object>> optionalObjectProvider;
    private Provider2<SamplingStrategy> mapStateProvider;
    private Provider2<OptionalValue<TraceSettings>> optionalTraceSettingsProvider;
    private Provider2<OptionalValue<StatsConfig>> optionalStatsConfigProvider;
    private Provider2<Boolean> booleanSecondProvider;
    private Provider2<StatsFactory> contextProvider;
    private Provider2 analyticsHolder;
    private Provider2<OptionalValue<SharedPreferences>> optionalPreferencesProvider;
    private Provider2<OptionalValue<ValueSupplier<SharedPreferences>>> prefsSource;
    private Provider2<SharedPreferences> preferences;
    private Provider2<OptionalValue<Provider2<CacheStore>>> optionalCacheStoreProvider;
    private Provider2<CacheStore> cacheStore;
    private Provider2<Boolean> booleanThirdProvider;
    private Provider2<TimingSettings> timingSettingsProvider;
    private Provider2 flagsHolder;
    private Provider2<Set<StatsListener>> interceptorSet;
    private Provider2<FlagClient> retrofitFactory;
    private Provider2<SessionMetricConfig> serviceClient;
    private Provider2<OptionalValue<Provider2<SessionMetricConfig>>> optionalServiceClientProvider;
    private Provider2<MetricEventSource> eventProvider;
    private Provider2<SessionMetricConfig> resolvedServiceClient;
    private Provider2<PreferenceEventSource> eventSource;
    private Provider2 clientSource;
    private Provider2 eventHolder;
    private Provider2 schedulerHolder;
    private Provider2<BackgroundScheduler> backgroundSchedulerProvider;
    private Provider2<MetricSettings> settingsProvider;
    private Provider2 contextHolder;
    private Provider2<CacheSettings> cacheSettingsProvider;
    private Provider2<OptionalValue<StatsOptions>> optionalStatsOptionsProvider;
    private Provider2<String> applicationNameProvider;
    private Provider2 metricAccountProvider;
    /**
     * This is the same reference as this, used when handing the component to injectors.
     */
    public final EnvironmentComponent2 self = this;
    /**
     * provideLocationSource reads this directly instead of going through applicationProvider2.
     */
    private final Application appContext;

    // Wires sampling, storage and the per-metric service providers.
    private final void wireBindings() {
        // Every binding below reads fields assigned earlier in this method or elsewhere in the
        // component. Java leaves an unassigned field null, so moving a line above the one that
        // assigns its input hands a null provider to the factory. This one provider fills every
        // slot whose name starts with "optional" and is assigned it, plus the thread pool,
        // preference source, cache store, event queue and state detector inputs. Changing what it
        // supplies changes all of them at once.
        Provider2 payErrorReporter = HawaiiYawHandler.PayErrorReporter;
        optionalSettingsProvider = payErrorReporter;
        Provider2 threadPool = threadPoolProvider = CachingProviders.cached(ThreadPoolFactory.create(backgroundSchedulerProvider,
                settingsProvider2, payErrorReporter));
        optionalThreadPoolProvider = payErrorReporter;
        executorProvider = CachingProviders.cached(ExecutorProvider.create(threadPool,
                backgroundSchedulerProvider, threadPoolSettingsProvider, payErrorReporter));
        // The nested assignments run innermost first: clock adapter, then the time source, then
        // the random source, then the sampler. This leaves clockSourceProvider and randomProvider
        // set for later lines: the sampler selector, session scheduler, event clock and timer,
        // state collector, decaying sketch and randomSampler.
        Provider2 sampler = samplerProvider = CachingProviders.cached(RandomSamplerFactory.create(randomProvider = SingleCachingProviders.single(RandomSourceFactory.create(clockSourceProvider = SingleCachingProviders.single(TimeSourceSupplierFactory.create(clockAdapterProvider = ClockAdapterFactory.create(baseClockProvider)))))));
        // The same object is stored in sessionHolder and cast to pass as a typed argument. The
        // cast succeeds only while SamplerSelectorFactory.create returns that type.
        SamplerSelectorFactory samplerSelector = (SamplerSelectorFactory) (sessionHolder = SamplerSelectorFactory.create(randomProvider,
                sampler, clockSourceProvider));
        optionalObjectProvider = payErrorReporter;
        mapStateProvider = ContextSamplerFactory.create((Provider2) applicationProvider2,
                executorProvider, samplerSelector, Defaults.ALWAYS_TRUE, payErrorReporter);
        optionalTraceSettingsProvider = payErrorReporter;
        optionalStatsConfigProvider = payErrorReporter;
        Provider2 statsEnabledFlag = booleanSecondProvider = SingleCachingProviders.single(StatsEnabledFlagFactory.create((Provider2) applicationProvider2));
        // contextProvider goes first into the stats factory of every metric service built below:
        // store, session, event, crash, timing, state and usage. It must be assigned before any of
        // them.
        contextProvider = StatsFactoryProvider.create(contextHolder, metricAccountProvider, settingsProvider, mapStateProvider, optionalStatsOptionsProvider, optionalTraceSettingsProvider, optionalStatsConfigProvider, statsEnabledFlag);
        analyticsHolder = StoreDirectoryFactory.create((Provider2) applicationProvider2);
        optionalPreferencesProvider = payErrorReporter;
        PrefsProvider prefsFactory = (PrefsProvider) (prefsSource = PrefsProvider.create(payErrorReporter,
                (Provider2) applicationProvider2));
        preferences = CachingProviders.cached(SharedPreferencesFactory.create((Provider2) applicationProvider2,
                prefsFactory));
        optionalCacheStoreProvider = payErrorReporter;
        cacheStore = StorageProvider.create(payErrorReporter);
        booleanThirdProvider = SingleCachingProviders.single(StorageEnabledFlagFactory.create((Provider2) applicationProvider2));
        Provider2 timingSettings = timingSettingsProvider = SingleCachingProviders.single(TimingSettingsFactory.create((Provider2) applicationProvider2));
        // The metric store is assigned to flagsHolder inside the argument list, and the listener
        // set is built from it. Its inputs include preferences and cacheStore, which must already
        // be assigned above.
        interceptorSet = StatsListenerSetFactory.create(flagsHolder = CachingProviders.cached(MetricStoreFactory.create(contextProvider,
                (Provider2) applicationProvider2, executorProvider, analyticsHolder, preferences, cacheStore, booleanThirdProvider, timingSettings)));
        // The session flags provider is kept in serviceClient and also wrapped as an optional. The
        // wrapped form feeds both the session config and the session service set.
        optionalServiceClientProvider = OptionalProviders.of(serviceClient = SessionFlagsFactory.create(retrofitFactory = FlagClientFactory.create(configProvider3),
                cacheSettingsProvider));
        eventProvider = CachingProviders.cached(MetricEventSourceFactory.create(settingsProvider2));
        resolvedServiceClient = SessionConfigFactory.create(optionalServiceClientProvider);
        // eventSource is assigned inside this call, and the same preferences provider backs both
        // this source and the decaying sketch further down.
        clientSource = SessionEventSourceFactory.create(eventSource = PreferenceEventSourceFactory.create((Provider2) applicationProvider2,
                preferences));
        // As with the sampler selector, the field and the local are the same object. The local is
        // what the session scheduler receives.
        SessionClockFactory sessionClockFactory = (SessionClockFactory) (eventHolder = SessionClockFactory.create((Provider2) applicationProvider2));
        schedulerHolder = CachingProviders.cached(SessionSchedulerFactory.create(applicationNameProvider,
                sessionClockFactory, clockSourceProvider, resolvedServiceClient, (Provider2) applicationProvider2));
        Provider2 foregroundSettings = settingsProviderB = SingleCachingProviders.single(ForegroundSettingsFactory.create((Provider2) applicationProvider2));
        Provider2 sessionMetricService = foregroundTracker = CachingProviders.cached(SessionMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2, settingsProvider2, eventProvider, backgroundSchedulerProvider, resolvedServiceClient, clientSource, schedulerHolder, foregroundSettings, executorProvider));
        // Each metric kind has a set built from its optional flags provider plus its cached
        // service provider. The event, crash, timing and state sets below follow the same shape.
        sessionMetricServices = SessionMetricServiceSetFactory.create(optionalServiceClientProvider, sessionMetricService);
        eventConfig = EventConfigFactory.create(optionalEventFlags = OptionalProviders.of(eventFlags = EventFlagsFactory.create(retrofitFactory)));
        // This starts empty and is filled at the setDelegate call further down. Every factory
        // given it before that point must only store it, not call get() on it.
        delegatingProvider = new DelegatingProvider<>();
        Provider2 eventFlagDefaults = factoryHolderInstance = OptionalProviders.of(FactoryHolder.INSTANCE);
        eventBatcher = CachingProviders.cached(EventBatcherFactory.create(delegatingProvider,
                eventFlagDefaults, executorProvider));
        eventClock = EventClockFactory.create(clockSourceProvider);
        eventSettings = SingleCachingProviders.single(EventSettingsFactory.create((Provider2) applicationProvider2));
        bufferedEventSink = CachingProviders.cached(BufferedEventSinkFactory.create(eventTimer = SingleCachingProviders.single(EventTimerFactory.create(clockSourceProvider))));
        optionalEventSinkProvider = payErrorReporter;
        eventCollector = EventCollectorFactory.create(eventQueue = CachingProviders.cached(EventQueueFactory.create(payErrorReporter)),
                backgroundSchedulerProvider);
        eventSamplingFlag = SingleCachingProviders.single(EventSamplingFlagFactory.create((Provider2) applicationProvider2));
        eventBatchingFlag = SingleCachingProviders.single(EventBatchingFlagFactory.create((Provider2) applicationProvider2));
        EventRecorderFactory eventRecorderFactory = (EventRecorderFactory) (eventRecorder = EventRecorderFactory.create(delegatingProvider,
                eventQueue));
        // This closes a dependency cycle. The batcher and the recorder were built with the empty
        // delegatingProvider. The event metric service then takes the recorder factory as an
        // input, and only after that is it plugged in as the delegate. No get() on
        // delegatingProvider may run before this call, so nothing between its creation and here
        // may resolve the batcher or the recorder.
        DelegatingProvider.setDelegate(delegatingProvider,
                CachingProviders.cached(EventMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2, settingsProvider2, eventConfig, eventBatcher, eventClock, eventSettings, executorProvider, bufferedEventSink, eventCollector, eventSamplingFlag, eventBatchingFlag,
                eventRecorderFactory)));
        // This must stay after setDelegate, so the set is built over a provider that already has
        // its delegate.
        eventMetricServices = EventMetricServiceSetFactory.create(optionalEventFlags, delegatingProvider);
        // The request executor and the reporter share requestDispatcherProvider and
        // cacheSettingsProvider, so both see the same dispatcher and cache settings.
        Provider2 requestExecutor = requestExecutorProvider = CachingProviders.cached(RequestExecutorFactory.create(requestContextProvider,
                cacheSettingsProvider, requestDispatcherProvider));
        Provider2 reporter = crashReporter = CachingProviders.cached(ReporterFactory.create(applicationProvider2,
                (Provider2) navigationStateHolderProvider, requestExecutor, requestDispatcherProvider, cacheSettingsProvider));
        // The crash reporting config depends on the cached reporter just above, so it must stay
        // below that line.
        Provider2 reportingConfig = crashReportingConfig = CachingProviders.cached(CrashReportingConfigFactory.create((Provider2) mapViewProvider,
                reporter, accountStoreProvider));
        // The crash config and its optional wrapper are kept in fields. The optional one is reused
        // when building crashMetricServices, so both must come from this same crashConfig.
        crashMetricConfig = PrimesCrashFactory.create(optionalCrashConfig = OptionalProviders.of(crashConfig = CrashConfigFactory.create(retrofitFactory,
                reportingConfig)));
        optionalDisabledFlag = OptionalProviders.of(disabledFlag = DisabledFlagFactory.create(retrofitFactory));
        Provider2 crashReportingFlagValue = crashReportingFlag = SingleCachingProviders.single(CrashReportingFlagFactory.create((Provider2) applicationProvider2));
        optionalCrashFlags = OptionalProviders.of(crashFlags = CachingProviders.cached(CrashFlagsFactory.create(optionalDisabledFlag,
                crashReportingFlagValue)));
        randomSampler = RandomSamplerProvider.create(randomProvider);
        // Crash listeners come only from the one collection added here.
        crashListenerSet = SetProviders.builder(1, 0).addCollection(CrashListenerSetProvider.INSTANCE).build();
        crashSamplingFlag = SingleCachingProviders.single(CrashSamplingFlagFactory.create((Provider2) applicationProvider2));
        crashDetailsFlag = SingleCachingProviders.single(CrashDetailsFlagFactory.create((Provider2) applicationProvider2));
        Provider2 crashLoopFlagValue = crashLoopFlag = SingleCachingProviders.single(CrashLoopFlagFactory.create((Provider2) applicationProvider2));
        // The crash handler reads crashMetricConfig and crashLoopFlag, so both must be assigned
        // before this line.
        crashHandler = CrashHandlerFactory.create(executorProvider, crashMetricConfig, contextProvider, crashLoopFlagValue);
        Provider2 metricDefaultsValue = metricDefaults = SingleCachingProviders.single(MetricDefaults.INSTANCE);
        // This receives the crash loop flag both as the field crashLoopFlag and, inside
        // crashHandler, as crashLoopFlagValue. Both are the same provider instance assigned just
        // above.
        Provider2 crashMetricService = crashMetricServiceProvider = CachingProviders.cached(CrashMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2, executorProvider, crashMetricConfig, optionalCrashFlags, settingsProvider2, eventProvider, randomSampler, crashListenerSet, crashSamplingFlag, crashDetailsFlag, crashLoopFlag,
                crashHandler, metricDefaultsValue));
        crashMetricServices = CrashListenerFactory.create(optionalCrashConfig, crashMetricService);
        // Timing flags, the optional wrapper, the config and the sampler are all assigned inside
        // this one expression. timingConfig and optionalTimingFlags are read again below.
        timingSampler = TimingSamplerFactory.create(timingConfig = TimingConfigFactory.create(optionalTimingFlags = OptionalProviders.of(timingFlags = SearchFlagsFactory.create(retrofitFactory))));
        Provider2 timingMetricsFlagValue = timingMetricsFlag = SingleCachingProviders.single(TimingMetricsFlagFactory.create((Provider2) applicationProvider2));
        Provider2 timingMetricService = timingMetricServiceProvider = CachingProviders.cached(TimingMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2, eventProvider, backgroundSchedulerProvider, timingConfig, timingSampler, timingMetricsFlagValue, executorProvider, metricDefaults));
        timingMetricServices = TimingMetricServiceSetFactory.create(optionalTimingFlags, timingMetricService);
        optionalStateMetricProvider = payErrorReporter;
        stateDetector = DetectorProvider.create(payErrorReporter);
        stateMetricsFlag = SingleCachingProviders.single(StateMetricsFlagFactory.create((Provider2) applicationProvider2));
        // stateDetector is passed both here and directly to the state metric service, so both
        // share one detector provider.
        StateCollectorFactory stateCollectorFactory = (StateCollectorFactory) (stateCollector = StateCollectorFactory.create(clockSourceProvider,
                stateDetector, (Provider2) applicationProvider2));
        Provider2 stateMetricService = stateMetricServiceProvider = CachingProviders.cached(StateMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2, backgroundSchedulerProvider, stateDetector, stateMetricsFlag, clockSourceProvider, stateCollectorFactory));
        stateMetricServices = StateMetricServiceSetFactory.create(optionalStateMetricProvider, stateMetricService);
        usageConfig = UsageConfigFactory.create(optionalDisplayFlags = OptionalProviders.of(displayFlags = DisplayFlagsFactory.create(retrofitFactory)));
        decayingSketch = DecayingSketchFactory.create((Provider2) applicationProvider2,
                clockSourceProvider, preferences);
        Provider2 usageMetricsFlagValue = usageMetricsFlag = SingleCachingProviders.single(UsageMetricsFlagFactory.create((Provider2) applicationProvider2));
        usageMetricServices = UsageMetricServiceSetFactory.create(usageMetricService = CachingProviders.cached(UsageMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2, eventProvider, executorProvider, usageConfig, decayingSketch, usageMetricsFlagValue)));
        optionalAnimationFlags = OptionalProviders.of(animationFlags = AnimationFlagsFactory.create(retrofitFactory));
        optionalCameraFlags = OptionalProviders.of(cameraFlags = CameraFlagsFactory.create(retrofitFactory));
        optionalMetricExtensionProvider = payErrorReporter;
    }

    @Override
    public final RouteConfig buildNavigationState() {
        // The second argument is always absent here, so the route config is built from the
        // navigation state alone.
        return RouteConfigProvider.create(getNavState(),
                (OptionalValue) AbsentValue.INSTANCE);
    }

    @Override
    public final SessionServices provideConfig() {
        // This resolves through the provider on every call. Whether callers share one instance
        // depends on how sessionServicesProvider is wrapped.
        return sessionServicesProvider.get();
    }

    @Override
    public final ViewModelFactory createTripCoordinator() {
        // Each call builds a new factory. Nothing here caches it, so callers that need one shared
        // instance must hold on to it.
        return new ViewModelFactory((Provider2) clientProvider2,
                configProvider3, navigationProvider3, mapHolder, (Provider2) tripStateProvider, executorHolder, appStateProvider, TripSettingsHolder.instance,
                (Provider2) sessionProviderA,
                (Provider2) sessionProviderB,
                (Provider2) themeProvider, ServiceFactoryHolder.factory);
    }

    @Override
    public final OptionalValue<LocationSource> provideLocationSource() {
        // Both providers are wrapped lazily, so neither is resolved until the location source asks
        // for it. A new optional is built on every call.
        return LocationSourceFactory.create(appContext,
                CachingProviders.lazy(LocationProviderHolder.instance),
                CachingProviders.lazy(mapStyleProvider));
    }

    @Override
    public final HeaderImageLoader createRouteRequester() {
        // A new loader is built on every call. The heatmap provider is wrapped before being
        // passed, while the other providers are passed as they are.
        return new HeaderImageLoader(RouteOptionDefaults.INSTANCE,
                accountProvider2, LazyProviders.providerOf(heatmapProvider), routeHolder2, syncProvider, navSyncProvider, configProvider3, recorderProvider);
    }

    @Override
    public final Diagnostics createDiagnostics() {
        // Every get() here and createSessionComponent() run at call time. Each call to this method
        // therefore resolves all of these dependencies and builds a new session component. The
        // navigation state is fetched twice, once for routes and once for locations.
        return DiagnosticsFactory.create(NavigationStateRoutes.from(getNavState()),
                NavigationStateLocations.from(getNavState()), clientProvider2.get(), themeProvider.get(), baseClockProvider.get(), dispatcherProvider2.get(), connectionProvider.get(),
                interactionProvider.get(), CachingProviders.lazy(locationProvider2), getContextValue(), tripStateProvider.get(), createSessionComponent(), navApiImplProvider.get());
    }

    @Override
    public final IconRenderer provideClock() {
        // This returns whatever iconRendererProvider yields on each call. It adds no caching of
        // its own.
        return iconRendererProvider.get();
    }

    /**
     * Every call stores a new dispatcher on the given component. The component is returned only so
     * callers can chain.
     */
    private final ServiceComponent injectDependencies(ServiceComponent component) {
        component.registry = createDispatcher();
        return component;
    }

    @Override
    public final NavigationService createService(ServiceConfiguration serviceConfiguration) {
        // A null configuration fails here, before the injector is built, rather than later when
        // the injector uses it.
        NullChecks.checkNotNull(serviceConfiguration);
        // self is this component, so the injector resolves its bindings from the same providers
        // wired above.
        return new NavigationServiceInjector(self, serviceConfiguration);
    }
}
