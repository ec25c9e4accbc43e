/*
 * Asks the owning SensorFusionController to re-pick its active provider on every clock source
 * state change, ignoring which states were involved.
 */
package com.google.android.libraries.navigation.internal.sensorfusion;

import com.google.android.libraries.navigation.internal.guidance.ClockSource;

final class ConnectionListener implements ClockSource.Listener {
  private final SensorFusionController owner;

  @Override
  public final void onStateChanged(ClockSource.State prevState, ClockSource.State newState) {
    owner.updateProvider();
  }

  ConnectionListener(SensorFusionController owner) {
    this.owner = owner;
  }
}
