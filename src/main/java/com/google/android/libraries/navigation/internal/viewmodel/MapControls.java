package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.busevents.CapabilityWrapper;
import com.google.android.libraries.navigation.internal.mapevents.IndoorFeatureResult;
import com.google.android.libraries.navigation.internal.mapevents.MapRequest;
import com.google.android.libraries.navigation.internal.mapevents.PolygonFeatureResult;

/** Implemented by a controller that coordinates direct map interaction bindings. */
public interface MapControls {
  /** Called after every touch event. */
  void onTouchStart();

  /** Called with the new zoom when a finished touch changed it. */
  void onZoomDelta(float zoomLevel);

  /**
   * Receives polygon feature results, only while the handler's config is enabled.
   */
  void onEnd(PolygonFeatureResult tapTypeHolder);

  void onScroll(MapRequest indoorResult);

  void onFling(IndoorFeatureResult indoorResult);

  void onCameraMove(CapabilityWrapper position);

  /** Called when a touch ends, with whether the camera stayed within tap tolerance. */
  void onEnabledChanged(boolean enabled);

  /**
   * Called for polyline feature results; the result itself is not passed on.
   */
  void onDown();

  /**
   * Receives a long-press holder's zoomLevel value unchanged.
   */
  void onBearingDelta(float bearing);

  /**
   * Called when a RouteIdentity bus event arrives while enabled.
   */
  void onCancel();
}
