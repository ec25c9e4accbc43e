/*
 * Serves read-only queries over the `_id` and `data` columns of the token table, using the
 * database handle that DatabaseManager supplies in onCreate. onCreate must run before query, since
 * query uses the stored handle directly. Each query call builds a strict SQLiteQueryBuilder and
 * passes the caller's selection, arguments and sort order through. It ignores the URI and the
 * requested projection.
 */
package com.didi.security.uuid.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import database.DatabaseManager;

import java.util.HashMap;

public class ShareProvider extends ContentProvider {
    /**
     * Set once in onCreate from the shared DatabaseManager singleton, then reused by every query
     * without reopening.
     */
    private SQLiteDatabase database;
    @Override
    public boolean onCreate() {
        DatabaseManager.getInstance().init(getContext());
        database = DatabaseManager.getInstance().getDatabase();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("token");
        // Strict mode, together with the projection map below, makes the builder reject column
        // names outside `_id` and `data` instead of passing them into the SQL.
        qb.setStrict(true);
        HashMap<String, String> PROJECTION_MAP = new HashMap<>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("data", "data");
        qb.setProjectionMap(PROJECTION_MAP);
        // The fixed column array means the result always has just `_id` and `data`, whatever
        // projection the caller asked for.
        Cursor c = qb.query(
                database,            // The database to query
                new String[]{"_id", "data"},             // The columns to return from the query
                selection,                     // The columns for the where clause
                selectionArgs,                 // The values for the where clause
                null,                          // don't group the rows
                null,                          // don't filter by row groups
                sortOrder                   // The sort order
        );
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
