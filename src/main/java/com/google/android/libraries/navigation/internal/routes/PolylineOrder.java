/*
 * Pairs a solid icon and a dimmed icon with a z-index, and orders instances by that z-index.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.render2.RenderTarget;

/**
 * An immutable class bundling polyline icons with their order.
 */
final class PolylineOrder implements Comparable {

  public final RenderTarget solidIcon;
  public final RenderTarget dimmedIcon;
  public final int zIndex;

  public PolylineOrder(RenderTarget solidIcon, RenderTarget dimmedIcon, int zIndex) {
    this.solidIcon = solidIcon;
    this.dimmedIcon = dimmedIcon;
    this.zIndex = zIndex;
  }

  private final int compareOrder(PolylineOrder other) {
    // A negative result puts this first. For example, zIndex 3 against 5 gives -2, so the lower
    // z-index sorts earlier.
    return this.zIndex - other.zIndex;
  }

  @Override
  public final int compareTo(Object other) {
    // The argument is cast without a check, so comparing against anything that is not a
    // PolylineOrder throws ClassCastException.
    return compareOrder((PolylineOrder) other);
  }
}
