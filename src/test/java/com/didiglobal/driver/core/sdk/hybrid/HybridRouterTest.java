package com.didiglobal.driver.core.sdk.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didiglobal.api.hybrid.HybridService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterFacade;

/**
 * The registered web page service opens a full link in the app's web page, with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridRouterTest {

    @Test
    public void opensALinkInTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        HybridService service = RouterFacade.getService(HybridService.class).get();
        service.openWebViewWithParams(app, "https://help.example/faq", "Help");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalHybridActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://help.example/faq", started.getStringExtra("webview_url"));
        assertEquals("Help", started.getStringExtra("webview_title"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
