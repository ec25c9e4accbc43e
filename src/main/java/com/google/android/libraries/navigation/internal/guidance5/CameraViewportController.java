/*
 * Adapts a GoogleMap and a map view to the CameraViewport interface. Size queries read the view's
 * last measured height and width, and the map state is captured once from the MapViewHolder at
 * construction. animateTo converts an internal CameraPosition2 into a Maps camera position before
 * animating the map. A request is dropped when the position is null, or when its bearing is NaN
 * and the current record disallows NaN bearings.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.libraries.navigation.internal.camera2.CameraViewport;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.cameramodel.CameraPosition2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.mapview.MapViewHolder;
import com.google.android.libraries.navigation.internal.hz.Provider2;

/** A {@link CameraViewport} that animates a {@link GoogleMap} and measures the map's view. */
public class CameraViewportController implements CameraViewport {
  private static final Logger2 LOGGER =
      Logger2.forClassName("com/google/android/libraries/navigation/internal/xc/u");

  private final GoogleMap map;
  private final MapState mapState;
  private final View view;
  /**
   * Queried through get() on each animateTo call that has a NaN bearing, rather than read once at
   * construction.
   */
  private final Provider2<com.google.android.libraries.navigation.internal.messages6.Record>
      recordProvider;

  public CameraViewportController(
      GoogleMap map,
      MapViewHolder mapView,
      Provider2<com.google.android.libraries.navigation.internal.messages6.Record> recordProvider) {
    this.map = map;
    // Map state and view are captured once here, so this controller keeps these references even if
    // the holder later returns different ones.
    mapState = mapView.getMapState();
    view = mapView.getView();
    this.recordProvider = recordProvider;
  }

  @Override
  public final int getHeight() {
    // Reports the value from the view's last measure pass; before the view has been measured this
    // is 0.
    return view.getMeasuredHeight();
  }

  @Override
  public void animateTo(
      CameraPosition2 cameraState, int durationMillis, TimeInterpolator easingFunction) {
    if (cameraState == null) {
      return;
    }
    // A NaN bearing is only animated to when the record allows it.
    if (Float.isNaN(cameraState.bearing) && !recordProvider.get().allowNaNBearing) {
      return;
    }
    // A positive duration uses the timed animateCamera overload with no completion callback. A
    // zero or negative duration falls through to the overload that uses the map's own default
    // animation.
    if (durationMillis > 0) {
      map.animateCamera(
          CameraUpdateFactory.newCameraPosition(
              CameraPositionConverter.toCameraPosition(cameraState)),
          durationMillis,
          null);
      return;
    }
    map.animateCamera(
        CameraUpdateFactory.newCameraPosition(
            CameraPositionConverter.toCameraPosition(cameraState)));
  }

  @Override
  public final int getWidth() {
    return view.getMeasuredWidth();
  }

  @Override
  public final MapState getMapState() {
    return mapState;
  }
}
