/*
 * Tracks heap use and shrinks registered caches in response to Android trim-memory callbacks and
 * to events from the injected CameraHelper. Callbacks map the platform level to a TrimLevel, and
 * each event runs shouldTrim, which trims once the used share of the maximum heap passes a
 * configured threshold; both routes meet in onTrimLevel. onTrimLevel picks a target ratio, trimTo
 * hands it to each registered Trimmable in turn, and recordTrimStats later logs the memory freed
 * on the executor. Tuning values come from the tile cache and timing setting providers. Callbacks
 * are registered in the constructor, while event listening starts only after register is called on
 * the UI thread.
 */
package com.google.android.libraries.navigation.internal.hh;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.collect.ConcurrentMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ReferenceStrength;
import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.abk.IntCasts;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.TimingSettings;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.jm.StatusBarComponent;
import com.google.android.libraries.navigation.internal.jo.DiagnosticValues;
import com.google.android.libraries.navigation.internal.jo.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes;
import com.google.android.libraries.navigation.internal.metrics.PerformanceMetrics;
import com.google.android.libraries.navigation.internal.gcwait.GcWaiter;
import com.google.android.libraries.navigation.internal.ww.CameraHelper;
import com.google.android.libraries.navigation.internal.ww.EventParamsFactory;
import com.google.android.libraries.navigation.internal.ww.GenericNaviController;
import com.google.android.libraries.navigation.internal.providers.SpanName;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages in-memory data caches. Listens for low-memory callbacks and navigation-related events and
 * drops cache data accordingly.
 */
public class MemoryManager implements Trimmable {
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/hh/c");

  /**
   * Each level carries a default ratio to trim caches to, two metrics (a freed percentage and a
   * freed size in MiB) and a persistent flag. For persistent levels a supplied ratio can only
   * lower the default; for the others a supplied ratio replaces it.
   */
  enum TrimLevel {
    COMPLETE(
        0.0f,
        0,
        PerformanceMetrics.cacheManagerOnTrimMemoryCompleteTrimmedPercentage,
        PerformanceMetrics.cacheManagerOnTrimMemoryCompleteTrimmedSize,
        true),
    MODERATE(
        0.5f,
        1,
        PerformanceMetrics.cacheManagerOnTrimMemoryModerateTrimmedPercentage,
        PerformanceMetrics.cacheManagerOnTrimMemoryModerateTrimmedSize,
        true),
    BACKGROUND(
        1.0f,
        2,
        PerformanceMetrics.cacheManagerOnTrimMemoryBackgroundTrimmedPercentage,
        PerformanceMetrics.cacheManagerOnTrimMemoryBackgroundTrimmedSize,
        true),
    UI_HIDDEN(
        1.0f,
        3,
        PerformanceMetrics.cacheManagerOnTrimMemoryUiHiddenTrimmedPercentage,
        PerformanceMetrics.cacheManagerOnTrimMemoryUiHiddenTrimmedSize,
        true),
    RUNNING_CRITICAL(
        0.0f,
        4,
        PerformanceMetrics.cacheManagerOnTrimMemoryRunningCriticalTrimmedPercentage,
        PerformanceMetrics.cacheManagerOnTrimMemoryRunningCriticalTrimmedSize,
        false),
    RUNNING_LOW(
        0.5f,
        5,
        PerformanceMetrics.cacheManagerOnTrimMemoryRunningLowTrimmedPercentage,
        PerformanceMetrics.cacheManagerOnTrimMemoryRunningLowTrimmedSize,
        false),
    RUNNING_MODERATE(
        0.7f,
        6,
        PerformanceMetrics.cacheManagerOnTrimMemoryRunningModerateTrimmedPercentage,
        PerformanceMetrics.cacheManagerOnTrimMemoryRunningModerateTrimmedSize,
        false),
    THRESHOLD_REACHED(
        0.8f,
        7,
        PerformanceMetrics.cacheManagerOnTrimMemoryThresholdReachedTrimmedPercentage,
        PerformanceMetrics.cacheManagerOnTrimMemoryThresholdReachedTrimmedSize,
        false);

    private final float trimRatio;
    private final MetricTypes.IntMetric enterConfig;
    private final MetricTypes.IntMetric exitConfig;
    private final boolean persistent;

    TrimLevel(
        float trimRatio,
        int value,
        MetricTypes.IntMetric enterConfig,
        MetricTypes.IntMetric exitConfig,
        boolean persistent) {
      this.trimRatio = trimRatio;
      this.enterConfig = enterConfig;
      this.exitConfig = exitConfig;
      this.persistent = persistent;
    }
  }

  /**
   * Registered caches mapped to the span name used as a diagnostics key, built with
   * ReferenceStrength.WEAK; concurrent because trims and registration may run on different
   * threads.
   */
  private final ConcurrentMap<Trimmable, SpanName> trimmables = new ConcurrentMapBuilder()
      .setStrength(ReferenceStrength.WEAK)
      .build();
  /**
   * The process runtime from the public constructor; every memory figure in this class is read
   * from it.
   */
  private final Runtime runtime;
  /**
   * Set while a trim pass is running, so overlapping calls to trimTo return -1 instead of trimming
   * the same caches twice.
   */
  private final AtomicBoolean trimInProgress = new AtomicBoolean(false);

  private final EventParamsFactory<GenericNaviController> memoryListener = new TrimEventListener(this);
  private final CameraHelper memoryEvents;

  public final MetricsRecorder statsRecorder;

  /**
   * Runs the statistics task, which blocks in GcWaiter, away from the thread that triggered the
   * trim.
   */
  private final Executor executor;

  /** Debounces statistics logging. */
  private final AtomicBoolean gcScheduled = new AtomicBoolean(false);

  /** Trim ratio used for the UI-hidden and higher trim levels. */
  public final Supplier<Float> trimFraction;

  /** Used-memory fraction above which a trim is triggered; 0.5 is used when negative. */
  private final Supplier<Float> minTrimRatio;

  /** Passed to {@link GcWaiter} before trim statistics are recorded. */
  private final Supplier<Integer> minIntervalMs;

  /** Trim ratio used when the memory threshold is reached. */
  private final Supplier<Float> thresholdRatio;

  /**
   * Elapsed-realtime millis of the last completed trim pass; -1 means no pass yet, reported as
   * "never".
   */
  private long lastTrimTime = -1;
  private boolean initialized = false;

  private final ComponentCallbacks2 trimCallbacks =
      new ComponentCallbacks2() {
        // Checks run from the most severe platform level down, and each test is >=, so a level
        // between two constants falls to the lower one. Background levels and above pass
        // trimFraction as the override; running levels pass -1, which keeps the enum default.
        // Levels below TRIM_MEMORY_RUNNING_MODERATE do nothing.
        @Override
        public void onTrimMemory(final int level) {
          if (level >= TRIM_MEMORY_COMPLETE) {
            onTrimLevel(TrimLevel.COMPLETE, trimFraction.get());
          } else if (level >= TRIM_MEMORY_MODERATE) {
            onTrimLevel(TrimLevel.MODERATE, trimFraction.get());
          } else if (level >= TRIM_MEMORY_BACKGROUND) {
            onTrimLevel(TrimLevel.BACKGROUND, trimFraction.get());
          } else if (level >= TRIM_MEMORY_UI_HIDDEN) {
            onTrimLevel(TrimLevel.UI_HIDDEN, trimFraction.get());
          } else if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            onTrimLevel(TrimLevel.RUNNING_CRITICAL, -1.0f);
          } else if (level >= TRIM_MEMORY_RUNNING_LOW) {
            onTrimLevel(TrimLevel.RUNNING_LOW, -1.0f);
          } else if (level >= TRIM_MEMORY_RUNNING_MODERATE) {
            onTrimLevel(TrimLevel.RUNNING_MODERATE, -1.0f);
          }
        }

        @Override
        public void onConfigurationChanged(Configuration config) {}

        // Treated the same as the most severe trim level.
        @Override
        public void onLowMemory() {
          onTrimMemory(TRIM_MEMORY_COMPLETE);
        }
      };

  public MemoryManager(
      Context context,
      CameraHelper memoryEvents,
      MetricsRecorder statsRecorder,
      Provider2<TileCacheConfig> tileConfigProvider,
      Provider2<TimingSettings> timingSettingsProvider,
      Executor executor) {
    this(
        context,
        memoryEvents,
        statsRecorder,
        tileConfigProvider,
        timingSettingsProvider,
        executor,
        Runtime.getRuntime());
  }

  private MemoryManager(
      Context context,
      CameraHelper memoryEvents,
      MetricsRecorder statsRecorder,
      Provider2<TileCacheConfig> tileConfigProvider,
      Provider2<TimingSettings> timingSettingsProvider,
      Executor executor,
      Runtime runtime) {
    this.runtime = runtime;

    // 16777216 bytes is 16 MiB; a smaller heap is only logged as an error and construction
    // continues.
    if (runtime.maxMemory() < 16777216L) {
      String message =
          "Device has lower than minimum required amount of RAM: "
              + runtime.maxMemory();
      StatusBarComponent.logError(
          message, new IllegalStateException(message));
    }

    this.memoryEvents = memoryEvents;
    this.statsRecorder = statsRecorder;
    this.executor = executor;

    // Bind tuning values to the injected configuration providers.
    trimFraction = com.google.android.libraries.navigation.internal.aak.Suppliers.memoize(
        new TrimFractionSupplier(tileConfigProvider));
    // Each tuning value is wrapped with Suppliers.memoize around a supplier that reads one field
    // of the matching provider.
    minTrimRatio = com.google.android.libraries.navigation.internal.aak.Suppliers.memoize(
        new MinRatioSupplier(timingSettingsProvider));
    thresholdRatio = com.google.android.libraries.navigation.internal.aak.Suppliers.memoize(
        new ThresholdSupplier(timingSettingsProvider));
    minIntervalMs = com.google.android.libraries.navigation.internal.aak.Suppliers.memoize(
        new IntervalSupplier(timingSettingsProvider));
    // Registering here means trim callbacks can arrive as soon as construction ends, before
    // register has been called.
    context.registerComponentCallbacks(trimCallbacks);
  }

  public final void addCache(Trimmable trimmable, SpanName name) {
    trimmables.put(trimmable, name);
  }

  public final void addNamedCache(Trimmable trimmable, String name) {
    addCache(trimmable, SpanName.of(name));
  }

  public final void removeCache(Trimmable trimmable) {
    trimmables.remove(trimmable);
  }

  /**
   * Must run on the UI thread; with a null CameraHelper no events arrive and only platform
   * callbacks trigger trims.
   */
  public final void register() {
    NavigationFeatureFlags.UI_THREAD.checkCurrentThread(true);
    if (memoryEvents != null) {
      memoryEvents.addListener(memoryListener);
    }
  }

  public final void unregister() {
    // Runs the one-time setup, which resets the stats recorder, before the UI-thread check.
    ensureInitialized();
    NavigationFeatureFlags.UI_THREAD.checkCurrentThread(true);
    if (memoryEvents != null) {
      memoryEvents.removeListener(memoryListener);
    }
  }

  /**
   * Trims when used heap over maximum heap exceeds the configured ratio, or 0.5 when that ratio is
   * negative. For example, with 300 MiB used of a 512 MiB maximum the fraction is about 0.59, so
   * the default 0.5 triggers a THRESHOLD_REACHED trim. Also publishes the time since the last trim
   * as a diagnostic, and returns whether a trim was requested.
   */
  public final boolean shouldTrim() {
    availableMemory();
    usedMemory();

    float minTrimRatioValue = minTrimRatio.get() >= 0 ? minTrimRatio.get() : 0.5f;

    boolean trim = usedFraction() > minTrimRatioValue;
    if (trim) {
      onTrimLevel(TrimLevel.THRESHOLD_REACHED, thresholdRatio.get());
    }

    DiagnosticValues.put("CacheManager.timeSinceTrim",
            lastTrimTime >= 0 ? Long.toString(SystemClock.elapsedRealtime() - lastTrimTime) : "never");
    return trim;
  }

  @Override
  public final String getName() {
    return null;
  }

  @Override
  public int trimTo(float trimSizeRatio) {
    if (trimSizeRatio == 1) {
      return 0;
    }
    if (trimInProgress.compareAndSet(false, true)) {
      for (Trimmable trimmable : trimmables.keySet()) {
        synchronized (trimmable) {
          trimmable.trimTo(trimSizeRatio);
          logTrimFor(trimmable);
        }
      }
      trimInProgress.set(false);
      lastTrimTime = SystemClock.elapsedRealtime();
      return 0;
    }

    return -1;
  }

  private void logTrimFor(Trimmable trimmable) {
    // A cache removed during the pass has no name and is skipped.
    SpanName name = trimmables.get(trimmable);
    if (name != null) {
      DiagnosticValues.put("CacheManager_" + name, trimmable.getName());
    }
  }

  /**
   * Starts from the level's default ratio; a non-negative override either caps it (persistent) or
   * replaces it. For example, MODERATE (0.5) with trimFraction 0.3 gives 0.3, THRESHOLD_REACHED
   * (0.8) with a threshold of 0.6 gives 0.6, and RUNNING_LOW with -1 stays 0.5. A result of 1,
   * such as BACKGROUND with a negative fraction, skips trimming. Used memory is sampled before the
   * trim so the stats can measure what was freed.
   */
  void onTrimLevel(TrimLevel trimLevel, float trimRatio) {
    float trimSizeRatio = trimLevel.trimRatio;
    if (trimRatio >= 0) {
      trimSizeRatio = trimLevel.persistent ? Math.min(trimSizeRatio, trimRatio) : trimRatio;
    }
    long usedBefore = usedMemory();
    if (trimSizeRatio != 1 && trimTo(trimSizeRatio) != -1) {
      recordTrimStats(usedBefore, trimLevel);
    }
  }

  private void recordTrimStats(final long usedBefore, final TrimLevel trimLevel) {
    // Only one statistics task is queued at a time; trims that happen while one is pending record
    // no stats.
    if (gcScheduled.compareAndSet(false, true)) {
      executor.execute(() -> {
        // Stats are recorded only if GcWaiter reports a collection within the supplied interval.
        // For example, 200 MiB used before and 150 MiB after gives a delta of 50 MiB, recorded as
        // 25 percent and as 50 MiB.
        if (GcWaiter.waitForGc(minIntervalMs.get())) {
          long delta = usedBefore - usedMemory();
          int deltaPercent = Math.round((float) delta / usedBefore * 100.0f);
          statsRecorder.recordIntPair(trimLevel.enterConfig, deltaPercent, 1);
          statsRecorder.recordIntPair(trimLevel.exitConfig, IntCasts.fromLong(delta / 1048576L), 1);
        }

        // Cleared whether or not a collection was seen, so a later trim can schedule again.
        gcScheduled.set(false);
      });
    }
  }

  private void ensureInitialized() {
    if (!initialized) {
      new Marker();
      statsRecorder.reset();
      initialized = true;
    }
  }

  /**
   * Heap still obtainable: headroom up to the maximum plus the free part of the current heap.
   */
  private long availableMemory() {
    return runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
  }

  /**
   * Bytes in use in the current heap.
   */
  private long usedMemory() {
    return runtime.totalMemory() - runtime.freeMemory();
  }

  private float usedFraction() {
    // Share of the maximum heap in use, between 0 and 1.
    return (float) usedMemory() / runtime.maxMemory();
  }
}
