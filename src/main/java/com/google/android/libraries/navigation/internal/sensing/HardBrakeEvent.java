/*
 * Log event for one hard brake, holding its time in milliseconds and an encoded Batch; it is the
 * type SensorCallback.onHardBrake receives.
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.libraries.navigation.internal.navevents.Batch;
import com.google.android.libraries.navigation.internal.mc.EventLogEntry;
import com.google.android.libraries.navigation.internal.mc.EventLogEntryBuilder;
import com.google.android.libraries.navigation.internal.mc.LoggableEvent;

public final class HardBrakeEvent extends LoggableEvent {
  private final long timeMs;
  public final Batch encoded;

  public HardBrakeEvent(long timeMs, Batch batch) {
    this.timeMs = timeMs;
    this.encoded = batch;
  }

  @Override
  public final EventLogEntry toLogEntry() {
    // Logged under "hard-brake" with both fields, encoded first.
    return new EventLogEntryBuilder("hard-brake").add("encoded", this.encoded).add("timeMs", this.timeMs);
  }
}
