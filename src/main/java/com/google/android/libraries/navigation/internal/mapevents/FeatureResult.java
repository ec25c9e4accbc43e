package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/**
 * The most basic result for an action within the map.
 *
 * <p/> The result carries an opaque payload, which callers can retrieve only as a type they know.
 */
public class FeatureResult {

  private final Object payload;

  /**
   * coord is accepted for subclasses but not stored; only data is kept.
   */
  protected FeatureResult(IntPoint3 coord, Object data) {
    this.payload = data;
  }

  /**
   * Returns null both when there is no payload and when it is not a T, so null alone cannot tell
   * the two apart.
   */
  public final <T> T payloadAs(Class<T> clazz) {
    if (this.payload == null) return null;
    if (!clazz.isInstance(this.payload)) {
      return null;
    }
    return clazz.cast(this.payload);
  }
}
