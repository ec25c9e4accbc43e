package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/** Factory which produces {@link FeatureResult} instances. */
public interface FeatureFactory {
  /**
   * The factories here return a new result of their own subtype on each call.
   */
  FeatureResult create(IntPoint3 coordinates, Object data);
}
