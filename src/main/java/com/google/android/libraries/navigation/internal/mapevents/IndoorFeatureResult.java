/*
 * FeatureResult subtype for indoor features, adding nothing beyond the payload held by the base
 * class.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/**
 * Represents an indoor-map feature within the map.
 */
public final class IndoorFeatureResult extends com.google.android.libraries.navigation.internal.mapevents.FeatureResult {

  /**
   * Package-private, so only code in this package, such as IndoorFeatureFactory, can create one.
   */
  IndoorFeatureResult(IntPoint3 coord, Object data) {
    super(coord, data);
  }
}
