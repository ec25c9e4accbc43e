/*
 * setAttributionId and getAttributionMap share two fields under the instance lock. A different id
 * empties the map. The next read, if the feature is enabled, takes the id from the config and
 * rebuilds the map from the config's attribution sums, turned into running totals by
 * cumulativeSums.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.abk.IntList;
import com.google.android.libraries.navigation.internal.abk.IntListBuilder;
import com.google.android.libraries.navigation.internal.messages6.ExperimentAttribution;
import com.google.android.libraries.navigation.internal.navstate2.AttributionMap;

/**
 * Caches the attribution map built from the experiment config until the attribution id changes.
 */
final class AttributionMapCache {
  private static final Logger2 logger =
      Logger2.getLogger("com/google/android/libraries/navigation/internal/ib/b");

  private final ExperimentConfig experimentConfig;

  AttributionMapCache(ExperimentConfig experimentConfig) {
    this.experimentConfig = experimentConfig;
  }

  /**
   * EMPTY also marks the map for rebuilding: any empty map, including one that was built empty, is
   * rebuilt on the next read.
   */
  private AttributionMap attributionMap = AttributionMap.EMPTY;
  private long lastAttributionId = 0;

  synchronized AttributionMap getAttributionMap() {

    if (!experimentConfig.getSettings().enabled) {
      // Short-circuit if the feature isn't enabled.
      return AttributionMap.EMPTY;
    }

    if (attributionMap.isEmpty()) {
      Optional<Long> attributionId =
          experimentConfig.getAttributionId(ExperimentAttribution.Key.EXPERIMENT_ATTRIBUTION_MAP);
      // With no id present the map stays EMPTY, so every later call looks for an id again.
      if (attributionId.isPresent()) {
        lastAttributionId = attributionId.get();
        attributionMap =
            AttributionMap.build(experimentConfig.getAttributionSums(), AttributionMapCache::cumulativeSums);
      }
    }

    return attributionMap;
  }

  /**
   * Returns running totals, so [3, 1, 4] gives [3, 4, 8]. Empty input gives an empty list, and int
   * overflow wraps silently.
   */
  public static IntList cumulativeSums(Iterable<Integer> numbers) {
    IntListBuilder builder = IntList.builder();
    int sum = 0;
    for (int n : numbers) {
      sum += n;
      builder.add(sum);
    }
    return builder.build();
  }

  synchronized void setAttributionId(long nextAttributionId) {
    // Passing the id already stored keeps the cached map. On a fresh cache the stored id is 0, so
    // passing 0 changes nothing.
    if (lastAttributionId != nextAttributionId) {
      this.lastAttributionId = nextAttributionId;
      this.attributionMap = AttributionMap.EMPTY;
    }
  }
}
