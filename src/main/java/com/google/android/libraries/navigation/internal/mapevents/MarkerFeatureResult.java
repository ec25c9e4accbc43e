package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/** A result representing a marker feature within the map. */
public final class MarkerFeatureResult extends FeatureResult {

  /**
   * Package-private, so outside code gets instances through MarkerFeatureFactory.INSTANCE.
   */
  MarkerFeatureResult(IntPoint3 coord, Object data) {
    super(coord, data);
  }

}
