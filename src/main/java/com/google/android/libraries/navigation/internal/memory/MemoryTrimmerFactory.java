/*
 * Builds MemoryTrimmer instances from eleven injected providers. Each call to a() resolves the
 * providers and passes the results through newInstance to the MemoryTrimmer constructor. The
 * SamplingConfig provider is handed over unresolved, and the SearchRouteCallback provider goes
 * through aih.d_2.a first, so the trimmer itself consults those two later. Outside code obtains
 * the factory only through the static create, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.memory;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.providers.OneShotFlag;
import com.google.android.libraries.navigation.internal.metrics.StatsFactory;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public final class MemoryTrimmerFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
    /**
     * Supplies the StatsFactory the trimmer uses to build its StatsDelegate.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> trimmerTask;
    /**
     * Supplies the Clock argument, which goes in second position.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Clock> config;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> context;
    /**
     * Supplies the LoginInfo that the trimmer registers its trim callback with once started.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<LoginInfo> memoryProvider;
    /**
     * Supplies the executor on which each trim decision runs.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> processProvider;
    /**
     * Not resolved in newTrimmer; it is handed to aih.d_2.a, and that result becomes the trimmer's
     * SearchRouteCallback source.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<SearchRouteCallback> stateProvider;
    /**
     * Supplies the ProcessSource that takes the memory snapshots. It reaches newInstance typed as
     * Object.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<ProcessSource> clockProvider;
    /**
     * Supplies the OneShotFlag whose shouldCancel stops trims from being scheduled.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<OneShotFlag> configProvider;
    /**
     * The only provider passed to the trimmer without being resolved here. It ends up in the
     * StatsFactory create call.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<SamplingConfig> listenerProvider;
    /**
     * Supplies the executor given to the StatsFactory for telemetry work, distinct from the trim
     * executor.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider;
    /**
     * Resolved on each build. The trimmer reads its value once to fix whether start() registers a
     * listener.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Boolean>> enabledProvider;

    /**
     * Only stores the providers; nothing is resolved until a() is called. The parameter order
     * matches create and the MemoryTrimmer constructor.
     */
    private MemoryTrimmerFactory(com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> factoryProvider, com.google.android.libraries.navigation.internal.ajg.a_2<Clock> monoCompatTracingClockProvider, com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider, com.google.android.libraries.navigation.internal.ajg.a_2<LoginInfo> memoryTrimCoordinatorProvider, com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> processExecutorProvider, com.google.android.libraries.navigation.internal.ajg.a_2<SearchRouteCallback> trimmingStateTrackerProvider, com.google.android.libraries.navigation.internal.ajg.a_2<ProcessSource> clientTelemetryProcessSnapshotSourceProvider, com.google.android.libraries.navigation.internal.ajg.a_2<OneShotFlag> hasProviderConfigProvider, com.google.android.libraries.navigation.internal.ajg.a_2<SamplingConfig> memoryMetricsConfigProvider2, com.google.android.libraries.navigation.internal.ajg.a_2<Executor> memoryTelemetryExecutorProvider, com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Boolean>> enabledProvider) {
        this.trimmerTask = factoryProvider;
        this.config = monoCompatTracingClockProvider;
        this.context = contextProvider;
        this.memoryProvider = memoryTrimCoordinatorProvider;
        this.processProvider = processExecutorProvider;
        this.stateProvider = trimmingStateTrackerProvider;
        this.clockProvider = clientTelemetryProcessSnapshotSourceProvider;
        this.configProvider = hasProviderConfigProvider;
        this.listenerProvider = memoryMetricsConfigProvider2;
        this.executorProvider = memoryTelemetryExecutorProvider;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final Object a() {
        return newTrimmer();
    }

    private final MemoryTrimmer newTrimmer() {
        // The provider calls run left to right in argument order, so any side effects of resolving
        // them occur in that order on each build.
        MemoryTrimmer instance = newInstance(this.trimmerTask.a(), this.config.a(), this.context.a(), this.memoryProvider.a(), this.processProvider.a(), com.google.android.libraries.navigation.internal.aih.d_2.a(this.stateProvider), this.clockProvider.a(), this.configProvider.a(), this.listenerProvider, this.executorProvider.a(), this.enabledProvider.a());
        return instance;
    }

    /**
     * The only way to obtain the factory from outside, since the constructor is private. The
     * arguments are stored in the same order they are given.
     */
    public static MemoryTrimmerFactory create(com.google.android.libraries.navigation.internal.ajg.a_2<StatsFactory> factoryProvider, com.google.android.libraries.navigation.internal.ajg.a_2<Clock> monoCompatTracingClockProvider, com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider, com.google.android.libraries.navigation.internal.ajg.a_2<LoginInfo> memoryTrimCoordinatorProvider, com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> processExecutorProvider, com.google.android.libraries.navigation.internal.ajg.a_2<SearchRouteCallback> trimmingStateTrackerProvider, com.google.android.libraries.navigation.internal.ajg.a_2<ProcessSource> clientTelemetryProcessSnapshotSourceProvider, com.google.android.libraries.navigation.internal.ajg.a_2<OneShotFlag> hasProviderConfigProvider, com.google.android.libraries.navigation.internal.ajg.a_2<SamplingConfig> memoryMetricsConfigProvider, com.google.android.libraries.navigation.internal.ajg.a_2<Executor> memoryTelemetryExecutorProvider, com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Boolean>> enabledProvider) {
        return new MemoryTrimmerFactory(factoryProvider, monoCompatTracingClockProvider, contextProvider, memoryTrimCoordinatorProvider, processExecutorProvider, trimmingStateTrackerProvider, clientTelemetryProcessSnapshotSourceProvider, hasProviderConfigProvider, memoryMetricsConfigProvider, memoryTelemetryExecutorProvider, enabledProvider);
    }

    /**
     * The LoginInfo and ProcessSource arguments arrive as Object and are cast here, so a provider
     * of the wrong type fails with ClassCastException when the trimmer is built.
     */
    private static MemoryTrimmer newInstance(StatsFactory factory, Clock clock, Context context, Object listener, bf_2 executor, com.google.android.libraries.navigation.internal.aig.a_2<SearchRouteCallback> provider, Object processSource, OneShotFlag provider2, com.google.android.libraries.navigation.internal.ajg.a_2<SamplingConfig> provider3, Executor executor2, as_2<Boolean> optional) {
        MemoryTrimmer instance = new MemoryTrimmer(factory, clock, context, (LoginInfo) listener, executor, provider, (ProcessSource) processSource, provider2, provider3, executor2, optional);
        return instance;
    }
}
