/*
 * Factory whose get() resolves five providers (a MemoryManager, Clock, Context, TileCacheConfig
 * and AudioController) and passes them to MapSingletonsModule.createGraphicsModeHandler. It
 * returns the GraphicsModeHandler after ProvisionChecks.checkProvided. Instances come only from
 * create(), since the constructor is private. Nothing is cached, so each get() builds a new
 * handler.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import android.content.Context;

import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.graphics.GraphicsModeHandler;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.ProvisionChecks;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class GraphicsModeHandlerProvider implements Factory {
    /**
     * Named host, but it supplies the MemoryManager that becomes the handler's first constructor
     * argument.
     */
    private final Provider2<MemoryManager> hostProvider;
    private final Provider2<Clock> clockProvider;
    private final Provider2<Context> contextProvider;
    private final Provider2<TileCacheConfig> tileCacheConfigProvider;
    /**
     * Its isActive() result alone can make the handler's Boolean supplier true, whatever the
     * device or tile quality.
     */
    private final Provider2<AudioController> audioProvider;

    private GraphicsModeHandlerProvider(
            Provider2<MemoryManager> hostProvider,
            Provider2<Clock> clockProvider,
            Provider2<Context> contextProvider,
            Provider2<TileCacheConfig> tileCacheConfigProvider,
            Provider2<AudioController> audioProvider) {
        this.hostProvider = hostProvider;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
        this.tileCacheConfigProvider = tileCacheConfigProvider;
        this.audioProvider = audioProvider;
    }

    @Override
    public Object get() {
        return computeGraphicsModeHandler();
    }

    private GraphicsModeHandler computeGraphicsModeHandler() {
        // All five providers are resolved on every call, left to right. The Context,
        // TileCacheConfig and AudioController are then captured by the Boolean supplier that
        // createGraphicsModeHandler builds.
        return graphicsModeHandlerOf(
                hostProvider.get(),
                clockProvider.get(),
                contextProvider.get(),
                tileCacheConfigProvider.get(),
                audioProvider.get());
    }

    public static GraphicsModeHandlerProvider create(
            Provider2<MemoryManager> hostProvider,
            Provider2<Clock> clockProvider,
            Provider2<Context> contextProvider,
            Provider2<TileCacheConfig> tileCacheConfigProvider,
            Provider2<AudioController> audioProvider) {
        // Argument order must match the private constructor, which takes the five providers in the
        // same order as the fields.
        return new GraphicsModeHandlerProvider(
                hostProvider, clockProvider, contextProvider, tileCacheConfigProvider, audioProvider);
    }

    private static GraphicsModeHandler graphicsModeHandlerOf(
            MemoryManager host,
            Clock clock,
            Context context,
            TileCacheConfig tileCacheConfig,
            AudioController audio) {
        // Only the handler reference returned by createGraphicsModeHandler passes through this
        // check.
        return ProvisionChecks.checkProvided(
                MapSingletonsModule.createGraphicsModeHandler(
                        host, clock, context, tileCacheConfig, audio));
    }
}
