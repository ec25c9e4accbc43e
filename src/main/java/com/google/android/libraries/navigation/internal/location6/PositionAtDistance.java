package com.google.android.libraries.navigation.internal.location6;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;

/**
 * Maps a distance to a coordinate.
 */
public interface PositionAtDistance {
  /**
   * Computes the point at the given {@code distanceM}.
   */
  GeoPoint getPointAtDistance(double distanceM);
}
