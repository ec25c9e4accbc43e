/*
 * Serves as the concrete Room database. It builds the SQLite open helper whose delegate creates,
 * drops and checks the single StrKeyUseFreqEntity table. It also sets up change tracking for that
 * table and lazily creates one shared DAO. Room passes the builder's configuration to
 * createOpenHelper. RoomOpenHelper then calls createAllTables when the file is first created,
 * validateMigration after migrating, and onOpen on each open.
 */
package com.didiglobal.dynamicstring.statistics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class StrKeyUseFreqDatabase_Impl extends StrKeyUseFreqDatabase {
  private volatile StrKeyUseFreqDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // stringKey is the primary key and both columns are NOT NULL. This statement must stay in
        // step with the entity class and with the expectations in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StrKeyUseFreqEntity` (`stringKey` TEXT NOT NULL, `useTimes` INTEGER NOT NULL, PRIMARY KEY(`stringKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string that RoomOpenHelper compares, on open, with the
        // identity string passed to its constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a7a0eb6ac2c076aa611344138b19ae09\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `StrKeyUseFreqEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base-class field before the invalidation tracker is
        // initialized and the callbacks run.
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
        final HashMap<String, TableInfo.Column> _columnsStrKeyUseFreqEntity = new HashMap<String, TableInfo.Column>(2);
        // Each column's expectations mirror the CREATE TABLE statement: its type name, its NOT
        // NULL flag, and its primary-key position, where 1 is stringKey and 0 means the column is
        // not part of the key.
        _columnsStrKeyUseFreqEntity.put("stringKey", new TableInfo.Column("stringKey", "TEXT", true, 1));
        _columnsStrKeyUseFreqEntity.put("useTimes", new TableInfo.Column("useTimes", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStrKeyUseFreqEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStrKeyUseFreqEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStrKeyUseFreqEntity = new TableInfo("StrKeyUseFreqEntity", _columnsStrKeyUseFreqEntity, _foreignKeysStrKeyUseFreqEntity, _indicesStrKeyUseFreqEntity);
        final TableInfo _existingStrKeyUseFreqEntity = TableInfo.read(_db, "StrKeyUseFreqEntity");
        // Any difference between the expected columns, foreign keys or indices and those of the
        // real table stops the open with an exception that prints both.
        if (! _infoStrKeyUseFreqEntity.equals(_existingStrKeyUseFreqEntity)) {
          throw new IllegalStateException("Migration didn't properly handle StrKeyUseFreqEntity(com.didiglobal.dynamicstring.statistics.db.StrKeyUseFreqEntity).\n"
                  + " Expected:\n" + _infoStrKeyUseFreqEntity + "\n"
                  + " Found:\n" + _existingStrKeyUseFreqEntity);
        }
      }
    }, "a7a0eb6ac2c076aa611344138b19ae09", "ce6844b475ced7935a0e4f6322f5261e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation; this method supplies
    // only the file name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only of changes to this one table.
    return new InvalidationTracker(this, "StrKeyUseFreqEntity");
  }

  @Override
  public void clearAllTables() {
    // Applies the base class's main-thread check before touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `StrKeyUseFreqEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint runs and then VACUUM shrinks the file.
      // VACUUM is skipped while an outer transaction is still open, because SQLite cannot vacuum
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StrKeyUseFreqDao getDao() {
    // Double-checked lazy creation on the volatile field ensures that every caller shares one DAO.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new StrKeyUseFreqDao_Impl(this);
        }
        return _dao;
      }
    }
  }
}
