package com.didiglobal.driver.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's data provider, reached through the content resolver at the manifest's authority. */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    private static final String BASE = "content://com.didiglobal.driver.provider.DATA_PROVIDER/";

    @Test
    public void storesReadsChangesAndRemovesPoiHistory() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri poi = Uri.parse(BASE + DataProvider.TABLE_POI_HISTORY);
        ContentValues values = new ContentValues();
        values.put("poiName", "Airport");
        values.put("poiCity", "Lima");
        Uri row = resolver.insert(poi, values);
        assertNotNull(row);

        try (Cursor cursor = resolver.query(poi, new String[]{"poiName", "poiCity"}, "poiName=?", new String[]{"Airport"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Lima", cursor.getString(1));
        }

        ContentValues change = new ContentValues();
        change.put("poiCity", "Cusco");
        assertEquals(1, resolver.update(poi, change, "poiName=?", new String[]{"Airport"}));
        assertEquals(1, resolver.delete(poi, "poiName=?", new String[]{"Airport"}));
    }

    @Test
    public void insertsNothingForAnUnknownTable() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertNull(resolver.insert(Uri.parse(BASE + "tbl_unknown"), new ContentValues()));
    }
}
