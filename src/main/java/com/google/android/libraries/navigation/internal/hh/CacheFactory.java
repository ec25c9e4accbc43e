/*
 * Builds a MemoryManager on each get() call from six injected providers and publishes it as
 * ObjectPool.defaultListener. The context, config source, metrics recorder and executor are
 * resolved when get() runs. The TileCacheConfig and TimingSettings providers are handed over
 * unresolved, so the manager can read them later. The constructor is private, so instances come
 * only from create.
 */
package com.google.android.libraries.navigation.internal.hh;

import android.content.Context;

import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.TimingSettings;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;

import java.util.concurrent.Executor;

public final class CacheFactory implements Factory {
    private final Provider2<Context> contextProvider;
    private final Provider2<ConfigSource> configProvider;
    private final Provider2<MetricsRecorder> statsProvider;
    private final Provider2<TileCacheConfig> serviceProvider;
    private final Provider2<TimingSettings> cacheConfigProvider;
    private final Provider2<Executor> executorProvider;

    private CacheFactory(
            Provider2<Context> contextProvider,
            Provider2<ConfigSource> configProvider,
            Provider2<MetricsRecorder> statsProvider,
            Provider2<TileCacheConfig> serviceProvider,
            Provider2<TimingSettings> cacheConfigProvider,
            Provider2<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.statsProvider = statsProvider;
        this.serviceProvider = serviceProvider;
        this.cacheConfigProvider = cacheConfigProvider;
        this.executorProvider = executorProvider;
    }

    private static MemoryManager newCache(
            Context context,
            ConfigSource config,
            MetricsRecorder stats,
            Provider2<TileCacheConfig> service,
            Provider2<TimingSettings> cacheConfig,
            Executor executor) {
        return new MemoryManager(context, config, stats, service, cacheConfig, executor);
    }

    /**
     * Resolves four providers now and passes two on as providers. The assignment makes the newest
     * manager the one that ObjectPool constructors fall back to when they are given no manager.
     * Building a second manager replaces the first for pools made afterwards, while pools already
     * built keep the listener they captured.
     */
    private final MemoryManager buildCache() {
        // The new manager also becomes the default listener for object pools.
        return ObjectPool.defaultListener =
                newCache(
                        this.contextProvider.get(),
                        this.configProvider.get(),
                        this.statsProvider.get(),
                        this.serviceProvider,
                        this.cacheConfigProvider,
                        this.executorProvider.get());
    }

    /**
     * Static entry point used in place of the private constructor; it stores the providers without
     * calling any of them, so nothing is resolved until get().
     */
    public static CacheFactory create(
            Provider2<Context> contextProvider,
            Provider2<ConfigSource> configProvider,
            Provider2<MetricsRecorder> statsProvider,
            Provider2<TileCacheConfig> serviceProvider,
            Provider2<TimingSettings> cacheConfigProvider,
            Provider2<Executor> executorProvider) {
        return new CacheFactory(
                contextProvider,
                configProvider,
                statsProvider,
                serviceProvider,
                cacheConfigProvider,
                executorProvider);
    }

    @Override
    public final Object get() {
        // Each call yields a new MemoryManager rather than a shared one.
        return this.buildCache();
    }
}
