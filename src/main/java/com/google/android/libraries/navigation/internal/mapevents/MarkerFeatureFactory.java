/*
 * Stateless singleton FeatureFactory whose create wraps the coordinates and payload in a
 * MarkerFeatureResult.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

public enum MarkerFeatureFactory implements FeatureFactory {
  INSTANCE;

  @Override
  public final FeatureResult create(IntPoint3 coordinates, Object data) {
    return new MarkerFeatureResult(coordinates, data);
  }
}
