/*
 * Declares three operations on the measurement table: an insert that replaces on conflict, a
 * delete of rows older than 24 hours, and the total observation bytes of rows from the last 24
 * hours.
 */
package com.google.android.apps.gmm.location.rawgnssmeasurements.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface RawGnssMeasurementDao {
    /**
     * Strategy 1 is REPLACE, which matches the INSERT OR REPLACE SQL in the insertion adapter.
     */
    @Insert(onConflict = 1)
    void insert(RawGnssMeasurementEvent rawGnssMeasurementEvent);

    @Query("DELETE FROM recorded_raw_gnss_measurement_event WHERE " + " datetime(recorded_system_unix_time_millis/1000, 'unixepoch')" + " < " + "datetime('now', '-24 hours')")
    void deleteOldEvents();

    /**
     * The window uses >= so it covers exactly the rows that deleteOldEvents keeps.
     */
    @Query("SELECT SUM(observation_size_bytes) FROM recorded_raw_gnss_measurement_event WHERE datetime(recorded_system_unix_time_millis/1000, 'unixepoch') >= datetime('now', '-24 hours')")
    long getRecentObservationSizeBytes();
}
