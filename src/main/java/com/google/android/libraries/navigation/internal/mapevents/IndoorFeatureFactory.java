/*
 * Stateless singleton FeatureFactory that wraps the coordinates and payload in an
 * IndoorFeatureResult.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

public enum IndoorFeatureFactory implements com.google.android.libraries.navigation.internal.mapevents.FeatureFactory {
  INSTANCE;

  /**
   * The fully qualified names point to the FeatureFactory and FeatureResult types in this same
   * package.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.mapevents.FeatureResult create(IntPoint3 coordinates, Object data) {
    return new IndoorFeatureResult(coordinates, data);
  }
}
