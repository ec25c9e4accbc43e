/*
 * Stateless singleton FeatureFactory whose create wraps the coordinates and payload in a
 * PolylineFeatureResult.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

public enum PolylineFeatureFactory implements FeatureFactory {
  INSTANCE;

  @Override
  public final FeatureResult create(IntPoint3 coordinates, Object data) {
    return new PolylineFeatureResult(coordinates, data);
  }
}
