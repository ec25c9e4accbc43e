/*
 * Holds one shared list of entries in current and merges incoming lists into it by id, keeping for
 * each id the entry with the larger d. getInstance creates the instance lazily under the class
 * lock, and mergeUpdate rebuilds current from scratch under the instance lock before replacing it.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.collect.cj_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.actions.ar_2;
import com.google.android.libraries.navigation.internal.actions.bp_2;

import java.util.Map;

public final class ConfigStore {

  private static ConfigStore instance;

  public bp_2 base;

  public bp_2 current;

  private ConfigStore() {
    // Starts from bp_2.a so mergeUpdate always has a list to index, even before any update
    // arrives.
    current = bp_2.a;
  }

  public static synchronized ConfigStore getInstance() {
    if (instance == null) {
      instance = new ConfigStore();
    }

    return instance;
  }

  /**
   * Keys each entry by its c field through ConfigValueExtractor.
   */
  private static ef_2<Integer, ar_2> indexById(bp_2 stepList) {
    return cj_2
        .a(stepList.b)
        .b(ConfigValueExtractor.INSTANCE);
  }

  /** Merges the update into the current list; for equal ids the entry with the higher d wins. */
  public final synchronized void mergeUpdate(bp_2 update) {
    ef_2<Integer, ar_2> stepMap = indexById(current);
    ef_2<Integer, ar_2> updateMap = indexById(update);
    bp_2.a_2 mergedUpdate = (bp_2.a_2) bp_2.a.o();

    for (Map.Entry<Integer, ar_2> entry : stepMap.entrySet()) {
      if (!updateMap.containsKey(entry.getKey())) {
        mergedUpdate.a(entry.getValue());
      } else {
        ar_2 updateValues = updateMap.get(entry.getKey());
        // The comparison is strict, so on equal d the held entry stays: held d=3 against update
        // d=3 keeps the held one, while update d=4 replaces it.
        if (updateValues.d > entry.getValue().d) {
          mergedUpdate.a(updateValues);
        } else {
          mergedUpdate.a(entry.getValue());
        }
      }
    }

    // The second pass appends ids found only in the update, after all ids already held.
    for (Map.Entry<Integer, ar_2> entry : updateMap.entrySet()) {
      if (!stepMap.containsKey(entry.getKey())) {
        mergedUpdate.a(entry.getValue());
      }
    }

    current = (bp_2) mergedUpdate.m();
  }
}
