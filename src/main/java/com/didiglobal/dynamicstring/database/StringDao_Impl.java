/*
 * Concrete StringDao backed by a RoomDatabase. insert binds each StringEntity into one reusable
 * INSERT OR REPLACE statement inside a transaction. selectByLangAndAppVersion runs a pooled
 * parameterised query and maps each cursor row back into a StringEntity. The insert's column order
 * and the column names read from the cursor must both match the strings table.
 */
package com.didiglobal.dynamicstring.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class StringDao_Impl extends StringDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Prepared once and shared; its statement deletes every row of strings.
   */
  private final SharedSQLiteStatement deleteStatement;

  public StringDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StringEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row with the same key/lang/appVersion triple overwrites the existing
        // row.
        return "INSERT OR REPLACE INTO `strings`(`resId`,`lang`,`appVersion`,`key`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StringEntity value) {
        // Parameters are 1-based and follow the column list in createQuery. A null field binds SQL
        // NULL instead of throwing.
        if (value.resId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.resId);
        }
        if (value.lang == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lang);
        }
        if (value.appVersion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.appVersion);
        }
        if (value.key == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.key);
        }
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.value);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "delete from strings";
        return query;
      }
    };
  }

  @Override
  public void insert(final List<StringEntity> list) {
    // The whole list runs in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally rolls every row back. An empty list commits
    // nothing.
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<StringEntity> selectByLangAndAppVersion(String lang, String appVersion) {
    final String _sql = "select * from strings where lang = ? and appVersion = ?";
    // Takes a statement from Room's pool sized for two arguments, which must be released in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding null gives lang = NULL, which matches no row in SQL, so a null argument returns an
    // empty list.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    if (appVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appVersion);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up once by name, and a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfResId = _cursor.getColumnIndexOrThrow("resId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("appVersion");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // The list is sized to the row count. With no match the method returns an empty list, never
      // null.
      final List<StringEntity> _result = new ArrayList<StringEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StringEntity _item;
        final String _tmpResId;
        _tmpResId = _cursor.getString(_cursorIndexOfResId);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new StringEntity(_tmpResId,_tmpLang,_tmpAppVersion,_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether mapping succeeded
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
