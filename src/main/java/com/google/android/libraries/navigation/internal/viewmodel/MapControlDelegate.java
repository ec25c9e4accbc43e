/*
 * Implements MapControls by passing each call straight to a NavigationMapController with the same
 * arguments. The exceptions are onStart and onStop, which do nothing and are not forwarded. The
 * target is its only state, so all effects come from the controller.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.mapevents.MapStateEvent;
import com.google.android.libraries.navigation.internal.navevents.LocationUpdate;
import com.google.android.libraries.navigation.internal.navevents.RouteFetchedEvent;
import com.google.android.libraries.navigation.internal.navevents.StateEvent;

/**
 * A class that delegates MapControls calls to a NavigationMapController.
 */
final class MapControlDelegate implements MapControls {

  /**
   * Fixed at construction; every forwarded call goes to this one controller.
   */
  private final NavigationMapController target;

  MapControlDelegate(NavigationMapController target) {
    this.target = target;
  }

  /**
   * Start and stop are swallowed here, so the target never sees these two lifecycle calls.
   */
  @Override
  public final void onStart() {}

  @Override
  public final void onStop() {}

  @Override
  public final void setEnabled(boolean isEnabled) {
    target.setEnabled(isEnabled);
  }

  @Override
  public final void setScale(float scaleFactor) {
    target.setScale(scaleFactor);
  }

  @Override
  public final void requestRecenter() {
    target.requestRecenter();
  }

  @Override
  public final void onStateEvent(StateEvent event) {
    target.onStateEvent(event);
  }

  @Override
  public final void onRouteFetched(RouteFetchedEvent event) {
    target.onRouteFetched(event);
  }

  @Override
  public final void onCameraBearing(float bearing) {
    target.onCameraBearing(bearing);
  }

  @Override
  public final void onLocationUpdated(LocationUpdate update) {
    target.onLocationUpdated(update);
  }

  @Override
  public final void onMapStateEvent(MapStateEvent mapState) {
    target.onMapStateEvent(mapState);
  }
}
