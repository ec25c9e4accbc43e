/*
 * Turns a stop event into an action that calls onStop on each StopListener it is applied to.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.common.ListenerAction;

public final class StopTask implements ListenerAction {
  private UnitMarker stopMarker;

  public StopTask(UnitMarker stopMarker) {
    this.stopMarker = stopMarker;
  }

  /**
   * The cast throws ClassCastException for any other listener type.
   */
  @Override
  public final void apply(Object listener) {
    ((MapTapDispatcher.StopListener) listener).onStop();
  }
}
