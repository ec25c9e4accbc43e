/*
 * Provider whose a() builds a TrackerBase anew on each call. It reads the current value from
 * holderSource, passes it with configProvider to StatsCompat.selectHolder, and returns the result
 * through k_2.b. Instances are made only through create.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;

/** Provides the {@link TrackerBase} chosen by {@link StatsCompat#selectHolder}. */
public final class StatsHolderProvider implements g_2 {

  /**
   * Read again in every buildHolder call, and the value it gives decides which holder is chosen.
   */
  private final a_2<as_2<a_2<SnapshotConfig>>> holderSource;

  /**
   * Handed on as is; StatsCompat.selectHolder calls its a() only when the tracker is chosen.
   */
  private final a_2<ForegroundTracker> configProvider;

  private StatsHolderProvider(
      a_2<as_2<a_2<SnapshotConfig>>> holderSource,
      a_2<ForegroundTracker> configProvider) {
    this.holderSource = holderSource;
    this.configProvider = configProvider;
  }

  private static TrackerBase selectHolder(
      as_2<a_2<SnapshotConfig>> holderSource,
      a_2<ForegroundTracker> configProvider) {
    // Whatever StatsCompat.selectHolder returns passes through k_2.b before it reaches the caller.
    return k_2.b(StatsCompat.selectHolder(holderSource, configProvider));
  }

  public static StatsHolderProvider create(
      a_2<as_2<a_2<SnapshotConfig>>> holderSource,
      a_2<ForegroundTracker> configProvider) {
    return new StatsHolderProvider(holderSource, configProvider);
  }

  private final TrackerBase buildHolder() {
    return selectHolder(holderSource.a(), configProvider);
  }

  @Override
  public final Object a() {
    return buildHolder();
  }
}
