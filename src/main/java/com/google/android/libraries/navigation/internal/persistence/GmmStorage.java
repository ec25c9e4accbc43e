/*
 * Keeps byte arrays in a single SQLite table, keyed by the pair of a primary key value and a
 * secondary id. A nested helper creates the table on first open and drops and recreates it
 * whenever the stored schema version differs from DATABASE_VERSION in either direction, so such a
 * change loses all stored data. write replaces any row with the same key pair, read returns the
 * stored blob or null, and delete reports whether a row was removed.
 */
package com.google.android.libraries.navigation.internal.persistence;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.dr.GmmExecutor;
import com.google.android.libraries.navigation.internal.util.FileDescriptorCounter;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;

public class GmmStorage implements Storage {
    /**
     * Changing this number triggers onUpgrade or onDowngrade on the next open, and both of them
     * wipe the table.
     */
    public static final int DATABASE_VERSION = 4;
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/kd/i");
    /**
     * Uses the simple name of Storage, so file descriptor logs are tagged "Storage".
     */
    private static final String TAG = Storage.class.getSimpleName();
    private final GmmStorageDatabaseHelper dbHelper;

    private static final class GmmStorageDatabaseHelper extends com.google.android.libraries.navigation.internal.database.DatabaseHelper {
        public GmmStorageDatabaseHelper(Application application, GmmExecutor gmmExecutor) {
            super(application, gmmExecutor, "gmm_storage.db", null, GmmStorage.DATABASE_VERSION);
        }

        /**
         * Produces CREATE TABLE gmm_storage_table (_key_pri TEXT, _key_sec TEXT,_data BLOB,PRIMARY
         * KEY(_key_pri, _key_sec)); the composite key allows one row per key pair, which write
         * relies on to overwrite.
         */
        private static void createTables(SQLiteDatabase database) {
            String str = "gmm_storage_table";
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 88);
            sb.append("CREATE TABLE ");
            sb.append(str);
            sb.append(" (");
            sb.append("_key_pri");
            sb.append(" TEXT, ");
            sb.append("_key_sec");
            sb.append(" TEXT,");
            sb.append("_data");
            sb.append(" BLOB,");
            sb.append("");
            sb.append("PRIMARY KEY");
            sb.append("(");
            sb.append("_key_pri");
            sb.append(", ");
            sb.append("_key_sec");
            sb.append("));");
            database.execSQL(sb.toString());
        }

        private static void recreateTables(SQLiteDatabase database) {
            String str = "gmm_storage_table";
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 26);
            sb.append("DROP TABLE IF EXISTS ");
            sb.append(str);
            sb.append(";");
            database.execSQL(sb.toString());
            createTables(database);
        }

        public final void onCreate(SQLiteDatabase database) {
            createTables(database);
        }

        public final void onDowngrade(SQLiteDatabase database, int previousVersion, int targetVersion) {
            recreateTables(database);
        }

        public final void onUpgrade(SQLiteDatabase database, int previousVersion, int targetVersion) {
            recreateTables(database);
        }
    }

    public GmmStorage(Application context, GmmExecutor gmmExecutor) {
        this.dbHelper = new GmmStorageDatabaseHelper(context, gmmExecutor);
    }

    public final void write(CacheKey key, byte[] inValue) {
        NavigationFeatureFlags.GMM_STORAGE.check(true);
        ContentValues contentValues = new ContentValues();
        contentValues.put("_key_pri", key.primaryId.getValue());
        contentValues.put("_key_sec", key.secondaryId);
        contentValues.put("_data", inValue);
        try {
            // Replace removes any row with the same key pair before inserting; a -1 result is only
            // logged, so the caller sees no failure in that case.
            if (this.dbHelper.getWritableDatabase().replaceOrThrow("gmm_storage_table", (String) null, contentValues) == -1) {
                Logger.report("replaceOrThrow of %s failed", key);
            }
        } catch (SQLiteException e) {
            FileDescriptorCounter.logFileDescriptorUsage(TAG);
            throw e;
        }
    }

    public byte[] read(CacheKey key) {
        String[] selectionArgs = {key.primaryId.getValue(), key.secondaryId};
        String[] strArr = {"_data"};
        // The key pair is unique in the table, so this query yields at most one row, and no match
        // returns null.
        Cursor cursor = this.dbHelper.getReadableDatabase().query("gmm_storage_table", strArr, "_key_pri = ? AND _key_sec = ?", selectionArgs, null, null, null);
        try {
            if (!cursor.moveToNext()) {
                return null;
            }
            return cursor.getBlob(0);
        } catch (IllegalStateException e) {
            throw e;
        } catch (SQLiteException e2) {
            Object[] objArr2 = new Object[1];
            // The key is only included in the message on debug builds.
            objArr2[0] = (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug")) ? key : "<stripped>";
            String format = String.format("Failed to read from GmmStorage for key %s", objArr2);
            // Keeps the original as the cause and logs the wrapper before throwing it to the
            // caller.
            SQLiteException sQLiteException = new SQLiteException(format, e2);
            Logger.reportThrowable(sQLiteException);
            throw sQLiteException;
        } finally {
            // Closing in finally releases the cursor on every path, including the null return.
            cursor.close();
        }
    }

    public final boolean delete(CacheKey key) {
        String[] strArr = {key.primaryId.getValue(), key.secondaryId};
        // Returns true when a row matched; with the key pair unique, at most one row is removed.
        return this.dbHelper.getWritableDatabase().delete("gmm_storage_table", "_key_pri = ? AND _key_sec = ?", strArr) != 0;
    }
}
