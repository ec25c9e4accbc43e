/*
 * An immutable single point that takes part in double dispatch: accept calls the visitor's visit
 * overload for this type, passing along the caller's index.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

/**
 * A segment holding a single point.
 */
public final class PlainSegment implements SegmentVisitor {

  public final LatLng2 point;

  public PlainSegment(LatLng2 point) {
    this.point = point;
  }

  @Override
  public <K, T extends RequestConfig<K>> K accept(T visitor, int index) {
    return visitor.visit(this, index);
  }
}
