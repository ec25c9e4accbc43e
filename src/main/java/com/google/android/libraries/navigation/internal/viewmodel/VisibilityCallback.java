/*
 * Writes a boolean callback result into the owning MapModel's builder as the traffic flag. It
 * refreshes the model only when the model's state holder exists and reports enabled.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.callback.Callback2;
import com.google.android.libraries.navigation.internal.callback.CallbackEvent;
import com.google.android.libraries.navigation.internal.header.HeaderState;
import com.google.android.libraries.navigation.internal.state.StateHolder;

/**
 * Copies a boolean result into the builder's traffic flag and refreshes the model when enabled.
 */
final class VisibilityCallback implements Callback2<Boolean> {

  private final MapModel owner;

  VisibilityCallback(MapModel owner) {
    this.owner = owner;
  }

  @Override
  public final void onCallback(CallbackEvent<Boolean> event) {
    Boolean visible = event.getValue();
    // A null value changes nothing and triggers no refresh.
    if (visible == null) {
      return;
    }
    ((HeaderState.Builder) owner.builder).trafficEnabled = visible;
    StateHolder stateHolder = owner.stateHolder;
    // Unlike ToggleCallback, the flag is written even when the holder is missing or disabled; only
    // the refresh is skipped.
    if (stateHolder != null && ((HeaderState) stateHolder).isEnabled()) {
      owner.refresh();
    }
  }
}
