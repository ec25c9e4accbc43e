/*
 * Checks whether a column exists in a database table by reading the table's column names, without
 * reading any rows.
 */
package com.didi.beatles.im.db.dao

import android.database.Cursor

import tracker.ErrorReporter

import com.didi.beatles.im.utils.IMLog

import org.greenrobot.greendao.database.Database

/**
 * description: Dao
 */
object DaoUtils {
    fun checkColumnExists(db: Database, tableName: String, columnName: String): Boolean {
        var cursor: Cursor? = null
        return try {
            // LIMIT 0 returns no rows, but the cursor still carries the table's column names for
            // getColumnIndex.
            cursor = db.rawQuery("SELECT * FROM $tableName LIMIT 0", null)
            cursor != null && cursor.getColumnIndex(columnName) != -1
        } catch (e: Exception) {
            IMLog.log("MessageDao", "checkColumnExists.." + e.message)
            ErrorReporter.report("im_check_column_fail", e)
            false

        } finally {
            // Runs on success and failure alike, so the cursor is closed whenever one was opened.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }
}
