/*
 * Keeps a static map from debug keys to values. setEntry goes through applyEntry, which asks
 * updateEntry whether the map really changed. Only on a change is the snapshot array rebuilt and
 * rendered as text into the shared builder.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/** Debug value setting and display. */
public final class DebugValues {

  public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

  private static final Map<String, SearchRouteCallback> entries = new HashMap<>();

  /**
   * Array copy of the map's values, replaced as a whole after each change; dumpEntries reads this
   * array, not the map.
   */
  private static SearchRouteCallback[] snapshot = new SearchRouteCallback[0];
  private static final StringBuilder builder = new StringBuilder();

  private static synchronized String dumpEntries() {
    builder.setLength(0);
    for (SearchRouteCallback entry : snapshot) {
      builder.append("{").append(entry.key).append(": ").append(entry.value).append("} ");
    }
    return builder.toString();
  }

  /**
   * Returns true only when the map changed: removing an absent key, or setting "a" to "1" twice,
   * returns false the second time.
   */
  private static boolean updateEntry(String key, String value) {
    // If we remove an entry, but didn't have one, no need to update.
    if (value == null) {
      if (entries.remove(key) == null) {
        return false;
      }
    } else {
      SearchRouteCallback entry = entries.get(key);
      if (entry != null && entry.value.equals(value)) {
        return false;
      }
      entries.put(key, new SearchRouteCallback(key, value));
    }
    return true;
  }

  public static synchronized void setEntry(String key, String value) {
    String oldFlag = null;
    String oldAlias = null;
    String oldType = null;
    String defaultValue = null;

    applyEntry(key, value, oldFlag, oldAlias, oldType, defaultValue);
  }

  private static synchronized void applyEntry(
      String key, String value, String oldFlag, String oldAlias, String oldType, String oldDefault) {
    // A null key never changes anything.
    boolean updated =
    key != null ? updateEntry(key, value) : false;
    if (updated) {
      // Order follows HashMap iteration, so the dumped text has no fixed key order.
      snapshot = entries.values().toArray(new SearchRouteCallback[entries.size()]);
      dumpEntries();
    }
  }

}
