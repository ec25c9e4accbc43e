/*
 * Turns memory-trim signals into memory-usage telemetry. Once started, and only when enabled, it
 * registers a callback with the LoginInfo listener. Each callback schedules work on the bf_2
 * executor that picks a deadline, may force garbage collection, may read a prior trace, and then
 * builds ClientEvent requests carrying MemoryUsageMetric snapshots for the StatsDelegate built
 * from the StatsFactory. The path sends either one request for this process or one request per
 * running app process. The SearchRouteCallback fetched on each trim decides whether trimming is
 * allowed, whether GC is forced and which path is taken.
 */
package com.google.android.libraries.navigation.internal.memory;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.abn.ab_2;
import com.google.android.libraries.navigation.internal.abn.ax_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.abn.p_2;
import com.google.android.libraries.navigation.internal.abn.q_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.providers.FutureHandler;
import com.google.android.libraries.navigation.internal.providers.OneShotFlag;
import com.google.android.libraries.navigation.internal.metrics.MetricsRequest;
import com.google.android.libraries.navigation.internal.metrics.MetricsRequestBuilder;
import com.google.android.libraries.navigation.internal.metrics.StatsDelegate;
import com.google.android.libraries.navigation.internal.metrics.StatsFactory;
import com.google.android.libraries.navigation.internal.metrics.StatsListener;
import com.google.android.libraries.navigation.internal.process.ProcessHelper;
import com.google.android.libraries.navigation.internal.proto.ExtensionProto.Extension;
import com.google.android.libraries.navigation.internal.proto.MemoryProto.MemoryUsageMetric;
import com.google.android.libraries.navigation.internal.proto.MemoryProto.MemoryUsageMetric.TrimReason;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.ClientEvent;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.ClientEvent.ClientEventBuilder;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

final class MemoryTrimmer extends TrimmerBase implements StatsListener {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 logger = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/xz/y");
    private final LoginInfo listener;
    private final OneShotFlag config;
    /**
     * Built once in the constructor from the factory. Every snapshot request is submitted here,
     * and getDelay supplies the deadline for reasons that isTrimmableLevel rejects.
     */
    private final StatsDelegate worker;
    private final Context context;
    private final bf_2 executor;
    /**
     * Asked for its SearchRouteCallback inside each scheduled trim, not at construction.
     */
    private final com.google.android.libraries.navigation.internal.aig.a_2<SearchRouteCallback> provider;
    private final ProcessSource processSource;
    /**
     * Fixed at construction and read only by start(), so a later change to the source value does
     * not affect this instance.
     */
    private final boolean enabled;

    MemoryTrimmer(StatsFactory factory, com.google.android.libraries.navigation.internal.time.Clock clock, Context context, LoginInfo listener, bf_2 executor, com.google.android.libraries.navigation.internal.aig.a_2<SearchRouteCallback> provider, ProcessSource processSource, OneShotFlag config, com.google.android.libraries.navigation.internal.ajg.a_2<SamplingConfig> metricsConfigProvider, Executor memoryTelemetryExecutor, as_2<Boolean> enabled) {
        new AtomicReference<>(StatusBarComponent.DEFAULT_STATE);
        new ConcurrentHashMap<>();
        this.listener = listener;
        this.config = config;
        this.worker = factory.create(memoryTelemetryExecutor, provider, metricsConfigProvider);
        this.context = context;
        this.executor = executor;
        this.provider = provider;
        this.processSource = processSource;
        this.enabled = enabled.a(Boolean.FALSE).booleanValue();
    }

    /**
     * Builds and submits one request per running app process, each carrying that process's own
     * snapshot. The pending results are gathered into the single returned future.
     */
    private final bb_2<Void> trimAllProcesses(@Nullable String statsRequestTag, boolean isAnyConfigAllowed, long timeoutMs, TrimReason trimReason, @Nullable String screenName, @Nullable Extension priorSourceStats, boolean forLeak) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ProcessHelper.getActivityManager(this.context).getRunningAppProcesses();
        // Android may return null here. In that case no snapshot is taken and nothing is
        // submitted.
        if (runningAppProcesses == null) {
            return (bb_2<Void>) ax_2.a;
        }
        List<bb_2<Void>> callResults = new ArrayList<>(runningAppProcesses.size());
        this.context.getPackageName();
        // Computed once and shared by every per-process snapshot in the loop below.
        boolean lowRam = ProcessHelper.isLowRamDevice(this.context);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            ap_2.b_2 builder = (ClientEventBuilder) ClientEvent.defaultInstance.o();
            // Keyed by the pid and name of the process in hand, so each request describes a
            // different process.
            MemoryUsageMetric requestBuilder = this.processSource.snapshot(trimReason, runningAppProcessInfo.pid, runningAppProcessInfo.processName, screenName, forLeak, lowRam);
            if (!builder.b.y()) {
                builder.o();
            }
            ClientEvent message = (ClientEvent) builder.b;
            // getClass throws NullPointerException on a null snapshot, so a missing metric fails
            // here rather than being stored on the event.
            requestBuilder.getClass();
            message.session = requestBuilder;
            message.schemaVersion = 8 | message.schemaVersion;
            ClientEvent event = (ClientEvent) builder.m();
            // The deadline is the value chosen in trimWithRetry. For an allowed trimmable reason
            // it is 1000; otherwise it is whatever getDelay returned.
            MetricsRequestBuilder builder2 = MetricsRequest.newBuilder().setTag(statsRequestTag).setForced(isAnyConfigAllowed).setDeadline(Long.valueOf(timeoutMs)).setEvent(event).setExtension(priorSourceStats);
            // For any reason other than UNKNOWN or DELTA_OF_MEMORY the request is marked
            // delta-only.
            if (isTrimmableLevel(trimReason)) {
                builder2.setDeltaOnly(true);
            }
            // The list is presized to the process count, so it ends with one entry per process.
            callResults.add(this.worker.submit(builder2.build()));
        }
        return com.google.android.libraries.navigation.internal.abn.ap_2.b(callResults).a(q_2.a(null), ab_2.INSTANCE);
    }

    @Override
    public final void start() {
        // With enabled false, no listener is registered, so no trim signal ever reaches
        // trimWithRetry.
        if (this.enabled) {
            registerTrimListener();
        }
    }

    /**
     * Schedules the trim decision on the executor and returns its future. The descriptor is both
     * the key for getDelay and the request tag.
     */
    private final bb_2<Void> trimWithRetry(@Nullable final String descriptor, final boolean useBreakpad, final TrimReason reason, @Nullable final String screenName, @Nullable final Extension priorBreakpadTrace, final boolean forLeak) {
        // When the flag's shouldCancel is set, the lambda below is never scheduled, so no GC,
        // trace read or snapshot happens.
        if (this.config.shouldCancel) {
            return com.google.android.libraries.navigation.internal.abn.ap_2.a();
        }
        return com.google.android.libraries.navigation.internal.abn.ap_2.a((p_2<Void>) () -> {
            // -1 means nothing is recorded
            long j = -1;
            SearchRouteCallback task = this.provider.a();
            // Example: a reason such as a trim level with isTrimAllowed true gives a deadline of
            // 1000. With isTrimAllowed false, j stays -1 and the trim is skipped. UNKNOWN instead
            // asks the worker for a delay keyed by the descriptor.
            if (isTrimmableLevel(reason)) {
                if (task.isTrimAllowed()) {
                    j = 1000;
                }
            } else {
                j = this.worker.getDelay(descriptor);
            }
            // A value of -1 from either branch ends the trim before any collection or snapshot
            // work.
            if (j == -1) {
                return ax_2.a;
            }
            // GC runs, then finalizers, then GC again, so objects released by finalizers are also
            // reclaimed before memory is measured.
            if (task.shouldForceGc()) {
                System.gc();
                System.runFinalization();
                System.gc();
            }
            // A trace passed by the caller is used as is; only a null one triggers a read.
            Extension breakpadTrace = priorBreakpadTrace;
            if (breakpadTrace == null) {
                IoUtils breakpadRunner = (IoUtils) task.getIoUtils().b();
                if (breakpadRunner != null) {
                    try {
                        // A RuntimeException from read leaves the trace null, and the snapshot
                        // still goes out, just without it.
                        breakpadTrace = breakpadRunner.read();
                    } catch (RuntimeException ignored) {
                        // Continue without a trace.
                    }
                }
            }
            // When useSingleProcess is true, every running process is snapshotted; otherwise only
            // this one is. Both calls pass true for isAnyConfigAllowed and false for forLeak.
            if (task.useSingleProcess()) {
                return trimAllProcesses(descriptor, true, j, reason, screenName, breakpadTrace, false);
            }
            return trimSingleProcess(descriptor, true, j, reason, screenName, breakpadTrace, false);
        }, this.executor);
    }

    /**
     * Same request shape as trimAllProcesses, but with a single snapshot that carries no pid or
     * process name, and the worker's result is returned directly.
     */
    private final bb_2<Void> trimSingleProcess(@Nullable String statsRequestTag, boolean isAnyConfigAllowed, long timeoutMs, TrimReason trimReason, @Nullable String screenName, @Nullable Extension priorSourceStats, boolean forLeak) {
        ap_2.b_2 builder = (ClientEventBuilder) ClientEvent.defaultInstance.o();
        MemoryUsageMetric requestBuilder = this.processSource.snapshot(trimReason, screenName, forLeak);
        if (!builder.b.y()) {
            builder.o();
        }
        ClientEvent message = (ClientEvent) builder.b;
        requestBuilder.getClass();
        message.session = requestBuilder;
        message.schemaVersion = 8 | message.schemaVersion;
        ClientEvent event = (ClientEvent) builder.m();
        MetricsRequestBuilder builder2 = MetricsRequest.newBuilder().setTag(statsRequestTag).setForced(isAnyConfigAllowed).setDeadline(Long.valueOf(timeoutMs)).setEvent(event).setExtension(priorSourceStats);
        if (isTrimmableLevel(trimReason)) {
            builder2.setDeltaOnly(true);
        }
        return this.worker.submit(builder2.build());
    }

    private final void registerTrimListener() {
        // Every trim signal starts a fresh trimWithRetry with no descriptor and no prior trace,
        // and uses the signal's string as the screen name. Failures of the returned future are
        // only logged.
        this.listener.addListener((trimReason, str) -> FutureHandler.logFailures(trimWithRetry(null, true, trimReason, str, null, false)));
    }

    /**
     * True for every reason except UNKNOWN and DELTA_OF_MEMORY. For example, DELTA_OF_MEMORY gives
     * false, so its deadline comes from getDelay and its request is not delta-only.
     */
    private static boolean isTrimmableLevel(TrimReason trimReason) {
        return !trimReason.equals(TrimReason.UNKNOWN) && !trimReason.equals(TrimReason.DELTA_OF_MEMORY);
    }
}
