package com.didiglobal.driver.core.gsui.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.didiglobal.driver.core.sdk.hybrid.GlobalHybridActivity;
import com.didiglobal.driver.core.support.util.WebUtils;

import melbeza.DriverPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A link opened while the web page runs, signed out, stays with that page: the start page does
 * not count itself as the page on top, so it opens no splash over the web page and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void aLinkOverTheWebPageOpensNoSplash() {
        // Signed out: no ticket.
        DriverPreferences.getInstance2().setDriverTicket("");
        WebUtils.openWebView(RuntimeEnvironment.getApplication(), "https://help.example/faq", false);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<GlobalHybridActivity> web = Robolectric.buildActivity(GlobalHybridActivity.class, page).setup();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("unidriver://setting/navigation"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class, link).create().get();

        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(start.isFinishing());
        // The web page closes, so a later test's start finds no page running.
        web.destroy();
    }
}
