package com.didiglobal.driver.core.sdk.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.payment.commonsdk.utils.IWebViewStart;
import com.didiglobal.api.hybrid.HybridService;
import com.didiglobal.driver.core.sdk.hybrid.module.NewPageModule;

import java.lang.reflect.Method;

import org.json.JSONObject;

import app.router.RouterFacade;
import app.services.ServiceLocator;
import app.tracking2.ShadowMMKV;
import app.startup3.InitJob;
import hybrid.init.HybridModuleInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The router's "99Pay" web opener and the registry's web service open a link in the app's web page, which loads it; a page that page
 * opened answers back through the new-page module when it returns its data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GlobalHybridActivityTest {

    @Test
    public void aLinkOpensInTheWebPageWhichPassesReturnedDataToThePage() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.of(HybridService.class).getFirst().openWebView(app, "https://help.example/faq");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalHybridActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<GlobalHybridActivity> controller = Robolectric.buildActivity(GlobalHybridActivity.class, started).setup();
        FusionWebView webView = controller.get().getWebView();
        // The page gets the app's common query parameters.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://help.example/faq?"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("&user_role=driver&"));

        Object bridge = shadowOf(webView).getJavascriptInterface("DidiJSBridgeNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, int.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "NewPageModule", "openNewPage", "{\"url\":\"https://help.example/ticket\"}", 5);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(111, opened.requestCode);
        shadowOf(controller.get()).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", "{\"ticket\":\"T-9\"}"));
        assertEquals("javascript:DidiJSBridge.callback(5, 0 ,{\"ticket\":\"T-9\"});",
                shadowOf(webView).getLastLoadedUrl());
        // The page closes, so a later test's start finds no page running.
        controller.destroy();
    }

    @Test
    public void thePagesBackHandlerStillAnswersBackAfterANewIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.of(HybridService.class).getFirst().openWebView(app, "https://help.example/faq");
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<GlobalHybridActivity> controller = Robolectric.buildActivity(GlobalHybridActivity.class, started).setup();
        controller.get().setHybridParams(new JSONObject("{\"callbackName\":\"onBack\"}"));
        controller.newIntent(new Intent(started));

        controller.get().onBackPressed();
        assertEquals("javascript:onBack();", shadowOf(controller.get().getWebView()).getLastLoadedUrl());
        controller.destroy();
    }

    @Test
    public void theWalletsWebOpenerOpensTheLinkInTheWebPage() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getService(IWebViewStart.class).filter("99Pay").get()
                .open(host.get(), "https://wallet.example/help", "t-1");
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(GlobalHybridActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(String.valueOf(started.getExtras()), String.valueOf(started.getExtras()).contains("https://wallet.example/help"));
        host.destroy();
    }
}
