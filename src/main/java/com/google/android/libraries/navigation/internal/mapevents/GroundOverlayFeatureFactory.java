/*
 * Stateless singleton FeatureFactory whose create wraps the given coordinates and payload in a
 * GroundOverlayFeatureResult.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

public enum GroundOverlayFeatureFactory implements FeatureFactory {
  INSTANCE;

  @Override
  public final FeatureResult create(IntPoint3 coordinates, Object data) {
    return new GroundOverlayFeatureResult(coordinates, data);
  }
}
