package com.google.android.libraries.navigation.internal.sensorfusion;

import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.providers.FixListener;
import com.google.android.libraries.navigation.internal.sensorevents.AccuracyChange;
import com.google.android.libraries.navigation.internal.sensorevents.LocationFix;
import com.google.android.libraries.navigation.internal.actions.SensorReport;

/**
 * Dispatcher for events from the location provider.
 *
 * <p>Converts {@link FixListener} callbacks into their corresponding event objects and posts them
 * on the {@link EventBus2} to allow them to be forwarded to consumers.
 */
final class SensorCallbackAdapter implements FixListener {
  /** Initializes the adapter. */
  SensorCallbackAdapter(SensorFusionController owner) {
    this.owner = owner;
  }

  private final SensorFusionController owner;

  @Override
  public final void onAccuracyLevel(int accuracyLevel) {
    owner.eventBus.post(new AccuracyChange(accuracyLevel));
  }

  @Override
  public final void onFix(float speed, float altitude, Float bearing, SensorReport.SensorType sensorType,
      SensorReport.FreeFallStatus freeFallStatus, float headingError, float headingRawValue) {
    EventBus2 eventBus = owner.eventBus;
    // The enums are reduced to their numbers, with null kept as null.
    Integer corrErrorRad = sensorType == null ? null : sensorType.number;
    Integer freeFallStat = freeFallStatus == null ? null : freeFallStatus.number;
    // Every callback becomes a LocationFix posted on the shared bus.
    LocationFix fix = new LocationFix(speed, altitude, bearing, corrErrorRad, freeFallStat,
        headingError, headingRawValue);
    eventBus.post(fix);
  }
}
