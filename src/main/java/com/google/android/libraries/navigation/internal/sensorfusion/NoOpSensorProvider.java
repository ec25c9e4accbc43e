/*
 * Implements LocationProvider with every method empty, so start, stop, listeners and incoming
 * status or sensor events have no effect and no fix is ever delivered.
 */
package com.google.android.libraries.navigation.internal.sensorfusion;

import com.google.android.libraries.navigation.internal.providers.FixListener;
import com.google.android.libraries.navigation.internal.providers.LocationProvider;
import com.google.android.libraries.navigation.internal.providers.SensorStatus;
import com.google.android.libraries.navigation.internal.sensorevents.SensorFix;

/** No op implementation of {@link LocationProvider}. */
public final class NoOpSensorProvider implements LocationProvider {
  @Override
  public final void start() {}

  @Override
  public final void stop() {}

  /**
   * Listeners are not stored, so these accept any argument, including one never added.
   */
  @Override
  public final void removeListener(FixListener listener) {}

  @Override
  public final void addListener(FixListener listener) {}

  @Override
  public final void onStatus(SensorStatus status) {} // do nothing

  @Override
  public final void onSensorEvent(SensorFix sensorFix) {} // do nothing
}
