/*
 * Sorts renderables on their bounds point, x, then y, z and w, and then on the state holder's
 * value.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import java.util.Comparator;

/** Orders renderables by their bounds, then by their state holder value. */
final class BoundsDepthComparator implements Comparator<Renderable2> {
  BoundsDepthComparator() {}

  @Override
  public final int compare(Renderable2 first, Renderable2 second) {
    return compareBoundsDepth(first, second);
  }

  private static int compareBoundsDepth(Renderable2 a, Renderable2 b) {
    // Every instance that keeps RenderState's getBounds shares one zero point, so those fall
    // through to the state holder value.
    return ComparisonChain.ACTIVE
        .compare(a.getBounds().x, b.getBounds().x)
        .compare(a.getBounds().y, b.getBounds().y)
        .compare(a.getBounds().z, b.getBounds().z)
        .compare(a.getBounds().w, b.getBounds().w)
        .compare(a.getStateHolder().getValue(), b.getStateHolder().getValue())
        .result();
  }
}
