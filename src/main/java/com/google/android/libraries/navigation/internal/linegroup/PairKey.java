/*
 * A value key made of a style layer and an int index, with equality and hashing over both so it
 * can serve as a hash map key.
 */
package com.google.android.libraries.navigation.internal.linegroup;

import com.google.android.libraries.navigation.internal.spatialindex.Style;

import java.util.Arrays;

/** A 2-value key used to store contexts in the layer table. */
public class PairKey {
  public final Style layer;
  public final int index;

  public PairKey(Style layer, int index) {
    this.layer = layer;
    this.index = index;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PairKey)) {
      return false;
    }

    final PairKey p = (PairKey) o;
    // Calls equals on this.layer, so a key with a null layer fails here instead of returning
    // false.
    return p != null && this.layer.equals(p.layer) && this.index == p.index;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {layer, index});
  }
}
