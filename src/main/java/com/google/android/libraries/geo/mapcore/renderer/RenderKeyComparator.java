/*
 * Sorts renderables by the committed key each one holds, comparing group, then layer, depth and
 * priority. RenderState reads that key under its lock, so the ordering sees only keys already
 * promoted by commitPending, not pending ones.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import java.util.Comparator;

/** Orders renderables by their committed keys. */
final class RenderKeyComparator implements Comparator<Renderable2> {
  RenderKeyComparator() {}

  @Override
  public final int compare(Renderable2 first, Renderable2 second) {
    return compareKeys(first, second);
  }

  private static int compareKeys(Renderable2 a, Renderable2 b) {
    Bounds keyA = a.getCommittedKey();
    Bounds keyB = b.getCommittedKey();
    return ComparisonChain.ACTIVE
        .compare(keyA.group, keyB.group)
        .compare(keyA.layer, keyB.layer)
        .compare(keyA.depth, keyB.depth)
        .compare(keyA.priority, keyB.priority)
        .result();
  }
}
