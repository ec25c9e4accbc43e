/*
 * Writes a boolean callback result into the owning MapModel's builder as the route flag and
 * refreshes the model. It does nothing when the value or the state holder is null.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.callback.Callback2;
import com.google.android.libraries.navigation.internal.callback.CallbackEvent;
import com.google.android.libraries.navigation.internal.header.HeaderState;

/**
 * Copies a boolean result into the builder's route flag and refreshes the model.
 */
final class ToggleCallback implements Callback2<Boolean> {

  private final MapModel owner;

  ToggleCallback(MapModel owner) {
    this.owner = owner;
  }

  @Override
  public final void onCallback(CallbackEvent<Boolean> event) {
    Boolean enabled = event.getValue();
    if (enabled == null) {
      return;
    }
    if (owner.stateHolder == null) {
      return;
    }
    // Turning the route on first clears overrides, so the refresh runs without them; turning it
    // off keeps them.
    if (enabled) {
      owner.clearOverrides();
    }
    ((HeaderState.Builder) owner.builder).routeEnabled = enabled;
    owner.refresh();
  }
}
