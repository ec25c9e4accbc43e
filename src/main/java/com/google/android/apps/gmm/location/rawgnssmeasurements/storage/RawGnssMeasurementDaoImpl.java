/*
 * Implements the DAO on the Room database. Inserts go through the insertion adapter inside a
 * transaction. Deletes reuse one shared compiled statement, acquired and released around their own
 * transaction. The size query takes a pooled RoomSQLiteQuery, reads the single summed column, and
 * then frees both cursor and query.
 */
package com.google.android.apps.gmm.location.rawgnssmeasurements.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RawGnssMeasurementDaoImpl implements RawGnssMeasurementDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<RawGnssMeasurementEvent> insertionAdapter;
    /**
     * A single compiled DELETE reused across calls; acquire and release pair up so concurrent
     * callers do not share one binding.
     */
    private final SharedSQLiteStatement deleteStatement;

    public RawGnssMeasurementDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new RawGnssMeasurementInsertionAdapter(roomDatabase);
        this.deleteStatement = new DeleteOldEventsStatement(roomDatabase);
    }

    @Override
    public final void insert(RawGnssMeasurementEvent rawGnssMeasurementEvent) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(rawGnssMeasurementEvent);
            this.database.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful rolls back, so a failed insert leaves no
            // row.
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteOldEvents() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so that the statement goes back to the shared pool
            // even when the transaction throws.
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final long getRecentObservationSizeBytes() {
        // The query has no parameters, so zero bind arguments are requested.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(observation_size_bytes) FROM recorded_raw_gnss_measurement_event WHERE datetime(recorded_system_unix_time_millis/1000, 'unixepoch') >= datetime('now', '-24 hours')", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            long size = 0;
            // If there is no row, size stays 0. For example, rows of 100 and 250 bytes from the
            // last day give 350.
            if (cursor.moveToFirst()) {
                size = cursor.getLong(0);
            }
            return size;
        } finally {
            // The cursor closes before the query returns to the pool, because the cursor was
            // opened from it.
            cursor.close();
            query.release();
        }
    }
}
