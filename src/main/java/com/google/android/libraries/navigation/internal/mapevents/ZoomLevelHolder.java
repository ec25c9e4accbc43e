/*
 * Immutable zoom event that fireZoom passes through ZoomTask to each ZoomListener, with a
 * ToStrings-based toString for logging.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.common.ToStrings;

/**
 * Holder for zoom events emitted by the {@link MapTapDispatcher}.
 */
public final class ZoomLevelHolder {

  /**
   * Final, so listeners that share one instance all see the same level.
   */
  public final float zoomLevel;

  public ZoomLevelHolder(float zoomLevel) {
    this.zoomLevel = zoomLevel;
  }

  @Override
  public final String toString() {
    return ToStrings.helper(this)
        .add("zoomLevel", zoomLevel)
        .toString();
  }
}
