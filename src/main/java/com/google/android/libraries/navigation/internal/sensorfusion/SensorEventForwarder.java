package com.google.android.libraries.navigation.internal.sensorfusion;

import com.google.android.libraries.navigation.internal.providerstate.ProviderEvent;
import com.google.android.libraries.navigation.internal.sensorevents.EnabledChange;
import com.google.android.libraries.navigation.internal.sensorevents.SensorFix;
import com.google.android.libraries.navigation.internal.travelevents.SensorEvent2;

/** Event handler for consuming bus events and updating the {@link SensorFusionController}. */
final class SensorEventForwarder {
  private final SensorFusionController owner;

  /** Passes a {@link SensorFix} on to the controller's sensor provider. */
  public final void forwardEvent(SensorFix filteredData) {
    // Always sent to the fused provider, whichever provider is current.
    owner.sensorProvider.onSensorEvent(filteredData);
  }

  /**
   * Updates the {@link SensorFusionController#travelMode} and then updates the provider.
   */
  public final void onHeadingUpdate(SensorEvent2 event) {
    // Sets the mode unconditionally, then reevaluates which provider should run.
    owner.travelMode = (event.options.travelMode());
    owner.updateProvider();
  }

  /**
   * Updates the mode and updates the {@link SensorFusionController}.
   */
  public final void onEnabledChanged(EnabledChange change) {
    // The walk provider's own EnabledChange switches to it or away from it.
    owner.enabled = change.enabled;
    owner.updateProvider();
  }

  /**
   * Updates the mode and updates the {@link SensorFusionController}.
   */
  public final void onTrafficChanged(ProviderEvent event) {
    // Traffic enabled forces the no-op provider.
    owner.trafficEnabled = event.enabled;
    owner.updateProvider();
  }

  SensorEventForwarder(SensorFusionController owner) {
    this.owner = owner;
  }
}
