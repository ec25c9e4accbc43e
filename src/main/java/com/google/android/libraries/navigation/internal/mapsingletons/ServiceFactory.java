/*
 * Builds a map controller on demand from injected providers and hands it out through the generic
 * Factory interface. The static create method takes the providers in one fixed order and passes
 * them by position to the private constructor, which stores them unchanged in final fields. Each
 * call to get goes through provideService, which resolves the providers, and then through
 * assemble. assemble forwards every value in that same order to
 * MapComponentFactory.createMapController and wraps the result with Providers2.wrap into a
 * LogUtils. Apart from those final provider references nothing is kept, so every call to get
 * resolves all providers again and builds a new assembly.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.Camera;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.auth.Auth;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.cache.Batch;
import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigStore;
import com.google.android.libraries.navigation.internal.config.Dispatcher;
import com.google.android.libraries.navigation.internal.config.Options;
import com.google.android.libraries.navigation.internal.config.Registry;
import com.google.android.libraries.navigation.internal.config.Settings;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;
import com.google.android.libraries.navigation.internal.filter.Request;
import com.google.android.libraries.navigation.internal.gateway.Gateway;
import com.google.android.libraries.navigation.internal.gesture3.GestureHandler;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.input.Handler;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.logging.LogUtils;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.mapview.MapConfig;
import com.google.android.libraries.navigation.internal.mapview.Viewport;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.network.Network;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.state.State;
import com.google.android.libraries.navigation.internal.stroke.Stroke;
import com.google.android.libraries.navigation.internal.throttle.Throttle;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.tracking.Tracker;

import java.util.concurrent.Executor;

/**
 * Holds only provider references that are set once and never reassigned, and caches no built
 * result. Instances can only be obtained through create, because the constructor is private.
 */
public final class ServiceFactory implements  Factory {
    /**
     * Fields follow the same order as the constructor, create and assemble parameters. Several
     * share a type: two Context, three ScheduledExecutor and two Executor providers. For those,
     * only this ordering makes each value reach the intended parameter, since a swap would still
     * compile.
     */
    private final  Provider2<MapConfig> configProvider;
    private final  Provider2<Registry> registryProvider;
    private final  Provider2<Context> contextProvider;
    /**
     * Yields the FeatureStateStore. In create the matching parameter is named stateProvider, while
     * the State provider there is stateProvider1, so match these two by type and position, not by
     * name.
     */
    private final  Provider2<FeatureStateStore> storeProvider;
    private final  Provider2<GlEnvironment> rendererProvider;
    private final  Provider2<Settings> settingsProvider;
    private final  Provider2<Tracker> trackerProvider;
    private final  Provider2<Dispatcher> dispatcherProvider;
    private final  Provider2<Handler> handlerProvider;
    /**
     * Second Context provider, distinct from contextProvider and passed as assemble's appContext
     * argument. Both are Provider2<Context>, so exchanging them would go unnoticed by the
     * compiler.
     */
    private final  Provider2<Context> appContextProvider;
    private final  Provider2<MemoryManager> memoryManagerProvider;
    private final  Provider2<MetricsSession> loggerProvider;
    private final  Provider2<Session> sessionProvider;
    private final  Provider2<Clock> clockProvider;
    private final  Provider2<Receiver> receiverProvider;
    private final  Provider2<Network> networkProvider;
    private final  Provider2<State> stateProvider;
    private final  Provider2<EventBus2> eventBusProvider;
    private final  Provider2<Auth> authProvider;
    private final  Provider2<Throttle> throttleProvider;
    private final  Provider2<ClientSettings> cacheProvider;
    /**
     * Supplies the DirectionsFeature value, which assemble receives under the name directions.
     */
    private final  Provider2<DirectionsFeature> timerProvider;
    private final  Provider2<Route> routeProvider;
    private final  Provider2<SerialExecutor> modelProvider;
    private final  Provider2<ProviderConfig> resourceProvider;
    /**
     * schedulerProvider, uiSchedulerProvider and timeSourceProvider all yield ScheduledExecutor.
     * They reach assemble's scheduler, uiScheduler and timeSource parameters purely through their
     * position in provideService's argument list.
     */
    private final  Provider2<ScheduledExecutor> schedulerProvider;
    private final  Provider2<ScheduledExecutor> uiSchedulerProvider;
    /**
     * ioExecutorProvider and workerExecutorProvider are both plain Executor providers. Like the
     * schedulers, they are told apart only by argument position.
     */
    private final  Provider2<Executor> ioExecutorProvider;
    private final  Provider2<Executor> workerExecutorProvider;
    private final  Provider2<ScheduledExecutor> timeSourceProvider;
    private final  Provider2<Batch> batchProvider;
    private final  Provider2<Gateway> gatewayProvider;
    /**
     * Resolves to an Optional<FilterConfig> that is passed on as filterConfig whether present or
     * empty. This class never looks inside it.
     */
    private final  Provider2<Optional<FilterConfig>> callbackProvider;
    private final  Provider2<Request> requestProvider;
    private final  Provider2<Viewport> viewportProvider;
    /**
     * The resolved Supplier<Boolean> is forwarded as a supplier, not evaluated here. The flag's
     * value is therefore read only by whatever code later calls it.
     */
    private final  Provider2<Supplier<Boolean>> flagProvider;
    private final  Provider2<Options> optionsProvider;
    private final  Provider2<ConfigStore> configStoreProvider;
    private final  Provider2<GestureHandler> overlayProvider;
    /**
     * Yields the Camera. In create its parameter is named clocProvider, and only its position ties
     * it to this field.
     */
    private final  Provider2<Camera> cameraProvider;
    /**
     * Resolved to a Boolean and unboxed in provideService before assemble is called. A null from
     * this provider therefore throws NullPointerException there, and no controller is built.
     */
    private final  Provider2<Boolean> enabledProvider;
    private final  Provider2<MapType2> policyProvider;
    private final  Provider2<Stroke> pipelineProvider;

    /**
     * Stores each provider without calling it. Nothing is resolved until get runs, so constructing
     * the factory has no side effects on the providers.
     */
    private ServiceFactory(
            Provider2<MapConfig> configProvider,
            Provider2<Registry> registryProvider,
            Provider2<Context> contextProvider,
            Provider2<FeatureStateStore> storeProvider,
            Provider2<GlEnvironment> rendererProvider,
            Provider2<Settings> settingsProvider,
            Provider2<Tracker> trackerProvider,
            Provider2<Dispatcher> dispatcherProvider,
            Provider2<Handler> handlerProvider,
            Provider2<Context> appContextProvider,
            Provider2<MemoryManager> memoryManagerProvider,
            Provider2<MetricsSession> loggerProvider,
            Provider2<Session> sessionProvider,
            Provider2<Clock> clockProvider,
            Provider2<Receiver> receiverProvider,
            Provider2<Network> networkProvider,
            Provider2<State> stateProvider,
            Provider2<EventBus2> eventBusProvider,
            Provider2<Auth> authProvider,
            Provider2<Throttle> throttleProvider,
            Provider2<ClientSettings> cacheProvider,
            Provider2<DirectionsFeature> timerProvider,
            Provider2<Route> routeProvider,
            Provider2<SerialExecutor> modelProvider,
            Provider2<ProviderConfig> resourceProvider,
            Provider2<ScheduledExecutor> scheduler,
            Provider2<ScheduledExecutor> uiScheduler,
            Provider2<Executor> ioExecutor,
            Provider2<Executor> workerExecutor,
            Provider2<ScheduledExecutor> timeSource,
            Provider2<Batch> batch,
            Provider2<Gateway> gateway,
            Provider2<Optional<FilterConfig>> callback,
            Provider2<Request> request,
            Provider2<Viewport> viewport,
            Provider2<Supplier<Boolean>> flag,
            Provider2<Options> options,
            Provider2<ConfigStore> configStore,
            Provider2<GestureHandler> overlay,
            Provider2<Camera> camera,
            Provider2<Boolean> enabled,
            Provider2<MapType2> policy,
            Provider2<Stroke> pipeline) {

        // Assignments pair each parameter with its field one to one. Adding a dependency requires
        // a new field, a constructor parameter, an assignment here, a create parameter and
        // matching entries in provideService and assemble, all in the same position.
        this.configProvider = configProvider;
        this.registryProvider = registryProvider;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.rendererProvider = rendererProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.handlerProvider = handlerProvider;
        this.appContextProvider = appContextProvider;
        this.memoryManagerProvider = memoryManagerProvider;
        this.loggerProvider = loggerProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.receiverProvider = receiverProvider;
        this.networkProvider = networkProvider;
        this.stateProvider = stateProvider;
        this.eventBusProvider = eventBusProvider;
        this.authProvider = authProvider;
        this.throttleProvider = throttleProvider;
        this.cacheProvider = cacheProvider;
        this.timerProvider = timerProvider;
        this.routeProvider = routeProvider;
        this.modelProvider = modelProvider;
        this.resourceProvider = resourceProvider;
        // From here on the parameter names drop the Provider suffix, while the fields keep it. The
        // pairing is still by name within this constructor.
        this.schedulerProvider = scheduler;
        this.uiSchedulerProvider = uiScheduler;
        this.ioExecutorProvider = ioExecutor;
        this.workerExecutorProvider = workerExecutor;
        this.timeSourceProvider = timeSource;
        this.batchProvider = batch;
        this.gatewayProvider = gateway;
        this.callbackProvider = callback;
        this.requestProvider = request;
        this.viewportProvider = viewport;
        this.flagProvider = flag;
        this.optionsProvider = options;
        this.configStoreProvider = configStore;
        this.overlayProvider = overlay;
        this.cameraProvider = camera;
        this.enabledProvider = enabled;
        this.policyProvider = policy;
        this.pipelineProvider = pipeline;
    }

    /**
     * Takes the resolved dependencies, plus three lazy DataProvider handles for the renderer,
     * tracker and dispatcher, and builds the controller. It is static and reads no fields, so its
     * result depends only on its arguments. The enabled parameter is a primitive boolean, which is
     * why provideService must unbox it first.
     */
    private static LogUtils assemble(
            MapConfig config,
            Registry registry,
            Context context,
            FeatureStateStore featureStateStore,
            DataProvider<GlEnvironment> rendererProvider,
            Settings settings,
            DataProvider<Tracker> tracker,
            DataProvider<Dispatcher> dispatcher,
            Handler handler,
            Context appContext,
            MemoryManager memoryManager,
            MetricsSession metricsSession,
            Session session,
            Clock clock,
            Receiver receiver,
            Network network,
            State state,
            EventBus2 eventBus,
            Auth auth,
            Throttle throttle,
            ClientSettings clientSettings,
            DirectionsFeature directions,
            Route route,
            SerialExecutor serialExecutor,
            ProviderConfig providerConfig,
            ScheduledExecutor scheduler,
            ScheduledExecutor uiScheduler,
            Executor ioExecutor,
            Executor workerExecutor,
            ScheduledExecutor timeSource,
            Batch batch,
            Gateway gateway,
            Optional<FilterConfig> filterConfig,
            Request request,
            Viewport viewport,
            Supplier<Boolean> flag,
            Options options,
            ConfigStore configStore,
            GestureHandler gestureHandler,
            Camera camera,
            boolean enabled,
            MapType2 mapType,
            Stroke stroke) {
        // createMapController runs first with all arguments in declaration order. Its result is
        // then wrapped by Providers2.wrap, and that wrapped value is what this method returns as a
        // LogUtils.
        return Providers2.wrap(
                        MapComponentFactory.createMapController(
                                config,
                        registry,
                        context,
                        featureStateStore,
                        rendererProvider,
                        settings,
                        tracker,
                        dispatcher,
                        handler,
                        appContext,
                        memoryManager,
                        metricsSession, session, clock, receiver, network, state, eventBus, auth, throttle, clientSettings, directions, route, serialExecutor, providerConfig, scheduler, uiScheduler, ioExecutor,
                        workerExecutor,
                        timeSource,
                        batch,
                        gateway,
                        filterConfig,
                        request,
                                viewport, flag, options, configStore,
                        gestureHandler,
                        camera,
                        enabled, mapType,
                        stroke));
    }

    /**
     * Public entry point that builds a factory from providers supplied in this exact order. The
     * parameter names here differ from the field names: stateProvider carries the
     * FeatureStateStore, stateProvider1 the State, configProvider1 the Optional<FilterConfig> and
     * clocProvider the Camera. Callers and maintainers must rely on position and type, not names.
     */
    public static ServiceFactory create(
            Provider2<MapConfig> configProvider,
            Provider2<Registry> registryProvider,
            Provider2<Context> contextProvider,
            Provider2<FeatureStateStore> stateProvider,
            Provider2<GlEnvironment> renderProvider,
            Provider2<Settings> settingsProvider,
            Provider2<Tracker> trackerProvider,
            Provider2<Dispatcher> dispatcherProvider,
            Provider2<Handler> handlerProvider,
            Provider2<Context> context3Provider,
            Provider2<MemoryManager> memoryManagerProvider,
            Provider2<MetricsSession> loggerProvider,
            Provider2<Session> sessionProvider,
            Provider2<Clock> clockProvider,
            Provider2<Receiver> receProvider,
            Provider2<Network> networkProvider,
            Provider2<State> stateProvider1,
            Provider2<EventBus2> eventBusProvider,
            Provider2<Auth> authProvider,
            Provider2<Throttle> throttleProvider,
            Provider2<ClientSettings> cachProvider,
            Provider2<DirectionsFeature> timerProvider,
            Provider2<Route> routeProvider,
            Provider2<SerialExecutor> modeProvider,
            Provider2<ProviderConfig> resProvider,
            Provider2<ScheduledExecutor> scheProvider,
            Provider2<ScheduledExecutor> uiSchProvider,
            Provider2<Executor> ioExecutorProvider,
            Provider2<Executor> workerProvider,
            Provider2<ScheduledExecutor> timeSrcProvider,
            Provider2<Batch> batchProvider,
            Provider2<Gateway> gateProvider,
            Provider2<Optional<FilterConfig>> configProvider1,
            Provider2<Request> requeProvider,
            Provider2<Viewport> viewProvider,
            Provider2<Supplier<Boolean>> supplyProvider,
            Provider2<Options> optioProvider,
            Provider2<ConfigStore> storProvider,
            Provider2<GestureHandler> gestProvider,
            Provider2<Camera> clocProvider,
            Provider2<Boolean> boolProvider,
            Provider2<MapType2> map2Provider,
            Provider2<Stroke> strokeProvider) {
        // Arguments go to the constructor strictly by position, mirroring the parameter list
        // above. Reordering either list without the other would misroute any providers that share
        // a type.
        return new ServiceFactory(
                configProvider,
                registryProvider,
                contextProvider,
                stateProvider,
                renderProvider,
                settingsProvider,
                trackerProvider,
                dispatcherProvider,
                handlerProvider,
                context3Provider,
                memoryManagerProvider,
                loggerProvider,
                sessionProvider,
                clockProvider,
                receProvider,
                networkProvider,
                stateProvider1,
                eventBusProvider,
                authProvider,
                throttleProvider,
                cachProvider,
                timerProvider,
                routeProvider,
                modeProvider,
                resProvider,
                scheProvider,
                uiSchProvider,
                ioExecutorProvider,
                workerProvider,
                timeSrcProvider,
                batchProvider,
                gateProvider,
                configProvider1, requeProvider, viewProvider, supplyProvider, optioProvider, storProvider, gestProvider, clocProvider, boolProvider, map2Provider, strokeProvider);
    }

    /**
     * Satisfies Factory by delegating to provideService. The return type widens to Object, so
     * callers of this interface method receive the LogUtils result without its static type.
     */
    @Override
    public final Object get() {
        return provideService();
    }

    /**
     * Java evaluates the arguments below left to right, so the providers are called in field
     * order, one get per provider per call. The exceptions are the renderer, tracker and
     * dispatcher, which are passed through Providers.unwrap without being called. If any provider
     * throws, the providers after it are not called and assemble never runs. The enabled value is
     * unboxed with booleanValue, so a null Boolean fails before assembly starts.
     */
    private final LogUtils provideService() {
        // Renderer, tracker and dispatcher are handed over as lazy providers instead of instances.
        return assemble(
                configProvider.get(),
                registryProvider.get(),
                contextProvider.get(),
                storeProvider.get(),
                Providers.unwrap(rendererProvider),
                settingsProvider.get(),
                Providers.unwrap(
                        trackerProvider),
                Providers.unwrap(
                        dispatcherProvider),
                handlerProvider.get(),
                appContextProvider.get(),
                memoryManagerProvider.get(),
                loggerProvider.get(), sessionProvider.get(), clockProvider.get(), receiverProvider.get(), networkProvider.get(), stateProvider.get(), eventBusProvider.get(), authProvider.get(), throttleProvider.get(), cacheProvider.get(), timerProvider.get(), routeProvider.get(), modelProvider.get(), resourceProvider.get(), schedulerProvider.get(), uiSchedulerProvider.get(), ioExecutorProvider.get(), workerExecutorProvider.get(), timeSourceProvider.get(), batchProvider.get(), gatewayProvider.get(), callbackProvider.get(), requestProvider.get(), viewportProvider.get(), flagProvider.get(), optionsProvider.get(), configStoreProvider.get(), overlayProvider.get(),
                cameraProvider.get(),
                enabledProvider.get().booleanValue(),
                policyProvider.get(),
                pipelineProvider.get());
    }
}
