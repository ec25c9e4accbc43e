/*
 * Sorts renderables by ascending getOrder value via a difference, so base RenderState objects,
 * which all return 0, compare equal.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import java.util.Comparator;

/** Orders renderables by their order value. */
final class PriorityComparator implements Comparator<Renderable2> {
  PriorityComparator() {}

  @Override
  public final int compare(Renderable2 first, Renderable2 second) {
    return comparePriority(first, second);
  }

  private static int comparePriority(Renderable2 a, Renderable2 paramB) {
    return a.getOrder() - paramB.getOrder();
  }
}
