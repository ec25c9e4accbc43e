/*
 * Provider whose a() builds a listener set anew on each call. It reads the current value from
 * holderSource, passes it with configProvider to StatsCompat.selectSet, and returns the result
 * through k_2.b. It mirrors StatsHolderProvider, so both make the same choice between tracker and
 * fallback for the same inputs.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.metrics.StatsListener;

import java.util.Set;

/** Provides the set of {@link StatsListener}s chosen by {@link StatsCompat#selectSet}. */
public final class StatsSetProvider implements g_2 {

  /**
   * Read again in every buildSet call, and the value it gives decides whether the set holds the
   * tracker.
   */
  private final a_2<as_2<a_2<SnapshotConfig>>> holderSource;

  /**
   * Handed on as is; StatsCompat.selectSet calls its a() only when the tracker is chosen.
   */
  private final a_2<ForegroundTracker> configProvider;

  private StatsSetProvider(
      a_2<as_2<a_2<SnapshotConfig>>> holderSource,
      a_2<ForegroundTracker> configProvider) {
    this.holderSource = holderSource;
    this.configProvider = configProvider;
  }

  private static Set<StatsListener> computeSet(
      as_2<a_2<SnapshotConfig>> holderSource,
      a_2<ForegroundTracker> configProvider) {
    // Whatever StatsCompat.selectSet returns passes through k_2.b before it reaches the caller.
    return k_2.b(StatsCompat.selectSet(holderSource, configProvider));
  }

  public static StatsSetProvider create(
      a_2<as_2<a_2<SnapshotConfig>>> holderSource,
      a_2<ForegroundTracker> configProvider) {
    return new StatsSetProvider(holderSource, configProvider);
  }

  private final Set<StatsListener> buildSet() {
    return computeSet(holderSource.a(), configProvider);
  }

  @Override
  public final Object a() {
    return buildSet();
  }
}
