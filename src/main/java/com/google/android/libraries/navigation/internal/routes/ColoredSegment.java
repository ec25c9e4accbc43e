/*
 * An immutable point paired with an int index. It takes part in double dispatch: accept hands this
 * object to the visitor's visit overload for this exact type.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

/**
 * A segment holding a point and an index.
 */
public final class ColoredSegment implements SegmentVisitor {

  public final LatLng2 point;

  public final int index;

  public ColoredSegment(LatLng2 point, int index) {
    this.point = point;
    this.index = index;
  }

  @Override
  public <K, T extends RequestConfig<K>> K accept(T visitor, int index) {
    // The index forwarded here is the accept argument, not the index field.
    return visitor.visit(this, index);
  }
}
