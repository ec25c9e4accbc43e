package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

/**
 * Hashable unordered pair of points used as a map key for polygon edges.
 *
 * <p>equals() and hashCode() treat (a, b) and (b, a) as the same key.
 */
final class UnorderedPointPair {
  public z_2 pointA;
  public z_2 pointB;

  public UnorderedPointPair(z_2 first, z_2 second) {
    this.pointA = first;
    this.pointB = second;
  }

  /** Order-independent equality: (a,b) equals (b,a). */
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof UnorderedPointPair)) {
      return false;
    }
    if (this == other) {
      return true;
    }
    UnorderedPointPair that = (UnorderedPointPair) other;
    return (this.pointA.equals(that.pointA) && this.pointB.equals(that.pointB))
        || (this.pointA.equals(that.pointB) && this.pointB.equals(that.pointA));
  }

  @Override
  public final int hashCode() {
    return this.pointA.hashCode() * this.pointB.hashCode();
  }
}
