/*
 * Writes a boolean callback result into the owning MapModel's header builder as the follow flag.
 * It asks the model to refresh only when the model's state holder exists and reports enabled.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.callback.Callback2;
import com.google.android.libraries.navigation.internal.callback.CallbackEvent;
import com.google.android.libraries.navigation.internal.header.HeaderState;
import com.google.android.libraries.navigation.internal.state.StateHolder;

/**
 * Copies a boolean result into the builder's follow flag and refreshes the model when enabled.
 */
final class EnabledCallback implements Callback2<Boolean> {

  private final MapModel owner;

  EnabledCallback(MapModel owner) {
    this.owner = owner;
  }

  @Override
  public final void onCallback(CallbackEvent<Boolean> event) {
    Boolean enabled = event.getValue();
    // A null value leaves the builder untouched and skips the refresh.
    if (enabled == null) {
      return;
    }
    ((HeaderState.Builder) owner.builder).followEnabled = enabled;
    // Read into a local so that the null check and the isEnabled call see the same holder.
    StateHolder stateHolder = owner.stateHolder;
    if (stateHolder != null && ((HeaderState) stateHolder).isEnabled()) {
      owner.refresh();
    }
  }
}
