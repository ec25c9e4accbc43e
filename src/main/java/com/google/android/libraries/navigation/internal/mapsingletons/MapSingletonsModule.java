package com.google.android.libraries.navigation.internal.mapsingletons;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.libraries.geo.mapcore.api.model.DisplayClock;
import com.google.android.libraries.geo.mapcore.renderer.DefaultRenderBackend;
import com.google.android.libraries.geo.mapcore.renderer.RenderBackend;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.cache.GlobalStyleTables;
import com.google.android.libraries.navigation.internal.cache.RequestConfig;
import com.google.android.libraries.navigation.internal.cache.StorageSupplier;
import com.google.android.libraries.navigation.internal.cache.TileLoader;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.EmptyMultiMap;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.common.Suppliers;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.debug.ClientSettings;
import com.google.android.libraries.navigation.internal.device.DeviceInfo;
import com.google.android.libraries.navigation.internal.device.HardwareConfig;
import com.google.android.libraries.navigation.internal.executors.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.graphics.GraphicsModeHandler;
import com.google.android.libraries.navigation.internal.indexing.IndexAccessor;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.map.StyleTable;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.messages3.CacheOptions;
import com.google.android.libraries.navigation.internal.messages3.FlagMessage2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.messages6.CountWithFlag;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.orientation.OrientationSource;
import com.google.android.libraries.navigation.internal.orientation.SharedRenderState;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResultList;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.settings.MapSettings;
import com.google.android.libraries.navigation.internal.settings.MapSettingsSource;
import com.google.android.libraries.navigation.internal.settings.MapSettingsSyncer;
import com.google.android.libraries.navigation.internal.spatialindex.RequestConfigSource;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialIndex;
import com.google.android.libraries.navigation.internal.tiles.TileCache;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.util.Map;

public class MapSingletonsModule {
    /**
     * Picks the first present source in a fixed priority: explicit MapSettings, then a
     * MapSettingsSource's getSettings(), then a MapSettingsSyncer's currentSettings(). Lower
     * sources are not consulted once a higher one is present, so a bound syncer is ignored
     * whenever explicit settings exist.
     */
    static MapSettings resolveSettings(
            Optional<MapSettings> optionalMapSettings,
            Optional<MapSettingsSource> mapSettingsProvider,
            Optional<MapSettingsSyncer> mapSettingsSyncer) {
        if (optionalMapSettings.isPresent()) {
            return optionalMapSettings.get();
        } else {
            if (mapSettingsProvider.isPresent()) {
                return mapSettingsProvider.get().getSettings();
            } else {
                if (mapSettingsSyncer.isPresent()) {
                    return mapSettingsSyncer.get().currentSettings();
                } else {
                    // When all three sources are absent there is no default, so provisioning fails
                    // here with IllegalStateException.
                    throw new IllegalStateException("No MapSettings bound");
                }
            }
        }
    }

    /**
     * The screen check runs inside the lambda body, which uses the captured Context each time it
     * is invoked.
     */
    static Supplier<Boolean> copyrightsSupplier(Context context) {
        return Suppliers.of(
                () -> {
                    return shouldEnableCopyrights(context);
                });
    }

    /**
     * Returns true for any device that DeviceInfo.isTablet reports as a tablet. Otherwise it
     * estimates the physical diagonal from pixel size and per-axis dpi and returns true when that
     * is at least 7 inches. The body runs inside a Tracing section, which the try-with-resources
     * closes on every return.
     */
    static boolean shouldEnableCopyrights(Context context) {
        try (TraceScope trace =
                     Tracing.beginSection("MapSingletonsModule.shouldEnableCopyrights")) {
            if (DeviceInfo.isTablet(context)) {
                return true;
            }
            // densityDpi is the platform's bucketed density, used both as the reference for the
            // 25% test and as the fallback dpi.
            float f = context.getResources().getDisplayMetrics().densityDpi;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The reported x/y densities are only trusted when both are within 25% of densityDpi.
            float xdpi =
                    !(Math.abs(metrics.xdpi - f) / f > 0.25f)
                            && !(Math.abs(metrics.ydpi - f) / f > 0.25f)
                            ? metrics.xdpi
                            : f;
            // This uses the same test as xdpi, so one out-of-range axis makes both axes fall back
            // to densityDpi. For example, densityDpi 420 with xdpi 160 gives a 62% gap, and both
            // axes become 420.
            float ydpi =
                    !(Math.abs(metrics.xdpi - f) / f > 0.25f)
                            && !(Math.abs(metrics.ydpi - f) / f > 0.25f)
                            ? metrics.ydpi
                            : f;
            // These are width and height in inches. Example: 1080 by 1920 pixels with xdpi 403.4
            // and ydpi 403.0, both within 25% of 420, give about 2.68 by 4.76 inches. Then 7.17
            // plus 22.70 is 29.87, which is below 49, so the method returns false.
            float f2 = metrics.widthPixels / xdpi;
            float f3 = metrics.heightPixels / ydpi;
            // Screen diagonal of at least 7 inches.
            return f2 * f2 + f3 * f3 >= 49.0f;
        }
    }

    /**
     * The index is initialized before it is returned, so every consumer receives it ready. The
     * MapSettings provider is handed over unresolved.
     */
    static SpatialIndex createSpatialIndex(Provider2<MapSettings> provider) {
        SpatialIndex spatialIndex = new SpatialIndex(provider);
        spatialIndex.initialize();
        return spatialIndex;
    }

    static IndexAccessor createIndexAccessor(Provider2<SpatialIndex> provider) {
        // The method reference binds the provider itself, so provider.get() runs each time the
        // accessor invokes it, not here.
        return new IndexAccessor(provider::get);
    }

    static GraphicsModeHandler createGraphicsModeHandler(
            MemoryManager memoryManager,
            Clock clock,
            Context context,
            TileCacheConfig tileCacheConfig,
            AudioController audioController) {
        // The lambda yields true when the device is high-end and the tile quality is smooth, or
        // whenever audio is active. Because && short-circuits, quality is not read on a device
        // that is not high-end, and there the value equals audioController.isActive(). A null
        // quality counts as TileCacheConfig.Quality.DEFAULT.
        Supplier<Boolean> supplier =
                Suppliers.of(
                        () -> {
                            return (HardwareConfig.INSTANCE.isHighEndDevice(context)
                                    && (tileCacheConfig.quality == null
                                            ? TileCacheConfig.Quality.DEFAULT
                                            : tileCacheConfig.quality).smooth)
                                    || audioController.isActive();
                        });
        return new GraphicsModeHandler(memoryManager, clock, supplier);
    }

    static RequestConfigSource createRequestConfig(
            Runnable runnable,
            Provider2<MapSettings> mapSettingsProvider,
            DataProvider<Optional<OrientationSource>> orientationFactory,
            DataProvider<MetricsSession> metricsSessionDataProvider,
            ScheduledExecutor tileRequestWorkerExecutor,
            DataProvider<GlobalStyleTables>
                    globalStyleTablesDataProvider) {
        // Forwards every argument unchanged to RequestConfig and returns it typed as
        // RequestConfigSource.
        return new RequestConfig(
                runnable,
                mapSettingsProvider,
                orientationFactory,
                metricsSessionDataProvider,
                tileRequestWorkerExecutor,
                globalStyleTablesDataProvider);
    }

    static GlobalStyleTables createGlobalStyleTables(
            Clock clock,
            Context context,
            DataProvider<SharedRenderState> rsfSharedStateDataProvider,
            DataProvider<Optional<OrientationSource>> orientationFactory,
            DataProvider<MetricsSession> metricsSessionDataProvider,
            ScheduledExecutor tileRequestWorkerExecutor,
            ScheduledExecutor tileRequestWorkerExecutorLowPriority,
            DataProvider<TileCache> tileCacheDataProvider,
            TileCacheConfig tileCacheConfig) {
        // A null quality is replaced by DEFAULT, matching the rule in createGraphicsModeHandler.
        // The config is also wrapped in a SettingsSupplier that exposes its maxConcurrent value.
        return new GlobalStyleTables(
                clock,
                context,
                rsfSharedStateDataProvider,
                orientationFactory,
                metricsSessionDataProvider,
                tileRequestWorkerExecutor,
                tileRequestWorkerExecutorLowPriority,
                tileCacheDataProvider,
                tileCacheConfig.quality == null
                        ? TileCacheConfig.Quality.DEFAULT
                        : tileCacheConfig.quality,
                new SettingsSupplier(tileCacheConfig));
    }

    static TileLoader createTileLoader(
            Context context,
            DisplayClock displayClock,
            TileCache cache,
            Optional<Map<MapType2, DataProvider<StyleTable>>> extraStyleTables,
            DataProvider<RpcRequestSpec<ExportRequest, ExportResultList>>
                    styleTable,
            MemoryManager memoryManager,
            MetricsSession metricsSession,
            Provider2<MapSettings> mapSettingsProvider,
            Runnable runnable,
            Clock clock,
            ScheduledExecutor callingThreadExecutor,
            ScheduledExecutor tileRequestWorkerExecutor,
            Supplier<Boolean> marbinSupplier,
            DataProvider<ClientSettings> debugClientSettingsFactory,
            DataProvider<ConfigHolder> configHolderDataProvider,
            StorageSupplier storageSupplier,
            NavigationDisplayOptions navigationOptions,
            FlagMessage2 flags,
            CacheOptions cacheOptions,
            CountWithFlag adFreezeParameters,
            AudioController audioController) {
        // Passes the Context's Resources rather than the Context itself, and substitutes
        // EmptyMultiMap.EMPTY when no extra style tables are bound. The memory class is supplied
        // through a lambda, so memoryClass runs in the lambda body.
        return new TileLoader(
                context.getResources(),
                displayClock,
                cache,
                extraStyleTables.or(EmptyMultiMap.EMPTY),
                styleTable,
                memoryManager,
                metricsSession,
                mapSettingsProvider,
                runnable,
                clock,
                callingThreadExecutor,
                tileRequestWorkerExecutor,
                marbinSupplier,
                Suppliers.of(
                        () -> {
                            return memoryClass(context);
                        }),
                debugClientSettingsFactory,
                configHolderDataProvider,
                storageSupplier,
                navigationOptions,
                flags,
                cacheOptions,
                adFreezeParameters,
                audioController);
    }

    static int memoryClass(Context context) {
        // "activity" is the value of Context.ACTIVITY_SERVICE. A null service fails checkNotNull;
        // otherwise getMemoryClass gives the app's approximate heap limit in megabytes.
        return Checks.checkNotNull((ActivityManager) context.getSystemService("activity")).getMemoryClass();
    }

    static RenderBackend rendererOrDefault(Optional<RenderBackend> renderer) {
        // An absent backend yields a new DefaultRenderBackend on every call, and nothing here
        // shares that default between calls.
        return renderer.isPresent() ? renderer.get() : new DefaultRenderBackend();
    }
}
