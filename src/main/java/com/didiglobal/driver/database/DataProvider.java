/*
 * Content provider exposing four SQLite tables through URIs of the form authority/table name:
 * announcements, order tracks, not-uploaded order tracks and POI history. onCreate opens the
 * DatabaseHelper and registers the URI patterns. Insert, query, update and delete each map the URI
 * to a table through the shared URI_MATCHER and run while holding a lock on the helper. Writes
 * notify the content resolver, so cursors that query registered for that URI hear about changes.
 */
package com.didiglobal.driver.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.util.ViewTextUtils;

public class DataProvider extends ContentProvider {

    public static final String TABLE_ORDER_TRACK = "tbl_order_track";

    public static final String TABLE_ORDER_TRACK_NOT_UPLOAD = "tbl_order_track_n";

    public static final String TABLE_POI_HISTORY = "tbl_poi_history";
    public static final String TABLE_ANNOUNCE = "tbl_announce";
    private DatabaseHelper dbHelper;

    /**
     * The matcher is static and shared by all instances, and it matches nothing until
     * initUriMatcher adds patterns during onCreate.
     */
    private static final UriMatcher URI_MATCHER;

    private static final int ANNOUNCE = 1;
    private static final int ORDER_TRACK = 3;
    private static final int POI_HISTORY = 4;
    private static final int ORDER_TRACK_NOT_UPLOAD = 5;

    static {

        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        initUriMatcher();
        return true;
    }

    private void initUriMatcher() {
        String authority;

        // In the brazil region the authority is fixed; otherwise it is built from the
        // application's package name. Callers must build their URIs by the same rule or nothing
        // will match.
        if (RegionChecker.isRegion("brazil")) {
            authority = "com.didi.gf.driver";
        } else {
            authority = DriverApplication.getInstance().getPackageName() + ".provider.DATA_PROVIDER";
        }
        // The path segment is the table name itself, so authority/tbl_announce matches ANNOUNCE.
        URI_MATCHER.addURI(authority, TABLE_ANNOUNCE, ANNOUNCE);
        URI_MATCHER.addURI(authority, TABLE_ORDER_TRACK, ORDER_TRACK);
        URI_MATCHER.addURI(authority, TABLE_POI_HISTORY, POI_HISTORY);
        URI_MATCHER.addURI(authority, TABLE_ORDER_TRACK_NOT_UPLOAD, ORDER_TRACK_NOT_UPLOAD);
    }

    @Override
    public String getType(Uri uri) {

        synchronized (dbHelper) {


        }

        return null;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        synchronized (dbHelper) {

        }
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every operation holds this lock, so only one runs at a time on a given provider
        // instance.
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int match = URI_MATCHER.match(uri);
            // For an unmatched URI the table stays null, so nothing is inserted and null is
            // returned.
            String table = null;
            switch (match) {
                case ANNOUNCE:
                    table = TABLE_ANNOUNCE;
                    break;
                case ORDER_TRACK:
                    table = TABLE_ORDER_TRACK;
                    break;
                case ORDER_TRACK_NOT_UPLOAD:
                    table = TABLE_ORDER_TRACK_NOT_UPLOAD;
                    break;
                case POI_HISTORY:
                    table = TABLE_POI_HISTORY;
                    break;
            }
            long id = -1;
            if (!ViewTextUtils.isBlank(table)) {
                id = db.insert(table, null, values);
            }

            // SQLiteDatabase.insert returns -1 on failure. Only a positive row id, such as 7,
            // yields a URI ending in /7 and sends a change notification.
            if (id > 0) {
                Uri insertUri = ContentUris.withAppendedId(uri, id);
                getContext().getContentResolver().notifyChange(insertUri, null);
                return insertUri;
            }

            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        synchronized (dbHelper) {
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            int match = URI_MATCHER.match(uri);
            switch (match) {
                case ANNOUNCE:
                    qb.setTables(TABLE_ANNOUNCE);
                    break;
                case ORDER_TRACK:
                    qb.setTables(TABLE_ORDER_TRACK);
                    break;
                case ORDER_TRACK_NOT_UPLOAD:
                    qb.setTables(TABLE_ORDER_TRACK_NOT_UPLOAD);
                    break;
                case POI_HISTORY:
                    qb.setTables(TABLE_POI_HISTORY);
                    break;
            }
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor ret = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            // The cursor watches the requested URI, which update and delete notify after they
            // write.
            ret.setNotificationUri(getContext().getContentResolver(), uri);
            return ret;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // For an unmatched URI, ret stays 0. The change notification is sent whatever the row
            // count.
            int ret = 0;
            int match = URI_MATCHER.match(uri);
            switch (match) {
                case ANNOUNCE:
                    ret = db.update(TABLE_ANNOUNCE, values, selection, selectionArgs);
                    break;
                case ORDER_TRACK:
                    ret = db.update(TABLE_ORDER_TRACK, values, selection, selectionArgs);
                    break;
                case ORDER_TRACK_NOT_UPLOAD:
                    ret = db.update(TABLE_ORDER_TRACK_NOT_UPLOAD, values, selection, selectionArgs);
                    break;
                case POI_HISTORY:
                    ret = db.update(TABLE_POI_HISTORY, values, selection, selectionArgs);
                    break;
            }
            getContext().getContentResolver().notifyChange(uri, null);
            return ret;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // This follows the same pattern as update. A null selection is passed straight to
            // SQLiteDatabase.delete, which then removes every row of the matched table.
            int ret = 0;
            int match = URI_MATCHER.match(uri);
            switch (match) {
                case ANNOUNCE:
                    ret = db.delete(TABLE_ANNOUNCE, selection, selectionArgs);
                    break;
                case ORDER_TRACK:
                    ret = db.delete(TABLE_ORDER_TRACK, selection, selectionArgs);
                    break;
                case ORDER_TRACK_NOT_UPLOAD:
                    ret = db.delete(TABLE_ORDER_TRACK_NOT_UPLOAD, selection, selectionArgs);
                    break;
                case POI_HISTORY:
                    ret = db.delete(TABLE_POI_HISTORY, selection, selectionArgs);
                    break;
            }
            getContext().getContentResolver().notifyChange(uri, null);
            return ret;
        }
    }
}
