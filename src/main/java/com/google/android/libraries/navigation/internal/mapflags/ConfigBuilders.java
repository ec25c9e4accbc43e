/*
 * Static builders that turn display options and cache settings into the configuration objects the
 * mapflags factories provide. Most builders set enabled to false outright. buildRoutingFlags and
 * buildAsyncExtension derive enabled by negating a cache setting, buildTrafficFlags copies
 * enableWarmup, and buildDisplayFlags derives its gesture overlays from two display options. The
 * shown factories call one builder per get(), so inputs are read at that call.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.healthstats.TrafficFlags;
import com.google.android.libraries.navigation.internal.util.OptionalUtils;
import com.google.android.libraries.navigation.internal.location.LocationLogger;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.providers.TraceConfig;
import com.google.android.libraries.navigation.internal.providers.TraceKeys;
import com.google.android.libraries.navigation.internal.tracing2.TraceEvent;
import com.google.android.libraries.navigation.internal.tracing2.TraceRecord;
import com.google.android.libraries.navigation.internal.async.AsyncExtension;
import com.google.android.libraries.navigation.internal.logflags.LoggingFlags;
import com.google.android.libraries.navigation.internal.routing.RoutingFlags;
import com.google.android.libraries.navigation.internal.display.DisplayFlags;
import com.google.android.libraries.navigation.internal.display.GestureConfig;
import com.google.android.libraries.navigation.internal.animation.AnimationFlags;
import com.google.android.libraries.navigation.internal.session4.TracerFactory;
import com.google.android.libraries.navigation.internal.search.SearchOptions;
import com.google.android.libraries.performance.primes.metrics.crash.CrashConfig;
import com.google.android.libraries.performance.primes.metrics.crash.CrashConfigBuilder;

/** Defines builders for map config. */
public class ConfigBuilders {

    /**
     * Registers the given executor under TraceKeys.DEFAULT_KEY; no other key is set.
     */
    static TraceConfig buildTraceConfig(ScheduledExecutor executor) {
        return TraceConfig.builder().set(TraceKeys.DEFAULT_KEY, executor).build();
    }

    static RoutingFlags buildRoutingFlags(
            DataProvider<NavigationDisplayOptions> displayOptionsProvider,
            DataProvider<CacheSettings> cacheSettings) {
        // Enabled is the inverse of enableCompression. With compression on, the routing flags come
        // out disabled; with it off, they come out enabled. Prefetch is false in both cases.
        return RoutingFlags.builder().setEnabled(!cacheSettings.get().enableCompression).setPrefetch(false).build();
    }

    static DisplayFlags buildDisplayFlags(
            DataProvider<NavigationDisplayOptions> displayOptionsProvider) {
        NavigationDisplayOptions navDisplayOptions = displayOptionsProvider.get();
        // Overlays need both options. showCameras true with showWeather false gives false; only
        // true and true gives true.
        boolean overlays = navDisplayOptions.showCameras && navDisplayOptions.showWeather;
        GestureConfig gestureConfig = GestureConfig.builder().setOverlays(overlays).withDefaults().build();
        // The gesture config carries the computed overlays even though the display flags
        // themselves are disabled.
        return DisplayFlags.builder().setEnabled(false).setGestures(gestureConfig).build();
    }

    static AnimationFlags buildAnimationFlags(
            DataProvider<NavigationDisplayOptions> displayOptionsProvider) {
        return AnimationFlags.builder().setEnabled(false).build();
    }

    static TracerFactory buildCameraFlags(
            DataProvider<NavigationDisplayOptions> displayOptionsProvider) {
        return TracerFactory.builder().setEnabled(false).build();
    }

    static SearchOptions buildSearchFlags(
            DataProvider<NavigationDisplayOptions> displayOptionsProvider) {
        return SearchOptions.builder().setEnabled(false).setCached(true).build();
    }

    static TrafficFlags buildTrafficFlags(
            DataProvider<NavigationDisplayOptions> displayOptionsProvider,
            DataProvider<CacheSettings> cacheSettings) {
        // Warmup copies enableWarmup straight through, while enabled stays false.
        return TrafficFlags.builder().setEnabled(false).setWarmup(cacheSettings.get().enableWarmup).build();
    }

    static CrashConfig buildCrashConfig(
            DataProvider<NavigationDisplayOptions> displayOptionsProvider,
            DeviceCapability deviceCapability) {
        // The built config depends on neither argument; only enabled is set, to false.
        CrashConfigBuilder builder = CrashConfig.newBuilder();
        builder.setEnabled(false);
        return builder.build();
    }

    static LoggingFlags buildLoggingFlags(
            DataProvider<NavigationDisplayOptions> displayOptionsProvider) {
        return LoggingFlags.builder().setEnabled(false).build();
    }

    static AsyncExtension buildAsyncExtension(
            LocationLogger locationLogger,
            DataProvider<CacheSettings> cacheSettings) {
        // The lambda body runs only when the supplier is invoked, so locationLogger.get() is read
        // at that point rather than here. Enabled, by contrast, is read from enableFallback once,
        // here, and negated.
        return AsyncExtension.builder().setSupplier(() -> {
            TraceRecord.Message.Builder builder =
                    (TraceRecord.Message.Builder) TraceRecord.Message.DEFAULT_INSTANCE.createBuilder();
            // ResultConsumer writes the logger's value into the record builder through
            // OptionalUtils.ifPresent. If ResultConsumer is not invoked, the record stays at its
            // default.
            OptionalUtils.ifPresent(locationLogger.get(), new ResultConsumer(builder));
            // The record builder is built and stored under RECORD_FIELD of a fresh TraceEvent
            // message, which is the supplier's result.
            return (TraceEvent.Message) ((TraceEvent.Message.Builder) ((TraceEvent.Message.Builder) TraceEvent.Message.DEFAULT_INSTANCE.createBuilder())
                    .setField(TraceRecord.Message.RECORD_FIELD, (TraceRecord.Message) builder.build())).build();
        }).setEnabled(!cacheSettings.get().enableFallback).build();
    }
}
