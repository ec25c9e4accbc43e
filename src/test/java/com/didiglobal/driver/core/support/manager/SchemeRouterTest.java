package com.didiglobal.driver.core.support.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A scheme link that the app was opened with goes to the page that its path names.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {

    @Test
    public void aKnownPathOpensItsPageInThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter.getInstance().processSchemeUri(app, Uri.parse("unidriver://home/setting"), false);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(app.getPackageName(), started.getPackage());
        assertEquals("unidriver://com.garvidor.didi.gsui.more.settings.SettingsActivity", started.getDataString());
    }

    @Test
    public void theSystemSettingsPathOpensTheSystemSettings() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter.getInstance().processSchemeUri(app, Uri.parse("unidriver://UIApplicationOpenSettingsURLString"), false);

        assertEquals("android.settings.SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }
}
