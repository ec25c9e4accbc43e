/*
 * Adapts map gesture callbacks into MapTapDispatcher events and click dispatches on the
 * MapController. The gesture-start, tap-type and camera-move callbacks become dispatcher fires.
 * Taps and long presses become clicks at the touched point, while down, up and cancel do nothing.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.render2.ClickType;
import com.google.android.libraries.navigation.internal.render2.MapController;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;
import com.google.android.libraries.navigation.internal.mapevents.StopSignal;
import com.google.android.libraries.navigation.internal.mapevents.TapTypeHolder;
import com.google.android.libraries.navigation.internal.mapevents.UnitMarker;
import com.google.android.libraries.navigation.internal.mapevents.ZoomLevelHolder;
import com.google.android.libraries.navigation.internal.gestures.GestureInfo;
import com.google.android.libraries.navigation.internal.gestures.GestureListener;
import com.google.android.libraries.navigation.internal.gestures.TapInfo;

public final class GestureForwarder implements GestureListener {
  private final MapTapDispatcher dispatcher;

  public GestureForwarder(MapTapDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onStart(MapController controller, GestureInfo gesture) {
    // Signals the start with the shared StopSignal marker; the gesture details are not passed on.
    dispatcher.fireStart(StopSignal.INSTANCE);
  }

  @Override
  public final void onTapType(MapController controller, TapInfo tap, GestureInfo gesture) {
    dispatcher.fireTapType(new TapTypeHolder(tap));
  }

  @Override
  public final void onCameraMoved(MapController controller, float zoom, float x, float y,
    boolean panning, GestureInfo gesture) {
    // A stop marker is fired on every camera move, before any zoom event.
    dispatcher.fireStop(UnitMarker.INSTANCE);
    // The zoom level is forwarded only for panning moves; the x and y arguments are not used.
    if (panning) {
      dispatcher.fireZoom(new ZoomLevelHolder(zoom));
    }
  }

  @Override
  public final void onDown(MapController controller, LatLng2 latLng, GestureInfo gesture) {
  }

  @Override
  public final void onUp(MapController controller, LatLng2 latLng, GestureInfo gesture) {
  }

  @Override
  public final void onCancel(MapController controller, GestureInfo gesture) {
  }

  @Override
  public final void onLongPress(MapController controller, LatLng2 latLng, GestureInfo gesture) {
    // The LatLng2 fields x and y go straight into IntPoint3.of without conversion; onTap does the
    // same with ClickType.TAP.
    controller.dispatchClick(ClickType.LONG_PRESS, IntPoint3.of(latLng.x, latLng.y));
  }

  @Override
  public final void onTap(MapController controller, LatLng2 latLng, GestureInfo gesture) {
    controller.dispatchClick(ClickType.TAP, IntPoint3.of(latLng.x, latLng.y));
  }
}
