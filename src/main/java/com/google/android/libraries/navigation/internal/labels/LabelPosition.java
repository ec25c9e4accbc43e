/*
 * Value type pairing an optional point position with an optional polyline position for a label;
 * either one may be null. equals accepts any LabelStyle and treats two nulls as equal. hashCode
 * counts a null field as 0, so the two stay consistent.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.spatialindex.IndexedPoint;

final class LabelPosition extends LabelStyle {
  private final IndexedPoint pointPosition;
  private final Polyline polylinePosition;

  LabelPosition(IndexedPoint pointPosition, Polyline polylinePosition) {
    this.pointPosition = pointPosition;
    this.polylinePosition = polylinePosition;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabelStyle) {
      LabelStyle that = (LabelStyle) o;
      // Each field is compared null-aware: null matches only null, and otherwise the field's own
      // equals decides.
      return (pointPosition == null
              ? that.getPointPosition() == null
              : pointPosition.equals(that.getPointPosition()))
          && (polylinePosition == null
              ? that.getPolylinePosition() == null
              : polylinePosition.equals(that.getPolylinePosition()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null contributes 0 here, so two positions with the same null fields hash alike, as equals
    // requires.
    h$ ^= (pointPosition == null) ? 0 : pointPosition.hashCode();
    h$ *= 1000003;
    h$ ^= (polylinePosition == null) ? 0 : polylinePosition.hashCode();
    return h$;
  }

  @Override
  public Polyline getPolylinePosition() {
    return polylinePosition;
  }

  @Override
  public IndexedPoint getPointPosition() {
    return pointPosition;
  }

  @Override
  public String toString() {
    // Null fields print as the text null.
    return "LabelPosition{"
        + "pointPosition="
        + pointPosition
        + ", "
        + "polylinePosition="
        + polylinePosition
        + "}";
  }
}
