/*
 * Persists RecordGroupResult objects in the record_group_result table through Room and reads them
 * back. Each entity write goes through a bind step that turns the recordGroup value into text with
 * the converter's toJson3, stores isUploaded as 1 or 0 and binds the other fields by position.
 * Both read methods reverse this row by row, using fromJson2 and a nonzero test. The orderIds text
 * serves as the row selector for update, delete and lookup. Writes run inside a database
 * transaction, and every pooled statement or cursor is released in a finally block so a call that
 * throws does not keep it.
 */
package com.didi.sdk.audiorecorder.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import recording.RecordGroupConverter;
import recording.RecordGroupResult;

import java.util.ArrayList;
import java.util.List;

public class RecordGroupDao_Impl implements RecordGroupDao {
    /**
     * Database that owns the connection, the transactions and the statement pools used by every
     * method here.
     */
    private final RoomDatabase __db;
    /**
     * Inserts with INSERT OR ABORT, so a row that violates a constraint makes the insert fail
     * rather than replace the stored row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfRecordGroupResult;
    /**
     * Inserts with INSERT OR REPLACE and is the adapter used by insert: a row that conflicts on a
     * unique constraint is deleted and the new one is written in its place.
     */
    private final EntityInsertionAdapter __insertionAdapterOfRecordGroupResult_1;
    /**
     * Updates the row selected by orderIds; OR REPLACE means a constraint conflict caused by the
     * new values removes the conflicting row instead of failing.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecordGroupResult;
    /**
     * One compiled DELETE statement reused across calls; each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderIds;
    /**
     * One converter instance serializes recordGroup on writes and parses it on reads, so its
     * toJson3 and fromJson2 formats must stay matched.
     */
    private final RecordGroupConverter recordGroupConverter = new RecordGroupConverter();
    public RecordGroupDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecordGroupResult = new EntityInsertionAdapter<RecordGroupResult>(__db) {
            @Override
            public String createQuery() {
                // The eight placeholders follow the column order, and the bind indices below match
                // them; SQLite parameters are numbered from 1.
                return "INSERT OR ABORT INTO `record_group_result`(`recordGroup`,`orderIds`,`startRecordGroupTime`,`finishRecordGroupTime`,`userId`,`businessId`,`isUploaded`,`validRecordLength`) VALUES (?,?,?,?,?,?,?,?)";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt,
                             RecordGroupResult value) {
                // Converts the recordGroup value to text; a null result is stored as SQL NULL
                // rather than being passed to bindString.
                final String tmp = recordGroupConverter.toJson3(value.getRecordGroup());
                if (tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, tmp);
                }
                // Nullable string fields go through bindNull, because bindString does not accept
                // null.
                if (value.getOrderIds() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderIds());
                }
                stmt.bindLong(3, value.getStartRecordGroupTime());
                stmt.bindLong(4, value.getFinishRecordGroupTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getBusinessId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBusinessId());
                }
                // SQLite has no boolean column type, so the flag is stored as an integer: true
                // becomes 1 and false becomes 0.
                final int _tmp = value.isUploaded()?1:0;
                stmt.bindLong(7, _tmp);
                stmt.bindLong(8, value.getValidRecordLength());
            }
        };
        this.__insertionAdapterOfRecordGroupResult_1 = new EntityInsertionAdapter<RecordGroupResult>(__db) {
            @Override
            public String createQuery() {
                // Uses the same column list and bind order as the ABORT adapter; only the conflict
                // rule differs.
                return "INSERT OR REPLACE INTO `record_group_result`(`recordGroup`,`orderIds`,`startRecordGroupTime`,`finishRecordGroupTime`,`userId`,`businessId`,`isUploaded`,`validRecordLength`) VALUES (?,?,?,?,?,?,?,?)";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt,
                             RecordGroupResult value) {
                final String tmp = recordGroupConverter.toJson3(value.getRecordGroup());
                if (tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, tmp);
                }
                if (value.getOrderIds() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderIds());
                }
                stmt.bindLong(3, value.getStartRecordGroupTime());
                stmt.bindLong(4, value.getFinishRecordGroupTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getBusinessId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBusinessId());
                }
                final int _tmp = value.isUploaded()?1:0;
                stmt.bindLong(7, _tmp);
                stmt.bindLong(8, value.getValidRecordLength());
            }
        };
        this.__updateAdapterOfRecordGroupResult = new EntityDeletionOrUpdateAdapter<RecordGroupResult>(__db) {
            @Override
            public String createQuery() {
                // Nine parameters: the eight SET values, then the orderIds selector in the WHERE
                // clause.
                return "UPDATE OR REPLACE `record_group_result` SET `recordGroup` = ?,`orderIds` = ?,`startRecordGroupTime` = ?,`finishRecordGroupTime` = ?,`userId` = ?,`businessId` = ?,`isUploaded` = ?,`validRecordLength` = ? WHERE `orderIds` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt,
                             RecordGroupResult value) {
                final String tmp = recordGroupConverter.toJson3(value.getRecordGroup());
                if (tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, tmp);
                }
                if (value.getOrderIds() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderIds());
                }
                stmt.bindLong(3, value.getStartRecordGroupTime());
                stmt.bindLong(4, value.getFinishRecordGroupTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getBusinessId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBusinessId());
                }
                final int _tmp = value.isUploaded()?1:0;
                stmt.bindLong(7, _tmp);
                stmt.bindLong(8, value.getValidRecordLength());
                // Parameter 9 repeats orderIds as the row selector, so the row changed is the one
                // whose stored orderIds equals the entity's, and that value is written back
                // unchanged. With a null orderIds the condition orderIds = NULL is never true in
                // SQL, so no row is updated.
                if (value.getOrderIds() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOrderIds());
                }
            }
        };
        this.__preparedStmtOfDeleteByOrderIds = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only the rows whose orderIds matches exactly; the count of removed rows
                // is not returned.
                final String _query = "DELETE FROM record_group_result WHERE orderIds = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final RecordGroupResult groupResult) {
        // The write either commits fully or rolls back; if setTransactionSuccessful is not reached
        // before endTransaction, the change is discarded.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecordGroupResult_1.insert(groupResult);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final RecordGroupResult groupResult) {
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; an entity with no matching row changes
            // nothing and raises no error.
            __updateAdapterOfRecordGroupResult.handle(groupResult);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByOrderIds(final String orderIds) {
        // Takes the shared compiled statement; the finally block gives it back after the
        // transaction ends, even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderIds.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null argument is bound as NULL, and because orderIds = NULL never matches, the
            // call then deletes no rows.
            if (orderIds == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, orderIds);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByOrderIds.release(_stmt);
        }
    }

    @Override
    public List<RecordGroupResult> getAll() {
        final String _sql = "SELECT * FROM record_group_result";
        // Takes a pooled query object with zero arguments; it must be released once the cursor is
        // finished, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, and reused for each
            // row; a missing column throws instead of reading the wrong data.
            final int _cursorIndexOfRecordGroup = _cursor.getColumnIndexOrThrow("recordGroup");
            final int _cursorIndexOfOrderIds = _cursor.getColumnIndexOrThrow("orderIds");
            final int _cursorIndexOfStartRecordGroupTime = _cursor.getColumnIndexOrThrow("startRecordGroupTime");
            final int _cursorIndexOfFinishRecordGroupTime = _cursor.getColumnIndexOrThrow("finishRecordGroupTime");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("businessId");
            final int _cursorIndexOfIsUploaded = _cursor.getColumnIndexOrThrow("isUploaded");
            final int _cursorIndexOfValidRecordLength = _cursor.getColumnIndexOrThrow("validRecordLength");
            // Sized from the row count; an empty table gives an empty list, never null.
            final List<RecordGroupResult> _result = new ArrayList<RecordGroupResult>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecordGroupResult _item;
                _item = new RecordGroupResult();
                final String _tmp;
                // The stored text is parsed back with fromJson2, the counterpart of the toJson3
                // call used on writes.
                _tmp = _cursor.getString(_cursorIndexOfRecordGroup);
                _item.setRecordGroup(recordGroupConverter.fromJson2(_tmp));
                _item.setOrderIds(_cursor.getString(_cursorIndexOfOrderIds));
                _item.setStartRecordGroupTime(_cursor.getLong(_cursorIndexOfStartRecordGroupTime));
                _item.setFinishRecordGroupTime(_cursor.getLong(_cursorIndexOfFinishRecordGroupTime));
                _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
                _item.setBusinessId(_cursor.getString(_cursorIndexOfBusinessId));
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
                // Any nonzero stored value reads as uploaded, so the 1 written for true maps back
                // to true.
                _item.setUploaded(_tmp_1 != 0);
                _item.setValidRecordLength(_cursor.getLong(_cursorIndexOfValidRecordLength));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RecordGroupResult> queryByOrderIds(final String orderIds) {
        final String _sql = "SELECT * FROM record_group_result WHERE orderIds = ?";
        // The 1 reserves one argument slot, for the orderIds placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null orderIds binds NULL, which no row equals in SQL, so the result is then an empty
        // list.
        if (orderIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderIds);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfRecordGroup = _cursor.getColumnIndexOrThrow("recordGroup");
            final int _cursorIndexOfOrderIds = _cursor.getColumnIndexOrThrow("orderIds");
            final int _cursorIndexOfStartRecordGroupTime = _cursor.getColumnIndexOrThrow("startRecordGroupTime");
            final int _cursorIndexOfFinishRecordGroupTime = _cursor.getColumnIndexOrThrow("finishRecordGroupTime");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("businessId");
            final int _cursorIndexOfIsUploaded = _cursor.getColumnIndexOrThrow("isUploaded");
            final int _cursorIndexOfValidRecordLength = _cursor.getColumnIndexOrThrow("validRecordLength");
            final List<RecordGroupResult> _result = new ArrayList<RecordGroupResult>(_cursor.getCount());
            // Each matching row is mapped the same way as in getAll.
            while(_cursor.moveToNext()) {
                final RecordGroupResult _item;
                _item = new RecordGroupResult();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecordGroup);
                _item.setRecordGroup(recordGroupConverter.fromJson2(_tmp));
                _item.setOrderIds(_cursor.getString(_cursorIndexOfOrderIds));
                _item.setStartRecordGroupTime(_cursor.getLong(_cursorIndexOfStartRecordGroupTime));
                _item.setFinishRecordGroupTime(_cursor.getLong(_cursorIndexOfFinishRecordGroupTime));
                _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
                _item.setBusinessId(_cursor.getString(_cursorIndexOfBusinessId));
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
                _item.setUploaded(_tmp_1 != 0);
                _item.setValidRecordLength(_cursor.getLong(_cursorIndexOfValidRecordLength));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
