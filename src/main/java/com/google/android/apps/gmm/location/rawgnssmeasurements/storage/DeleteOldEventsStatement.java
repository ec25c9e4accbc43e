/*
 * Supplies the SQL that removes measurement rows recorded more than 24 hours ago; the DAO acquires
 * and releases this shared, compiled statement on each call.
 */
package com.google.android.apps.gmm.location.rawgnssmeasurements.storage;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteOldEventsStatement extends SharedSQLiteStatement {
    DeleteOldEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Integer division turns milliseconds into seconds before conversion to a UTC datetime. A
        // row recorded 25 hours ago compares below now minus 24 hours and is deleted, while one
        // from 23 hours ago stays.
        return "DELETE FROM recorded_raw_gnss_measurement_event WHERE " + " datetime(recorded_system_unix_time_millis/1000, 'unixepoch')" + " < " + "datetime('now', '-24 hours')";
    }
}
