/*
 * Sorts renderables in ascending order of their state holder's value by subtracting the two;
 * compare forwards to a static helper.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import java.util.Comparator;

/** Orders renderables by their state holder value. */
final class LayerComparator implements Comparator<Renderable2> {
  LayerComparator() {}

  @Override
  public final int compare(Renderable2 first, Renderable2 second) {
    return compareLayer(first, second);
  }

  private static int compareLayer(Renderable2 a, Renderable2 b) {
    return a.getStateHolder().getValue() - b.getStateHolder().getValue();
  }
}
