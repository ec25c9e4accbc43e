package com.didi.jalvalio.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The web container page: the url from its intent is loaded in its web view; without a url the
 * page closes as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FusionWebActivityTest {

    @Test
    public void loadsTheUrlOrClosesWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FusionWebActivity.class)
                .putExtra("url", "file:///android_asset/help.html");
        ActivityController<FusionWebActivity> controller = Robolectric.buildActivity(FusionWebActivity.class, intent).setup();
        FusionWebActivity page = controller.get();
        assertEquals("file:///android_asset/help.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        assertTrue(page.getWebView().getSettings().getJavaScriptEnabled());

        ActivityController<FusionWebActivity> empty = Robolectric.buildActivity(FusionWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionWebActivity.class)).setup();
        assertTrue(empty.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty.get()).getResultCode());
        assertNull(empty.get().getWebView());
        empty.destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void theManifestsInitializerProviderStartsWithTheAppAndServesNoData() {
        Uri uri = Uri.parse("content://com.didiglobal.driver.fusion.initializer/pages");
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(uri);
        assertNotNull(client);
        assertThrows(UnsupportedOperationException.class, () -> client.query(uri, null, null, null, null));
        client.close();
    }
}
