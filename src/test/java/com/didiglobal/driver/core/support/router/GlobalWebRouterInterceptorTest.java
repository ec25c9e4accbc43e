package com.didiglobal.driver.core.support.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didiglobal.driver.core.sdk.hybrid.GlobalHybridActivity;

import app.router.RouterFacade;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import app.tracking2.ShadowMMKV;
import hybrid.init.HybridModuleInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A web link started through the router opens the app's web page, which loads that link with the
 * request's other extras as query parameters and the title given under the router's title key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GlobalWebRouterInterceptorTest {

    @Test
    public void aRoutedLinkOpensTheWebPageWithItsExtrasAsParameters() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        RouterFacade.getRouter("https://help.example/faq")
                .putExtra("_global_router_param_title", "Help")
                .putExtra("oid", "42")
                .start(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalHybridActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Help", started.getStringExtra("webview_title"));
        ActivityController<GlobalHybridActivity> page = Robolectric.buildActivity(GlobalHybridActivity.class, started).setup();
        FusionWebView webView = page.get().getWebView();
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://help.example/faq?oid=42&"));
        // The page closes, so a later test's start finds no page running.
        page.destroy();
    }
}
