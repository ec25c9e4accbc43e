package com.google.android.libraries.navigation.internal.healthstats;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.style.cj_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Converts named source values into messages and pairs each message with the same-key message of
 * a second list; subclasses supply the conversion, the pairing and the key.
 */
abstract class StatsConverter<S, P extends cj_2> {

  @Nullable
  abstract P convert(String fieldName, S source);

  @Nullable
  abstract P mergePair(@Nullable P current, @Nullable P baseline);

  abstract String keyOf(P message);

  /**
   * This is a linear scan where the first match wins, so with duplicate keys only the first entry
   * is ever paired.
   */
  @Nullable
  private P findByKey(List<P> pool, String key) {
    for (P m : pool) {
      if (key.equals(keyOf(m))) {
        return m;
      }
    }
    return null;
  }

  /** Builds the converted stats for every non-null entry. */
  final List<P> convertAll(Map<String, S> sources) {
    ArrayList<P> result = new ArrayList<>();
    for (Map.Entry<String, S> entry : sources.entrySet()) {
      // Null values are dropped here, so subclasses never receive a null source. A null result
      // from convert is dropped too.
      if (entry.getValue() != null) {
        P item = convert(entry.getKey(), entry.getValue());
        if (item != null) {
          result.add(item);
        }
      }
    }
    return result;
  }

  /**
   * Pairs each item of {@code currentList} with the same-key item of {@code baselineList}, if any,
   * and keeps the non-null results. An empty {@code currentList} is returned as is.
   */
  final List<P> mergeAll(List<P> currentList, List<P> baselineList) {
    // This returns the caller's own list rather than a copy.
    if (currentList.isEmpty()) {
      return currentList;
    }
    ArrayList<P> result = new ArrayList<>();
    for (P current : currentList) {
      // The baseline is null when no same-key item exists, so mergePair must accept a null
      // baseline.
      P baseline = findByKey(baselineList, keyOf(current));
      P diffed = mergePair(current, baseline);
      if (diffed != null) {
        result.add(diffed);
      }
    }
    return result;
  }
}
