/*
 * Delivers one MapRequest to each ViewListener that MapTapDispatcher.fireView dispatches to, as an
 * applied action.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.common.ListenerAction;

public final class ViewTask implements ListenerAction {

  private MapRequest viewRequest;

  public ViewTask(MapRequest viewRequest) {
    this.viewRequest = viewRequest;
  }

  /**
   * The cast throws ClassCastException for any other listener type.
   */
  @Override
  public final void apply(Object listener) {
    ((MapTapDispatcher.ViewListener) listener).onView(viewRequest);
  }
}
