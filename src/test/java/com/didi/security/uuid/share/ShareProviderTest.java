package com.didi.security.uuid.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.didi.security.uuid.DeviceTokenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's token, made by DeviceTokenManager, is served by the manifest's share provider. */
@RunWith(RobolectricTestRunner.class)
public class ShareProviderTest {

    private static final Uri TOKEN = Uri.parse("content://com.didiglobal.driver.security.uuid.share/token");

    @Test
    public void servesTheDevicesTokenAndOnlyTheRowsAsked() {
        String token = DeviceTokenManager.getInstance().getDeviceToken();

        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(TOKEN, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(token, cursor.getString(cursor.getColumnIndexOrThrow("data")));
            assertEquals(1, cursor.getCount());
        }
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(TOKEN, null, "_id = ?", new String[]{"2"}, null)) {
            assertFalse(cursor.moveToFirst());
        }
    }
}
