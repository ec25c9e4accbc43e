package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/** Represents an unknown feature within a map. */
public final class EmptyFeatureResult extends FeatureResult {

  /**
   * The payload is always null, so payloadAs returns null for every class.
   */
  public EmptyFeatureResult(IntPoint3 coordinates) {
    super(coordinates, null);
  }

}
