/*
 * Delivers one TapTypeHolder to each TapTypeListener that MapTapDispatcher.fireTapType dispatches
 * to.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.common.ListenerAction;

public final class TapTypeTask implements ListenerAction {

  private TapTypeHolder tapType;

  public TapTypeTask(TapTypeHolder zoom) {
    this.tapType = zoom;
  }

  /**
   * The cast throws ClassCastException for any other listener type.
   */
  @Override
  public final void apply(Object listener) {
    ((MapTapDispatcher.TapTypeListener) listener).onTapType(tapType);
  }
}
