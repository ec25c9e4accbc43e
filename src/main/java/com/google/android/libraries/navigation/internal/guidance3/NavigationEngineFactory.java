/*
 * Builds NavigationEngine instances from thirty-one Provider2 dependencies. The static create
 * method stores the providers through the private constructor, and each get() call resolves them
 * and hands the results to newEngine, which calls the NavigationEngine constructor with them in
 * the same positional order. Twenty-eight providers are resolved to values during get(). The
 * SessionConfig, RouteSource and ClientConfig providers are instead wrapped with Providers.lazy
 * and passed on as DataProvider objects. The provider fields are final and set once, and they are
 * the only state shared between calls.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import android.app.Application;

import com.google.android.libraries.geo.navcore.guidance.impl.GuidanceListener;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.config.ClientConfig;
import com.google.android.libraries.navigation.internal.db.Context2;
import com.google.android.libraries.navigation.internal.db.RouteOptionsController;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.navstate.FeatureFlags;
import com.google.android.libraries.navigation.internal.navstate.TimeSource;
import com.google.android.libraries.navigation.internal.network.NetworkState;
import com.google.android.libraries.navigation.internal.prefs.Preferences;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.reporting.MetricsReporter;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route2.RouteFetcher;
import com.google.android.libraries.navigation.internal.routes.RouteSource;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.session.SessionConfig;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.speech.SpeechSession;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public final class NavigationEngineFactory implements Factory<NavigationEngine> {
  /**
   * Supplies the timing-package Clock, which get() resolves and passes as the eleventh engine
   * argument (arg10 of create). It is a different type from the time-package Clock held in
   * audioProvider.
   */
  private final Provider2<com.google.android.libraries.navigation.internal.timing.Clock> routeRequestProvider;

  private final Provider2<HistoryTokenTracker> vehicleProvider;

  private final Provider2<RouteOptionsController> storageProvider;

  /**
   * Two fields share the Executor type. This one is filled from arg26 and passed in the
   * twenty-seventh position, while uiExecutor comes from arg30 and goes in the last position, so
   * swapping them in create or the constructor still compiles.
   */
  private final Provider2<Executor> ioExecutor;

  private final Provider2<GuidanceController> tickerProvider;

  private final Provider2<DeviceCapability> navStateProvider;

  private final Provider2<MetricsReporter> metricsProvider;

  private final Provider2<Executor> uiExecutor;

  /**
   * Never resolved by get(); it is wrapped by Providers.lazy, so the engine receives a
   * DataProvider<RouteSource> instead of a RouteSource.
   */
  private final Provider2<RouteSource> routeProvider;

  private final Provider2<Preferences> prefsProvider;

  private final Provider2<NetworkState> networkProvider;

  private final Provider2<TimeSource> clockProvider;

  private final Provider2<RouteFetcher> trafficProvider;

  /**
   * Like configProvider and routeProvider, this is passed on through Providers.lazy rather than
   * resolved, becoming the thirtieth engine argument.
   */
  private final Provider2<ClientConfig> screenProvider;

  private final Provider2<GuidanceListener> guidanceProvider;

  private final Provider2<SessionConfig> configProvider;

  /**
   * Supplies the time-package Clock for the seventh engine argument (arg6), separate from the
   * timing Clock in routeRequestProvider.
   */
  private final Provider2<Clock> audioProvider;

  private final Provider2<EventBus2> timerProvider;

  private final Provider2<MapController> sensorProvider;

  private final Provider2<GuidanceState> rerouteProvider;

  private final Provider2<NavigationSession> locationProvider;

  private final Provider2<Context2> cacheProvider;

  /**
   * Resolved first in get(), matching its place as the first NavigationEngine constructor
   * argument.
   */
  private final Provider2<Application> application;

  private final Provider2<AudioController> listenerProvider;

  private final Provider2<PendingStopTracker> pendingStopTracker;

  private final Provider2<TrafficLayerState> tripProvider;

  private final Provider2<MetricsSession> stateStore;

  private final Provider2<ClientSettings> scheduler;

  private final Provider2<FeatureFlags> featureFlagProvider;

  private final Provider2<SpeechSession> sessionProvider;

  private final Provider2<CacheGate> regionProvider;

  /**
   * Each call resolves the providers in the engine's parameter order, not in field declaration
   * order, and builds a new NavigationEngine through newEngine; nothing is cached here, so
   * repeated calls construct separate engines. All values are obtained before newEngine runs, so a
   * provider that throws aborts the call before any engine is constructed.
   */
  @Override
  public final NavigationEngine get() {
    Application application = (Application) this.application.get();
    // Only the provider handle is wrapped here: SessionConfig itself is not obtained during get(),
    // and the engine receives a DataProvider instead of a value.
    DataProvider<SessionConfig> configProvider = Providers.lazy(this.configProvider);
    DataProvider<RouteSource> routeProvider = Providers.lazy(this.routeProvider);
    SpeechSession session = (SpeechSession) this.sessionProvider.get();
    MetricsSession stateStore = (MetricsSession) this.stateStore.get();
    Preferences prefs = (Preferences) this.prefsProvider.get();
    Clock audio = (Clock) this.audioProvider.get();
    NetworkState network = (NetworkState) this.networkProvider.get();
    EventBus2 eventBus2 = (EventBus2) this.timerProvider.get();
    GuidanceListener guidance = (GuidanceListener) this.guidanceProvider.get();
    com.google.android.libraries.navigation.internal.timing.Clock routeRequest =
        (com.google.android.libraries.navigation.internal.timing.Clock) this.routeRequestProvider.get();
    DeviceCapability navState = (DeviceCapability) this.navStateProvider.get();
    AudioController listener = (AudioController) this.listenerProvider.get();
    PendingStopTracker pendingStopTracker =
        (PendingStopTracker) this.pendingStopTracker.get();
    NavigationSession navigationSession =
        (NavigationSession) this.locationProvider.get();
    FeatureFlags featureFlags = (FeatureFlags) this.featureFlagProvider.get();
    Context2 context2 = (Context2) this.cacheProvider.get();
    RouteFetcher routeFetcher = (RouteFetcher) this.trafficProvider.get();
    GuidanceController guidanceController =
        (GuidanceController) this.tickerProvider.get();
    GuidanceState guidanceState = (GuidanceState) this.rerouteProvider.get();
    CacheGate cacheGate = (CacheGate) this.regionProvider.get();
    // ClientSettings comes from the field named scheduler and is passed under the local name
    // configProvider2. It is distinct from the lazily wrapped SessionConfig provider above.
    ClientSettings configProvider2 = (ClientSettings) this.scheduler.get();
    HistoryTokenTracker vehicleTracker =
        (HistoryTokenTracker) this.vehicleProvider.get();
    RouteOptionsController routeOptionsController =
        (RouteOptionsController) this.storageProvider.get();
    MapController mapController = (MapController) this.sensorProvider.get();
    TrafficLayerState trafficLayerState = (TrafficLayerState) this.tripProvider.get();
    Executor executor = (Executor) this.ioExecutor.get();
    MetricsReporter metrics = (MetricsReporter) this.metricsProvider.get();
    DataProvider<ClientConfig> screenProvider = Providers.lazy(this.screenProvider);
    TimeSource clock = (TimeSource) this.clockProvider.get();
    // This Executor comes from uiExecutor (create's arg30) and goes last in the argument list,
    // after the ioExecutor value resolved above.
    Executor executor2 = (Executor) this.uiExecutor.get();
    // The argument order here must match both newEngine's parameter list and the NavigationEngine
    // constructor. The two Executor arguments share a type, so exchanging them is the one
    // reordering the compiler would not reject.
    return newEngine(application, configProvider, routeProvider, session, stateStore, prefs, audio, network, eventBus2, guidance, routeRequest, navState, listener, pendingStopTracker, navigationSession, featureFlags, context2, routeFetcher, guidanceController, guidanceState, cacheGate, configProvider2, vehicleTracker, routeOptionsController, mapController, trafficLayerState, executor, metrics, screenProvider, clock, executor2);
  }

  /**
   * Private, so instances come only from create. It copies each argN into the field that get()
   * later reads, and the pairing is purely positional: for example, arg10 lands in
   * routeRequestProvider and arg18 in tickerProvider.
   */
  private NavigationEngineFactory(Provider2<Application> arg0, Provider2<SessionConfig> arg1, Provider2<RouteSource> arg2, Provider2<SpeechSession> arg3, Provider2<MetricsSession> arg4, Provider2<Preferences> arg5, Provider2<Clock> arg6, Provider2<NetworkState> arg7, Provider2<EventBus2> arg8, Provider2<GuidanceListener> arg9, Provider2<com.google.android.libraries.navigation.internal.timing.Clock> arg10, Provider2<DeviceCapability> arg11, Provider2<AudioController> arg12, Provider2<PendingStopTracker> arg13, Provider2<NavigationSession> arg14, Provider2<FeatureFlags> arg15, Provider2<Context2> arg16, Provider2<RouteFetcher> arg17, Provider2<GuidanceController> arg18, Provider2<GuidanceState> arg19, Provider2<CacheGate> arg20, Provider2<ClientSettings> arg21, Provider2<HistoryTokenTracker> arg22, Provider2<RouteOptionsController> arg23, Provider2<MapController> arg24, Provider2<TrafficLayerState> arg25, Provider2<Executor> arg26, Provider2<MetricsReporter> arg27, Provider2<ClientConfig> arg28, Provider2<TimeSource> arg29, Provider2<Executor> arg30) {
    this.application = arg0;
    this.configProvider = arg1;
    this.routeProvider = arg2;
    this.sessionProvider = arg3;
    this.stateStore = arg4;
    this.prefsProvider = arg5;
    this.audioProvider = arg6;
    this.networkProvider = arg7;
    this.timerProvider = arg8;
    this.guidanceProvider = arg9;
    this.routeRequestProvider = arg10;
    this.navStateProvider = arg11;
    this.listenerProvider = arg12;
    this.pendingStopTracker = arg13;
    this.locationProvider = arg14;
    this.featureFlagProvider = arg15;
    this.cacheProvider = arg16;
    this.trafficProvider = arg17;
    this.tickerProvider = arg18;
    this.rerouteProvider = arg19;
    this.regionProvider = arg20;
    this.scheduler = arg21;
    this.vehicleProvider = arg22;
    this.storageProvider = arg23;
    this.sensorProvider = arg24;
    this.tripProvider = arg25;
    this.ioExecutor = arg26;
    this.metricsProvider = arg27;
    this.screenProvider = arg28;
    this.clockProvider = arg29;
    this.uiExecutor = arg30;
  }

  /**
   * Static helper holding the single NavigationEngine constructor call. It does no checks or
   * transformation, so a null value returned by a provider reaches the engine unchanged.
   */
  private static NavigationEngine newEngine(Application application, DataProvider<SessionConfig> configProvider, DataProvider<RouteSource> routeProvider, SpeechSession session, MetricsSession stateStore, Preferences prefs, Clock audio, NetworkState network, EventBus2 eventBus2, GuidanceListener guidance, com.google.android.libraries.navigation.internal.timing.Clock routeRequest, DeviceCapability navState, AudioController listener, PendingStopTracker pendingStopTracker, NavigationSession navigationSession, FeatureFlags featureFlags, Context2 context2, RouteFetcher routeFetcher, GuidanceController guidanceController, GuidanceState guidanceState, CacheGate cacheGate, ClientSettings configProvider2, HistoryTokenTracker vehicleTracker, RouteOptionsController routeOptionsController, MapController mapController, TrafficLayerState trafficLayerState, Executor executor, MetricsReporter metrics, DataProvider<ClientConfig> screenProvider, TimeSource clock, Executor executor2) {
    return new NavigationEngine(application, configProvider, routeProvider, session, stateStore, prefs, audio, network, eventBus2, guidance, routeRequest, navState, listener, pendingStopTracker, navigationSession, featureFlags, context2, routeFetcher, guidanceController, guidanceState, cacheGate, configProvider2, vehicleTracker, routeOptionsController, mapController, trafficLayerState, executor, metrics, screenProvider, clock, executor2);
  }

  /**
   * Public entry point taking the thirty-one providers in NavigationEngine parameter order. It
   * only stores them, so no provider is queried until get() is called.
   */
  public static NavigationEngineFactory create(Provider2<Application> arg0, Provider2<SessionConfig> arg1, Provider2<RouteSource> arg2, Provider2<SpeechSession> arg3, Provider2<MetricsSession> arg4, Provider2<Preferences> arg5, Provider2<Clock> arg6, Provider2<NetworkState> arg7, Provider2<EventBus2> arg8, Provider2<GuidanceListener> arg9, Provider2<com.google.android.libraries.navigation.internal.timing.Clock> arg10, Provider2<DeviceCapability> arg11, Provider2<AudioController> arg12, Provider2<PendingStopTracker> arg13, Provider2<NavigationSession> arg14, Provider2<FeatureFlags> arg15, Provider2<Context2> arg16, Provider2<RouteFetcher> arg17, Provider2<GuidanceController> arg18, Provider2<GuidanceState> arg19, Provider2<CacheGate> arg20, Provider2<ClientSettings> arg21, Provider2<HistoryTokenTracker> arg22, Provider2<RouteOptionsController> arg23, Provider2<MapController> arg24, Provider2<TrafficLayerState> arg25, Provider2<Executor> arg26, Provider2<MetricsReporter> arg27, Provider2<ClientConfig> arg28, Provider2<TimeSource> arg29, Provider2<Executor> arg30) {
    return new NavigationEngineFactory(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29, arg30);
  }
}
