/*
 * Chooses between the ForegroundTracker and a fallback. Both methods use the tracker from
 * configProvider only when the SDK is at least 24 and holderSource.c() returns true. Otherwise
 * selectHolder returns a new EmptyStatsHolder and selectSet returns kz_2.a cast to a listener set.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.kz_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.metrics.StatsListener;

import java.util.Set;

/**
 * Supplies the {@link ForegroundTracker} when a snapshot config is present and the device runs
 * API 24 or later, and a fallback otherwise.
 */
public class StatsCompat {

  static TrackerBase selectHolder(
      as_2<a_2<SnapshotConfig>> holderSource,
      a_2<ForegroundTracker> configProvider) {
    // The SDK test comes first, so holderSource.c() is not called below API 24.
    return (!isNougatOrLater() || !holderSource.c())
        ? new EmptyStatsHolder()
        : configProvider.a();
  }

  static Set<StatsListener> selectSet(
      as_2<a_2<SnapshotConfig>> holderSource,
      a_2<ForegroundTracker> configProvider) {
    // This is the same condition as in selectHolder with the operands swapped, so here
    // holderSource.c() runs even below API 24.
    return (!holderSource.c() || !isNougatOrLater())
        ? (Set<StatsListener>) (Set) kz_2.a
        : ex_2.a(configProvider.a());
  }

  /**
   * Lets lint treat a true result as proof that SDK_INT is at least 24.
   */
  @ChecksSdkIntAtLeast(api = 24)
  private static boolean isNougatOrLater() {
    return Build.VERSION.SDK_INT >= 24;
  }
}
