/*
 * Declares a Room database at schema version 1 with one measurement table and its DAO accessor.
 */
package com.google.android.apps.gmm.location.rawgnssmeasurements.storage;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {RawGnssMeasurementEvent.class}, version = 1)
public abstract class RawGnssLoggingDatabase extends RoomDatabase {
    public abstract RawGnssMeasurementDao getRawGnssDao();
}
