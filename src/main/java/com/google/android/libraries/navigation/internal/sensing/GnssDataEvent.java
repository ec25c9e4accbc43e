/*
 * Wraps one batch of raw GNSS measurements, converted to a telemetry SampleBatch proto at
 * construction, as a sensor event that logs under the "gnss" tag. The conversion happens once in
 * the public constructor, so toString and toLogEntry both read the stored proto.
 */
package com.google.android.libraries.navigation.internal.sensing;

import android.location.GnssMeasurementsEvent;

import androidx.annotation.RequiresApi;

import com.google.android.libraries.navigation.internal.aak.ObjectDescriptions;
import com.google.android.libraries.navigation.internal.acs.TelemetryProto;
import com.google.android.libraries.navigation.internal.act.GnssProtoConverter;
import com.google.android.libraries.navigation.internal.mc.EventLogEntry;
import com.google.android.libraries.navigation.internal.mc.EventLogEntryBuilder;
import com.google.android.libraries.navigation.internal.mc.SensorLoggableEvent;

public final class GnssDataEvent extends SensorLoggableEvent {
  public final TelemetryProto.SampleBatch gnssData;

  /**
   * GnssMeasurementsEvent exists only from Android API 24, hence the annotation.
   */
  @RequiresApi(24)
  public GnssDataEvent(GnssMeasurementsEvent gnssMeasurementsEvent) {
    this(GnssProtoConverter.convertFromGnssMeasurementsEvent(gnssMeasurementsEvent));
  }

  @Override
  public final String toString() {
    return ObjectDescriptions.describe(this).add("gnssdata", this.gnssData).toString();
  }

  /**
   * Stores the already-converted batch; callers outside this class must pass a platform event
   * instead.
   */
  private GnssDataEvent(TelemetryProto.SampleBatch sampleBatch) {
    this.gnssData = sampleBatch;
  }

  @Override
  public final EventLogEntry toLogEntry() {
    // Uses the same "gnssdata" key as toString.
    return new EventLogEntryBuilder("gnss").add("gnssdata", this.gnssData);
  }
}
