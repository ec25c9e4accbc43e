/*
 * Immutable holder of an optional label and a required bounds value.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.navigation.internal.base.Checks;

/** Pairs a label with a non-null {@link Bounds}. */
public final class NamedPoint {
  public final String label;
  public final Bounds point;

  public NamedPoint(String label, Bounds point) {
    // The check runs before any field is set; label is not checked and may be null.
    Checks.checkNotNull(point);
    this.label = label;
    this.point = point;
  }

}
