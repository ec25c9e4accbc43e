package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The device-token database of the security SDK: its table "token" (_id, data) holds the device's
 * token (com.didi.security.uuid.DeviceTokenManager), which com.didi.security.uuid.share.ShareProvider
 * serves. Opened by the first init (and again by one after it was closed).
 */
public final class DatabaseManager {

    private static final DatabaseManager INSTANCE = new DatabaseManager();

    private SQLiteDatabase database;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (database == null || !database.isOpen()) {
            database = new SQLiteOpenHelper(context.getApplicationContext(), "security_uuid.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE token (_id INTEGER PRIMARY KEY, data TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
    }

    public synchronized SQLiteDatabase getDatabase() {
        return database;
    }
}
