package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/** A result representing a polyline feature within the map. */
public final class PolylineFeatureResult extends FeatureResult {
  /**
   * Public, so callers may build it directly as well as through the factory.
   */
  public PolylineFeatureResult(IntPoint3 coordinates, Object data) {
    super(coordinates, data);
  }
}
