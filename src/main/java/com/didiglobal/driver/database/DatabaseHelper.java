/*
 * SQLiteOpenHelper for the didi.db database at schema version 31. createTables runs CREATE TABLE
 * IF NOT EXISTS for the four tables named in DataProvider, and dropTables drops them. Each
 * statement goes through execSql, which logs failures and swallows them, so one bad statement does
 * not stop the rest. onUpgrade drops and recreates everything only when oldVersion is below 1. In
 * the brazil region it otherwise re-runs creation, which adds missing tables but leaves existing
 * ones as they are.
 */
package com.didiglobal.driver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.core.log.DriverLogger;
import com.didichuxing.driver.sdk.RegionChecker;

class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "didi.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices whose database has a
     * lower version.
     */
    private static final int DATABASE_VERSION = 31;

    /**
     * Exceptions are logged with their stack trace and not rethrown, so callers cannot tell
     * whether the statement ran.
     */
    private static void execSql(SQLiteDatabase db, String sql, Object... args){
        try {
            db.execSQL(sql, args);
        }catch (Exception e){
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
        }

    }

    /**
     * The two track tables have different columns: tbl_order_track has upload_id and f_upload,
     * while tbl_order_track_n has carpool instead.
     */
    private void createTables(SQLiteDatabase db) {
        // 创建通知
        String sql = "CREATE TABLE IF NOT EXISTS " + DataProvider.TABLE_ANNOUNCE + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "did TEXT, " +
                "type INTEGER DEFAULT 0," +
                "portal_type INTEGER DEFAULT -1," +
                "push_time INT8," +
                "expire_time INT8," +
                "read INTEGER DEFAULT 0," +
                "data TEXT NOT NULL," +
                "read_flag INTEGER DEFAULT 0," +
                "bc_type INTEGER DEFAULT 0," +
                "h5_txt TEXT, msg_id TEXT, extend_value TEXT"+
                " );";
        execSql(db, sql);

        // 创建地图轨迹
        sql = "CREATE TABLE IF NOT EXISTS " + DataProvider.TABLE_ORDER_TRACK +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "track_id TEXT, " +
                "didi TEXT, " +
                "upload_id TEXT DEFAULT -1, " +
                "lat DOUBLE, " +
                "lng DOUBLE, " +
                "gps_time LONG, " +
                "speed FLOAT, " +
                "accuracy FLOAT, " +
                "direction FLOAT, " +
                "gps_type TEXT, " +
                "ax FLOAT, " +
                "ay FLOAT, " +
                "az FLOAT , " +
                "o_y FLOAT, " +
                "o_r FLOAT, " +
                "o_p FLOAT,"+
                "f_upload INTEGER);";
        execSql(db, sql);

        // 创建地图轨迹2
        sql = "CREATE TABLE IF NOT EXISTS " + DataProvider.TABLE_ORDER_TRACK_NOT_UPLOAD +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "track_id TEXT, " +
                "didi TEXT, " +
                "lat DOUBLE, " +
                "lng DOUBLE, " +
                "gps_time LONG, " +
                "speed FLOAT, " +
                "accuracy FLOAT, " +
                "direction FLOAT, " +
                "gps_type TEXT, " +
                "ax FLOAT, " +
                "ay FLOAT, " +
                "az FLOAT , " +
                "o_y FLOAT, " +
                "o_r FLOAT, " +
                "o_p FLOAT,"+
                "carpool INTEGER default 0);";
        execSql(db, sql);

//POI历史
        String createPoiRecordTabSql = "CREATE TABLE IF NOT EXISTS " + DataProvider.TABLE_POI_HISTORY +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "coType INTEGER DEFAULT 0,"
                + "poiCity TEXT," + "poiName TEXT,"
                + "longitude DOUBLE DEFAULT 0,"
                + "latitude DOUBLE DEFAULT 0,"
                + "poiAddress TEXT);";
        execSql(db, createPoiRecordTabSql);
    }

    /**
     * Each drop uses IF EXISTS, so a missing table causes no error, and every row in the dropped
     * tables is lost.
     */
    private void dropTables(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS " + DataProvider.TABLE_ANNOUNCE;
        execSql(db, sql);

        //清除轨迹
        sql = "DROP TABLE IF EXISTS " + DataProvider.TABLE_ORDER_TRACK;
        execSql(db, sql);

        //清除轨迹
        sql = "DROP TABLE IF EXISTS " + DataProvider.TABLE_ORDER_TRACK_NOT_UPLOAD;
        execSql(db, sql);

        String removePoiRecordTabSql = "DROP TABLE IF EXISTS " + DataProvider.TABLE_POI_HISTORY;
        execSql(db, removePoiRecordTabSql);
    }

    public DatabaseHelper(Context context) {
        // The null cursor factory means the default cursor is used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 1) {
            // Dropping first discards all existing rows before onCreate rebuilds the tables with
            // the current columns.
            dropTables(db);
            onCreate(db);
        } else {
            // Outside the brazil region, an upgrade from version 1 or higher makes no schema
            // change. In brazil, creation with IF NOT EXISTS adds only missing tables, and
            // existing tables keep their old columns.
            if (RegionChecker.isRegion("brazil") && oldVersion < DATABASE_VERSION) {
                onCreate(db);
            }
        }
    }
}
