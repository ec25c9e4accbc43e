/*
 * Holds optional overrides (a layer map, a render handle, a context, resources and a name) and
 * offers helper methods that assemble the pieces of a map environment. The static methods pass
 * their arguments to builders such as EnvironmentBuilder, SettingsHolder, Dependency and the two
 * renderer factories, mostly unchanged. The instance methods use a stored override when it is
 * non-null and otherwise fall back to the value from the given argument or provider; the render
 * handle, the context and the layer map are each checked this way. All fields are final and are
 * set once in the constructor.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.DefaultRendererExtension;
import com.google.android.libraries.geo.mapcore.renderer.RendererExtension;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.clientconfig.ClientConfig;
import com.google.android.libraries.navigation.internal.clientsettings.ClientSettings;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.environment.ClientStrings;
import com.google.android.libraries.navigation.internal.environment.EnvironmentBuilder;
import com.google.android.libraries.navigation.internal.environment.ProviderBundle;
import com.google.android.libraries.navigation.internal.environment.SettingsHolder;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventsource.EventSource;
import com.google.android.libraries.navigation.internal.eventtrack.RequestDispatcher;
import com.google.android.libraries.navigation.internal.eventtrack.StubEventRecorder;
import com.google.android.libraries.navigation.internal.features.FeatureConfig;
import com.google.android.libraries.navigation.internal.features.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.hardware.HardwareConfig;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.layers.LayerRenderer;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.loader.ResourceLoader;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.memory.MemoryMonitors;
import com.google.android.libraries.navigation.internal.memorymonitor.MemoryMonitorWrapper;
import com.google.android.libraries.navigation.internal.messages2.ItemListMessage;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.NavPrefs;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.messages3.PhotoOverlayConfig;
import com.google.android.libraries.navigation.internal.messages3.RouteOptions;
import com.google.android.libraries.navigation.internal.messages3.Settings2;
import com.google.android.libraries.navigation.internal.messages6.AddressOptions;
import com.google.android.libraries.navigation.internal.messages6.CacheConfig;
import com.google.android.libraries.navigation.internal.messages6.ClientOptions;
import com.google.android.libraries.navigation.internal.messages6.EnvironmentOptions;
import com.google.android.libraries.navigation.internal.messages6.IncidentConfig;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.ZoomSettingsMessage;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.monitoring.MonitorSource;
import com.google.android.libraries.navigation.internal.render.RenderHandle;
import com.google.android.libraries.navigation.internal.render.Renderer;
import com.google.android.libraries.navigation.internal.render.SwitchableRenderHandle;
import com.google.android.libraries.navigation.internal.rendererfactory.KeyedRendererFactory;
import com.google.android.libraries.navigation.internal.rendererfactory.StaticRendererFactory;
import com.google.android.libraries.navigation.internal.rendererprovider.RendererProvider;
import com.google.android.libraries.navigation.internal.styling.MapType;
import com.google.android.libraries.navigation.internal.styling.TileSpec;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;
import com.google.android.libraries.navigation.internal.trip.Dependency;
import com.google.android.libraries.navigation.internal.trip.TripTracker;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.navstate2.Subscribable;
import com.google.android.libraries.navigation.internal.navstate2.TripInfo;
import com.google.android.libraries.navigation.internal.wrappers.ValueWrapper;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class MapEnvironmentFactory {
    /**
     * Per-map-type layer renderers; when this is null or empty, buildLayerMap falls back to a
     * single GMM_VECTOR_BASE entry built from its argument.
     */
    private final CategoryMap<MapType, ? extends LayerRenderer> layerMap;
    public final Resources resources;
    public final String name;
    /**
     * When non-null, this overrides both selectRenderer and resolveRunnable; a
     * SwitchableRenderHandle is also switched on every selectRenderer call.
     */
    public final RenderHandle renderer;
    private final Context context;

    /**
     * Stores each argument as given; layerMap, context and renderer may be null, and the matching
     * instance helper then falls back to its own argument.
     */
    public MapEnvironmentFactory(Resources resources, CategoryMap<MapType, ? extends LayerRenderer> layerMap, Context context, RenderHandle renderer, String name) {
        this.resources = resources;
        this.layerMap = layerMap;
        this.context = context;
        this.renderer = renderer;
        this.name = name;
    }

    /**
     * Resolves the client string from the context and config, and wraps it in an Optional through
     * Optional.b.
     */
    static Optional<String> createStringProvider(Context context, ClientConfig config) {
        return Optional.b(ClientStrings.resolve(context, config));
    }

    /**
     * The stored context wins whenever it is non-null, even when providedContext is also non-null.
     */
    final Context resolveContext(Context providedContext) {
        return context != null ? context : providedContext;
    }

    /**
     * Wraps the provider in a RendererProvider; a() is not called on the provider here.
     */
    static RendererProvider wrapRenderer(Provider2<Renderer> provider) {
        return new RendererProvider(provider);
    }

    /**
     * With a render handle, this returns a method reference that calls renderer.refresh() each
     * time it runs, and the provider is never consulted; without a handle, the provider's a() is
     * called once here and its Runnable is returned.
     */
    final Runnable resolveRunnable(Provider2<Runnable> provider) {
        return renderer != null ? renderer::refresh : provider.a();
    }

    /**
     * Forwards everything to EnvironmentBuilder.create in a different order: context moves from
     * first to third, after configHolder, and Absent is inserted as the optional argument between
     * the LocationSource and the settings-message provider.
     */
    static EnvironmentBuilder createEnvironment(Context context, ClientSettings settings, ConfigHolder configHolder, ClientConfig clientConfig, EnvironmentOptions options, HardwareConfig providerParams, String environmentName, Provider2<ItemListMessage> buildOptions, LocationSource renderer, Provider2<SettingsMessage> clientSignature, ResourceLoader styledMap, ListenerRegistry unused, Provider2<EventSource> telemetryOptInRegistry, DataProvider<MetricsRecorder> categoryMapping) {
        return EnvironmentBuilder.create(settings, configHolder, context, clientConfig, options, providerParams, environmentName, buildOptions, renderer, (Optional) Absent.a, clientSignature, styledMap, unused, telemetryOptInRegistry, categoryMapping);
    }

    static SettingsHolder createSettings(Context context, ClientConfig environment) {
        // The context-based monitor is supplied through a ContextSupplier wrapped by Suppliers.a,
        // not created directly here.
        return new SettingsHolder(MemoryMonitors.getDefault(), environment.getSettings(), Suppliers.a(new ContextSupplier(context)));
    }

    /**
     * The bundle is used twice: its source is the first argument, and the bundle itself is passed
     * again after the Runnable.
     */
    static Dependency createRenderLoop(ProviderBundle dependencies, TripTracker tripTracker, EventBus2 eventBus, ClientSettings settings, Runnable audioController, Subscribable<TripInfo> memoryMonitor, Executor systemSettings) {
        return new Dependency(dependencies.getSource(), tripTracker, eventBus, settings, audioController, dependencies, memoryMonitor, systemSettings);
    }

    /**
     * Creates a StubEventRecorder inside a tracing section; try-with-resources closes the section
     * whether the constructor returns or throws.
     */
    static RequestDispatcher createStubEventRecorder() {
        try (TraceScope unused = Tracing.beginSection("MapEnvironmentImpl create StubEventTrackRecorder")) {
            return new StubEventRecorder();
        }
    }

    /**
     * Forwards all fourteen providers to StaticRendererFactory.create, unchanged and in the same
     * order.
     */
    static Renderer createRendererProvider(Provider2<NavigationDisplayOptions> logger, Provider2<Settings2> monitorSourceProvider, Provider2<LoggingConfig> context, Provider2<PhotoOverlayConfig> eventBus2Provider, Provider2<ClientOptions> dependencies, Provider2<AudioController> tripTrackerProvider, Provider2<RouteOptions> settings, Provider2<TileSpec> runnableProvider, Provider2<AddressOptions> audioController, Provider2<ZoomSettingsMessage> trip, Provider2<CacheSettings> subscribable, Provider2<CacheConfig> executorProvider, Provider2<IncidentConfig> systemSettings, Provider2<TileCacheConfig> tripInfoProvider) {
        return StaticRendererFactory.create(logger, monitorSourceProvider, context, eventBus2Provider, dependencies, tripTrackerProvider, settings, runnableProvider, audioController, trip, subscribable, executorProvider, systemSettings, tripInfoProvider);
    }

    /**
     * Like createRendererProvider, but for KeyedRendererFactory, with a leading TripInfo ahead of
     * the same fourteen provider types, all forwarded in order.
     */
    static Renderer createKeyedRendererProvider(TripInfo logger, Provider2<NavigationDisplayOptions> monitorSourceProvider, Provider2<Settings2> context, Provider2<LoggingConfig> eventBus2Provider, Provider2<PhotoOverlayConfig> dependencies, Provider2<ClientOptions> tripTrackerProvider, Provider2<AudioController> settings, Provider2<RouteOptions> runnableProvider, Provider2<TileSpec> audioController, Provider2<AddressOptions> trip, Provider2<ZoomSettingsMessage> subscribable, Provider2<CacheSettings> executorProvider, Provider2<CacheConfig> systemSettings, Provider2<IncidentConfig> tripInfoProvider, Provider2<TileCacheConfig> svgIconSupplierProvider) {
        return KeyedRendererFactory.create(logger, monitorSourceProvider, context, eventBus2Provider, dependencies, tripTrackerProvider, settings, runnableProvider, audioController, trip, subscribable, executorProvider, systemSettings, tripInfoProvider, svgIconSupplierProvider);
    }

    /**
     * NavPrefs.compact chooses between the two lazy renderers: true selects logger, false selects
     * monitorSourceProvider. A stored render handle takes precedence and its renderer is returned
     * instead. For example, with a SwitchableRenderHandle and compact true, logger is resolved,
     * the handle is switched, and then getRenderer() is returned.
     */
    final Renderer selectRenderer(DataProvider<Renderer> logger, DataProvider<Renderer> monitorSourceProvider, Provider2<NavPrefs> context) {
        if (renderer != null) {
            if (renderer instanceof SwitchableRenderHandle) {
                // Resolves the selected renderer before switching; the result itself is not used.
                (context.a().compact ? logger : monitorSourceProvider).a();
                ((SwitchableRenderHandle) renderer).switchRenderer();
            }
            // For a plain, non-switchable handle, neither provider is resolved and NavPrefs is not
            // read.
            return renderer.getRenderer();
        }
        // Without a handle, NavPrefs is read once and exactly one of the two providers is
        // resolved.
        return context.a().compact ? logger.a() : monitorSourceProvider.a();
    }

    static RendererExtension resolveRenderer(Optional<RendererExtension> body) {
        // When body.c() is false, a new DefaultRendererExtension is created on every call, so
        // separate calls never share one.
        return body.c() ? body.a() : new DefaultRendererExtension();
    }

    static MemoryMonitorWrapper createMemoryMonitor(MonitorSource eventBus) {
        // The wrapper's feature config is keyed on the MEMORY_MONITOR flag and reads from the
        // given monitor source.
        return new MemoryMonitorWrapper(new FeatureConfig(NavigationFeatureFlags.MEMORY_MONITOR, eventBus));
    }

    /**
     * Copies every key of the stored layer map and pairs it with a wrapped provider of its
     * renderer, ignoring the argument. For example, a stored map with two map types yields two
     * entries. A null or empty map yields a single entry from GMM_VECTOR_BASE to the given
     * renderer.
     */
    final Map<MapType, DataProvider<LayerRenderer>> buildLayerMap(LayerRenderer renderer) {
        if (layerMap != null && !layerMap.isEmpty()) {
            CategoryMapBuilder<MapType, DataProvider<LayerRenderer>> renderHandle = new CategoryMapBuilder<>();
            Iterator<? extends Map.Entry<MapType, ? extends LayerRenderer>> layersMap = layerMap.entrySet().iterator();
            while (layersMap.hasNext()) {
                Map.Entry<MapType, ? extends LayerRenderer> mapType = layersMap.next();
                // Each value gets the same Suppliers.a then ValueWrapper.wrap wrapping as the
                // fallback branch, so both branches produce the same provider type.
                renderHandle.a(mapType.getKey(), ValueWrapper.wrap(Suppliers.a((LayerRenderer) mapType.getValue())));
            }
            return renderHandle.c();
        } else {
            return CategoryMap.a(MapType.GMM_VECTOR_BASE, ValueWrapper.wrap(Suppliers.a(renderer)));
        }
    }
}
