/*
 * Turns a start event into an action that calls onStart on each StartListener it is applied to.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.common.ListenerAction;

public final class StartTask implements ListenerAction {

  private StopSignal startMarker;

  public StartTask(StopSignal startMarker) {
    this.startMarker = startMarker;
  }

  /**
   * The cast throws ClassCastException for any other listener type.
   */
  @Override
  public final void apply(Object listener) {
    ((MapTapDispatcher.StartListener) listener).onStart();
  }
}
