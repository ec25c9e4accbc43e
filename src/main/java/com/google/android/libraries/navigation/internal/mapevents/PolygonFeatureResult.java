package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/**
 * An event representing an event which occurred against a polygon within the map.
 */
public final class PolygonFeatureResult extends FeatureResult {

  /**
   * Public constructor; FeatureResult keeps the data but not coord.
   */
  public PolygonFeatureResult(IntPoint3 coord, Object data) {
    super(coord, data);
  }
}
