package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.accounts.AccountStore;
import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.e_2;
import com.google.android.libraries.navigation.internal.aih.f;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.l_2;
import com.google.android.libraries.navigation.internal.aih.m_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.alarms.AlarmIntentFactory;
import com.google.android.libraries.navigation.internal.alarms.AlarmSchedulerFactory;
import com.google.android.libraries.navigation.internal.alarms.AlarmTaskHandlerFactory;
import com.google.android.libraries.navigation.internal.auth.AccountNameFactory;
import com.google.android.libraries.navigation.internal.auth.AccountSourceFactory;
import com.google.android.libraries.navigation.internal.auth.AuthTokenFactory;
import com.google.android.libraries.navigation.internal.auth.TokenSourceFactory;
import com.google.android.libraries.navigation.internal.backend.BackendConfigFactory;
import com.google.android.libraries.navigation.internal.batching.BatchDispatcherFactory;
import com.google.android.libraries.navigation.internal.batching.BatchPolicyDefaultsFactory;
import com.google.android.libraries.navigation.internal.batching.BatchPolicyFactory;
import com.google.android.libraries.navigation.internal.batching.BatchSizerDefaultsFactory;
import com.google.android.libraries.navigation.internal.batching.BatchSizerFactory;
import com.google.android.libraries.navigation.internal.batching.BatchTransportFactory;
import com.google.android.libraries.navigation.internal.cache.CachedResponseReaderFactory;
import com.google.android.libraries.navigation.internal.cache.ResponseCacheFactory;
import com.google.android.libraries.navigation.internal.channels.BatchChannelFactory;
import com.google.android.libraries.navigation.internal.channels.PrefetchChannelFactory;
import com.google.android.libraries.navigation.internal.channels.StreamChannelFactory;
import com.google.android.libraries.navigation.internal.channels.UnaryChannelFactory;
import com.google.android.libraries.navigation.internal.cleanup.CleanupTaskFactory;
import com.google.android.libraries.navigation.internal.config.ClientConfig;
import com.google.android.libraries.navigation.internal.config.ServerConfig;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityCheckerFactory;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitorFactory;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityStateFactory;
import com.google.android.libraries.navigation.internal.constraints.ConstraintChecker;
import com.google.android.libraries.navigation.internal.device.DeviceIdFactory;
import com.google.android.libraries.navigation.internal.device.DeviceInfoFactory;
import com.google.android.libraries.navigation.internal.device.DeviceInfoSourceFactory;
import com.google.android.libraries.navigation.internal.downloads.DownloadTransportFactory;
import com.google.android.libraries.navigation.internal.environmentinfo.EnvironmentInfo;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.fallback.FallbackTransportFactory;
import com.google.android.libraries.navigation.internal.handlers.HandlerLookup;
import com.google.android.libraries.navigation.internal.handlers.HandlerLookupFactory;
import com.google.android.libraries.navigation.internal.handlers.HandlerRegistry;
import com.google.android.libraries.navigation.internal.headers.HeaderDefaultsFactory;
import com.google.android.libraries.navigation.internal.headers.IdentityHeaderFactory;
import com.google.android.libraries.navigation.internal.http.CronetEngineFactory;
import com.google.android.libraries.navigation.internal.identity.InstallationIdentity;
import com.google.android.libraries.navigation.internal.jobs.JobDispatcherFactory;
import com.google.android.libraries.navigation.internal.jobs.JobReschedulerFactory;
import com.google.android.libraries.navigation.internal.jobs.JobSchedulerFactory;
import com.google.android.libraries.navigation.internal.jobs.JobServiceSchedulerFactory;
import com.google.android.libraries.navigation.internal.listeners.ListenerSetFactory;
import com.google.android.libraries.navigation.internal.logging.TaskLogger;
import com.google.android.libraries.navigation.internal.logging.TaskLoggerFactory;
import com.google.android.libraries.navigation.internal.metrics.MetricRecorder;
import com.google.android.libraries.navigation.internal.network.DefaultRequestOptionsFactory;
import com.google.android.libraries.navigation.internal.network.RequestDispatcher;
import com.google.android.libraries.navigation.internal.network.RequestExecutorFactory;
import com.google.android.libraries.navigation.internal.offline.OfflineResponderFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffJobCancellerFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffJobCoordinatorFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffJobRunnerFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffJobStatusFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffTaskHandlersFactory;
import com.google.android.libraries.navigation.internal.params.ClientParametersFactory;
import com.google.android.libraries.navigation.internal.params.UploadParametersFactory;
import com.google.android.libraries.navigation.internal.periodic.PeriodicJobCancellerFactory;
import com.google.android.libraries.navigation.internal.periodic.PeriodicJobFactory;
import com.google.android.libraries.navigation.internal.periodic.PeriodicJobRunnerFactory;
import com.google.android.libraries.navigation.internal.periodic.PeriodicTaskHandlersFactory;
import com.google.android.libraries.navigation.internal.persistence.PersistentStore;
import com.google.android.libraries.navigation.internal.prefetch.PrefetchTransportFactory;
import com.google.android.libraries.navigation.internal.protos.ClientProperties;
import com.google.android.libraries.navigation.internal.requests.RequestBuilderFactory;
import com.google.android.libraries.navigation.internal.requests.RequestCacheFactory;
import com.google.android.libraries.navigation.internal.requests.RequestCreatorFactory;
import com.google.android.libraries.navigation.internal.requests.RequestPriorityFactory;
import com.google.android.libraries.navigation.internal.requests.RequestQueue;
import com.google.android.libraries.navigation.internal.requests.RequestRetrierFactory;
import com.google.android.libraries.navigation.internal.requests.RequestRouterAdapterFactory;
import com.google.android.libraries.navigation.internal.requests.RequestRouterFactory;
import com.google.android.libraries.navigation.internal.requests.RequestSenderFactory;
import com.google.android.libraries.navigation.internal.retry.RetryPolicy;
import com.google.android.libraries.navigation.internal.retry.RetryState;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.rpc.RpcClient;
import com.google.android.libraries.navigation.internal.rpc.RpcClientFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcContext;
import com.google.android.libraries.navigation.internal.rpc.RpcDispatcherFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcEnvironment;
import com.google.android.libraries.navigation.internal.rpc.RpcEnvironmentFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcStatsFactory;
import com.google.android.libraries.navigation.internal.scheduler.BackendSelectorFactory;
import com.google.android.libraries.navigation.internal.scheduler.OneOffTagFactory;
import com.google.android.libraries.navigation.internal.scheduler.PeriodicIntervalFactory;
import com.google.android.libraries.navigation.internal.scheduler.PeriodicTagFactory;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerApiFactory;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerCoreFactory;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerFactory;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerOptions;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerSettings;
import com.google.android.libraries.navigation.internal.scheduler.TaskInterceptorsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.AlarmFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.AlarmRetryFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.AlarmWindowFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.BackendFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.JobDispatcherFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.JobSchedulerFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.JobServiceFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.OneOffFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.PeriodicFlagsFactory;
import com.google.android.libraries.navigation.internal.service.BackgroundServiceFactory;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.storage.JobStore;
import com.google.android.libraries.navigation.internal.streaming.StreamDefaultsFactory;
import com.google.android.libraries.navigation.internal.streaming.StreamDispatcherFactory;
import com.google.android.libraries.navigation.internal.streaming.StreamTransportFactory;
import com.google.android.libraries.navigation.internal.tasks.TaskClock;
import com.google.android.libraries.navigation.internal.tasks.TaskHandler;
import com.google.android.libraries.navigation.internal.tasks.TaskObserver;
import com.google.android.libraries.navigation.internal.threading.ThreadPool;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.tracing.TracerAdapterFactory;
import com.google.android.libraries.navigation.internal.transport.TransportRegistryFactory;
import com.google.android.libraries.navigation.internal.transport.UnaryTransportFactory;
import com.google.android.libraries.navigation.internal.uploads.ResumableUploadTransportFactory;
import com.google.android.libraries.navigation.internal.uploads.UploadPathFactory;
import com.google.android.libraries.navigation.internal.uploads.UploadTransportFactory;
import com.google.android.libraries.navigation.internal.util.Clock;
import com.google.android.libraries.navigation.internal.wakelock.WakeLockManager;
import java.util.Set;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

/**
 * Holds the providers that make up this environment's object graph. A factory receives the
 * provider objects stored in the fields at the moment it is built. A field that is still null at
 * that point reaches the factory as null, so every field must be assigned before the first factory
 * that takes it.
 */
final class EnvironmentComponent2 implements Environment2 {
    private a_2<AccountStore> accountStoreProvider;
    private a_2<EventBus> eventBusProvider;
    /**
     * One of three separate bf_2 executors. The scheduler executor goes to the scheduler, the
     * network executor to the transports, and this one to the RPC, stream and batch dispatchers.
     */
    private a_2<bf_2> backgroundExecutorProvider;
    private a_2<InstallationIdentity> installationIdentityProvider;
    private a_2<RequestQueue> requestQueueProvider;
    private a_2<ClientProperties> clientPropertiesProvider;
    private a_2<RetryPolicy<RetryState>> retryPolicyProvider;
    private a_2<PersistentStore> persistentStoreProvider;
    private a_2<EnvironmentInfo> environmentInfoProvider;
    private a_2<RpcContext> rpcContextProvider;
    private a_2<CronetEngine> cronetEngineProvider;
    private a_2 cronetBuilderProvider;
    private a_2<CronetEngine> fallbackCronetEngineProvider;
    private a_2<bf_2> networkExecutorProvider;
    private a_2<RpcChannel> rpcChannelProvider;
    private a_2<ClientSettings> clientSettingsProvider;
    public a_2<Application> applicationProvider;
    private a_2<TaskClock> taskClockProvider;
    private a_2<Set<TaskHandler>> baseTaskHandlersProvider;
    private a_2<ClientConfig> clientConfigProvider;
    /**
     * Handed to HandlerLookupFactory together with defaultHandlerRegistryProvider, so handler
     * lookup receives both the optional registry and the default one.
     */
    private a_2<as_2<a_2<HandlerRegistry>>> optionalHandlerRegistryProvider;
    private a_2<MetricRecorder> metricRecorderProvider;
    private a_2<bf_2> schedulerExecutorProvider;
    private a_2<SchedulerSettings> schedulerSettingsProvider;
    private a_2<as_2<Tracer>> optionalTracerProvider;
    private a_2<ServerConfig> serverConfigProvider;
    private a_2<as_2<TaskObserver>> optionalTaskObserverProvider;
    private a_2<Boolean> schedulingEnabledProvider;
    private a_2<SchedulerOptions> schedulerOptionsProvider;
    private a_2<Executor> executorProvider;
    /**
     * Only the job scheduler and the job rescheduler receive this clock. The background service,
     * connectivity, request and transport factories receive clockProvider instead.
     */
    private a_2<Clock> schedulerClockProvider;
    public a_2<Clock> clockProvider;
    private a_2<WakeLockManager> wakeLockManagerProvider;
    private a_2<JobStore> jobStoreProvider;
    private a_2 jobServiceProvider;
    private a_2<Set<TaskHandler>> extraTaskHandlersProvider;
    private a_2<ConstraintChecker> constraintCheckerProvider;
    private a_2 jobListenerProvider;
    private a_2 defaultHandlerRegistryProvider;

    // Builds the task scheduling providers, then the network transports that depend on them.
    private final void initializeSchedulingAndTransport(String clientName) {
        periodicIntervalProvider = PeriodicIntervalFactory.create(periodicScheduleProvider);
        periodicTagProvider = PeriodicTagFactory.create(periodicJobSpecProvider);
        a_2 periodicFlags = periodicFlagsProvider = m_2.a(PeriodicFlagsFactory.create((a_2) applicationProvider));
        // The periodic runner runs on schedulerExecutorProvider. The one-off runner built below
        // runs on executorProvider, so the two job kinds do not share an executor.
        a_2 periodicJobRunner = periodicJobRunnerProvider = d_2.b(PeriodicJobRunnerFactory.create(taskClockProvider,
                schedulerExecutorProvider, periodicIntervalProvider, periodicTagProvider, periodicFlags, wakeLockManagerProvider));
        periodicJobProvider = PeriodicJobFactory.create(periodicJobSpecProvider, periodicScheduleProvider, periodicJobRunner);
        oneOffTagProvider = OneOffTagFactory.create(oneOffJobSpecProvider);
        a_2 oneOffFlags = oneOffFlagsProvider = m_2.a(OneOffFlagsFactory.create((a_2) applicationProvider));
        // oneOffJobRunnerProvider is assigned inside this expression, and the handler, canceller
        // and status factories further down read it. This line has to stay ahead of them.
        a_2 oneOffJobCoordinator = oneOffJobCoordinatorProvider = d_2.b(OneOffJobCoordinatorFactory.create(oneOffJobRunnerProvider = d_2.b(OneOffJobRunnerFactory.create(taskClockProvider,
                executorProvider, oneOffTagProvider, optionalTaskObserverProvider, oneOffFlags, wakeLockManagerProvider)), periodicJobProvider));
        oneOffTaskHandlersProvider = OneOffTaskHandlersFactory.create(oneOffJobSpecProvider, periodicJobSpecProvider, periodicJobProvider, oneOffJobRunnerProvider, oneOffJobCoordinator);
        periodicTaskHandlersProvider = PeriodicTaskHandlersFactory.create(periodicJobSpecProvider, periodicScheduleProvider, periodicJobRunnerProvider);
        // The backend config is built from the client and server configs. It is wrapped as an
        // optional because BackendSelectorFactory takes it in that form.
        optionalBackendConfigProvider = OptionalProviderWrapper.of(backendConfigProvider = BackendConfigFactory.create(clientConfigProvider, serverConfigProvider));
        a_2 backendFlags = backendFlagsProvider = m_2.a(BackendFlagsFactory.create((a_2) applicationProvider));
        // The job dispatcher, the job service scheduler and the job scheduler all receive this one
        // backend selector.
        backendSelectorProvider = BackendSelectorFactory.create(optionalBackendConfigProvider, backendFlags);
        a_2 jobDispatcherFlags = jobDispatcherFlagsProvider = m_2.a(JobDispatcherFlagsFactory.create((a_2) applicationProvider));
        jobDispatcherProvider = d_2.b(JobDispatcherFactory.create(metricRecorderProvider,
                schedulerExecutorProvider, executorProvider, backendSelectorProvider, jobDispatcherFlags));
        a_2 jobServiceFlags = jobServiceFlagsProvider = m_2.a(JobServiceFlagsFactory.create((a_2) applicationProvider));
        // schedulingEnabledProvider is passed only to the job service scheduler in this method.
        jobServiceSchedulerProvider = d_2.b(JobServiceSchedulerFactory.create(backendSelectorProvider,
                (a_2) applicationProvider, schedulingEnabledProvider, jobServiceFlags, jobStoreProvider));
        a_2 jobSchedulerFlags = jobSchedulerFlagsProvider = m_2.a(JobSchedulerFlagsFactory.create((a_2) applicationProvider));
        // This single instance fills every unset optional slot in the method: the job and alarm
        // callbacks, the alarm intent, task interceptors, the listener override, the request
        // signer, the request builder's last argument, the RPC interceptor and the unary
        // transport's last argument.
        a_2 absent = AbsentOptional.PROVIDER;
        jobCallbackProvider = absent;
        // jobSchedulerProvider must be assigned here, before the task handler set, the job
        // rescheduler, the listener set and the scheduler core read it.
        this.jobSchedulerProvider = d_2.b(JobSchedulerFactory.create(taskClockProvider,
                schedulerClockProvider, (a_2) applicationProvider, jobDispatcherProvider, schedulerExecutorProvider, backendSelectorProvider, jobServiceSchedulerProvider, schedulerSettingsProvider, jobSchedulerFlags, executorProvider, absent));
        alarmCallbackProvider = absent;
        alarmIntentProvider = AlarmIntentFactory.create(absent);
        a_2 alarmFlags = alarmFlagsProvider = m_2.a(AlarmFlagsFactory.create((a_2) applicationProvider));
        alarmSchedulerProvider = d_2.b(AlarmSchedulerFactory.create(taskClockProvider,
                schedulerExecutorProvider, executorProvider, alarmIntentProvider, alarmFlags));
        alarmWindowFlagsProvider = m_2.a(AlarmWindowFlagsFactory.create((a_2) applicationProvider));
        a_2 alarmRetryFlags = alarmRetryFlagsProvider = m_2.a(AlarmRetryFlagsFactory.create((a_2) applicationProvider));
        alarmTaskHandlerProvider = AlarmTaskHandlerFactory.create(metricRecorderProvider, alarmSchedulerProvider, alarmWindowFlagsProvider, alarmRetryFlags);
        // The arguments 2 and 9 equal the number of .b calls (the job scheduler and the alarm task
        // handler) and .a calls (the nine handler sets) that follow. Adding or removing a
        // contributor changes one of these counts. Every contributor must already be built at this
        // point, including the one-off and periodic handlers from above.
        this.taskHandlersProvider = l_2.a(2, 9).a(baseTaskHandlersProvider).a(syncTaskHandlersProvider).a(uploadTaskHandlersProvider).a(extraTaskHandlersProvider).a(downloadTaskHandlersProvider).a(cleanupTaskHandlersProvider)
                .a(refreshTaskHandlersProvider).a(oneOffTaskHandlersProvider).a(periodicTaskHandlersProvider).b(this.jobSchedulerProvider).b(alarmTaskHandlerProvider).a();
        this.handlerLookupProvider = HandlerLookupFactory.create(optionalHandlerRegistryProvider, defaultHandlerRegistryProvider);
        this.taskLoggerProvider = TaskLoggerFactory.create(logSinkProvider, logFormatterProvider);
        taskInterceptorProvider = absent;
        // TaskInterceptorsFactory gets the shared absent provider, so no task interceptor is
        // supplied here.
        jobReschedulerProvider = d_2.b(JobReschedulerFactory.create(taskInterceptorsProvider = TaskInterceptorsFactory.create(absent),
                executorProvider, this.jobSchedulerProvider, schedulerClockProvider));
        cleanupTaskProvider = CleanupTaskFactory.create(cleanupPolicyProvider);
        oneOffJobCancellerProvider = OneOffJobCancellerFactory.create(oneOffJobSpecProvider, periodicJobProvider, oneOffJobCoordinatorProvider, oneOffJobRunnerProvider);
        periodicJobCancellerProvider = PeriodicJobCancellerFactory.create(periodicJobSpecProvider, periodicScheduleProvider, periodicJobRunnerProvider);
        oneOffJobStatusProvider = OneOffJobStatusFactory.create(oneOffJobSpecProvider, periodicJobProvider, oneOffJobCoordinatorProvider, oneOffJobRunnerProvider);
        optionalJobServiceProvider = OptionalProviderWrapper.of(this.jobServiceProvider);
        listenerOverrideProvider = absent;
        a_2 optionalJobScheduler = optionalJobSchedulerProvider = OptionalProviderWrapper.of(this.jobSchedulerProvider);
        ListenerSetFactory listenerSet;
        listenerSetProvider = listenerSet = ListenerSetFactory.create(optionalJobServiceProvider, listenerOverrideProvider, optionalJobScheduler);
        // These locals copy the fields that are passed on below. None of these fields is
        // reassigned later in the method, so each local and its field name the same object.
        a_2<bf_2> schedulerExecutor = schedulerExecutorProvider;
        a_2<SchedulerSettings> schedulerSettings = schedulerSettingsProvider;
        a_2<Set<TaskHandler>> taskHandlers = this.taskHandlersProvider;
        g_2 emptySet = l_2.a;
        a_2<ConstraintChecker> constraintChecker = this.constraintCheckerProvider;
        a_2<HandlerLookup> handlerLookup = this.handlerLookupProvider;
        a_2 jobService = this.jobServiceProvider;
        a_2<TaskLogger> taskLogger = this.taskLoggerProvider;
        a_2 jobScheduler = this.jobSchedulerProvider;
        // The same jobScheduler provider fills three separate parameters of SchedulerCoreFactory.
        // The core, the scheduler and the scheduler API are nested, so each is created from the
        // one built inside it.
        a_2 schedulerApi = schedulerApiProvider = d_2.b(SchedulerApiFactory.create(schedulerProvider = d_2.b(SchedulerFactory.create(schedulerCoreProvider = SchedulerCoreFactory.create(schedulerExecutor,
                schedulerSettings, taskHandlers, emptySet, constraintChecker, handlerLookup, jobService, taskLogger, jobScheduler, jobScheduler, jobReschedulerProvider, jobScheduler, jobListenerProvider, cleanupTaskProvider, oneOffJobCancellerProvider, periodicJobCancellerProvider, oneOffJobStatusProvider, alarmTaskHandlerProvider, jobCallbackProvider,
                (a_2) listenerSet), schedulerOptionsProvider))));
        // The background service depends on the scheduler API. The Cronet engine built next
        // depends on the background service, which ties every network transport below to the
        // scheduling graph built above.
        a_2 optionalBackgroundService = optionalBackgroundServiceProvider = OptionalInstanceWrapper.of(backgroundServiceProvider = d_2.b(backgroundServiceFactoryProvider = BackgroundServiceFactory.create(applicationProvider,
                schedulerApi, clientConfigProvider, clientPropertiesProvider, clockProvider)));
        // cronetEngineProvider is handed to e_2.a together with the engine factory. The field is
        // not reassigned afterwards, so the request executor and the unary, stream, upload,
        // download and resumable upload transports all receive this same provider object.
        e_2.a(this.cronetEngineProvider,
                d_2.b(CronetEngineFactory.create(cronetBuilderProvider,
                clientSettingsProvider, fallbackCronetEngineProvider, optionalBackgroundService)));
        requestExecutorProvider = RequestExecutorFactory.create(this.cronetEngineProvider,
                DefaultRequestOptionsFactory.INSTANCE);
        // A new e_2 that is passed on without being filled in this method. The request router
        // below receives it as its response handler.
        responseHandlerProvider = new e_2<>();
        // One account delegate instance is given both to the token source here and to the account
        // source at the account-name step. Token lookup and account-name lookup therefore share
        // it.
        authTokenProvider = AuthTokenFactory.create(tokenSourceProvider = TokenSourceFactory.create(accountDelegateProvider = new e_2(),
                accountStoreProvider));
        // ConnectivityMonitorFactory.create stores its result in the field, and the cast keeps a
        // typed local for the connectivity state. The monitor, the request creator, the request
        // sender, the retrier, the response cache, the identity header, the RPC client and the
        // transports share the same threadPoolProvider.
        ConnectivityMonitorFactory connectivityMonitor = (ConnectivityMonitorFactory) (connectivityMonitorProvider = ConnectivityMonitorFactory.create(clockProvider,
                (a_2) networkStateProvider,
                (a_2) this.threadPoolProvider));
        ConnectivityStateFactory connectivityState = (ConnectivityStateFactory) (connectivityStateProvider = ConnectivityStateFactory.create(apiContextProvider,
                (a_2) connectivityMonitor));
        // The connectivity checker is passed to both the request builder and the RPC client.
        connectivityCheckerProvider = d_2.b(ConnectivityCheckerFactory.create((a_2) applicationProvider,
                (a_2) connectivityState,
                (a_2) networkStateProvider, clientConfigProvider));
        a_2 deviceInfoSource = deviceInfoSourceProvider = m_2.a(DeviceInfoSourceFactory.INSTANCE);
        a_2 deviceInfo = deviceInfoProvider = m_2.a(DeviceInfoFactory.create((a_2) applicationProvider,
                deviceInfoSource));
        // No request signer is supplied. The request builder also receives the shared absent
        // provider as its last argument.
        requestSignerProvider = absent;
        requestBuilderProvider = RequestBuilderFactory.create((a_2) applicationProvider,
                apiContextProvider, (a_2) connectivityCheckerProvider, deviceInfo, absent);
        requestCacheProvider = d_2.b(RequestCacheFactory.create((a_2) applicationProvider));
        accountNameProvider = AccountNameFactory.create(accountSourceProvider = AccountSourceFactory.create(accountDelegateProvider,
                accountStoreProvider));
        // One request manager instance is passed to the request creator here and, through
        // requestManagerProvider, to the request sender. Both work against the same manager.
        e_2 requestManager = (e_2) (requestManagerProvider = new e_2<>());
        requestCreatorProvider = d_2.b(RequestCreatorFactory.create((a_2) applicationProvider,
                apiContextProvider, authTokenProvider, (a_2) this.threadPoolProvider,
                (a_2) requestBuilderProvider, requestCacheProvider, accountNameProvider, requestManager));
        // The response cache created here is also passed to the RPC client further down, so cached
        // reads and RPC calls use one cache.
        CachedResponseReaderFactory cachedResponseReader = (CachedResponseReaderFactory) (cachedResponseReaderProvider = CachedResponseReaderFactory.create(responseCacheProvider = d_2.b(ResponseCacheFactory.create((a_2) this.threadPoolProvider))));
        requestSenderProvider = d_2.b(RequestSenderFactory.create(requestCreatorProvider,
                (a_2) applicationProvider, networkStateProvider, clockProvider,
                (a_2) this.threadPoolProvider, persistentStoreProvider, requestManagerProvider, eventBusProvider, cachedResponseReader));
        // The retrier takes the same auth token and request builder providers as the creator, and
        // is passed only into the request router.
        RequestRetrierFactory requestRetrier = (RequestRetrierFactory) (requestRetrierProvider = RequestRetrierFactory.create((a_2) applicationProvider,
                clockProvider, authTokenProvider, (a_2) requestBuilderProvider,
                (a_2) this.threadPoolProvider,
                (a_2) networkStateProvider));
        // The RPC, stream and batch dispatchers all receive this one router adapter and the same
        // retryPolicyProvider.
        RequestRouterAdapterFactory requestRouterAdapter = (RequestRouterAdapterFactory) (requestRouterAdapterProvider = RequestRouterAdapterFactory.create(requestRouterProvider = d_2.b(RequestRouterFactory.create(apiContextProvider,
                requestQueueProvider, responseHandlerProvider, requestSenderProvider, eventBusProvider, requestRetrier))));
        this.rpcDispatcherProvider = d_2.b(RpcDispatcherFactory.create(rpcChannelProvider,
                (a_2) requestExecutorProvider,
                (a_2) requestEncoderProvider, apiContextProvider, requestRouterAdapter, retryPolicyProvider,
                (a_2) backgroundExecutorProvider));
        this.rpcEnvironmentProvider = m_2.a(RpcEnvironmentFactory.create(applicationProvider,
                deviceInfoProvider));
        deviceIdProvider = m_2.a(DeviceIdFactory.INSTANCE);
        // clientName reaches the graph only through this provider, which the RPC client receives.
        clientNameProvider = f.a(clientName);
        // Client parameters, request priority and upload parameters are all built from the same
        // parametersProvider.
        clientParametersProvider = ClientParametersFactory.create(parametersProvider);
        headerDefaultsProvider = d_2.b(HeaderDefaultsFactory.INSTANCE);
        identityHeaderProvider = d_2.b(IdentityHeaderFactory.create((a_2) installationIdentityProvider,
                this.threadPoolProvider));
        TracerAdapterFactory tracerAdapter = (TracerAdapterFactory) (tracerAdapterProvider = TracerAdapterFactory.create(optionalTracerProvider));
        this.rpcClientProvider = d_2.b(RpcClientFactory.create(applicationProvider,
                apiContextProvider, (a_2) connectivityCheckerProvider, deviceInfoProvider, deviceIdProvider, environmentInfoProvider, clientNameProvider, clientParametersProvider, headerDefaultsProvider,
                (a_2) identityHeaderProvider, clientSettingsProvider, tracerAdapter, userAgentProvider, responseCacheProvider,
                (a_2) this.threadPoolProvider));
        // The stats provider is shared by the unary transport (through this local) and the stream
        // transport (through rpcStatsProvider).
        a_2 rpcStats = rpcStatsProvider = d_2.b(RpcStatsFactory.create(applicationProvider,
                deviceInfoProvider));
        rpcInterceptorProvider = absent;
        a_2<RequestDispatcher> rpcDispatcher = this.rpcDispatcherProvider;
        a_2<RpcEnvironment> rpcEnvironment = this.rpcEnvironmentProvider;
        a_2<CronetEngine> cronetEngine = this.cronetEngineProvider;
        a_2<RpcClient> rpcClient = this.rpcClientProvider;
        a_2<RpcContext> rpcContext = this.rpcContextProvider;
        a_2<Clock> clock = clockProvider;
        a_2<ThreadPool> threadPool = this.threadPoolProvider;
        // threadPool fills two separate parameters of UnaryTransportFactory. The stream transport
        // below does the same with its own thread pool local.
        unaryTransportProvider = UnaryTransportFactory.create(rpcDispatcher, rpcEnvironment, cronetEngine, rpcClient,
                (a_2) rpcContext, clock,
                (a_2) threadPool,
                (a_2) threadPool, clientConfigProvider,
                (a_2) networkExecutorProvider, rpcStats, absent);
        // The stream dispatcher receives the priority through this local, and the stream transport
        // through requestPriorityProvider. Both name the same object.
        RequestPriorityFactory requestPriority = (RequestPriorityFactory) (requestPriorityProvider = RequestPriorityFactory.create(parametersProvider));
        a_2 streamDispatcher = streamDispatcherProvider = d_2.b(StreamDispatcherFactory.create(StreamDefaultsFactory.INSTANCE,
                (a_2) requestExecutorProvider,
                (a_2) requestEncoderProvider, apiContextProvider, requestRouterAdapterProvider, requestPriority, retryPolicyProvider,
                (a_2) backgroundExecutorProvider));
        a_2<CronetEngine> streamCronetEngine = this.cronetEngineProvider;
        a_2<RpcContext> streamRpcContext = this.rpcContextProvider;
        a_2<Clock> streamClock = clockProvider;
        a_2<ThreadPool> streamThreadPool = this.threadPoolProvider;
        streamTransportProvider = StreamTransportFactory.create(streamDispatcher, streamCronetEngine,
                (a_2) streamRpcContext, streamClock,
                (a_2) streamThreadPool,
                (a_2) streamThreadPool,
                (a_2) networkExecutorProvider, requestPriorityProvider, rpcStatsProvider, userAgentProvider, rpcInterceptorProvider);
        // The batch policy and the batch sizer are built from separate defaults providers.
        batchPolicyProvider = BatchPolicyFactory.create((a_2) BatchPolicyDefaultsFactory.INSTANCE);
        BatchSizerFactory batchSizer = (BatchSizerFactory) (batchSizerProvider = BatchSizerFactory.create(BatchSizerDefaultsFactory.INSTANCE));
        a_2 batchDispatcher = batchDispatcherProvider = d_2.b(BatchDispatcherFactory.create((a_2) requestExecutorProvider,
                BatchChannelFactory.INSTANCE,
                (a_2) requestEncoderProvider, apiContextProvider, batchSizer, requestRouterAdapterProvider, retryPolicyProvider,
                (a_2) backgroundExecutorProvider));
        batchTransportProvider = BatchTransportFactory.create(batchPolicyProvider, batchDispatcher, clientConfigProvider,
                (a_2) this.threadPoolProvider);
        // The fallback transport is built only on OfflineResponderFactory. It takes no Cronet
        // engine or executor.
        fallbackTransportProvider = d_2.b(FallbackTransportFactory.create(OfflineResponderFactory.INSTANCE));
        uploadPathProvider = UploadPathFactory.create((a_2) applicationProvider);
        UploadParametersFactory uploadParameters = (UploadParametersFactory) (uploadParametersProvider = UploadParametersFactory.create(parametersProvider));
        uploadTransportProvider = UploadTransportFactory.create(this.cronetEngineProvider, clockProvider,
                (a_2) networkExecutorProvider, uploadPathProvider, uploadParameters,
                (a_2) applicationProvider);
        downloadTransportProvider = DownloadTransportFactory.create(this.cronetEngineProvider,
                (a_2) networkExecutorProvider);
        // Resumable uploads get the Cronet engine, the clock and the network executor, but no
        // upload path or upload parameters.
        ResumableUploadTransportFactory resumableUploadTransport = (ResumableUploadTransportFactory) (resumableUploadTransportProvider = ResumableUploadTransportFactory.create(this.cronetEngineProvider,
                clockProvider, (a_2) networkExecutorProvider));
        // The registry collects the unary, stream, batch, fallback, upload, download and resumable
        // upload transports, with unary and stream channel factories between them.
        transportRegistryProvider = d_2.b(TransportRegistryFactory.create(unaryTransportProvider,
                UnaryChannelFactory.INSTANCE,
                StreamChannelFactory.INSTANCE, streamTransportProvider,
                (a_2) batchTransportProvider, fallbackTransportProvider, uploadTransportProvider, downloadTransportProvider, resumableUploadTransport));
        // The prefetch transport is built after the registry and is not part of it. It reuses the
        // RPC dispatcher and the stream dispatcher built above.
        prefetchTransportProvider = d_2.b(PrefetchTransportFactory.create(this.rpcDispatcherProvider,
                PrefetchChannelFactory.INSTANCE, streamDispatcherProvider));
    }
}
