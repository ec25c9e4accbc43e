/*
 * Gives each distinct key a byte index in the order it is first inserted (0, 1, 2, and so on)
 * until capacity keys are held. insert reports its outcome as an InsertResult constant. indexOf
 * returns 0 for an absent key, which is the same value as the first key's index, so callers must
 * use contains to tell the two apart.
 */
package com.google.android.libraries.navigation.internal.linegroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** An insertion-only table mapping keys to byte indices, up to a fixed capacity. */
final class KeyIndexMap<KeyT extends PairKey> {
  private final int capacity;
  private final Map<KeyT, Byte> indexByKey = new HashMap<>();

  KeyIndexMap(int capacity) {
    this.capacity = capacity;
  }

  public final byte indexOf(KeyT key) {
    if (indexByKey.containsKey(key)) {
      return indexByKey.get(key);
    } else {
      return 0;
    }
  }

  public final int insert(PairKey key) {
    if (indexByKey.containsKey(key)) {
      return InsertResult.ALREADY_PRESENT;
    } else if (indexByKey.size() >= capacity) {
      return InsertResult.FULL;
    }

    // The next index is the current size, and keys are never removed. A third key therefore gets
    // 2, and indices stay unique.
    final byte index = (byte) indexByKey.size();
    indexByKey.put((KeyT) key, index);
    return InsertResult.INSERTED;
  }

  public final Set<KeyT> keys() {
    return indexByKey.keySet();
  }

  public final boolean contains(KeyT key) {
    return indexByKey.containsKey(key);
  }
}
