/*
 * Room database for schema version 4. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, validates and drops the strings table and forwards create and open events to registered
 * callbacks. The invalidation tracker watches strings, and clearAllTables empties that table.
 * stringDao hands out a single lazily created StringDao_Impl bound to this database.
 */
package com.didiglobal.dynamicstring.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class StringDatabase_Impl extends StringDatabase {
  private volatile StringDao _stringDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 here must match the @Database version. RoomOpenHelper uses the two hash strings to
    // check the stored schema identity on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // key, lang and appVersion together are the primary key, so each key holds one row per
        // lang and appVersion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `strings` (`resId` TEXT, `lang` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`, `lang`, `appVersion`))");
        // This duplicates the primary key's uniqueness, but the index must exist because
        // validateMigration expects it.
        _db.execSQL("CREATE UNIQUE INDEX `index_strings_key_lang_appVersion` ON `strings` (`key`, `lang`, `appVersion`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity string that RoomOpenHelper checks on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f57eefcf798134845b95cdd4322d5acd\")");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the registered onOpen callbacks
        // run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of strings. The third Column argument marks NOT NULL. The last is the
        // primary key position, so key is 1, lang 2 and appVersion 3, and 0 marks non-key columns.
        final HashMap<String, TableInfo.Column> _columnsStrings = new HashMap<String, TableInfo.Column>(5);
        _columnsStrings.put("resId", new TableInfo.Column("resId", "TEXT", false, 0));
        _columnsStrings.put("lang", new TableInfo.Column("lang", "TEXT", true, 2));
        _columnsStrings.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 3));
        _columnsStrings.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsStrings.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStrings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStrings = new HashSet<TableInfo.Index>(1);
        _indicesStrings.add(new TableInfo.Index("index_strings_key_lang_appVersion", true, Arrays.asList("key", "lang", "appVersion")));
        final TableInfo _infoStrings = new TableInfo("strings", _columnsStrings, _foreignKeysStrings, _indicesStrings);
        final TableInfo _existingStrings = TableInfo.read(_db, "strings");
        // Any difference in columns, keys or indices from the on-disk table throws, and the
        // message prints the expected and found tables.
        if (! _infoStrings.equals(_existingStrings)) {
          throw new IllegalStateException("Migration didn't properly handle strings(com.didiglobal.dynamicstring.database.StringEntity).\n"
                  + " Expected:\n" + _infoStrings + "\n"
                  + " Found:\n" + _existingStrings);
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room discards the schema, such as under the destructive migration fallback.
        _db.execSQL("DROP TABLE IF EXISTS `strings`");
      }
    }, "f57eefcf798134845b95cdd4322d5acd", "f433ba1f345485bd86e5ddcb9cf05912");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "strings");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `strings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, and VACUUM shrinks the file only
      // when no outer transaction is open, since VACUUM cannot run inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StringDao stringDao() {
    // Double-checked locking on the volatile field creates at most one DAO per database, even when
    // several threads ask at once.
    if (_stringDao != null) {
      return _stringDao;
    } else {
      synchronized(this) {
        if(_stringDao == null) {
          _stringDao = new StringDao_Impl(this);
        }
        return _stringDao;
      }
    }
  }
}
