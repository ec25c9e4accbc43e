/*
 * Creates and checks the SQLite store behind RecordGroupDatabase, which has a single table,
 * record_group_result, keyed by orderIds. createOpenHelper wires a RoomOpenHelper delegate into
 * the configured open-helper factory. The delegate creates or drops the table, checks an existing
 * table against the expected schema, and forwards create and open events to the registered
 * callbacks. The invalidation tracker watches that table, clearAllTables empties it, and
 * recordGroupDao hands out one lazily built DAO.
 */
package com.didi.sdk.audiorecorder.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class RecordGroupDatabase_Impl extends RecordGroupDatabase{
    /**
     * Volatile so the unlocked first read in recordGroupDao sees a fully built DAO published by
     * another thread.
     */
    private volatile RecordGroupDao _recordGroupDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two hash strings passed after the delegate are compared by
        // RoomOpenHelper with the hash stored in room_master_table, to tell whether the on-disk
        // schema matches this code.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // orderIds is the primary key and NOT NULL, so a second row with the same orderIds
                // conflicts. The TEXT columns other than orderIds accept null, and the numeric and
                // flag fields are stored as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `record_group_result` (`recordGroup` TEXT, `orderIds` TEXT NOT NULL, `startRecordGroupTime` INTEGER NOT NULL, `finishRecordGroupTime` INTEGER NOT NULL, `userId` TEXT, `businessId` TEXT, `isUploaded` INTEGER NOT NULL, `validRecordLength` INTEGER NOT NULL, PRIMARY KEY(`orderIds`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that later opens check. It must equal the first hash
                // given to RoomOpenHelper. INSERT OR REPLACE overwrites the single row on repeated
                // runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fbf03e20d00c81cdbf5651fedc09b5bf\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `record_group_result`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Assigned before the tracker is set up and before the callbacks run, so both see
                // the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Expected schema, which must mirror the CREATE statement above. The last argument
                // is the primary-key position: 1 for orderIds, 0 for columns outside the key.
                final HashMap<String, TableInfo.Column> _columnsRecordGroupResult = new HashMap<String, TableInfo.Column>(8);
                _columnsRecordGroupResult.put("recordGroup", new TableInfo.Column("recordGroup", "TEXT", false, 0));
                _columnsRecordGroupResult.put("orderIds", new TableInfo.Column("orderIds", "TEXT", true, 1));
                _columnsRecordGroupResult.put("startRecordGroupTime", new TableInfo.Column("startRecordGroupTime", "INTEGER", true, 0));
                _columnsRecordGroupResult.put("finishRecordGroupTime", new TableInfo.Column("finishRecordGroupTime", "INTEGER", true, 0));
                _columnsRecordGroupResult.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
                _columnsRecordGroupResult.put("businessId", new TableInfo.Column("businessId", "TEXT", false, 0));
                _columnsRecordGroupResult.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0));
                _columnsRecordGroupResult.put("validRecordLength", new TableInfo.Column("validRecordLength", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecordGroupResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecordGroupResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecordGroupResult = new TableInfo("record_group_result", _columnsRecordGroupResult, _foreignKeysRecordGroupResult, _indicesRecordGroupResult);
                final TableInfo _existingRecordGroupResult = TableInfo.read(_db, "record_group_result");
                // Equality covers columns, foreign keys and indices. Any difference from the table
                // on disk throws, with both descriptions in the message.
                if (! _infoRecordGroupResult.equals(_existingRecordGroupResult)) {
                    throw new IllegalStateException("Migration didn't properly handle record_group_result(com.didi.sdk.audiorecorder.model.RecordGroupResult).\n"
                            + " Expected:\n" + _infoRecordGroupResult + "\n"
                            + " Found:\n" + _existingRecordGroupResult);
                }
            }
        }, "fbf03e20d00c81cdbf5651fedc09b5bf", "fb9d49c8941d7b1d38fc81afa6c52d71");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only record_group_result is tracked, so observers are notified only of writes to that
        // table.
        return new InvalidationTracker(this, "record_group_result");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `record_group_result`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends. It fully checkpoints the write-ahead log, then
            // vacuums only if no outer transaction is open, because SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RecordGroupDao recordGroupDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (_recordGroupDao != null) {
            return _recordGroupDao;
        } else {
            synchronized(this) {
                if(_recordGroupDao == null) {
                    _recordGroupDao = new RecordGroupDao_Impl(this);
                }
                return _recordGroupDao;
            }
        }
    }
}
