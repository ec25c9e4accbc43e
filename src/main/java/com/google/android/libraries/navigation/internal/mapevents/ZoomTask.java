/*
 * Delivers one ZoomLevelHolder to each ZoomListener that MapTapDispatcher.fireZoom dispatches to.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.common.ListenerAction;

public final class ZoomTask implements ListenerAction {

  private ZoomLevelHolder zoomHolder;

  public ZoomTask(ZoomLevelHolder zoom) {
    this.zoomHolder = zoom;
  }

  /**
   * The cast throws ClassCastException for any other listener type.
   */
  @Override
  public final void apply(Object listener) {
    ((MapTapDispatcher.ZoomListener) listener).onZoom(zoomHolder);
  }
}
