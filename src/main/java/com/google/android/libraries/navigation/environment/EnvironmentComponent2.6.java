package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.navigation.internal.events.AccessibilityStateFactory;
import com.google.android.libraries.navigation.internal.account.Account;
import com.google.android.libraries.navigation.internal.account.AccountFactory;
import com.google.android.libraries.navigation.internal.address.AddressProvider;
import com.google.android.libraries.navigation.internal.ip.AddressProviderFactory;
import com.google.android.libraries.navigation.internal.api.Client;
import com.google.android.libraries.navigation.internal.base.Maybe;
import com.google.android.libraries.navigation.internal.caching.CacheHolderFactory;
import com.google.android.libraries.navigation.internal.capabilities.ActivityMessageFactory;
import com.google.android.libraries.navigation.internal.capabilities.CapabilityConfigFactory;
import com.google.android.libraries.navigation.internal.capabilities.HolderUValueProvider;
import com.google.android.libraries.navigation.internal.capabilities.LabelMessageFactory;
import com.google.android.libraries.navigation.internal.capabilities.ProtoSupplier;
import com.google.android.libraries.navigation.internal.capabilities.StatusMessageFactory;
import com.google.android.libraries.navigation.internal.capabilities.TileRequestResultProvider;
import com.google.android.libraries.navigation.internal.capabilities.TileRequestSourceProvider;
import com.google.android.libraries.navigation.internal.client.ClientFactory;
import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.client.ClientSettingsFactory;
import com.google.android.libraries.navigation.internal.client.FeatureConfig;
import com.google.android.libraries.navigation.internal.clientconfig.Cache;
import com.google.android.libraries.navigation.internal.clientconfig.CacheFactory;
import com.google.android.libraries.navigation.internal.clientconfig.DispatcherFactory;
import com.google.android.libraries.navigation.internal.clientconfig.DispatcherHolder;
import com.google.android.libraries.navigation.internal.clientconfig.DispatcherHolderFactory;
import com.google.android.libraries.navigation.internal.clientconfig.HostingFactory;
import com.google.android.libraries.navigation.internal.clientconfig.ResultHolder;
import com.google.android.libraries.navigation.internal.clientconfig.ResultHolderSupplierModule;
import com.google.android.libraries.navigation.internal.clientconfig.ResultTask;
import com.google.android.libraries.navigation.internal.clientlisteners.ClientListenerFactory;
import com.google.android.libraries.navigation.internal.concurrent.LightweightExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigFactory;
import com.google.android.libraries.navigation.internal.configdata.Config;
import com.google.android.libraries.navigation.internal.connectivity.Connection;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionFactory;
import com.google.android.libraries.navigation.internal.connectivity.Hardware;
import com.google.android.libraries.navigation.internal.connectivity.HardwareFactory;
import com.google.android.libraries.navigation.internal.connectivity.RttListenerProvider;
import com.google.android.libraries.navigation.internal.connectivity.Session;
import com.google.android.libraries.navigation.internal.connectivity.SessionFactory;
import com.google.android.libraries.navigation.internal.cronet.CronetEngineHolderFactory;
import com.google.android.libraries.navigation.internal.cronet.CronetHintsFactory;
import com.google.android.libraries.navigation.internal.cronet.InterceptorSetFactory;
import com.google.android.libraries.navigation.internal.cronet.QuicConfiguratorFactory;
import com.google.android.libraries.navigation.internal.cronet.QuicOptionsFactory;
import com.google.android.libraries.navigation.internal.cronet.RetryPolicyFactory;
import com.google.android.libraries.navigation.internal.cronet.SessionPolicyFactory;
import com.google.android.libraries.navigation.internal.cronet.StaleDnsConfiguratorFactory;
import com.google.android.libraries.navigation.internal.cronet.StaleDnsOptionsFactory;
import com.google.android.libraries.navigation.internal.databinding.BindingsServiceFactory;
import com.google.android.libraries.navigation.internal.databinding.DataBindingsFactory;
import com.google.android.libraries.navigation.internal.databinding.UntypedBindingsFactory;
import com.google.android.libraries.navigation.internal.navlist.DelegateProvider;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.InstanceFactory;
import com.google.android.libraries.navigation.internal.navlist.MapProviderFactory;
import com.google.android.libraries.navigation.internal.navlist.Providers;
import com.google.android.libraries.navigation.internal.navlist.ScopedProviders;
import com.google.android.libraries.navigation.internal.navlist.SetProviderFactory;
import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.dispatch.ResultSource;
import com.google.android.libraries.navigation.internal.dispatch.TileRequest;
import com.google.android.libraries.navigation.internal.environmentdata.EnvironmentInfo;
import com.google.android.libraries.navigation.internal.executors.QuinaryConfig;
import com.google.android.libraries.navigation.internal.executors.ThreadPoolConfig;
import com.google.android.libraries.navigation.internal.flags.FlagFactory;
import com.google.android.libraries.navigation.internal.handlers.BackgroundHandlerFactory;
import com.google.android.libraries.navigation.internal.handlers.RequestContextFactory;
import com.google.android.libraries.navigation.internal.provider.ProviderHolder;
import com.google.android.libraries.navigation.internal.hub.EventHub;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.oe.InterceptorFactory;
import com.google.android.libraries.navigation.internal.interceptors.CronetEngineFactory;
import com.google.android.libraries.navigation.internal.interceptors.DefaultInterceptors;
import com.google.android.libraries.navigation.internal.interceptors.ExperimentalCronetEngineFactory;
import com.google.android.libraries.navigation.internal.interceptors.RequestInterceptor;
import com.google.android.libraries.navigation.internal.listenercache.ListenerCacheFactory;
import com.google.android.libraries.navigation.internal.listeners.ListenerFactory;
import com.google.android.libraries.navigation.internal.logging2.ListenerFactoryHolder;
import com.google.android.libraries.navigation.internal.logging2.ModuleFactory;
import com.google.android.libraries.navigation.internal.logging2.ServiceFactory;
import com.google.android.libraries.navigation.internal.location.LocationProviderFactory;
import com.google.android.libraries.navigation.internal.location.PolicyConfig;
import com.google.android.libraries.navigation.internal.location.PolicyConfigFactory;
import com.google.android.libraries.navigation.internal.location.Sois;
import com.google.android.libraries.navigation.internal.location.SoisFactory;
import com.google.android.libraries.navigation.internal.visualelements.VeLoggerFactory;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;
import com.google.android.libraries.navigation.internal.messages6.ActivityMessage;
import com.google.android.libraries.navigation.internal.messages6.LabelMessage;
import com.google.android.libraries.navigation.internal.messages6.StatusMessage;
import com.google.android.libraries.navigation.internal.modules.Module;
import com.google.android.libraries.navigation.internal.cronet.CronetBuilderFactory;
import com.google.android.libraries.navigation.internal.cronet.CronetEngineSupplier;
import com.google.android.libraries.navigation.internal.connectivity2.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.connectivity2.ConnectivityMonitorProvider;
import com.google.android.libraries.navigation.internal.clientinfo2.LatencyPopulatorFactory;
import com.google.android.libraries.navigation.internal.clientinfo2.SettingsAccountTypePopulatorFactory;
import com.google.android.libraries.navigation.internal.prefs.PreferencesFactory;
import com.google.android.libraries.navigation.internal.registry.ListenerRegistry;
import com.google.android.libraries.navigation.internal.requests.CronetExecutorFactory;
import com.google.android.libraries.navigation.internal.requests.DataKeyFactory;
import com.google.android.libraries.navigation.internal.requests.RequestContextSupplierFactory;
import com.google.android.libraries.navigation.internal.requests.RequestExecutorFactory;
import com.google.android.libraries.navigation.internal.requests.SettingsFactory;
import com.google.android.libraries.navigation.internal.routing.Router;
import com.google.android.libraries.navigation.internal.util.RouterFactory;
import com.google.android.libraries.navigation.internal.runtime.RuntimeContextFactory;
import com.google.android.libraries.navigation.internal.scheduling2.SchedulerProvider;
import com.google.android.libraries.navigation.internal.stats.StatsFactory;
import com.google.android.libraries.navigation.internal.stats.StatsReporterFactory;
import com.google.android.libraries.navigation.internal.stats.StatsServiceFactory;
import com.google.android.libraries.navigation.internal.metrics2.TelemetryModule;
import com.google.android.libraries.navigation.internal.executors.BackgroundThreadpoolFactory;
import com.google.android.libraries.navigation.internal.executors.ContextBoundProvider;
import com.google.android.libraries.navigation.internal.executors.LightweightThreadpoolFactory;
import com.google.android.libraries.navigation.internal.executors.MemoryMonitorExecutorFactory;
import com.google.android.libraries.navigation.internal.executors.PrimaryConfigProvider;
import com.google.android.libraries.navigation.internal.executors.QuinaryConfigProvider;
import com.google.android.libraries.navigation.internal.threading.SecondaryExecutorFactory;
import com.google.android.libraries.navigation.internal.visualelements.VisualElementsFactory;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.chromium.net.CronetEngine;
import org.chromium.net.NetworkQualityRttListener;

/**
 * Holds the providers for the environment graph, which are assigned in wireBindings. Several
 * fields share one provider object; for example, every absent-value field points at the same
 * AbsentValueProvider instance.
 */
final class EnvironmentComponent2 implements Environment2 {
  private Provider2<ThreadPoolConfig> threadPoolConfigProvider;
  private Provider2<ClientSettings> clientSettingsProvider;
  private Provider2<Client> clientProvider;
  private Provider2<ResultHolder> resultHolderProvider;
  private Provider2<ScheduledExecutorService> scheduledExecutor;
  private Provider2<ListenerRegistry> listenerRegistryProvider;
  private Provider2<LightweightExecutor> lightweightExecutorProvider;
  private Provider2 hostingProvider;
  private Provider2<Config> configProvider;
  private Provider2<Router> routerProvider;
  private Provider2<Cache> cacheProvider;
  /**
   * Despite its name, this holds a QuinaryConfig provider taken from
   * QuinaryConfigProvider.INSTANCE.
   */
  private Provider2<QuinaryConfig> authProvider;
  private Provider2<EventHub> eventHubProvider;
  private Provider2<StatusMessage> statusMessageProvider;
  private ResultTask<TileRequest> tileRequestTask;
  private Provider2<DispatcherHolder> dispatcherHolderProvider;
  private Provider2<Dispatcher<TileRequest>> dispatcherProvider;
  private Provider2<Account> accountProvider;
  private Provider2<Maybe<EnvironmentInfo>> absentEnvironmentProvider;
  private Provider2<ListenerFactory> listenerFactoryProvider;
  private Provider2<ActivityMessage> activityMessageProvider;
  /**
   * Despite its name, this holds the LabelMessage provider built by LabelMessageFactory.
   */
  private Provider2<LabelMessage> cronetEngineBuilderProvider;
  /**
   * Despite its name, this holds the SettingsMessage provider from HolderUValueProvider. It is
   * cast back to HolderUValueProvider when handed to AddressProviderFactory, so it must keep
   * coming from that factory.
   */
  private Provider2<SettingsMessage> cronetEngineSupplierHolder;
  private Provider2<AddressProvider> addressProvider;
  private Provider2<Set<RequestInterceptor>> locationInterceptorsProvider;
  private Provider2<Set<RequestInterceptor>> interceptorSetProvider;
  private Provider2<ConnectivityMonitor> connectivityMonitorProvider;
  private Provider2<Session> sessionProvider;
  private Provider2<Hardware> hardwareProvider;
  private Provider2<Sois> soisProvider;
  private Provider2<Module> moduleProvider;
  private Provider2<Connection> connectionProvider;
  /**
   * wireBindings assigns an empty DelegateProvider here. The RTT listener reads the engine through
   * it, so a target has to be set before that listener asks for the engine.
   */
  private Provider2<CronetEngine> cronetEngineProvider;
  private Provider2<NetworkQualityRttListener> rttListenerProvider;
  private Provider2<Set<NetworkQualityRttListener>> rttListenerSetProvider;
  private Provider2<PolicyConfig> policyConfigProvider;
  /**
   * This field and the next two use the raw Provider2 type, so the compiler checks nothing about
   * what these providers return.
   */
  private Provider2 sessionPolicyProvider;
  private Provider2 retryPolicyProvider;
  private Provider2 cronetEngineHolder2;

  // Builds this part of the provider graph; each provider is wired from the ones created before it.
  private final void wireBindings(FeatureConfig featureConfig, Application application) {
    // Each provider is passed by reference to the factories built after it. A field read before
    // its assignment line is still null, so moving a line below its first consumer hands that
    // consumer null.
    applicationProvider2 = InstanceFactory.create(application);
    contextProvider2 = Providers.of(RuntimeContextFactory.INSTANCE);
    // threadPoolConfigProvider is assigned inside this call. The memory-monitor, lightweight,
    // secondary and primary executors reuse it, so this line has to stay ahead of them.
    executorProvider2 = Providers.of(BackgroundThreadpoolFactory.create(threadPoolConfigProvider = ScopedProviders.of(ContextBoundProvider.create((Provider2) applicationProvider2, contextProvider2, ProviderHolder.INSTANCE)), contextProvider2));
    preferencesProvider = ScopedProviders.of(PreferencesFactory.create((Provider2) applicationProvider2));
    clientProvider = ScopedProviders.of(ClientFactory.create(featureConfig, clientSettingsProvider = ClientSettingsFactory.create((Provider2) executorProvider2, preferencesProvider)));
    resultHolderProvider = ScopedProviders.of(ResultHolderSupplierModule.INSTANCE);
    // scheduledExecutor is assigned inline here and reaches the listener registry only through
    // SchedulerProvider.
    listenerRegistryProvider = ScopedProviders.of(SchedulerProvider.create(scheduledExecutor = Providers.of(MemoryMonitorExecutorFactory.create(threadPoolConfigProvider, contextProvider2))));
    this.mapViewProvider = ScopedProviders.of(TelemetryModule.INSTANCE);
    lightweightExecutorProvider = Providers.of(LightweightThreadpoolFactory.create(threadPoolConfigProvider, contextProvider2));
    // hostDelegateProvider is created without a target. Hosting, account and the connectivity
    // monitor all hold this same object, so its target must be set before any of them resolves a
    // value.
    hostingProvider = HostingFactory.create(hostDelegateProvider = new DelegateProvider(), resultHolderProvider);
    configProvider = ConfigFactory.create((Provider2) applicationProvider2);
    routerProvider = RouterFactory.create((Provider2) applicationProvider2);
    // The cast to RouterFactory holds only because routerProvider is assigned from
    // RouterFactory.create on the line above.
    cacheProvider = ScopedProviders.of(CacheFactory.create((Provider2) applicationProvider2, contextProvider2, (Provider2) this.mapViewProvider, executorProvider2, (RouterFactory) routerProvider));
    authProvider = Providers.of(QuinaryConfigProvider.INSTANCE);
    // This delegate is created empty, and nothing in this method sets its target.
    eventHubProvider = new DelegateProvider<>();
    // capabilitiesDelegateProvider is created empty. The status, activity, label, settings, proto,
    // client-listener and capability-config providers all share it, and all depend on its target
    // being set before first use.
    statusMessageProvider = StatusMessageFactory.create(capabilitiesDelegateProvider = new DelegateProvider());
    secondaryExecutorProvider = Providers.of(SecondaryExecutorFactory.create(threadPoolConfigProvider, contextProvider2));
    // The double cast through raw Provider2 skips generic checks, so a mismatch between
    // ResultHolder and ResultSource would show up only when the task reads a value. This task is
    // distinct from settingsTask, which is built later from the same two providers.
    dispatcherProvider = DispatcherFactory.create(dispatcherHolderProvider = DispatcherHolderFactory.create(tileRequestTask = ResultTask.create((Provider2<ResultSource>) (Provider2) resultHolderProvider, (Provider2<Executor>) (Provider2) executorProvider2)));
    // The DispatcherFactory cast relies on dispatcherProvider being assigned from
    // DispatcherFactory.create on the line above.
    accountProvider = ScopedProviders.of(AccountFactory.create(threadPoolConfigProvider, secondaryExecutorProvider, (Provider2) hostDelegateProvider, (DispatcherFactory) dispatcherProvider));
    // One AbsentValueProvider instance serves every absent-value field and argument below. That
    // includes both absent slots of the experimental Cronet engine.
    Provider2 absentProvider = AbsentValueProvider.INSTANCE;
    absentEnvironmentProvider = absentProvider;
    listenerFactoryProvider = ScopedProviders.of(ListenerFactoryHolder.INSTANCE);
    activityMessageProvider = ActivityMessageFactory.create(capabilitiesDelegateProvider);
    latencyPopulatorProvider = ScopedProviders.of(LatencyPopulatorFactory.create(routerProvider));
    listenerCacheProvider = ScopedProviders.of(ListenerCacheFactory.create(listenerProvider = ClientListenerFactory.create(clientProvider, capabilitiesDelegateProvider)));
    cacheProviderHolder = ScopedProviders.of(CacheHolderFactory.create(this.mapViewProvider, listenerCacheProvider));
    veLoggerProvider = ScopedProviders.of(VeLoggerFactory.create(veSettingsProvider = ScopedProviders.of(SettingsAccountTypePopulatorFactory.create(clientProvider, latencyPopulatorProvider, cacheProviderHolder))));
    serviceFactoryProvider = ScopedProviders.of(ServiceFactory.create((Provider2) applicationProvider2, (Provider2) secondaryExecutorProvider, executorProvider2, accountProvider));
    accessibilityStateProvider = ScopedProviders.of(AccessibilityStateFactory.create((Provider2) applicationProvider2));
    // This is a second ResultTask over the same holder and executor, not shared with
    // tileRequestTask.
    tileRequestResultProvider = TileRequestResultProvider.create(tileRequestSourceProvider = TileRequestSourceProvider.create(settingsTask = ResultTask.create((Provider2<ResultSource>) (Provider2) resultHolderProvider, (Provider2<Executor>) (Provider2) executorProvider2)));
    primaryConfigProvider = Providers.of(PrimaryConfigProvider.create(threadPoolConfigProvider, contextProvider2));
    locationProvider = LocationProviderFactory.create(preferencesProvider, (Provider2) resultHolderProvider, tileRequestResultProvider, (Provider2) this.mapViewProvider, primaryConfigProvider);
    searchRouteCallbackProvider = SearchRouteCallback.create(applicationProvider2);
    cronetHintsCallbackProvider = SearchRouteCallback.create(cronetHintsProvider = CronetHintsFactory.create((Provider2) this.mapViewProvider));
    cronetBuilderProvider = CronetBuilderFactory.create((Provider2) applicationProvider2, (Provider2) applicationProvider2, cronetHintsCallbackProvider);
    protoCallbackProvider = SearchRouteCallback.create(protoProvider = ProtoSupplier.create(capabilitiesDelegateProvider));
    quicProvider = QuicConfiguratorFactory.create(quicOptionsProvider = Providers.of(QuicOptionsFactory.create(protoProvider)));
    staleDnsSourceProvider = StaleDnsConfiguratorFactory.create(staleDnsProvider = Providers.of(StaleDnsOptionsFactory.create(protoProvider)));
    // The size hint of 2 matches the two entries put, "QUIC" and "StaleDNS".
    cronetOptionsProvider = MapProviderFactory.builder(2).put("QUIC", quicProvider).put("StaleDNS", staleDnsSourceProvider).build();
    // Both Cronet options depend on protoProvider, which reads capabilitiesDelegateProvider. They
    // therefore resolve only after that delegate has a target.
    cronetEngineHolder = SearchRouteCallback.create(cronetEngineSupplierProvider = ScopedProviders.of(CronetEngineSupplier.create((Provider2) applicationProvider2, searchRouteCallbackProvider, cronetBuilderProvider, protoCallbackProvider, (MapProviderFactory) cronetOptionsProvider)));
    cronetEngineBuilderProvider = LabelMessageFactory.create(capabilitiesDelegateProvider);
    cronetEngineSupplierHolder = HolderUValueProvider.create(capabilitiesDelegateProvider);
    // The casts here and on the next line rely on the exact factories assigned to these fields on
    // the lines above.
    addressProvider = AddressProviderFactory.create(preferencesProvider, cronetEngineBuilderProvider, (HolderUValueProvider) cronetEngineSupplierHolder);
    locationInterceptorsProvider = InterceptorSetFactory.create(locationProvider, (AddressProviderFactory) addressProvider);
    // The builder counts match its calls: 0 single adds and 2 addAll sets, the defaults and the
    // location interceptors. The RTT listener set and the request-finished set below follow the
    // same pattern.
    this.interceptorSetProvider = SetProviderFactory.builder(0, 2).addAll(DefaultInterceptors.INSTANCE).addAll(locationInterceptorsProvider).build();
    // The connectivity monitor, session, hardware and connection must be built in this order,
    // because each factory takes the provider made just before it.
    connectivityMonitorProvider = ScopedProviders.of(ConnectivityMonitorProvider.create(applicationProvider2, preferencesProvider, (Provider2) hostDelegateProvider));
    sessionProvider = ScopedProviders.of(SessionFactory.create((Provider2) applicationProvider2, connectivityMonitorProvider));
    hardwareProvider = ScopedProviders.of(HardwareFactory.create((Provider2) applicationProvider2, sessionProvider));
    soisProvider = ScopedProviders.of(SoisFactory.create(contextProvider2, (Provider2) this.mapViewProvider, (Provider2) this.mapViewProvider, applicationProvider2));
    // moduleDelegateProvider starts without a target. The module, and through it the connection,
    // depend on that target being set before first use.
    moduleProvider = ScopedProviders.of(ModuleFactory.create(moduleDelegateProvider = new DelegateProvider()));
    connectionProvider = ScopedProviders.of(ConnectionFactory.create((Provider2) applicationProvider2, contextProvider2, hardwareProvider, (Provider2) soisProvider, listenerRegistryProvider, moduleProvider, (Provider2) this.mapViewProvider, accountProvider, (Provider2) secondaryExecutorProvider));
    // This delegate is created empty just before the RTT listener captures it. Nothing in this
    // method assigns the engine it stands for.
    cronetEngineProvider = new DelegateProvider<>();
    rttListenerProvider = RttListenerProvider.create((Provider2) connectionProvider, (DelegateProvider) cronetEngineProvider, (Provider2) executorProvider2);
    // One single add and no addAll sets, hence builder(1, 0).
    rttListenerSetProvider = SetProviderFactory.builder(1, 0).add(rttListenerProvider).build();
    policyConfigProvider = ScopedProviders.of(PolicyConfigFactory.create((Provider2) this.mapViewProvider));
    sessionPolicyProvider = ScopedProviders.of(SessionPolicyFactory.create((Provider2) executorProvider2, policyConfigProvider));
    retryPolicyProvider = ScopedProviders.of(RetryPolicyFactory.create((Provider2) executorProvider2, (Provider2) soisProvider));
    // Two single adds, session policy then retry policy, hence builder(2, 0). This set feeds both
    // the engine holder and the fallback engine factory.
    requestFinishedListenersProvider = SetProviderFactory.builder(2, 0).add(sessionPolicyProvider).add(retryPolicyProvider).build();
    // This holder and the experimental engine below share the interceptor set, the RTT listener
    // set and cronetEngineHolder.
    cronetEngineHolder2 = CronetEngineHolderFactory.create((Provider2) applicationProvider2, cronetEngineHolder, this.interceptorSetProvider, rttListenerSetProvider, (SetProviderFactory) requestFinishedListenersProvider, cronetHintsCallbackProvider);
    absentBooleanProvider = absentProvider;
    absentByteArraySetProvider = absentProvider;
    Factory emptySetFactory = SetProviderFactory.EMPTY;
    // The experimental engine gets the empty set factory in two slots and absentProvider in two
    // slots. The fallback factory also takes the request-finished listener set.
    cronetEngineFallbackProvider = ScopedProviders.of(CronetEngineFactory.create(experimentalCronetEngineProvider = ScopedProviders.of(ExperimentalCronetEngineFactory.create((Provider2) applicationProvider2, this.interceptorSetProvider, emptySetFactory, cronetEngineHolder, absentProvider, absentProvider, rttListenerSetProvider, emptySetFactory)), requestFinishedListenersProvider));
    cronetExecutorFallbackProvider = ScopedProviders.of(CronetExecutorFactory.create(backgroundHandlerCallbackProvider = SearchRouteCallback.create(backgroundHandlerProvider = BackgroundHandlerFactory.create(executorProvider2))));
    interceptorOptionsProvider = absentProvider;
    interceptorProvider = InterceptorFactory.create(absentProvider);
    // The InterceptorFactory cast relies on interceptorProvider being assigned from
    // InterceptorFactory.create on the line above.
    requestExecutorProvider = ScopedProviders.of(RequestExecutorFactory.create(cronetExecutorFallbackProvider, (InterceptorFactory) interceptorProvider));
    settingsProvider = ScopedProviders.of(SettingsFactory.INSTANCE);
    statsProvider = Providers.of(StatsFactory.create(emptySetFactory));
    visualElementsOptionsProvider = absentProvider;
    visualElementsProvider = VisualElementsFactory.create(absentProvider);
    capabilityConfigProvider = CapabilityConfigFactory.create(capabilitiesDelegateProvider);
    // requestContextHolder wraps the request-context factory in MemoizingProvider, and the
    // supplier is built on that wrapper rather than on the bare factory. The
    // CapabilityConfigFactory cast matches the assignment on the line above.
    requestContextSupplierProvider = RequestContextSupplierFactory.create(requestContextHolder = MemoizingProvider.create(requestContextProvider = RequestContextFactory.create(visualElementsProvider, (CapabilityConfigFactory) capabilityConfigProvider)));
    statsServiceProvider = ScopedProviders.of(StatsServiceFactory.create((Provider2) applicationProvider2));
    booleanProvider = Providers.of(FlagFactory.create((Provider2) applicationProvider2));
    // The stats reporter needs the request-context supplier, the stats service and the flag
    // provider, so those three lines must stay ahead of it.
    statsReporterProvider = ScopedProviders.of(StatsReporterFactory.create((Provider2) applicationProvider2, requestContextSupplierProvider, statsServiceProvider, booleanProvider));
    // The data key, data bindings and untyped bindings are built inside out. The bindings service
    // on the next line depends on the result.
    untypedBindingsProvider = ScopedProviders.of(UntypedBindingsFactory.create(dataBindingsProvider = ScopedProviders.of(DataBindingsFactory.create(dataKeyProvider = Providers.of(DataKeyFactory.create((Provider2) applicationProvider2))))));
    bindingsServiceProvider = ScopedProviders.of(BindingsServiceFactory.create((Provider2) applicationProvider2, untypedBindingsProvider));
  }
}
