/*
 * Implements each DAO query against a RoomDatabase. Inserts go through a prepared insertion
 * adapter inside a transaction. Clearing reuses one shared delete statement. Reads acquire a
 * RoomSQLiteQuery, walk a Cursor and map its rows into entities. Every read closes its cursor and
 * releases its query in a finally block, so a failing column lookup still frees both.
 */
package com.didiglobal.dynamicstring.statistics.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class StrKeyUseFreqDao_Impl extends StrKeyUseFreqDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapterOfStrKeyUseFreqEntity;

  private final SharedSQLiteStatement clearStatement;

  public StrKeyUseFreqDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfStrKeyUseFreqEntity = new EntityInsertionAdapter<StrKeyUseFreqEntity>(database) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StrKeyUseFreqEntity`(`stringKey`,`useTimes`) VALUES (?,?)";
      }

      // Parameter indices are 1-based and follow the column list in createQuery: 1 is stringKey
      // and 2 is useTimes.
      public void bind(SupportSQLiteStatement stmt, StrKeyUseFreqEntity value) {
        // A null key binds as SQL NULL. The table declares stringKey NOT NULL, so such an insert
        // is rejected instead of storing a row.
        if (value.stringKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.stringKey);
        }
        stmt.bindLong(2, value.useTimes);
      }
    };

    this.clearStatement = new SharedSQLiteStatement(database) {
      public String createQuery() {
        final String _query = "delete from StrKeyUseFreqEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StrKeyUseFreqEntity entity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    database.beginTransaction();
    try {
      insertionAdapterOfStrKeyUseFreqEntity.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so another caller can safely reuse it afterward.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public List<StrKeyUseFreqEntity> getAll() {
    final String _sql = "select * from StrKeyUseFreqEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Columns are looked up by name once, so the mapping does not depend on the column order
      // returned by select *.
      final int _cursorIndexOfStringKey = _cursor.getColumnIndexOrThrow("stringKey");
      final int _cursorIndexOfUseTimes = _cursor.getColumnIndexOrThrow("useTimes");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<StrKeyUseFreqEntity> _result = new ArrayList<StrKeyUseFreqEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StrKeyUseFreqEntity _item;
        final String _tmpStringKey;
        _tmpStringKey = _cursor.getString(_cursorIndexOfStringKey);
        final int _tmpUseTimes;
        _tmpUseTimes = _cursor.getInt(_cursorIndexOfUseTimes);
        _item = new StrKeyUseFreqEntity(_tmpStringKey,_tmpUseTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUseTimes(String queriedStringKey) {
    // No matching row returns 0, so an unseen key and a stored count of 0 look alike. = NULL
    // matches nothing.
    final String _sql = "select useTimes from StrKeyUseFreqEntity where stringKey = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queriedStringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queriedStringKey);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
      // Only the first row is read, and column 0 is useTimes because it is the only column
      // selected. The primary key on stringKey allows at most one match.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
