/*
 * Assembles a MapComponent from caller-supplied resources, RPC specs, a renderer and settings.
 * createMapComponent forwards everything to buildMapComponent with null for the metrics reporter
 * and feature flags arguments. buildMapComponent groups the display inputs into a
 * MapEnvironmentFactory and the five RPC specs into ProviderOverrides. It then initializes
 * NativeHelper, seeds default preferences when asked, and fills and builds a MapComponentBuilder
 * obtained from ProviderModule.createComponent. Before returning, it passes a startup task to the
 * executor of the built component.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.client.DefaultClientSettings;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.flags.FeatureFlags;
import com.google.android.libraries.navigation.internal.flags.FeatureFlagsImpl;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResultList;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.maps.MapComponent;
import com.google.android.libraries.navigation.internal.maps.MapListener;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.preferences.PreferenceResources;
import com.google.android.libraries.navigation.internal.render.Renderer;
import com.google.android.libraries.navigation.internal.reporting.MetricsReporter;
import com.google.android.libraries.navigation.internal.reportingimpl.MetricsReporterImpl;
import com.google.android.libraries.navigation.internal.hd.ResourceIds;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.styles.MapStyleProvider;
import com.google.android.libraries.navigation.internal.tasks.ContextTasks;
import com.google.android.libraries.navigation.internal.tiles.LayerProtos.LayerList;
import com.google.android.libraries.navigation.internal.tiles.LayerProtos.Tile2;
import com.google.android.libraries.navigation.internal.tiles.TileProtos.MapStyle;
import com.google.android.libraries.navigation.internal.tiles.TileProtos.StyleLayerList;
import com.google.android.libraries.navigation.internal.tiles.TileProtos.TileRequest;
import com.google.android.libraries.navigation.internal.traffic.TrafficRequest;
import com.google.android.libraries.navigation.internal.traffic.TrafficResponse;

/**
 * Holds only static methods and no state; each call creates its own MetricsReporterImpl and
 * FeatureFlagsImpl.
 */
public final class MapComponentFactory {
    /**
     * The result is the NavigationComponent2 built below, typed as MapComponent. newInitialization
     * decides whether default preference values are written, and mapListener may be null because
     * the builder does not require it.
     */
    public static MapComponent createMapComponent(Context context,
                                                                            String apiKey,
                                                                            Resources resources,
                                                                            Optional<com.google.android.libraries.navigation.internal.settings.Settings> settings,
                                                                            MetricsSession metricsSession,
                                                                            boolean newInitialization,
                                                                            CategoryMap<MapType2, ? extends MapStyleProvider> themeProvider,
                                                                            Context themedResources,
                                                                            RpcMethod<TileRequest, Object> tileRequestRpc,
                                                                            RpcRequestSpec<MapStyle, StyleLayerList> mapStyleRequestRpc,
                                                                            RpcRequestSpec<ExportRequest, ExportResultList> exportRequestRpc,
                                                                            RpcMethod<Tile2, LayerList> layerRequestRpc,
                                                                            RpcRequestSpec<TrafficRequest, TrafficResponse> trafficRequestRpc,
                                                                            Renderer userInterface,
                                                                            String zoomSetting,
                                                                            MapListener mapListener) {
        // The two trailing nulls fill the metricsReporter and featureFlags parameters.
        return buildMapComponent(context, apiKey, resources,
                settings, metricsSession, newInitialization,
                themeProvider,
                themedResources, tileRequestRpc, mapStyleRequestRpc, exportRequestRpc, layerRequestRpc,
                trafficRequestRpc, userInterface,
                zoomSetting, mapListener,
                null, null);
    }

    private static MapComponent buildMapComponent(Context context,
                                                  String apiKey,
                                                  Resources resources,
                                                  Optional<com.google.android.libraries.navigation.internal.settings.Settings> settings,
                                                  MetricsSession metricsSession,
                                                  boolean newInitialization,
                                                  CategoryMap<MapType2, ? extends MapStyleProvider> themeProvider,
                                                  Context themedResources,
                                                  RpcMethod<TileRequest, Object> tileRequestRpc,
                                                  RpcRequestSpec<MapStyle, StyleLayerList> mapStyleRequestRpc,
                                                  RpcRequestSpec<ExportRequest, ExportResultList> exportRequestRpc,
                                                  RpcMethod<Tile2, LayerList> layerRequestRpc,
                                                  RpcRequestSpec<TrafficRequest, TrafficResponse> trafficRequestRpc,
                                                  Renderer userInterface,
                                                  String zoomSetting,
                                                  MapListener mapListener,
                                                  MetricsReporter metricsReporter,
                                                  FeatureFlags featureFlags) {
        // The display inputs (resources, theme map, themed Context, renderer and zoom setting) go
        // into one MapEnvironmentFactory, which reaches the builder through withConfig.
        MapEnvironmentFactory mapEnvironmentFactory = new MapEnvironmentFactory(resources, themeProvider, themedResources,
                        userInterface, zoomSetting);
        // The five RPC specs are wrapped in ProviderOverrides and passed on through withModule.
        // ProviderOverrides is the type whose override methods the provider factories in this
        // package call.
        ProviderOverrides providerOverrides = new ProviderOverrides(tileRequestRpc, mapStyleRequestRpc,
                        exportRequestRpc, layerRequestRpc, trafficRequestRpc);
        // Runs before any builder call, so native setup comes ahead of component construction and
        // ahead of the startup task.
        NativeHelper.initialize(context);
        if (newInitialization) {
            // Writes the defaults from ResourceIds.DEFAULT_PREFERENCES into the preference file
            // named by PreferenceResources.DEFAULT_PREFERENCES_NAME in private mode (0). Because
            // readAgain is false, androidx applies them only if defaults were never applied
            // before, and values already stored are kept.
            PreferenceManager.setDefaultValues(context, PreferenceResources.DEFAULT_PREFERENCES_NAME, 0, ResourceIds.DEFAULT_PREFERENCES, false);
        }
        // The ClientSettings, reporter and feature-flag objects are created on every call from the
        // same Context.
        DefaultClientSettings executor = DefaultClientSettings.create(context);
        MetricsReporterImpl metricsReporterImpl = new MetricsReporterImpl(context);
        FeatureFlagsImpl featureFlagsImpl = new FeatureFlagsImpl();
        // Each with call sets its own field, so the order of the chain does not matter to the
        // builder. Every input except the listener goes through checkBuilderRequirement inside
        // build.
        NavigationComponent2 creator = ProviderModule.createComponent().withSettings(settings).withContext(context).withApiKey(
                        apiKey)
                .withConfigProvider(metricsSession)
                .withConfig(mapEnvironmentFactory)
                .withModule(providerOverrides)
                .withExecutor(executor)
                .withOptionsProvider(DefaultValueSupplier.INSTANCE)
                        .withMetricsReporter(metricsReporterImpl)
                        .withFeatureFlags(featureFlagsImpl)
                        .withListener(mapListener).build();
        // getExecutor is called on the finished component, so the startup task is handed over only
        // after build has completed.
        creator.getExecutor().execute(ContextTasks.startupTask(context));
        return creator;
    }
}
