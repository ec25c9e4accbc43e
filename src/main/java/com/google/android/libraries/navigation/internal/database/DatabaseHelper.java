/*
 * Base SQLiteOpenHelper that runs a DatabaseGuard check before the helper is constructed, and
 * reports a failed writable open as the checked DatabaseException.
 */
package com.google.android.libraries.navigation.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.libraries.navigation.internal.checks.DatabaseGuard;

public abstract class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Any SQLiteException raised while the framework opens, creates or upgrades the database is
     * wrapped, so callers handle only DatabaseException.
     */
    public final SQLiteDatabase openWritableDatabase() throws DatabaseException {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException e) {
            throw new DatabaseException(e);
        }
    }

    /**
     * Static so it can run inside the super constructor argument, the one place code may run
     * before super(); if check throws, the helper is never built.
     */
    private static String prepareDatabaseName(String name, DatabaseGuard guard) {
        guard.check();
        return name;
    }

    public DatabaseHelper(Context context, DatabaseGuard guard, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, prepareDatabaseName(name, guard), cursorFactory, version);
    }
}
