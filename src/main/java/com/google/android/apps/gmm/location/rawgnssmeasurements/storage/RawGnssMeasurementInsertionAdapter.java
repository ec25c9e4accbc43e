/*
 * Binds a RawGnssMeasurementEvent to the INSERT OR REPLACE statement that the DAO runs for each
 * insert.
 */
package com.google.android.apps.gmm.location.rawgnssmeasurements.storage;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class RawGnssMeasurementInsertionAdapter extends EntityInsertionAdapter {
    RawGnssMeasurementInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    protected final String createQuery() {
        // nullif turns a bound 0 into NULL, which leaves the _id value for SQLite to assign.
        return "INSERT OR REPLACE INTO `recorded_raw_gnss_measurement_event` (`_id`,`recorded_system_unix_time_millis`,`observation_size_bytes`) VALUES (nullif(?, 0),?,?)";
    }

    private static void bindEvent(@NonNull SupportSQLiteStatement supportSQLiteStatement, RawGnssMeasurementEvent rawGnssMeasurementEvent) {
        // The id slot is always bound to 0, which the SQL turns into NULL. Parameters 2 and 3
        // follow the column order in the SQL text.
        supportSQLiteStatement.bindLong(1, 0);
        supportSQLiteStatement.bindLong(2, rawGnssMeasurementEvent.recordedSystemUnixTimeMillis);
        supportSQLiteStatement.bindLong(3, rawGnssMeasurementEvent.observationSizeBytes);
    }

    @Override
    protected final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The adapter is a raw type, so the entity arrives as Object and is cast back before
        // binding.
        bindEvent(supportSQLiteStatement, (RawGnssMeasurementEvent) obj);
    }
}
