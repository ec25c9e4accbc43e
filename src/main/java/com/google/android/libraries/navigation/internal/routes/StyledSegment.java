/*
 * An immutable point with an int index. accept forwards to the visitor's visit overload for this
 * type, passing the caller's index rather than the field.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

/**
 * A segment holding a point and an index.
 */
public final class StyledSegment implements SegmentVisitor {

  public final LatLng2 point;

  public final int index;

  public StyledSegment(LatLng2 point, int index) {
    this.point = point;
    this.index = index;
  }

  @Override
  public <K, T extends RequestConfig<K>> K accept(T visitor, int index) {
    return visitor.visit(this, index);
  }
}
