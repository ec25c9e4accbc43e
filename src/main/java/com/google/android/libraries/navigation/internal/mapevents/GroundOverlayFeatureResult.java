package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/**
 * An event representing an event which occurred against a ground overlay within the map.
 */
public final class GroundOverlayFeatureResult extends FeatureResult {

  /**
   * Package-private, so outside code creates it through GroundOverlayFeatureFactory.INSTANCE.
   */
  GroundOverlayFeatureResult(IntPoint3 coord, Object data) {
    super(coord, data);
  }
}
