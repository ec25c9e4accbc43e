/*
 * A PairKey that also carries a level id. Equality and hashing cover layer, extra and index, so
 * two keys that differ only in level are distinct map keys.
 */
package com.google.android.libraries.navigation.internal.linegroup;

import com.google.android.libraries.navigation.internal.common.Equality;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.spatialindex.Style;

import java.util.Arrays;

/** A key used to store contexts in the layer table. */
public final class LayerKey extends PairKey {
  public final LevelId extra;

  public LayerKey(Style layer, int index, LevelId extra) {
    super(layer, index);
    this.extra = extra;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof LayerKey)) {
      return false;
    }

    final LayerKey other = (LayerKey) o;
    // All three fields must match, which keeps equals consistent with hashCode below.
    return other != null
        && Equality.equal(layer, other.layer)
        && Equality.equal(extra, other.extra)
        && index == other.index;
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields that equals compares, so equal keys hash alike.
    return Arrays.hashCode(new Object[] {layer, extra, index});
  }
}
