package com.didi.security.uuid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.didichuxing.driver.sdk.DriverApplication;

import database.DatabaseManager;

import java.util.UUID;

/**
 * The device's token: made once, at random, on first use and kept in the security database's token
 * table (which ShareProvider serves), so it stays the same until the app's data is cleared.
 */
public final class DeviceTokenManager {

    private static final DeviceTokenManager INSTANCE = new DeviceTokenManager();

    private volatile String deviceToken;

    private DeviceTokenManager() {
    }

    public static DeviceTokenManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getDeviceToken() {
        if (deviceToken == null) {
            DatabaseManager.getInstance().init(DriverApplication.getInstance());
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            String token;
            try (Cursor cursor = db.query("token", new String[]{"data"}, "_id = ?", new String[]{"1"}, null, null, null)) {
                token = cursor.moveToFirst() ? cursor.getString(0) : null;
            }
            if (token == null) {
                token = UUID.randomUUID().toString();
                ContentValues row = new ContentValues();
                row.put("_id", 1);
                row.put("data", token);
                db.insert("token", null, row);
            }
            deviceToken = token;
        }
        return deviceToken;
    }
}
