/*
 * Holds one row of the measurement table: the recording time in Unix milliseconds, indexed, and
 * the observation size in bytes.
 */
package com.google.android.apps.gmm.location.rawgnssmeasurements.storage;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "recorded_raw_gnss_measurement_event")
public final class RawGnssMeasurementEvent {
    @ColumnInfo(index = true, name = "recorded_system_unix_time_millis")
    public long recordedSystemUnixTimeMillis;
    @ColumnInfo(name = "observation_size_bytes")
    public long observationSizeBytes;

    /**
     * No id field exists here; the insert statement supplies the _id column itself.
     */
    public RawGnssMeasurementEvent(long recordedSystemUnixTimeMillis, long observationSizeBytes) {
        this.recordedSystemUnixTimeMillis = recordedSystemUnixTimeMillis;
        this.observationSizeBytes = observationSizeBytes;
    }
}
