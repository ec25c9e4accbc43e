/*
 * Camera callbacks that get an IntPoint3 center at start, on each move and at idle, plus marker
 * moves carrying the marker's Styled data.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/** Tracks camera events. */
public interface CameraListener {
  void onCameraStart(IntPoint3 center);

  void onCameraMove(IntPoint3 center);

  void onMarkerMove(Styled markerData, IntPoint3 point);

  void onCameraIdle(IntPoint3 center);
}
