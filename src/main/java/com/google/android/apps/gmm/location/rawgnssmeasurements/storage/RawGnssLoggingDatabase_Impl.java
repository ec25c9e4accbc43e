/*
 * Implements the database: it lazily creates a single DAO, builds the open helper with the schema
 * hashes, and registers the one table for invalidation tracking. It also wipes that table on
 * demand.
 */
package com.google.android.apps.gmm.location.rawgnssmeasurements.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RawGnssLoggingDatabase_Impl extends RawGnssLoggingDatabase {
    /**
     * Volatile so that the double-checked initialisation in getRawGnssDao publishes a fully built
     * DAO to other threads.
     */
    private volatile RawGnssMeasurementDao dao;

    @Override
    public final RawGnssMeasurementDao getRawGnssDao() {
        if (this.dao != null) {
            return this.dao;
        }
        // Locking and checking again means two threads that both saw null still create only one
        // DAO.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new RawGnssMeasurementDaoImpl(this);
            }
        }
        return this.dao;
    }

    @Override
    public final void clearAllTables() {
        // Fails when called on the main thread, since the delete, checkpoint and vacuum do
        // blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `recorded_raw_gnss_measurement_event`");
            super.setTransactionSuccessful();
        } finally {
            // The order matters: the transaction ends first, then a full WAL checkpoint runs and
            // its cursor is closed at once. VACUUM runs only when no outer transaction is still
            // open, because SQLite rejects VACUUM inside a transaction.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // The one table name is the only one whose changes the tracker reports; the shadow-table
        // and view maps are empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "recorded_raw_gnss_measurement_event");
    }

    @Override
    @NonNull
    protected final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The version 1 passed to the callback matches the @Database version. The two strings are
        // the identity hashes RoomOpenHelper compares against the schema stored on disk.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperCallback(this, 1), "546a1cd5287d2cd8ec70d28aac4ea9ac", "adeb0b8fd58061d09c2a03a6449e0630");
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override
    @NonNull
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // The DAO declares no type converters, so its list is empty.
        typeConverters.put(RawGnssMeasurementDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations exist at version 1.
        return new ArrayList();
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
